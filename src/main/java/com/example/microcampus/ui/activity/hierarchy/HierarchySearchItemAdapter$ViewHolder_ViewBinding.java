/*
 * Binds each view field of a HierarchySearchItemAdapter.ViewHolder to the matching child of an
 * inflated row, and clears those fields again. The constructor looks up sixteen views by resource
 * id under the given source view and casts each to the field's declared type. unbind drops the
 * held holder and nulls every field it set. The constructor must run on the UI thread with a row
 * that contains all sixteen ids, and unbind can be called only once per binding.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HierarchySearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind knows the bindings
     * were already cleared.
     */
    private HierarchySearchItemAdapter.ViewHolder target;

    @UiThread
    public HierarchySearchItemAdapter$ViewHolder_ViewBinding(HierarchySearchItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class; the quoted field name is used in that error message.
        target.ivHierarchyItemCheck = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_check, "field 'ivHierarchyItemCheck'", ImageView.class);
        target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", ImageView.class);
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
        // rlHierarchyIsPeople is looked up as a LinearLayout because that is its declared type in
        // the holder; the class passed here must match the field's type.
        target.rlHierarchyIsPeople = Utils.findRequiredViewAsType(source, R.id.rl_hierarchy_is_people, "field 'rlHierarchyIsPeople'", LinearLayout.class);
        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HierarchySearchItemAdapter.ViewHolder target = this.target;
        // A second unbind fails loudly instead of doing nothing, so double release shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, so it no longer reaches the holder even if a
        // later line throws.
        this.target = null;

        // Every field the constructor set is nulled here, so the holder no longer references the
        // row's views.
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
