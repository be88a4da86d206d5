/*
 * Looks up the activity's two tab TextViews by id and clears them again on unbind.
 * findRequiredViewAsType throws, naming the field, if a view is absent or is not a TextView.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxClockHistoryActivity_ViewBinding implements Unbinder {
  private TjcjdxClockHistoryActivity target;

  public TjcjdxClockHistoryActivity_ViewBinding(TjcjdxClockHistoryActivity target) {
    // The one-argument form searches the window's decor view, so the activity content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxClockHistoryActivity_ViewBinding(TjcjdxClockHistoryActivity target, View source) {
    this.target = target;

    target.tvTjcjdxClock = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_clock, "field 'tvTjcjdxClock'", TextView.class);
    target.tvTjcjdxQrCode = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_qrcode, "field 'tvTjcjdxQrCode'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxClockHistoryActivity target = this.target;
    // Only the first unbind succeeds, because it nulls target and a second call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxClock = null;
    target.tvTjcjdxQrCode = null;
  }
}
