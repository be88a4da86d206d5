/*
 * Fills the ten view fields of one voter row holder from that row's item view, and nulls them on
 * unbind. Unlike the activity bindings, it has only the constructor taking an explicit source
 * view, because a holder has no window to search. The adapter's holder relies on these fields
 * being set before it sizes the picture box and progress bar.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.FlikerProgressBar;

public class VotingResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VotingResultsAdapter.ViewHolder target;

    @UiThread
    public VotingResultsAdapter$ViewHolder_ViewBinding(VotingResultsAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups are limited to the row's own view, so each holder gets its own views even though
        // every row uses the same ids.
        target.ivVotingResultsItemPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_results_item_pic, "field 'ivVotingResultsItemPic'", ImageView.class);
        target.tvVotingResultsItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_title, "field 'tvVotingResultsItemTitle'", TextView.class);
        target.tvVotingResultsItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_label, "field 'tvVotingResultsItemLabel'", TextView.class);
        target.tvVotingResultsItemBelong = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_belong, "field 'tvVotingResultsItemBelong'", TextView.class);
        target.tvVotingResultsItemAbstract = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_abstract, "field 'tvVotingResultsItemAbstract'", TextView.class);
        // This lookup requires the view under this id to be a FlikerProgressBar, not a plain
        // progress bar.
        target.pbVotingResultsItemProgress = Utils.findRequiredViewAsType(source, R.id.pb_voting_results_item_progress, "field 'pbVotingResultsItemProgress'", FlikerProgressBar.class);
        target.tvVotingResultsItemBallot = Utils.findRequiredViewAsType(source, R.id.tv_voting_results_item_ballot, "field 'tvVotingResultsItemBallot'", TextView.class);
        target.llVotingResultsItemBottom = Utils.findRequiredViewAsType(source, R.id.ll_voting_results_item_bottom, "field 'llVotingResultsItemBottom'", LinearLayout.class);
        // The field name does not follow its id here, so a layout edit must keep the id
        // rl_item_activities_vote_result_isvideo.
        target.rlVotingResultsItemIsVideo = Utils.findRequiredViewAsType(source, R.id.rl_item_activities_vote_result_isvideo, "field 'rlVotingResultsItemIsVideo'", RelativeLayout.class);
        target.rlVotingResultsItemPic = Utils.findRequiredViewAsType(source, R.id.rl_voting_results_item_pic, "field 'rlVotingResultsItemPic'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VotingResultsAdapter.ViewHolder target = this.target;
        // The target is cleared first, so a second unbind on the same holder always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVotingResultsItemPic = null;
        target.tvVotingResultsItemTitle = null;
        target.tvVotingResultsItemLabel = null;
        target.tvVotingResultsItemBelong = null;
        target.tvVotingResultsItemAbstract = null;
        target.pbVotingResultsItemProgress = null;
        target.tvVotingResultsItemBallot = null;
        target.llVotingResultsItemBottom = null;
        target.rlVotingResultsItemIsVideo = null;
        target.rlVotingResultsItemPic = null;
    }
}
