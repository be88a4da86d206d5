/*
 * Fills the view fields of one HierarchyItemAdapter.ViewHolder from its item view and nulls them
 * again on unbind. Each field is found by resource ID with ButterKnife's findRequiredViewAsType,
 * which checks both presence and type, so the item layout must contain all sixteen IDs with
 * matching view classes. No listeners are attached here; the adapter sets all click handling
 * itself each time a row is bound.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HierarchyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private HierarchyItemAdapter.ViewHolder target;

  /**
   * Takes the root view explicitly because a holder has no window to search;
   * ButterKnife.bind(this, itemView) in the ViewHolder constructor reaches here with the item view
   * as source.
   */
  public HierarchyItemAdapter$ViewHolder_ViewBinding(HierarchyItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHierarchyItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_check, "field 'ivHierarchyItemCheck'", ImageView.class);
    // Cast-checked as RoundedImageView, so the layout must declare that class at this ID or the
    // lookup throws.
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
    // Typed LinearLayout despite the rl prefix; the class argument here, not the field name, is
    // what must match the layout element.
    target.rlHierarchyIsPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_is_people, "field 'rlHierarchyIsPeople'", LinearLayout.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HierarchyItemAdapter.ViewHolder target = this.target;
    // Same one-shot rule as the activity binding: a second unbind throws rather than nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the holder from referencing the item's views once unbound; nothing
    // else needs detaching because no listeners were set here.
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
