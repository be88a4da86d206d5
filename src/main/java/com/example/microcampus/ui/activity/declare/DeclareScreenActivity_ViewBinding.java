/*
 * Binds DeclareScreenActivity's @BindView fields to views by id and clears them again on unbind.
 * The one-argument constructor searches the whole window through its decor view, so the content
 * layout must already be set when it runs. Each lookup fails if its id is missing or the view has
 * a different type.
 */
package com.example.microcampus.ui.activity.declare;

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

public class DeclareScreenActivity_ViewBinding implements Unbinder {
  private DeclareScreenActivity target;

  @UiThread
  public DeclareScreenActivity_ViewBinding(DeclareScreenActivity target) {
    // Uses the decor view, the root of the whole window, as the place to search for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareScreenActivity_ViewBinding(DeclareScreenActivity target, View source) {
    // Kept until unbind, which uses it to clear the fields and then drops it.
    this.target = target;

    // Throws, naming the field in the message, if the id is missing or the view is not the
    // expected type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_declare_screen_back, "field 'iv_back'", ImageView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_declare_screen_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_declare_screen_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_declare_screen_right, "field 'tv_right'", TextView.class);
    target.rv_recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_declare_screen_recyclerView, "field 'rv_recyclerView'", RecyclerView.class);
    target.ll_people = Utils.findRequiredViewAsType(source, R.id.ll_leave_screen_people, "field 'll_people'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareScreenActivity target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.iv_back = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_right = null;
    target.rv_recyclerView = null;
    target.ll_people = null;
  }
}
