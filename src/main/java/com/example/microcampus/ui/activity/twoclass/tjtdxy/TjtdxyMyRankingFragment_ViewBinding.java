/*
 * Connects and releases the five view fields of TjtdxyMyRankingFragment: the four summary text
 * views and the ranking list, all taken from the fragment's inflated view.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjtdxyMyRankingFragment_ViewBinding implements Unbinder {
  private TjtdxyMyRankingFragment target;

  @UiThread
  public TjtdxyMyRankingFragment_ViewBinding(TjtdxyMyRankingFragment target, View source) {
    this.target = target;

    // Every id is required. A missing view, or one of another type, throws with the field name in
    // the message.
    target.tvTjcjdxMyRankingName = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_name, "field 'tvTjcjdxMyRankingName'", TextView.class);
    target.tvTjcjdxMyRankingSchool = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_school, "field 'tvTjcjdxMyRankingSchool'", TextView.class);
    target.tvTjcjdxMyRankingRanking = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_ranking, "field 'tvTjcjdxMyRankingRanking'", TextView.class);
    target.tvTjcjdxMyRankingIntegral = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_my_ranking_integral, "field 'tvTjcjdxMyRankingIntegral'", TextView.class);
    target.rvTjcjdxMyRankingList = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_my_ranking_list, "field 'rvTjcjdxMyRankingList'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second call throws. Nulling the fields drops the fragment's
    // references to its views.
    TjtdxyMyRankingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTjcjdxMyRankingName = null;
    target.tvTjcjdxMyRankingSchool = null;
    target.tvTjcjdxMyRankingRanking = null;
    target.tvTjcjdxMyRankingIntegral = null;
    target.rvTjcjdxMyRankingList = null;
  }
}
