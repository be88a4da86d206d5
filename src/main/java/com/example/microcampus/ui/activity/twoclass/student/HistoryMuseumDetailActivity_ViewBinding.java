/*
 * Looks up four views of the detail screen's layout by resource id and stores them in the
 * activity's fields: a banner, a title text, a browse text and a web view. The constructor fills
 * every field at once. unbind() clears them again. Each lookup goes through ButterKnife's
 * findRequiredViewAsType, so a view that is missing or of the wrong class fails while binding
 * instead of surfacing later as a null or a bad cast inside the activity.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class HistoryMuseumDetailActivity_ViewBinding implements Unbinder {
  private HistoryMuseumDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public HistoryMuseumDetailActivity_ViewBinding(HistoryMuseumDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryMuseumDetailActivity_ViewBinding(HistoryMuseumDetailActivity target, View source) {
    this.target = target;

    target.bannerHistoryMuseumDetailImg = Utils.findRequiredViewAsType(source, R.id.banner_history_museum_detail, "field 'bannerHistoryMuseumDetailImg'", MZBannerView.class);
    target.tvHistoryMuseumDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_histoty_museum_detail_title, "field 'tvHistoryMuseumDetailTitle'", TextView.class);
    target.tvHistoryMuseumDetailBrowse = Utils.findRequiredViewAsType(source, R.id.tv_histoty_museum_detail_browse, "field 'tvHistoryMuseumDetailBrowse'", TextView.class);
    target.wbHistoryMuseumDetail = Utils.findRequiredViewAsType(source, R.id.wb_histoty_museum_detail, "field 'wbHistoryMuseumDetail'", KYWebView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any view fields are cleared,
    // so a second unbind() call throws instead of clearing twice.
    HistoryMuseumDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding its views after teardown.
    target.bannerHistoryMuseumDetailImg = null;
    target.tvHistoryMuseumDetailTitle = null;
    target.tvHistoryMuseumDetailBrowse = null;
    target.wbHistoryMuseumDetail = null;
  }
}
