/*
 * Binds the seven view fields of one ranking row holder to the views inside the row's item view,
 * and clears them on unbind.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicRankingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NewMusicRankingAdapter.MyViewHolder target;

  /**
   * Unlike the activity bindings, there is no one-argument constructor. A holder has no window to
   * search, so the inflated row view must be passed as source.
   */
  @UiThread
  public NewMusicRankingAdapter$MyViewHolder_ViewBinding(NewMusicRankingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view class there; the
    // quoted field name goes into that error.
    target.ivItemRanking = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_ranking, "field 'ivItemRanking'", ImageView.class);
    target.tvItemRanking = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking, "field 'tvItemRanking'", TextView.class);
    target.ivItemRankingHead = Utils.findRequiredViewAsType(source, R.id.iv_item_newmusic_ranking_head, "field 'ivItemRankingHead'", ImageView.class);
    target.tvItemRankingCode = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_code, "field 'tvItemRankingCode'", TextView.class);
    target.tvItemRankingName = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_name, "field 'tvItemRankingName'", TextView.class);
    target.tvItemRankingSchool = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_school, "field 'tvItemRankingSchool'", TextView.class);
    target.tvItemRankingScore = Utils.findRequiredViewAsType(source, R.id.tv_item_newmusic_ranking_score, "field 'tvItemRankingScore'", TextView.class);
  }

  @Override
  public void unbind() {
    NewMusicRankingAdapter.MyViewHolder target = this.target;
    // Only the first unbind does anything. target is set to null straight after this check, so a
    // repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemRanking = null;
    target.tvItemRanking = null;
    target.ivItemRankingHead = null;
    target.tvItemRankingCode = null;
    target.tvItemRankingName = null;
    target.tvItemRankingSchool = null;
    target.tvItemRankingScore = null;
  }
}
