/*
 * Binds the recycler view and root layout of SignPeopleListActivity, and clears both fields again
 * on unbind.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SignPeopleListActivity_ViewBinding implements Unbinder {
  private SignPeopleListActivity target;

  @UiThread
  public SignPeopleListActivity_ViewBinding(SignPeopleListActivity target) {
    // The one-argument form searches the activity's window decor view, so it needs the content
    // view set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPeopleListActivity_ViewBinding(SignPeopleListActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the inflated layout or has another view type.
    target.xRecyclerViewPeopleList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_people_list, "field 'xRecyclerViewPeopleList'", XRecyclerView.class);
    target.activitySignPeopleList = Utils.findRequiredViewAsType(source, R.id.activity_sign_people_list, "field 'activitySignPeopleList'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPeopleListActivity target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerViewPeopleList = null;
    target.activitySignPeopleList = null;
  }
}
