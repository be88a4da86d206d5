/*
 * Shows a list of EducationEntity courses as rows, filling each row from one entity and forwarding
 * taps to a registered listener. SimpleRecAdapter supplies the data list, while this class
 * supplies the row layout and the holder. Each ViewHolder binds its views through ButterKnife when
 * it is created. A row shows either a completed icon or a state label, depending on the entity's
 * finish_date.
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

public class MyCourseAdapter extends SimpleRecAdapter<EducationEntity, MyCourseAdapter.ViewHolder> {

    /**
     * Receiver for row clicks. It must be set through setOnItemClickListener before any row is
     * tapped, since onClick calls it directly.
     */
    private onItemClickListener onItemClickListener;

    public MyCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_course_item;
    }

    @Override
    public MyCourseAdapter.ViewHolder newViewHolder(View view) {
        return new MyCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivMyCourseItemImg, data.get(position).getImg_url(), null);
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvMyCourseItemTitel.setText(data.get(position).getCourse_name());
        } else {
            holder.tvMyCourseItemTitel.setText("");
        }
        // Appending an empty string makes the value text, so setText does not take it as a string
        // resource id if the getter returns an int.
        holder.tvMyCourseItemNum.setText(data.get(position).getNow_score() + "");
        // For example, a course score of 2 shows as 2学时.
        holder.tvMyCourseItemHouse.setText(data.get(position).getCourse_score() + "学时");
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvMyCourseItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvMyCourseItemContent.setText("");
        }
        //finish_date 不为 "0" 时显示完成图标，否则显示状态文字
        if (!data.get(position).getFinish_date().equals("0")) {
            holder.ivMyCourseItemComplete.setVisibility(View.VISIBLE);
            holder.tvMyCourseItemState.setVisibility(View.GONE);
        } else {
            holder.ivMyCourseItemComplete.setVisibility(View.GONE);
            holder.tvMyCourseItemState.setVisibility(View.VISIBLE);
        }

        // The listener receives the position captured at bind time, not one looked up at click
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });

    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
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
    public void setOnItemClickListener(MyCourseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int pos);
    }
}
