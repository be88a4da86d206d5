/*
 * Binds the scan fragment's three fields (the ZXing scanner view, the scan container and the
 * start-scan text) from the given source view, and nulls them again in unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.microcampus.R;

public class TjcjdxECardScanFragment_ViewBinding implements Unbinder {
  private TjcjdxECardScanFragment target;

  public TjcjdxECardScanFragment_ViewBinding(TjcjdxECardScanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the source or has another view type,
    // so a layout mismatch shows up at bind time.
    target.zvSignScanView = Utils.findRequiredViewAsType(source, R.id.zv_sign_scan_view, "field 'zvSignScanView'", ZXingView.class);
    target.rlSignScanScan = Utils.findRequiredViewAsType(source, R.id.rl_sign_scan_scan, "field 'rlSignScanScan'", RelativeLayout.class);
    target.tvSignScanStarScan = Utils.findRequiredViewAsType(source, R.id.tv_sign_scan_star_scan, "field 'tvSignScanStarScan'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxECardScanFragment target = this.target;
    // Only the first unbind is allowed; target is nulled so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zvSignScanView = null;
    target.rlSignScanScan = null;
    target.tvSignScanStarScan = null;
  }
}
