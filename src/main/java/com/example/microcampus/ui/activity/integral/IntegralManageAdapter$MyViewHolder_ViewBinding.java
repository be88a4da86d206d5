/*
 * Fills the row holder's image and three text fields from the row view by id, requiring each one
 * to exist with the stated type. unbind nulls them and clears the target reference, so a second
 * call throws IllegalStateException. The image field must be a CircleImageView, so a row layout
 * with a plain image view at that id would fail the type check.
 */
package com.example.microcampus.ui.activity.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class IntegralManageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind and used as the marker that the bindings are gone.
   */
  private IntegralManageAdapter.MyViewHolder target;

  @UiThread
  public IntegralManageAdapter$MyViewHolder_ViewBinding(IntegralManageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivIntegralListImg = Utils.findRequiredViewAsType(source, R.id.iv_integral_list_img, "field 'ivIntegralListImg'", CircleImageView.class);
    target.tvIntegralListName = Utils.findRequiredViewAsType(source, R.id.tv_integral_list_name, "field 'tvIntegralListName'", TextView.class);
    target.tvIntegralListRemark = Utils.findRequiredViewAsType(source, R.id.tv_integral_list_remark, "field 'tvIntegralListRemark'", TextView.class);
    target.tvIntegralListScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_list_score, "field 'tvIntegralListScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralManageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntegralListImg = null;
    target.tvIntegralListName = null;
    target.tvIntegralListRemark = null;
    target.tvIntegralListScore = null;
  }
}
