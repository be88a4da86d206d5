/*
 * Wires the adapter row holder's sixteen view fields to the views found in an inflated row, and
 * releases them again on unbind. The constructor looks up each view by resource id and casts it to
 * the field's type, so the row layout must contain every id listed. unbind clears the same fields
 * and can run only once per binding object.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever keeps the returned object can release the holder's
 * views later.
 */
public class TeacherHierarchyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null on unbind, which is how a second unbind is detected.
   */
  private TeacherHierarchyItemAdapter.ViewHolder target;

  @UiThread
  public TeacherHierarchyItemAdapter$ViewHolder_ViewBinding(TeacherHierarchyItemAdapter.ViewHolder target,
      View source) {
    // Stored first so that unbind can reach the same holder that receives the views.
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.ivHierarchyItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_check, "field 'ivHierarchyItemCheck'", ImageView.class);
    target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", RoundedImageView.class);
    target.tvHierarchyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_title, "field 'tvHierarchyItemTitle'", TextView.class);
    target.tvHierarchyItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_info, "field 'tvHierarchyItemInfo'", TextView.class);
    target.ivHierarchyItemRight = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_right, "field 'ivHierarchyItemRight'", ImageView.class);
    target.rlHierarchyNoPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_no_people, "field 'rlHierarchyNoPeople'", RelativeLayout.class);
    target.tvHierarchyItemPeopletitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peopletitle, "field 'tvHierarchyItemPeopletitle'", TextView.class);
    target.tvHierarchyItemPeoplelabel = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peoplelabel, "field 'tvHierarchyItemPeoplelabel'", TextView.class);
    target.tvHierarchyItemPeopleinfo1 = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peopleinfo1, "field 'tvHierarchyItemPeopleinfo1'", TextView.class);
    target.ivHierarchyItemPeopleicon1 = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_peopleicon1, "field 'ivHierarchyItemPeopleicon1'", ImageView.class);
    target.rlHierarchyItemPeople1 = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_item_people1, "field 'rlHierarchyItemPeople1'", RelativeLayout.class);
    target.tvHierarchyItemPeopleinfo2 = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_peopleinfo2, "field 'tvHierarchyItemPeopleinfo2'", TextView.class);
    target.ivHierarchyItemPeopleicon2 = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_peopleicon2, "field 'ivHierarchyItemPeopleicon2'", ImageView.class);
    target.rlHierarchyItemPeople2 = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_item_people2, "field 'rlHierarchyItemPeople2'", RelativeLayout.class);
    // Bound as a LinearLayout, so the field declared in the holder must keep that type for this
    // assignment to compile.
    target.rlHierarchyIsPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_is_people, "field 'rlHierarchyIsPeople'", LinearLayout.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherHierarchyItemAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: once target is cleared, calling again throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the holder.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views, and any later
    // use of them through the holder would hit a NullPointerException.
    target.ivHierarchyItemCheck = null;
    target.ivHierarchyItemPic = null;
    target.tvHierarchyItemTitle = null;
    target.tvHierarchyItemInfo = null;
    target.ivHierarchyItemRight = null;
    target.rlHierarchyNoPeople = null;
    target.tvHierarchyItemPeopletitle = null;
    target.tvHierarchyItemPeoplelabel = null;
    target.tvHierarchyItemPeopleinfo1 = null;
    target.ivHierarchyItemPeopleicon1 = null;
    target.rlHierarchyItemPeople1 = null;
    target.tvHierarchyItemPeopleinfo2 = null;
    target.ivHierarchyItemPeopleicon2 = null;
    target.rlHierarchyItemPeople2 = null;
    target.rlHierarchyIsPeople = null;
    target.llItemHomeItem = null;
  }
}
