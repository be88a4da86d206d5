/*
 * Connects QrCodeActivity's three view fields to the views with matching ids under a root view,
 * and clears them again on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.szysky.customize.siv.SImageView;

public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_pic, "field 'ivQrCode'", ImageView.class);
    target.ivHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_head_pic, "field 'ivHeadPic'", SImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.ivHeadPic = null;
    target.tvName = null;
  }
}
