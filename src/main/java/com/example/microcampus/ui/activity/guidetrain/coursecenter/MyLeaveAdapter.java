/*
 * Shows each LeaveEntity as one row built from the layout returned by getLayoutId, with the holder
 * made by newViewHolder. onBindViewHolder reads the row's entity from the inherited data list. It
 * writes the entity's date range, update time, category and audit status into the holder's views,
 * and colors the status label.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.utils.BaseTools;

public class MyLeaveAdapter extends SimpleRecAdapter<LeaveEntity, MyLeaveAdapter.ViewHolder> {
    public MyLeaveAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        // Begin and end values are converted to text, each is formatted with GetSStoYMDSlash, and
        // the two results are joined by a hyphen.
        holder.tvMyLeaveItemDuration.setText(BaseTools.GetSStoYMDSlash(data.get(pos).getBegin_time() + "")
                + "-" + BaseTools.GetSStoYMDSlash(data.get(pos).getEnd_time() + ""));
        holder.tvMyLeaveItemTime.setText(BaseTools.GetSStoYMDHS(data.get(pos).getUpd_date() + ""));
        // Status 0 and 2 share the orange color and status 1 uses the title color. Any other
        // status leaves the label's text and color as they were.
        if (data.get(pos).getAudit_status() == 0) {
            holder.tvMyLeaveItemState.setText("未审核");
            holder.tvMyLeaveItemState.setTextColor(context.getResources().getColor(R.color.train_orange));
        } else if (data.get(pos).getAudit_status() == 1) {
            holder.tvMyLeaveItemState.setText("已审核");
            holder.tvMyLeaveItemState.setTextColor(context.getResources().getColor(R.color.train_title));
        } else if (data.get(pos).getAudit_status() == 2) {
            holder.tvMyLeaveItemState.setText("未通过");
            holder.tvMyLeaveItemState.setTextColor(context.getResources().getColor(R.color.train_orange));
        }
        // The blank branch matters because holders are reused. Without it, a row with no category
        // would keep the previous row's text.
        if (!TextUtils.isEmpty(data.get(pos).getCategory())) {
            holder.tvMyLeaveItemType.setText(data.get(pos).getCategory());
        } else {
            holder.tvMyLeaveItemType.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_leave_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_leave_item_time)
        TextView tvMyLeaveItemTime;
        @BindView(R.id.tv_my_leave_item_type)
        TextView tvMyLeaveItemType;
        @BindView(R.id.tv_my_leave_item_duration)
        TextView tvMyLeaveItemDuration;
        @BindView(R.id.tv_my_leave_item_state)
        TextView tvMyLeaveItemState;

        public ViewHolder(View view) {
            super(view);
            // Binds the four annotated fields to views inside this row.
            ButterKnife.bind(this, view);
        }
    }
}
