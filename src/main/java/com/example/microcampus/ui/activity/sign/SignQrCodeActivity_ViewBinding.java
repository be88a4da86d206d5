/*
 * Connects SignQrCodeActivity's seven view fields to the views with matching ids under a root
 * view, and clears those fields again on unbind.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SignQrCodeActivity_ViewBinding implements Unbinder {
  private SignQrCodeActivity target;

  @UiThread
  public SignQrCodeActivity_ViewBinding(SignQrCodeActivity target) {
    // Uses the window's decor view as the root, so the layout must be inflated before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignQrCodeActivity_ViewBinding(SignQrCodeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_barCode, "field 'ivBarCode'", ImageView.class);
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'ivQRCode'", ImageView.class);
    target.rlQRCode = Utils.findRequiredViewAsType(source, R.id.rl_QRCode, "field 'rlQRCode'", RelativeLayout.class);
    target.rlEnlargeBarCode = Utils.findRequiredViewAsType(source, R.id.rl_enlargeBarCode, "field 'rlEnlargeBarCode'", RelativeLayout.class);
    target.rlEnlargeQRCode = Utils.findRequiredViewAsType(source, R.id.rl_enlargeQRCode, "field 'rlEnlargeQRCode'", RelativeLayout.class);
    target.ivEnlargeBarCode = Utils.findRequiredViewAsType(source, R.id.iv_enlargeBarCode, "field 'ivEnlargeBarCode'", ImageView.class);
    target.ivEnlargeQRCode = Utils.findRequiredViewAsType(source, R.id.iv_enlargeQRCode, "field 'ivEnlargeQRCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignQrCodeActivity target = this.target;
    // A second unbind throws because target was already cleared. Nulling the fields lets the
    // activity drop its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarCode = null;
    target.ivQRCode = null;
    target.rlQRCode = null;
    target.rlEnlargeBarCode = null;
    target.rlEnlargeQRCode = null;
    target.ivEnlargeBarCode = null;
    target.ivEnlargeQRCode = null;
  }
}
