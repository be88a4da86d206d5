package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HierarchyListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HierarchyListItemAdapter.ViewHolder target;

  /**
   * The source is the inflated row view passed to the holder, so each holder gets its own binding
   * over its own row.
   */
  public HierarchyListItemAdapter$ViewHolder_ViewBinding(HierarchyListItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // If a row layout lacks any of these ids, or has a view of another type, the lookup throws
    // with the quoted field name.
    target.ivHierarchyItemPic = Utils.findRequiredViewAsType(source, R.id.iv_hierarchy_item_pic, "field 'ivHierarchyItemPic'", RoundedImageView.class);
    target.tvHierarchyItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_title, "field 'tvHierarchyItemTitle'", TextView.class);
    target.tvHierarchyItemInfo = Utils.findRequiredViewAsType(source, R.id.tv_hierarchy_item_info, "field 'tvHierarchyItemInfo'", TextView.class);
    target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HierarchyListItemAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so calling unbind() twice throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHierarchyItemPic = null;
    target.tvHierarchyItemTitle = null;
    target.tvHierarchyItemInfo = null;
    target.llItemHomeItem = null;
  }
}
