/*
 * Looks up the ten views that MyMailListActivity uses for its contact list, letter index bar and
 * hierarchy panels, and stores each one in the activity's matching field while the binding is
 * constructed. unbind clears the same fields and drops the target, so it can run only once per
 * binding, and a second call throws. Each lookup goes through ButterKnife's required-view helper.
 * That helper fails at bind time when an id is absent from the layout or the view is not of the
 * stated class, and names the quoted field in its message.
 */
package com.example.microcampus.ui.activity.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.QuickIndexBar;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

public class MyMailListActivity_ViewBinding implements Unbinder {
  private MyMailListActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups cannot find the views.
   */
  public MyMailListActivity_ViewBinding(MyMailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view can be any root that contains all ten ids, such as an inflated layout instead
   * of the window.
   */
  public MyMailListActivity_ViewBinding(MyMailListActivity target, View source) {
    this.target = target;

    target.recyclerViewMyMailList = Utils.findRequiredViewAsType(source, R.id.recyclerView_my_mail_list, "field 'recyclerViewMyMailList'", SwipeMenuListView.class);
    target.tvMyMailListTag = Utils.findRequiredViewAsType(source, R.id.tv_my_mail_list_tag, "field 'tvMyMailListTag'", TextView.class);
    target.qibMyMailListIndex = Utils.findRequiredViewAsType(source, R.id.qib_my_mail_list_index, "field 'qibMyMailListIndex'", QuickIndexBar.class);
    target.tvHierarchyListLocation = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_list_location, "field 'tvHierarchyListLocation'", TextView.class);
    target.recyclerViewHierarchyHigherLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_higherLevel, "field 'recyclerViewHierarchyHigherLevel'", RecyclerView.class);
    target.recyclerViewHierarchySelfSameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_selfSameLevel, "field 'recyclerViewHierarchySelfSameLevel'", RecyclerView.class);
    target.recyclerViewHierarchyLowerLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_lowerLevel, "field 'recyclerViewHierarchyLowerLevel'", RecyclerView.class);
    target.recyclerViewHierarchySameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_sameLevel, "field 'recyclerViewHierarchySameLevel'", RecyclerView.class);
    target.sclMyMaillistHierarchy = Utils.findRequiredViewAsType(source, R.id.scl_my_maillist_hierarchy, "field 'sclMyMaillistHierarchy'", ScrollView.class);
    target.sclMyMaillistPeople = Utils.findRequiredViewAsType(source, R.id.scl_my_maillist_people, "field 'sclMyMaillistPeople'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyMailListActivity target = this.target;
    // A null target means unbind already ran, which is why a second call is rejected instead of
    // passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewMyMailList = null;
    target.tvMyMailListTag = null;
    target.qibMyMailListIndex = null;
    target.tvHierarchyListLocation = null;
    target.recyclerViewHierarchyHigherLevel = null;
    target.recyclerViewHierarchySelfSameLevel = null;
    target.recyclerViewHierarchyLowerLevel = null;
    target.recyclerViewHierarchySameLevel = null;
    target.sclMyMaillistHierarchy = null;
    target.sclMyMaillistPeople = null;
  }
}
