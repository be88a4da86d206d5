/*
 * Lists EducationEntity courses in the same row layout as MyCourseAdapter, but derives the row's
 * state from selfStatus instead of finish_date. SimpleRecAdapter holds the data, and
 * onBindViewHolder fills each row. It picks between a completed icon and a button-style state
 * label, then forwards taps to the listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyCourseLineAdapter extends SimpleRecAdapter<EducationEntity, MyCourseLineAdapter.ViewHolder> {

    private onItemClickListener onItemClickListener;

    public MyCourseLineAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivMyCourseItemImg, data.get(position).getImg_url(), null);
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvMyCourseItemTitel.setText(data.get(position).getCourse_name());
        } else {
            holder.tvMyCourseItemTitel.setText("");
        }
        holder.tvMyCourseItemHouse.setText(data.get(position).getCourse_score() + "学时");
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvMyCourseItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvMyCourseItemContent.setText("");
        }
        //selfStatus 为 0/1/2/3 时显示按钮文字，为 9 时显示完成图标
        if (data.get(position).getSelfStatus() == 0 || 2 == data.get(position).getSelfStatus()
                || 1 == data.get(position).getSelfStatus() || 3 == data.get(position).getSelfStatus()) {
            holder.ivMyCourseItemComplete.setVisibility(View.GONE);
            holder.tvMyCourseItemState.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getBtnName())) {
                holder.tvMyCourseItemState.setText(data.get(position).getBtnName());
            } else {
                holder.tvMyCourseItemState.setText("");
            }
            // Unfinished rows report zero earned, regardless of the course score.
            holder.tvMyCourseItemNum.setText("0");
        } else if (9 == data.get(position).getSelfStatus()) {
            // Status 9 counts the full course score as earned. A score of 3 shows 3 here and 3学时
            // in the hours field.
            holder.ivMyCourseItemComplete.setVisibility(View.VISIBLE);
            holder.tvMyCourseItemState.setVisibility(View.GONE);
            holder.tvMyCourseItemNum.setText(data.get(position).getCourse_score() + "");
        } else {
            // Any other status, such as 5, hides the icon and shows the state label.
            holder.ivMyCourseItemComplete.setVisibility(View.GONE);
            holder.tvMyCourseItemState.setVisibility(View.VISIBLE);
        }

        // Taps report the position captured for this bind. The listener must be set before the
        // first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });

    }

    /**
     * Fields are package-private so MyCourseLineAdapter$ViewHolder_ViewBinding can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivMyCourseItemImg;
        TextView tvMyCourseItemTitel;
        TextView tvMyCourseItemContent;
        TextView tvMyCourseItemHouse;
        TextView tvMyCourseItemNum;
        TextView tvMyCourseItemState;
        ImageView ivMyCourseItemComplete;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener, so only one receives clicks.
     */
    public void setOnItemClickListener(MyCourseLineAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int pos);
    }
}
