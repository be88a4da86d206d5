/*
 * Connects QrCodeScanActivity's scanner view and own-code link to the views with matching ids
 * under a root view, and clears both again on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.microcampus.R;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
  private QrCodeScanActivity target;

  @UiThread
  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target) {
    // When only the activity is given, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field.
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", ZXingView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_scan_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCodeScanActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQRCodeView = null;
    target.tvMine = null;
  }
}
