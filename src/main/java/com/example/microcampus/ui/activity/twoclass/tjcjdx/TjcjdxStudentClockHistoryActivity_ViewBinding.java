/*
 * Binds TjcjdxStudentClockHistoryActivity's six view fields to views under a root view and clears
 * them again. Each lookup goes through findRequiredViewAsType, which throws when an id is absent
 * from the layout or the view has a different type, so the layout and these fields must stay in
 * step. unbind takes the target, nulls its own reference first and then every bound field. A
 * second unbind therefore throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TjcjdxStudentClockHistoryActivity_ViewBinding implements Unbinder {
  private TjcjdxStudentClockHistoryActivity target;

  @UiThread
  public TjcjdxStudentClockHistoryActivity_ViewBinding(TjcjdxStudentClockHistoryActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TjcjdxStudentClockHistoryActivity_ViewBinding(TjcjdxStudentClockHistoryActivity target,
      View source) {
    this.target = target;

    target.tvStudentClockHistoryData = Utils.findRequiredViewAsType(source, R.id.tv_student_clock_history_data, "field 'tvStudentClockHistoryData'", TextView.class);
    target.tvStudentClockHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_student_clock_history_search, "field 'tvStudentClockHistorySearch'", TextView.class);
    target.rvStudentClockHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_student_clock_history_list, "field 'rvStudentClockHistoryList'", XRecyclerView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.llLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'llLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TjcjdxStudentClockHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudentClockHistoryData = null;
    target.tvStudentClockHistorySearch = null;
    target.rvStudentClockHistoryList = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.llLinearLayout = null;
  }
}
