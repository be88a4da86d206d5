/*
 * Copies the vote screen's banner, search bar, list, confirm button and empty-state view into the
 * activity's fields, and nulls them again on unbind. Each lookup is by id under a root view and is
 * cast to the field's declared type.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicVoteActivity_ViewBinding implements Unbinder {
  private NewMusicVoteActivity target;

  public NewMusicVoteActivity_ViewBinding(NewMusicVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong widget type throws an exception naming the field, so the activity never
   * runs with one of these left null.
   */
  public NewMusicVoteActivity_ViewBinding(NewMusicVoteActivity target, View source) {
    this.target = target;

    target.ivVotePic = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_vote_pic, "field 'ivVotePic'", ImageView.class);
    target.llVoteSearch = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_vote_search, "field 'llVoteSearch'", LinearLayout.class);
    target.xRecyclerViewVote = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_vote, "field 'xRecyclerViewVote'", XRecyclerView.class);
    target.tvVoteConfirm = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_vote_confirm, "field 'tvVoteConfirm'", TextView.class);
    target.notData = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_vote_notData, "field 'notData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMusicVoteActivity target = this.target;
    // The stored activity is cleared before the fields, so calling unbind() twice fails on the
    // second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVotePic = null;
    target.llVoteSearch = null;
    target.xRecyclerViewVote = null;
    target.tvVoteConfirm = null;
    target.notData = null;
  }
}
