/*
 * Connects the twelve view fields of a vote-option row holder to the views inside one row, and
 * later drops them again. `ButterKnife.bind` in `MyViewHolder`'s constructor reaches this class by
 * its name. The constructor looks up each id under the row's root view and assigns it to the
 * matching field. `Utils.findRequiredViewAsType` fails at once if a view is missing or has the
 * wrong type, so a layout that lacks one of these ids breaks when the row is created. `unbind` may
 * run only once for each binding.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.FlikerProgressBar;

public class ActivitiesVoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set to null by `unbind`, and that null is how a
   * second `unbind` is detected.
   */
  private ActivitiesVoteAdapter.MyViewHolder target;

  @UiThread
  public ActivitiesVoteAdapter$MyViewHolder_ViewBinding(ActivitiesVoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivItemVotePic = Utils.findRequiredViewAsType(source, R.id.iv_item_activities_vote_pic, "field 'ivItemVotePic'", ImageView.class);
    target.tvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_title, "field 'tvItemTitle'", TextView.class);
    // The field is a plain `View`, so it needs only a lookup and no cast to a narrower type.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_label, "field 'tvItemLabel'", TextView.class);
    target.tvItemBelong = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_belong, "field 'tvItemBelong'", TextView.class);
    target.tvItemAbstract = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_abstract, "field 'tvItemAbstract'", TextView.class);
    target.progressBarVote = Utils.findRequiredViewAsType(source, R.id.pb_item_activites_vote_progress, "field 'progressBarVote'", FlikerProgressBar.class);
    target.tvItemIfvote = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_ifvote, "field 'tvItemIfvote'", TextView.class);
    target.ivItemIfchoose = Utils.findRequiredViewAsType(source, R.id.iv_item_activities_vote_ifchoose, "field 'ivItemIfchoose'", ImageView.class);
    target.tvItemBallot = Utils.findRequiredViewAsType(source, R.id.tv_item_activites_vote_ballot, "field 'tvItemBallot'", TextView.class);
    target.rlItemIsVideo = Utils.findRequiredViewAsType(source, R.id.rl_item_activities_vote_isvideo, "field 'rlItemIsVideo'", RelativeLayout.class);
    target.rlItemPic = Utils.findRequiredViewAsType(source, R.id.rl_item_activities_vote_pic, "field 'rlItemPic'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesVoteAdapter.MyViewHolder target = this.target;
    // The check comes before the clear, so a repeated `unbind` throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the holder no longer refers to the row's views after unbinding.
    target.ivItemVotePic = null;
    target.tvItemTitle = null;
    target.viewLine = null;
    target.tvItemLabel = null;
    target.tvItemBelong = null;
    target.tvItemAbstract = null;
    target.progressBarVote = null;
    target.tvItemIfvote = null;
    target.ivItemIfchoose = null;
    target.tvItemBallot = null;
    target.rlItemIsVideo = null;
    target.rlItemPic = null;
  }
}
