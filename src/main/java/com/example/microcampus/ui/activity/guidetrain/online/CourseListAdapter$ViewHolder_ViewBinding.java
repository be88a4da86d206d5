/*
 * Binds the seven views of one course list row into a CourseListAdapter.ViewHolder, and releases
 * them in unbind. Every lookup is typed, and throws if the id is absent from the row or the view
 * has another type. The holder's constructor uses the hours and time views right after binding, so
 * these assignments must all complete first. A second unbind throws because the target is cleared
 * on the first.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseListAdapter.ViewHolder target;

  public CourseListAdapter$ViewHolder_ViewBinding(CourseListAdapter.ViewHolder target,
      View source) {
    // source is the row's item view passed to ButterKnife.bind.
    this.target = target;

    target.ivBackboneHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_backbone_home_item_pic, "field 'ivBackboneHomeItemPic'", RoundedImageView.class);
    // The holder hides this view right after binding, but it must still exist in the layout
    // because the lookup is required.
    target.tvBackboneHomeItemHours = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_hours, "field 'tvBackboneHomeItemHours'", TextView.class);
    target.tvBackboneHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_title, "field 'tvBackboneHomeItemTitle'", TextView.class);
    target.tvBackboneHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_content, "field 'tvBackboneHomeItemContent'", TextView.class);
    target.tvBackboneHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_time, "field 'tvBackboneHomeItemTime'", TextView.class);
    target.tvBackboneHomeItemView = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_view, "field 'tvBackboneHomeItemView'", TextView.class);
    target.tvBackboneHomeItemEnroll = Utils.findRequiredViewAsType(source, R.id.tv_backbone_home_item_enroll, "field 'tvBackboneHomeItemEnroll'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy and early null make a repeated unbind fail on the check above.
    CourseListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackboneHomeItemPic = null;
    target.tvBackboneHomeItemHours = null;
    target.tvBackboneHomeItemTitle = null;
    target.tvBackboneHomeItemContent = null;
    target.tvBackboneHomeItemTime = null;
    target.tvBackboneHomeItemView = null;
    target.tvBackboneHomeItemEnroll = null;
  }
}
