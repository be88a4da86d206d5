/*
 * Fills the activity's two view fields by looking them up by id under a root view, and sets them
 * back to null in unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxReportDownloadActivity_ViewBinding implements Unbinder {
  private TjcjdxReportDownloadActivity target;

  public TjcjdxReportDownloadActivity_ViewBinding(TjcjdxReportDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxReportDownloadActivity_ViewBinding(TjcjdxReportDownloadActivity target,
      View source) {
    this.target = target;

    // If the id is not found under the root, the lookup throws, and the message names the field.
    target.rvReportDownloadList = Utils.findRequiredViewAsType(source, R.id.rv_report_download_list, "field 'rvReportDownloadList'", RecyclerView.class);
    target.tvReportDownloadNote = Utils.findRequiredViewAsType(source, R.id.tv_report_download_note, "field 'tvReportDownloadNote'", TextView.class);
  }

  @Override
  public void unbind() {
    TjcjdxReportDownloadActivity target = this.target;
    // Because target is cleared on the first call, calling unbind a second time throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReportDownloadList = null;
    target.tvReportDownloadNote = null;
  }
}
