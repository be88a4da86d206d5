/*
 * Butter Knife binding for one row of SchoolPassDetailAdapter. The constructor finds the avatar,
 * name, date and content views inside the row's item view and assigns them to the holder. unbind()
 * nulls them, and it throws if called a second time.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class SchoolPassDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SchoolPassDetailAdapter.MyViewHolder target;

  /**
   * Called from MyViewHolder's constructor through ButterKnife.bind, with the freshly inflated row
   * as source. Each lookup throws if the id is missing from item_schoolpass_detail_list.
   */
  public SchoolPassDetailAdapter$MyViewHolder_ViewBinding(SchoolPassDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_receipt_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_receipt_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_receipt_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_receipt_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolPassDetailAdapter.MyViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
  }
}
