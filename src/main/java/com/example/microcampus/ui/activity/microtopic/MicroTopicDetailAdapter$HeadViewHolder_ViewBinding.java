/*
 * Attaches the header row's views in the topic-detail list to
 * MicroTopicDetailAdapter.HeadViewHolder, and detaches them on unbind. Each view is looked up by
 * resource id under the source view, and a missing id throws during construction. The two
 * underline views are fetched as plain View objects. The rest are cast to TextView or
 * CircleImageView. unbind clears the stored target first, so only the first call succeeds.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class MicroTopicDetailAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MicroTopicDetailAdapter.HeadViewHolder target;

  public MicroTopicDetailAdapter$HeadViewHolder_ViewBinding(MicroTopicDetailAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.tvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward, "field 'tvForward'", TextView.class);
    // No cast is needed here because the adapter only toggles the visibility of the two underline
    // views.
    target.lineForward = Utils.findRequiredView(source, R.id.line_forward, "field 'lineForward'");
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.lineComment = Utils.findRequiredView(source, R.id.line_comment, "field 'lineComment'");
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNoData'", TextView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praiseNum, "field 'tvPraiseNum'", TextView.class);
    target.ivHeadPortrait = Utils.findRequiredViewAsType(source, R.id.iv_headportrait, "field 'ivHeadPortrait'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    MicroTopicDetailAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so after unbind the holder refers to none of the header views.
    target.tvForward = null;
    target.lineForward = null;
    target.tvComment = null;
    target.lineComment = null;
    target.tvNoData = null;
    target.tvPraiseNum = null;
    target.ivHeadPortrait = null;
  }
}
