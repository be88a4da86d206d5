/*
 * Binds the part-time job screen's nine typed views and its no-data view into
 * PartTimeJobActivity's fields, and clears them again in unbind. Every one of these fields is read
 * by the activity's loading, filtering and paging code, and stays null until this constructor
 * runs. unbind may be called once only.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class PartTimeJobActivity_ViewBinding implements Unbinder {
  private PartTimeJobActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * required lookups throw.
   */
  public PartTimeJobActivity_ViewBinding(PartTimeJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the quoted field, if the id is missing under source or, for typed
   * lookups, the view has the wrong class.
   */
  public PartTimeJobActivity_ViewBinding(PartTimeJobActivity target, View source) {
    this.target = target;

    target.tvPartTimeJobTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_time, "field 'tvPartTimeJobTime'", TextView.class);
    target.llPartTimeJobTime = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_time, "field 'llPartTimeJobTime'", LinearLayout.class);
    target.tvPartTimeJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_price, "field 'tvPartTimeJobPrice'", TextView.class);
    target.llPartTimeJobPrice = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_price, "field 'llPartTimeJobPrice'", LinearLayout.class);
    target.tvPartTimeJobType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_type, "field 'tvPartTimeJobType'", TextView.class);
    target.llPartTimeJobType = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_type, "field 'llPartTimeJobType'", LinearLayout.class);
    target.rvPartTimeJobList = Utils.findRequiredViewAsType(source, R.id.rv_part_time_job_list, "field 'rvPartTimeJobList'", XRecyclerView.class);
    target.tvPartTimeJobPlace = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_place, "field 'tvPartTimeJobPlace'", TextView.class);
    target.llPartTimeJobPlace = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_place, "field 'llPartTimeJobPlace'", LinearLayout.class);
    // noData is fetched as a plain View without a type check, which is all the activity needs
    // because it only toggles that view's visibility.
    target.noData = Utils.findRequiredView(source, R.id.view_nodata, "field 'noData'");
  }

  @Override
  public void unbind() {
    PartTimeJobActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartTimeJobTime = null;
    target.llPartTimeJobTime = null;
    target.tvPartTimeJobPrice = null;
    target.llPartTimeJobPrice = null;
    target.tvPartTimeJobType = null;
    target.llPartTimeJobType = null;
    target.rvPartTimeJobList = null;
    target.tvPartTimeJobPlace = null;
    target.llPartTimeJobPlace = null;
    target.noData = null;
  }
}
