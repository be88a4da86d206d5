/*
 * Binds the nine views of one vote-list row into a view holder and releases them on unbind. The
 * constructor takes the row's root view as the search root. Each id must be inside that single row
 * layout, not the whole screen.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicVoteAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewMusicVoteAdapter.MyViewHolder target;

  /**
   * Called with the inflated row view. The holder's fields are filled before any of its methods
   * use them.
   */
  public NewMusicVoteAdapter$MyViewHolder_ViewBinding(NewMusicVoteAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the id or holds
    // another widget type there.
    target.rlItemPic = Utils.findRequiredViewAsType(source, R.id.rl_item_newmusic_vote_pic, "field 'rlItemPic'", RelativeLayout.class);
    target.ivItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_vote_pic, "field 'ivItemPic'", ImageView.class);
    target.tvItemVoteCode = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_code, "field 'tvItemVoteCode'", TextView.class);
    target.tvItemVoteTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_title, "field 'tvItemVoteTitle'", TextView.class);
    target.tvItemVoteName = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_name, "field 'tvItemVoteName'", TextView.class);
    target.tvItemVoteSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_school, "field 'tvItemVoteSchool'", TextView.class);
    target.tvItemIfVote = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_ifvote, "field 'tvItemIfVote'", TextView.class);
    target.ivItemIfChoose = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_vote_ifchoose, "field 'ivItemIfChoose'", ImageView.class);
    target.tvItemBallot = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_vote_ballot, "field 'tvItemBallot'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicVoteAdapter.MyViewHolder target = this.target;
    // Guards against clearing twice: the first call sets the stored holder to null, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every widget releases the holder's hold on the row's views.
    target.rlItemPic = null;
    target.ivItemPic = null;
    target.tvItemVoteCode = null;
    target.tvItemVoteTitle = null;
    target.tvItemVoteName = null;
    target.tvItemVoteSchool = null;
    target.tvItemIfVote = null;
    target.ivItemIfChoose = null;
    target.tvItemBallot = null;
  }
}
