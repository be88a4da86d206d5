/*
 * Shows each voter of a finished vote as a row with avatar, name, school, label, description, a
 * vote count with the 票 suffix, a progress bar fed by the voter's share, and a marker for video
 * entries. Rows come from the data list kept by SimpleRecAdapter, which the results activity fills
 * through setData. Each holder sizes its picture box and progress bar from the screen width once,
 * when created. onBindViewHolder only sets content, so every branch writes a value to keep
 * recycled rows from showing old data.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.FlikerProgressBar;

public class VotingResultsAdapter extends SimpleRecAdapter<VoteUserEntity, VotingResultsAdapter.ViewHolder> {
    public VotingResultsAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public VotingResultsAdapter.ViewHolder newViewHolder(View view) {
        return new VotingResultsAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voting_results_item;
    }

    @Override
    public void onBindViewHolder(VotingResultsAdapter.ViewHolder holder, int position) {
        // With a null list nothing is bound. Otherwise position is used directly, so it must lie
        // within data.
        if (data != null) {
            // Only an is_video of exactly "1" shows the marker. Any other value hides it, which
            // also resets a recycled row that showed it.
            if ("1".equals(data.get(position).getIs_video())) {
                holder.rlVotingResultsItemIsVideo.setVisibility(View.VISIBLE);
            } else {
                holder.rlVotingResultsItemIsVideo.setVisibility(View.GONE);
            }
            ILFactory.getLoader().loadNet(holder.ivVotingResultsItemPic, data.get(position).getAvatar(), null);
            // Empty fields are set to "" rather than skipped, so a recycled row never keeps a
            // previous voter's text.
            if (!TextUtils.isEmpty(data.get(position).getUname())) {
                holder.tvVotingResultsItemTitle.setText(data.get(position).getUname());
            } else {
                holder.tvVotingResultsItemTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getSchool_name())) {
                holder.tvVotingResultsItemBelong.setText(data.get(position).getSchool_name());
            } else {
                holder.tvVotingResultsItemBelong.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getStructure_label())) {
                holder.tvVotingResultsItemLabel.setText(data.get(position).getStructure_label());
            } else {
                holder.tvVotingResultsItemLabel.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getDescription())) {
                holder.tvVotingResultsItemAbstract.setText(data.get(position).getDescription());
            } else {
                holder.tvVotingResultsItemAbstract.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getNum())) {
                // When not empty, num must hold a decimal integer, because Integer.parseInt throws
                // NumberFormatException otherwise. The number is formatted by getNumToK and then
                // gets 票 appended.
                holder.tvVotingResultsItemBallot.setText(TextUtil.getNumToK(Integer.parseInt(data.get(position).getNum())) + "票");
            } else {
                holder.tvVotingResultsItemBallot.setText("");
            }
            // The voter's share from getBili goes to the bar unchanged, with no scaling here.
            holder.pbVotingResultsItemProgress.setProgress(data.get(position).getBili());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_voting_results_item_pic)
        ImageView ivVotingResultsItemPic;
        @BindView(R.id.tv_voting_results_item_title)
        TextView tvVotingResultsItemTitle;
        @BindView(R.id.tv_voting_results_item_label)
        TextView tvVotingResultsItemLabel;
        @BindView(R.id.tv_voting_results_item_belong)
        TextView tvVotingResultsItemBelong;
        @BindView(R.id.tv_voting_results_item_abstract)
        TextView tvVotingResultsItemAbstract;
        @BindView(R.id.pb_voting_results_item_progress)
        FlikerProgressBar pbVotingResultsItemProgress;
        @BindView(R.id.tv_voting_results_item_ballot)
        TextView tvVotingResultsItemBallot;
        @BindView(R.id.ll_voting_results_item_bottom)
        LinearLayout llVotingResultsItemBottom;
        @BindView(R.id.rl_item_activities_vote_result_isvideo)
        RelativeLayout rlVotingResultsItemIsVideo;
        @BindView(R.id.rl_voting_results_item_pic)
        RelativeLayout rlVotingResultsItemPic;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding has to come first, because the sizing below reads the bound fields.
            ButterKnife.bind(this, itemView);
            // Both casts need these views to sit in a LinearLayout parent. The width is 3/8 of the
            // screen, multiplied first: 1080 gives 3240 / 8 = 405, and the height is 405 * 3 / 4 =
            // 303, about a 4:3 box.
            LinearLayout.LayoutParams mParams = (LinearLayout.LayoutParams) rlVotingResultsItemPic.getLayoutParams();
            mParams.width = ScreenUtil.getScreenWidth() * 3 / 8;
            mParams.height = mParams.width * 3 / 4;
            rlVotingResultsItemPic.setLayoutParams(mParams);
            mParams = (LinearLayout.LayoutParams) pbVotingResultsItemProgress.getLayoutParams();
            // The progress bar gets the same width as the picture box, 405 on a screen 1080 wide.
            mParams.width = ScreenUtil.getScreenWidth() * 3 / 8;
            pbVotingResultsItemProgress.setLayoutParams(mParams);
        }
    }
}
