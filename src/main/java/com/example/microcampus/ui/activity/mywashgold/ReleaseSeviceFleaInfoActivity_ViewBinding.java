/*
 * Connects each annotated field of the activity to the view with the same id in its layout, and
 * connects the comment-count and bottom-button clicks to onViewClicked. Every lookup is required,
 * so a missing id or a view of the wrong type throws instead of leaving a field null. unbind
 * clears the fields and detaches both click listeners. It works only once, and a second call
 * throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ReleaseSeviceFleaInfoActivity_ViewBinding implements Unbinder {
  private ReleaseSeviceFleaInfoActivity target;

  /**
   * Keeps the two clickable views so that unbind can remove their listeners.
   */
  private View view2131299212;

  private View view2131299864;

  @UiThread
  public ReleaseSeviceFleaInfoActivity_ViewBinding(ReleaseSeviceFleaInfoActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseSeviceFleaInfoActivity_ViewBinding(final ReleaseSeviceFleaInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivReleaseServiceHead = Utils.findRequiredViewAsType(source, R.id.iv_release_service_head, "field 'ivReleaseServiceHead'", RoundedImageView.class);
    target.tvReleaseServiceName = Utils.findRequiredViewAsType(source, R.id.tv_release_service_name, "field 'tvReleaseServiceName'", TextView.class);
    target.tvReleaseServiceTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_release_service_trust_value, "field 'tvReleaseServiceTrustValue'", TextView.class);
    target.tvReleaseServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_release_service_price, "field 'tvReleaseServicePrice'", TextView.class);
    target.tvReleaseServiceUnit = Utils.findRequiredViewAsType(source, R.id.tv_release_service_unit, "field 'tvReleaseServiceUnit'", TextView.class);
    target.tvReleaseServiceType = Utils.findRequiredViewAsType(source, R.id.tv_release_service_type, "field 'tvReleaseServiceType'", TextView.class);
    // The title field is filled from the remarks view id.
    target.tvReleaseServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_release_service_remarks, "field 'tvReleaseServiceTitle'", TextView.class);
    target.rvReleaseServicePicList = Utils.findRequiredViewAsType(source, R.id.rv_release_service_picList, "field 'rvReleaseServicePicList'", RecyclerView.class);
    target.tvReleaseServiceIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_release_service_introduce, "field 'tvReleaseServiceIntroduce'", TextView.class);
    // The view is looked up once and then cast, so the same instance is stored in the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum' and method 'onViewClicked'");
    target.tvFleaMarketTalkPersonNum = Utils.castView(view, R.id.tv_flea_market_talk_personNum, "field 'tvFleaMarketTalkPersonNum'", TextView.class);
    view2131299212 = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a double
    // tap cannot open two dialogs or two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewFleaMarketTalk = Utils.findRequiredViewAsType(source, R.id.recyclerView_flea_market_talk, "field 'recyclerViewFleaMarketTalk'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_release_service_bottom, "field 'tvReleaseServiceBottom' and method 'onViewClicked'");
    target.tvReleaseServiceBottom = Utils.castView(view, R.id.tv_release_service_bottom, "field 'tvReleaseServiceBottom'", TextView.class);
    view2131299864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSeviceFleaInfoActivity target = this.target;
    // A second unbind has no target to clear, so it fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReleaseServiceHead = null;
    target.tvReleaseServiceName = null;
    target.tvReleaseServiceTrustValue = null;
    target.tvReleaseServicePrice = null;
    target.tvReleaseServiceUnit = null;
    target.tvReleaseServiceType = null;
    target.tvReleaseServiceTitle = null;
    target.rvReleaseServicePicList = null;
    target.tvReleaseServiceIntroduce = null;
    target.tvFleaMarketTalkPersonNum = null;
    target.recyclerViewFleaMarketTalk = null;
    target.tvReleaseServiceBottom = null;

    // Removing the listeners means the views no longer refer to the activity through these
    // anonymous click handlers.
    view2131299212.setOnClickListener(null);
    view2131299212 = null;
    view2131299864.setOnClickListener(null);
    view2131299864 = null;
  }
}
