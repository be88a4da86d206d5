/*
 * Shows leave-school search results in a RecyclerView, one row per LeaveSchoolListEntity, with a
 * name line, a finished or unfinished status, a class line and an arrow. setList swaps in a whole
 * list and redraws. onBindViewHolder reads the entity at each position and wires a row click that
 * reaches the registered onClickListener only for unfinished rows. MyViewHolder gets its views
 * from ButterKnife as soon as it is built.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolListEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolSearchAdapter extends RecyclerView.Adapter<LeaveSchoolSearchAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount works before setList; setList keeps the caller's list itself,
     * which must not be null because getItemCount calls size on it.
     */
    private List<LeaveSchoolListEntity> list = new ArrayList<>();
    private onClickListener listener;

    public LeaveSchoolSearchAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(onClickListener listener){
        this.listener = listener;
    }
    public void setList(List<LeaveSchoolListEntity> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_leave_school_search, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // With a non-empty sn the name line reads name-sn, so name A and sn 7 give A-7; otherwise
        // only the name is shown.
        if (!TextUtils.isEmpty(list.get(position).getSn())){
            holder.tvName.setText(list.get(position).getName()+"-"+list.get(position).getSn());
        }else{
            holder.tvName.setText(list.get(position).getName());
        }
        // Only the exact string 1 counts as finished; any other value, null included, gives the
        // unfinished text in blue with the arrow visible.
        if ("1".equals(list.get(position).getFinish())) {
            holder.tvState.setText("已完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.main_black_6));
            holder.ivArrowRight.setVisibility(View.INVISIBLE);
        } else {
            holder.tvState.setText("未完成");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.blue));
            holder.ivArrowRight.setVisibility(View.VISIBLE);
        }
        // The class line is joined with dashes: class-department-school when departments_name2 is
        // empty, otherwise class-department2-department-school.
        if (TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            holder.tvClassName.setText(list.get(position).getClass_name() + "-" +
                    list.get(position).getDepartments_name()+ "-" + list.get(position).getSchool_name());
        } else {
            holder.tvClassName.setText(list.get(position).getClass_name() + "-" +
                    list.get(position).getDepartments_name2() + "-" +
                    list.get(position).getDepartments_name()+ "-" + list.get(position).getSchool_name());

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is gated on the status text set above, so it fires only for unfinished
                // rows and passes the position this holder was bound at.
                if ("未完成".equals(holder.tvState.getText().toString()))
                    if (listener!=null)
                        listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvState;
        TextView tvClassName;
        ImageView ivArrowRight;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Receives the adapter position of a tapped unfinished row.
     */
    public interface onClickListener{
        void onClick(int position);
    }
}
