/*
 * Shows vote options as list rows, one for each `VoteUserEntity`. Each row shows a picture, a
 * name, a label, a school, a description, a "voted" marker, a selection icon, a progress bar and a
 * vote count. Two flags shape every row: `is_muit` picks square or round selection icons, and
 * `canVote` hides the progress bar and count while voting is open. Taps go back to one
 * `onClickListener` as the bind-time position. The icon reports through `onClick`, and the rest of
 * the row reports through `onShowDetail`. None of the setters refreshes the list, so a change
 * shows only when rows are bound again.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.VoteUserEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.FlikerProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesVoteAdapter extends RecyclerView.Adapter<ActivitiesVoteAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so `getItemCount` returns 0 before `setOptionList` is called. It
     * must not be set to null, because `getItemCount` calls `size()` on it.
     */
    private List<VoteUserEntity> optionList = new ArrayList<>();
    /**
     * True selects the square choose/nochoose icons, and false selects the round ones.
     */
    private boolean is_muit;
    private boolean canVote;
    /**
     * May be null, and then taps on rows and icons are ignored.
     */
    private onClickListener listener;

    public void setIs_muit(boolean is_muit) {
        this.is_muit = is_muit;
    }

    public void setCanVote(boolean canVote) {
        this.canVote = canVote;
    }

    public boolean canVote() {
        return canVote;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so later changes the caller makes to it appear on the next
     * bind.
     */
    public void setOptionList(List<VoteUserEntity> optionList) {
        this.optionList = optionList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activities_vote, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the exact string "1" shows the video badge. Any other value, null included, hides
        // it.
        if ("1".equals(optionList.get(position).getIs_video())) {
            holder.rlItemIsVideo.setVisibility(View.VISIBLE);
        } else {
            holder.rlItemIsVideo.setVisibility(View.GONE);
        }
        ILFactory.getLoader().loadNet(holder.ivItemVotePic, optionList.get(position).getAvatar(), null);
        // The divider is visible only when both the name and the label have text.
        if (!TextUtils.isEmpty(optionList.get(position).getUname()) && !TextUtils.isEmpty(optionList.get(position).getStructure_label())) {
            holder.viewLine.setVisibility(View.VISIBLE);
        } else {
            holder.viewLine.setVisibility(View.GONE);
        }
        // An empty or null value still sets "", so a recycled holder never keeps the text of an
        // earlier row.
        if (!TextUtils.isEmpty(optionList.get(position).getUname())) {
            holder.tvItemTitle.setText(optionList.get(position).getUname());
        } else {
            holder.tvItemTitle.setText("");
        }
        if (!TextUtils.isEmpty(optionList.get(position).getStructure_label())) {
            holder.tvItemLabel.setText(optionList.get(position).getStructure_label());
        } else {
            holder.tvItemLabel.setText("");
        }
        if (!TextUtils.isEmpty(optionList.get(position).getSchool_name())) {
            holder.tvItemBelong.setText(optionList.get(position).getSchool_name());
        } else {
            holder.tvItemBelong.setText("");
        }
        if (!TextUtils.isEmpty(optionList.get(position).getDescription())) {
            holder.tvItemAbstract.setText(optionList.get(position).getDescription());
        } else {
            holder.tvItemAbstract.setText("");
        }
        // `INVISIBLE` keeps the marker's space, unlike `GONE`, so the row layout does not shift
        // between voted and unvoted options.
        if (optionList.get(position).isIfVote()) {
            holder.tvItemIfvote.setVisibility(View.VISIBLE);
        } else {
            holder.tvItemIfvote.setVisibility(View.INVISIBLE);
        }
        // Four cases: chosen and multi gives `icon_choose_square`, chosen and single gives
        // `icon_choose`, not chosen and multi gives `icon_nochoose_square`, and not chosen and
        // single gives `icon_nochoose`.
        if (optionList.get(position).isIfChoose()) {
            if (is_muit) {
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_choose_square);
            } else {
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_choose);
            }
        } else {
            if (is_muit) {
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_nochoose_square);
            } else {
                holder.ivItemIfchoose.setImageResource(R.mipmap.icon_nochoose);
            }
        }
        holder.progressBarVote.setProgress(optionList.get(position).getBili());
        // `getNum` must hold an integer string. Anything else makes `Integer.parseInt` throw while
        // binding. The formatted number is followed by 票.
        holder.tvItemBallot.setText(TextUtil.getNumToK(Integer.parseInt(optionList.get(position).getNum())) + "票");
        // While canVote is true the progress bar and vote count are hidden; they show only while
        // it is false.
        if (canVote) {
            holder.progressBarVote.setVisibility(View.GONE);
            holder.tvItemBallot.setVisibility(View.GONE);
        } else {
            holder.progressBarVote.setVisibility(View.VISIBLE);
            holder.tvItemBallot.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every bind, so it reports the position this row had when it was
        // last bound.
        holder.ivItemIfchoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });
        // A tap anywhere else on the row opens the detail, while a tap on the selection icon goes
        // to `onClick`.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShowDetail(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_activities_vote_pic)
        ImageView ivItemVotePic;
        @BindView(R.id.tv_item_activites_vote_title)
        TextView tvItemTitle;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.tv_item_activites_vote_label)
        TextView tvItemLabel;
        @BindView(R.id.tv_item_activites_vote_belong)
        TextView tvItemBelong;
        @BindView(R.id.tv_item_activites_vote_abstract)
        TextView tvItemAbstract;
        @BindView(R.id.pb_item_activites_vote_progress)
        FlikerProgressBar progressBarVote;
        @BindView(R.id.tv_item_activites_vote_ifvote)
        TextView tvItemIfvote;
        @BindView(R.id.iv_item_activities_vote_ifchoose)
        ImageView ivItemIfchoose;
        @BindView(R.id.tv_item_activites_vote_ballot)
        TextView tvItemBallot;
        @BindView(R.id.rl_item_activities_vote_isvideo)
        RelativeLayout rlItemIsVideo;
        @BindView(R.id.rl_item_activities_vote_pic)
        RelativeLayout rlItemPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Must run before the resizing below, because `rlItemPic` and `progressBarVote` are
            // null until bound.
            ButterKnife.bind(this, itemView);
            // The picture is 3/8 of the screen width, and its height is 3/4 of that width. For
            // example, on a 1080 px screen this gives 405 px by 303 px, with integer division
            // dropping the fraction.
            int itemWidth = ScreenUtil.getScreenWidth() * 3 / 8;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemWidth * 3 / 4);
            rlItemPic.setLayoutParams(params);
            int width = ScreenUtil.getScreenWidth() * 3 / 8;
            // The progress bar matches the picture width and is 5 dp tall.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(width, ScreenUtil.dp2px(5));
            progressBarVote.setLayoutParams(params1);
        }
    }

    /**
     * Callback for row taps. `onClick` handles the selection icon and `onShowDetail` handles the
     * rest of the row. Both receive the adapter position.
     */
    public interface onClickListener {
        void onClick(int pos);

        void onShowDetail(int pos);
    }
}
