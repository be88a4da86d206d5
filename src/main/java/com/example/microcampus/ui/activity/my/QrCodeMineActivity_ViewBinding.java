/*
 * Connects QrCodeMineActivity's four view fields, including the label list and the round avatar,
 * to the views with matching ids under a root view, and clears them on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class QrCodeMineActivity_ViewBinding implements Unbinder {
  private QrCodeMineActivity target;

  @UiThread
  public QrCodeMineActivity_ViewBinding(QrCodeMineActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeMineActivity_ViewBinding(QrCodeMineActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has a
    // different type. The binding order does not matter.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_code_mine_pic, "field 'ivPic'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_qr_code_nickname, "field 'tv_nickname'", TextView.class);
    target.rv_label = Utils.findRequiredViewAsType(source, R.id.rv_qr_code_label, "field 'rv_label'", RecyclerView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeMineActivity target = this.target;
    // unbind may run once. A second call throws, because target was nulled by the first, and all
    // four fields are reset to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tv_nickname = null;
    target.rv_label = null;
    target.iv_avatar = null;
  }
}
