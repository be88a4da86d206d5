/*
 * Binds the views of a HierarchyCheckActivity by finding each required view by resource ID under a
 * source view and storing it into the activity's fields, and sends taps on the bottom ensure text
 * view to the activity's onClick through a debouncing listener. The constructor does every lookup
 * at once and unbind undoes them, so unbind must come after construction and may run only once per
 * instance.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HierarchyCheckActivity_ViewBinding implements Unbinder {
  private HierarchyCheckActivity target;

  /**
   * Kept apart from the activity field so unbind can still detach the click listener after the
   * activity's fields are nulled.
   */
  private View tvHierarchyBottomEnsureView;

  public HierarchyCheckActivity_ViewBinding(HierarchyCheckActivity target) {
    // Searches from the window's decor view, so every bound ID must exist somewhere in the
    // activity's content; a missing one makes the ButterKnife lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public HierarchyCheckActivity_ViewBinding(final HierarchyCheckActivity target, View source) {
    this.target = target;

    View view;
    target.tvHierarchyListLocation = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_list_location, "field 'tvHierarchyListLocation'", TextView.class);
    target.recyclerViewHierarchyHigherLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_higherLevel, "field 'recyclerViewHierarchyHigherLevel'", RecyclerView.class);
    target.recyclerViewHierarchySelfSameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_selfSameLevel, "field 'recyclerViewHierarchySelfSameLevel'", RecyclerView.class);
    target.recyclerViewHierarchyLowerLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_lowerLevel, "field 'recyclerViewHierarchyLowerLevel'", RecyclerView.class);
    target.recyclerViewHierarchySameLevel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hierarchy_sameLevel, "field 'recyclerViewHierarchySameLevel'", RecyclerView.class);
    target.activityHierarchyCheckJiaoWei = Utils.findRequiredViewAsType(source, R.id.activity_hierarchy_check_jiao_wei, "field 'activityHierarchyCheckJiaoWei'", RelativeLayout.class);
    target.tvHierarchyBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_bottom_left, "field 'tvHierarchyBottomLeft'", TextView.class);
    // Looked up untyped first so one View can be both cast into the field and given the listener;
    // the description names the field and the method for the error raised if the ID is missing.
    view = Utils.findRequiredView(source, R.id.tv_hierarchy_bottom_ensure, "field 'tvHierarchyBottomEnsure' and method 'onClick'");
    target.tvHierarchyBottomEnsure = Utils.castView(view, R.id.tv_hierarchy_bottom_ensure, "field 'tvHierarchyBottomEnsure'", TextView.class);
    tvHierarchyBottomEnsureView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvHierarchyBottomContent = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_bottom_content, "field 'tvHierarchyBottomContent'", TextView.class);
  }

  @Override
  public void unbind() {
    HierarchyCheckActivity target = this.target;
    // this.target is cleared before the fields, so a second unbind call fails here with
    // IllegalStateException instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHierarchyListLocation = null;
    target.recyclerViewHierarchyHigherLevel = null;
    target.recyclerViewHierarchySelfSameLevel = null;
    target.recyclerViewHierarchyLowerLevel = null;
    target.recyclerViewHierarchySameLevel = null;
    target.activityHierarchyCheckJiaoWei = null;
    target.tvHierarchyBottomLeft = null;
    target.tvHierarchyBottomEnsure = null;
    target.tvHierarchyBottomContent = null;

    // Removing the listener drops the anonymous class's hold on the activity, which it captured as
    // the final constructor parameter.
    tvHierarchyBottomEnsureView.setOnClickListener(null);
    tvHierarchyBottomEnsureView = null;
  }
}
