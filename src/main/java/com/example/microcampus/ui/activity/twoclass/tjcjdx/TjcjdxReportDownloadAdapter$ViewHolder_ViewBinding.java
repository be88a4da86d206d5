/*
 * Fills the four view fields of one download-list row on the adapter's ViewHolder, found by id
 * under the row's view, and sets them back to null in unbind. The ViewHolder constructor triggers
 * this through ButterKnife.bind, so the fields are ready before onBindViewHolder uses them. Each
 * lookup throws if its id is missing from the row layout, and the message names the field.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjcjdxReportDownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TjcjdxReportDownloadAdapter.ViewHolder target;

  public TjcjdxReportDownloadAdapter$ViewHolder_ViewBinding(TjcjdxReportDownloadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTjcjdxReportDownloadItemTime = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_report_download_item_time, "field 'tvTjcjdxReportDownloadItemTime'", TextView.class);
    target.tvTjcjdxReportDownloadItemDownload = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_report_download_item_download, "field 'tvTjcjdxReportDownloadItemDownload'", TextView.class);
    target.tvTjcjdxReportDownloadItemReason = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_report_download_item_reason, "field 'tvTjcjdxReportDownloadItemReason'", TextView.class);
    // The reason container is bound apart from its text view. This lets the adapter hide the whole
    // reason row while clearing the text separately.
    target.llTjcjdxReportDownloadItemReason = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_report_download_item_reason, "field 'llTjcjdxReportDownloadItemReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TjcjdxReportDownloadAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxReportDownloadItemTime = null;
    target.tvTjcjdxReportDownloadItemDownload = null;
    target.tvTjcjdxReportDownloadItemReason = null;
    target.llTjcjdxReportDownloadItemReason = null;
  }
}
