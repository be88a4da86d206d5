/*
 * Butter Knife binding for SignScanFragment. The constructor takes the scanner view, the scan
 * container and the start-scan label from the root view, and each must exist with the stated type
 * or the lookup throws. unbind nulls them once, and a second call throws because target is already
 * cleared.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.microcampus.R;

public class SignScanFragment_ViewBinding implements Unbinder {
  private SignScanFragment target;

  public SignScanFragment_ViewBinding(SignScanFragment target, View source) {
    this.target = target;

    target.zvSignScanView = Utils.findRequiredViewAsType(source, R.id.zv_sign_scan_view, "field 'zvSignScanView'", ZXingView.class);
    target.rlSignScanScan = Utils.findRequiredViewAsType(source, R.id.rl_sign_scan_scan, "field 'rlSignScanScan'", RelativeLayout.class);
    target.tvSignScanStarScan = Utils.findRequiredViewAsType(source, R.id.tv_sign_scan_star_scan, "field 'tvSignScanStarScan'", TextView.class);
  }

  @Override
  public void unbind() {
    SignScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    target.zvSignScanView = null;
    target.rlSignScanScan = null;
    target.tvSignScanStarScan = null;
  }
}
