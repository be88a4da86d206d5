/*
 * Looks up the views of IntegralRankingActivity by id and stores them in its package-private
 * fields, then clears those fields again in unbind. The single-argument constructor binds against
 * the activity's whole window, while the two-argument form can take any root view.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class IntegralRankingActivity_ViewBinding implements Unbinder {
  private IntegralRankingActivity target;

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralRankingActivity_ViewBinding(IntegralRankingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has the wrong type. notRecord uses findRequiredView because it is kept as a plain
    // View.
    target.xRecyclerViewIntegralRanking = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_integral_ranking, "field 'xRecyclerViewIntegralRanking'", XRecyclerView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'tvRange'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_name, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_school, "field 'tvSchool'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv__integral_ranking_ranking, "field 'tvRanking'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_ranking_integral, "field 'tvIntegral'", TextView.class);
    target.notRecord = Utils.findRequiredView(source, R.id.not_record, "field 'notRecord'");
    target.rlIntegralInfo = Utils.findRequiredViewAsType(source, R.id.rl_personal_integral_info, "field 'rlIntegralInfo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralRankingActivity target = this.target;
    // unbind works once: target is cleared first, so a second call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewIntegralRanking = null;
    target.tvYear = null;
    target.tvMonth = null;
    target.tvRange = null;
    target.img = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvRanking = null;
    target.tvIntegral = null;
    target.notRecord = null;
    target.rlIntegralInfo = null;
  }
}
