/*
 * Binds the seven header and list views of the vote result page to the activity's fields by id,
 * and clears them on unbind. After unbind, those fields are null and the activity must not touch
 * them.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class VotingResultsActivity_ViewBinding implements Unbinder {
    private VotingResultsActivity target;

    @UiThread
    public VotingResultsActivity_ViewBinding(VotingResultsActivity target) {
        // With no explicit root it searches the window's decor view, which only holds these ids
        // after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VotingResultsActivity_ViewBinding(VotingResultsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the tree or the view has a different class.
        // So a layout that renames or retypes any of these views fails at bind time rather than at
        // first use.
        target.tvVotingTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_title, "field 'tvVotingTopTitle'", TextView.class);
        target.tvVotingTopSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_school_name, "field 'tvVotingTopSchoolName'", TextView.class);
        target.tvVotingTopAddDate = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_add_date, "field 'tvVotingTopAddDate'", TextView.class);
        target.tvVotingTopScanNum = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_scan_num, "field 'tvVotingTopScanNum'", TextView.class);
        target.ivVotingTopPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_top_pic, "field 'ivVotingTopPic'", ImageView.class);
        target.llVotingResultsWinnersEmpty = Utils.findRequiredViewAsType(source, R.id.ll_voting_results_winners_empty, "field 'llVotingResultsWinnersEmpty'", LinearLayout.class);
        target.rvVotingResultsList = Utils.findRequiredViewAsType(source, R.id.rv_voting_results_list, "field 'rvVotingResultsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VotingResultsActivity target = this.target;
        // The stored target is cleared before the fields, so a second call to unbind always
        // reaches this exception rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVotingTopTitle = null;
        target.tvVotingTopSchoolName = null;
        target.tvVotingTopAddDate = null;
        target.tvVotingTopScanNum = null;
        target.ivVotingTopPic = null;
        target.llVotingResultsWinnersEmpty = null;
        target.rvVotingResultsList = null;
    }
}
