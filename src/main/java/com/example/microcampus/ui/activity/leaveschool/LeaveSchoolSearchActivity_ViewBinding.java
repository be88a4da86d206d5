/*
 * Binds the search activity's eight view fields to views found by id under a root view, and clears
 * them on unbind. Each field is handled the same way. The decor-view constructor needs the content
 * view to be set first.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class LeaveSchoolSearchActivity_ViewBinding implements Unbinder {
  private LeaveSchoolSearchActivity target;

  public LeaveSchoolSearchActivity_ViewBinding(LeaveSchoolSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeaveSchoolSearchActivity_ViewBinding(LeaveSchoolSearchActivity target, View source) {
    this.target = target;

    target.rlLeaveSchoolSearch = Utils.findRequiredViewAsType(source, R.id.rl_leave_school_search, "field 'rlLeaveSchoolSearch'", RelativeLayout.class);
    target.edtLeaveSchoolSearchContent = Utils.findRequiredViewAsType(source, R.id.edt_leave_school_search, "field 'edtLeaveSchoolSearchContent'", EditText.class);
    target.tvLeaveSchoolSearchCancle = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_search_cancle, "field 'tvLeaveSchoolSearchCancle'", TextView.class);
    // searchHistory and notSearchData are bound as plain View, matching their declared type, so
    // only their presence is checked.
    target.searchHistory = Utils.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
    target.recyclerViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'recyclerViewSearchHistory'", RecyclerView.class);
    target.llCleanHistory = Utils.findRequiredViewAsType(source, R.id.ll_clean_history, "field 'llCleanHistory'", LinearLayout.class);
    // The results list is bound as XRecyclerView, which the activity needs for its refresh and
    // load-more callbacks.
    target.xRecyclerViewLeaveSchoolSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_leave_school_search, "field 'xRecyclerViewLeaveSchoolSearch'", XRecyclerView.class);
    target.notSearchData = Utils.findRequiredView(source, R.id.not_search_data, "field 'notSearchData'");
  }

  @Override
  public void unbind() {
    LeaveSchoolSearchActivity target = this.target;
    // Guards against unbinding twice. target is cleared first so the binding drops its activity
    // reference before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLeaveSchoolSearch = null;
    target.edtLeaveSchoolSearchContent = null;
    target.tvLeaveSchoolSearchCancle = null;
    target.searchHistory = null;
    target.recyclerViewSearchHistory = null;
    target.llCleanHistory = null;
    target.xRecyclerViewLeaveSchoolSearch = null;
    target.notSearchData = null;
  }
}
