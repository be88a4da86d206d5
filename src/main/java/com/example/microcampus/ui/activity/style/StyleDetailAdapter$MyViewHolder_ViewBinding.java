/*
 * Connects the five comment-row views of a StyleDetailAdapter.MyViewHolder to their ids and clears
 * them in unbind. Unlike the activity bindings, it takes the row view itself as the source, which
 * MyViewHolder supplies through its ButterKnife.bind call.
 */
package com.example.microcampus.ui.activity.style;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class StyleDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StyleDetailAdapter.MyViewHolder target;

  @UiThread
  public StyleDetailAdapter$MyViewHolder_ViewBinding(StyleDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_commentlist_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_date, "field 'tvDate'", TextView.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_praise, "field 'tvPraise'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadPortrait = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvPraise = null;
    target.tvContent = null;
  }
}
