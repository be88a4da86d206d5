/*
 * Binds each view of one micro-topic row to its field on a MicroTopicAdapter.ViewHolder, then
 * clears those fields again on request. The constructor looks up every view by id inside the row's
 * inflated layout and stores it on the holder. unbind() is the one allowed teardown step, and it
 * must follow construction.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.utils.praiselist.ClickTextView;

/**
 * ButterKnife.bind in ViewHolder's constructor finds and runs this class, so these lookups happen
 * once per created row, not on every bind.
 */
public class MicroTopicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind(); a null value marks the bindings as already cleared.
   */
  private MicroTopicAdapter.ViewHolder target;

  /**
   * Each lookup is required: if an id is missing from the layout, Utils throws
   * IllegalStateException, and the quoted field name appears in the message.
   */
  public MicroTopicAdapter$ViewHolder_ViewBinding(MicroTopicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_time, "field 'tv_time'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_school_name, "field 'tv_school_name'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_content, "field 'tvContent'", TextView.class);
    target.RecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Microtopic_item, "field 'RecyclerViewImg'", RecyclerView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tv_fullText, "field 'tvFullText'", TextView.class);
    target.ll_forward = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_forward, "field 'll_forward'", LinearLayout.class);
    target.tv_forward_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_num, "field 'tv_forward_num'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_comment_num, "field 'tv_comment_num'", TextView.class);
    target.ll_praise = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_praise, "field 'll_praise'", LinearLayout.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_praise_num, "field 'tv_praise_num'", TextView.class);
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hoticon, "field 'ivHotIcon'", ImageView.class);
    target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_content, "field 'tvForwardContent'", TextView.class);
    target.llForwardLayout = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_forward_layout, "field 'llForwardLayout'", LinearLayout.class);
    target.ivPraiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praiseIcon, "field 'ivPraiseIcon'", ImageView.class);
    target.ll_intodetail = Utils.findRequiredViewAsType(source, R.id.ll_intodetail, "field 'll_intodetail'", LinearLayout.class);
    target.tvPraiseList = Utils.findRequiredViewAsType(source, R.id.tv_praiseList, "field 'tvPraiseList'", ClickTextView.class);
    target.llPraiseList = Utils.findRequiredViewAsType(source, R.id.ll_praiseList, "field 'llPraiseList'", LinearLayout.class);
    // This view is kept as a plain View, so it is looked up without a type check or cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  /**
   * Clears every field set by the constructor, so the holder no longer references the row's views.
   */
  @Override
  public void unbind() {
    MicroTopicAdapter.ViewHolder target = this.target;
    // A second call to unbind() fails here instead of silently nulling fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call sees null and throws.
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_school_name = null;
    target.tvContent = null;
    target.RecyclerViewImg = null;
    target.tvFullText = null;
    target.ll_forward = null;
    target.tv_forward_num = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.ll_praise = null;
    target.tv_praise_num = null;
    target.ivHotIcon = null;
    target.tvForwardContent = null;
    target.llForwardLayout = null;
    target.ivPraiseIcon = null;
    target.ll_intodetail = null;
    target.tvPraiseList = null;
    target.llPraiseList = null;
    target.viewLine = null;
  }
}
