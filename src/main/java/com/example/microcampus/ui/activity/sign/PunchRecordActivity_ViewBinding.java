/*
 * Connects PunchRecordActivity to its layout with Butter Knife by looking up six views into the
 * activity's fields. It adds no click listeners, because the activity attaches its own in
 * initViewsAndEvents. unbind clears the same six fields, and it can run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PunchRecordActivity_ViewBinding implements Unbinder {
  private PunchRecordActivity target;

  @UiThread
  public PunchRecordActivity_ViewBinding(PunchRecordActivity target) {
    // The decor view is the lookup root, so the activity's content view has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchRecordActivity_ViewBinding(PunchRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type, so layout
    // and field types must stay in step.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_punchrecord_screen_back, "field 'iv_back'", ImageView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_screen_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_screen_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_punchrecord_screen_right, "field 'tv_right'", TextView.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_punchrecord_screen_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_punchrecord_screen_people, "field 'll_people'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRecordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared here. Listeners the activity set on these views stay
    // attached.
    target.iv_back = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_right = null;
    target.rv_recyclerView = null;
    target.ll_people = null;
  }
}
