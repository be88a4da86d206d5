/*
 * Attaches the eight views of a topic-detail comment row to the fields of
 * MicroTopicDetailAdapter.BodyViewHolder, and clears them again later. The constructor finds each
 * view by its resource id under the source view. Utils.findRequiredViewAsType throws if that id is
 * absent, so a layout missing any of these views fails at construction. The constructor must run
 * before unbind, and unbind can succeed only once.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MicroTopicDetailAdapter$BodyViewHolder_ViewBinding implements Unbinder {
  private MicroTopicDetailAdapter.BodyViewHolder target;

  public MicroTopicDetailAdapter$BodyViewHolder_ViewBinding(MicroTopicDetailAdapter.BodyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only to build the error message when a lookup fails.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_detail_head, "field 'ivHead'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_detail_nickname, "field 'tvNickname'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_detail_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_detail_content, "field 'tvContent'", TextView.class);
    target.llMicrotopicDetail = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_detail, "field 'llMicrotopicDetail'", LinearLayout.class);
    target.llCommentReply = Utils.findRequiredViewAsType(source, R.id.ll_comment_reply, "field 'llCommentReply'", LinearLayout.class);
    target.tvCommentReplyName = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply_name, "field 'tvCommentReplyName'", TextView.class);
    target.tvCommentReplyNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply_num, "field 'tvCommentReplyNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second unbind call reaches the null check and throws instead of passing silently.
    MicroTopicDetailAdapter.BodyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field of the holder is set to null so that it no longer refers to this row's views once
    // unbinding is done.
    target.ivHead = null;
    target.tvNickname = null;
    target.tvDate = null;
    target.tvContent = null;
    target.llMicrotopicDetail = null;
    target.llCommentReply = null;
    target.tvCommentReplyName = null;
    target.tvCommentReplyNum = null;
  }
}
