/*
 * Binds the person-detail screen's views onto the activity's fields and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and passes it to the
 * two-argument constructor. That constructor looks up each of the nineteen views by id and
 * expected class. unbind() reverses this by nulling the same nineteen fields, and it may succeed
 * only once per binding.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class PanAppDetailPersonActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind(); null afterwards marks the binding as cleared.
   */
  private PanAppDetailPersonActivity target;

  public PanAppDetailPersonActivity_ViewBinding(PanAppDetailPersonActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any other root view can be passed here as long as it contains every listed id. Each lookup
   * throws at once if an id is absent or the view is not the stated class, so a layout change that
   * drops one of these ids fails when binding rather than later.
   */
  public PanAppDetailPersonActivity_ViewBinding(PanAppDetailPersonActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message, so it names the field that could
    // not be bound.
    target.ivAppDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_pic, "field 'ivAppDetailPic'", ImageView.class);
    target.tvAppDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_title, "field 'tvAppDetailTitle'", TextView.class);
    target.tvAppDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_count, "field 'tvAppDetailCount'", TextView.class);
    target.tvAppDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_money, "field 'tvAppDetailMoney'", TextView.class);
    target.tvAppDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_introduce, "field 'tvAppDetailIntroduce'", TextView.class);
    // The step images are bound one by one in two groups, four in the first and two in the second,
    // matching their ids.
    target.ivAppDetailStep11 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_1, "field 'ivAppDetailStep11'", ImageView.class);
    target.ivAppDetailStep12 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_2, "field 'ivAppDetailStep12'", ImageView.class);
    target.ivAppDetailStep13 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_3, "field 'ivAppDetailStep13'", ImageView.class);
    target.ivAppDetailStep14 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_4, "field 'ivAppDetailStep14'", ImageView.class);
    target.ivAppDetailStep21 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_1, "field 'ivAppDetailStep21'", ImageView.class);
    target.ivAppDetailStep22 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_2, "field 'ivAppDetailStep22'", ImageView.class);
    target.tvPanAppDetailFullState = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_state, "field 'tvPanAppDetailFullState'", TextView.class);
    target.tvPanAppDetailFullStateView = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_state_view, "field 'tvPanAppDetailFullStateView'", TextView.class);
    target.tvPanAppDetailFullMessage = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_message, "field 'tvPanAppDetailFullMessage'", TextView.class);
    target.tvPanAppDetailFullCopy = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_copy, "field 'tvPanAppDetailFullCopy'", TextView.class);
    target.tvPanAppDetailFullCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_create_time, "field 'tvPanAppDetailFullCreateTime'", TextView.class);
    // A NoScrollGridView, not a plain view, is required here; a differently typed view with this
    // id fails the type check.
    target.ngvPanAppDetailFullPic = Utils.findRequiredViewAsType(source, R.id.ngv_pan_app_detail_full_pic, "field 'ngvPanAppDetailFullPic'", NoScrollGridView.class);
    target.tvPanAppDetailFullDelete = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_delete, "field 'tvPanAppDetailFullDelete'", TextView.class);
    target.tvPanAppDetailFullSubmit = Utils.findRequiredViewAsType(source, R.id.tv_pan_app_detail_full_submit, "field 'tvPanAppDetailFullSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied into a local before the field is cleared, so the nulling below can
    // still reach the activity.
    PanAppDetailPersonActivity target = this.target;
    // A second call to unbind() finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views so the activity no longer holds them after unbind.
    target.ivAppDetailPic = null;
    target.tvAppDetailTitle = null;
    target.tvAppDetailCount = null;
    target.tvAppDetailMoney = null;
    target.tvAppDetailIntroduce = null;
    target.ivAppDetailStep11 = null;
    target.ivAppDetailStep12 = null;
    target.ivAppDetailStep13 = null;
    target.ivAppDetailStep14 = null;
    target.ivAppDetailStep21 = null;
    target.ivAppDetailStep22 = null;
    target.tvPanAppDetailFullState = null;
    target.tvPanAppDetailFullStateView = null;
    target.tvPanAppDetailFullMessage = null;
    target.tvPanAppDetailFullCopy = null;
    target.tvPanAppDetailFullCreateTime = null;
    target.ngvPanAppDetailFullPic = null;
    target.tvPanAppDetailFullDelete = null;
    target.tvPanAppDetailFullSubmit = null;
  }
}
