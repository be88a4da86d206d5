/*
 * Lists remark entries as rows that each show a name followed by a colon and then the content.
 * Rows come from whatever list setList last supplied, and the adapter starts empty.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 离校详情Adapter
 */
public class LeaveSchoolDetailAdapter extends RecyclerView.Adapter<LeaveSchoolDetailAdapter.MyViewHolder> {

    private List<LeaveSchoolDetailEntity> list;

    public LeaveSchoolDetailAdapter() {
        this.list = new ArrayList<>();
    }

    /**
     * 设置data
     * @param data 要设置进data的集合
     */
    public void setList(List<LeaveSchoolDetailEntity> data) {
        // Keeps the caller's list itself rather than a copy, then redraws every row.
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the RecyclerView can add the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_detail, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName()+":");
        holder.tvContent.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {
        // Starts at zero rows, because the constructor supplies an empty list.
        return this.list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_item_leave_school_detail_name)
        TextView tvName;
        @BindView(R.id.tv_item_leave_school_detail_content)
        TextView tvContent;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
