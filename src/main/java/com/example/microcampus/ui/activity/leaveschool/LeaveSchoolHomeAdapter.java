/*
 * Shows one row per item, with its name and a status badge, and reports taps on unfinished rows to
 * a listener. The list starts empty, so there are no rows until setList supplies data.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolHomeEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolHomeAdapter extends RecyclerView.Adapter<LeaveSchoolHomeAdapter.MyViewHolder> {

    private List<LeaveSchoolHomeEntity.InfoBean.ListBean> list = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;

    public LeaveSchoolHomeAdapter(Context context) {
        this.mContext = context;
    }

    public void setList(List<LeaveSchoolHomeEntity.InfoBean.ListBean> list) {
        // The given list object is kept, not copied, so in-place edits by the caller show up after
        // the next notify.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_leave_school_home, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvItem.setText(list.get(position).getPro_name());
        // Status 1 gets the blue bordered "未完成" badge; any other value, such as 0 or 2, gets grey
        // "已完成" text on a transparent background.
        if(1==list.get(position).getStatus()){
            holder.tvState.setText("未完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.tvState.setBackgroundResource(R.drawable.border_corner_blue_white);
        }else{
            holder.tvState.setText("已完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            holder.tvState.setBackgroundResource(R.color.transparent);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check reads the badge text set above, so only status-1 rows forward taps.
                // The position passed on is the one captured when the row was bound.
                if(holder.tvState.getText().toString().equals("未完成")){
                if (listener != null) {
                    listener.onClick(position);
                }
                }
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Binds its two text views through ButterKnife when constructed.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_leave_school_home_item)
        TextView tvItem;
        @BindView(R.id.tv_leave_school_home_state)
        TextView tvState;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
