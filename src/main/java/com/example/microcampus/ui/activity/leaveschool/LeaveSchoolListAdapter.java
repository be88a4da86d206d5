/*
 * Turns a list of class entries into rows showing class name, department, school text and a
 * counted figure. It reports taps on a row's "look all" text by adapter position to one registered
 * listener. setList replaces the whole list and redraws every row; the list passed in is kept as
 * the same object.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolListAdapter extends RecyclerView.Adapter<LeaveSchoolListAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before the first setList.
     */
    private List<LeaveSchoolListEntity> list = new ArrayList<>();
    private Context mContext;
    private onClickListener listener;

    public LeaveSchoolListAdapter(Context context) {
        mContext = context;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        listener = onClickListener;
    }

    public void setList(List<LeaveSchoolListEntity> list) {
        // Keeps the caller's list object, so later changes the caller makes to it appear at the
        // next notify.
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public LeaveSchoolListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_list, parent, false);
        return new LeaveSchoolListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // An empty class name skips setText, so the view keeps whatever text it already held.
        if (!TextUtils.isEmpty(list.get(position).getClass_name())) {
            holder.tvClassName.setText(list.get(position).getClass_name());
        }
        // Without a second department, the department line shows the first department and the
        // school line shows the school plus a newline; otherwise, e.g. departments_name "A",
        // departments_name2 "B", school "S", the lines read "B" and "A\nS", so both branches give
        // the school text two lines.
        if (TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            holder.tvDepartment.setText(list.get(position).getDepartments_name());
            holder.tvSchool.setText(list.get(position).getSchool_name() + "\n");
        } else {
            holder.tvDepartment.setText(list.get(position).getDepartments_name2());
            holder.tvSchool.setText(list.get(position).getDepartments_name() + "\n" + list.get(position).getSchool_name());
        }
        if (!TextUtils.isEmpty(list.get(position).getTodo())) {
            holder.tvNum.setText(TextUtil.getSpannableNum(mContext, list.get(position).getTodo(), list.get(position).getCnt()));
        } else {
            holder.tvNum.setText(TextUtil.getSpannableNum(mContext, "0", list.get(position).getCnt()));
        }
        holder.tvLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the position captured when this row was bound.
                    listener.onClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_leave_school_list_className)
        TextView tvClassName;
        @BindView(R.id.tv_leave_school_list_department)
        TextView tvDepartment;
        @BindView(R.id.tv_leave_school_list_num)
        TextView tvNum;
        @BindView(R.id.tv_leave_school_list_school)
        TextView tvSchool;
        @BindView(R.id.tv_leave_school_list_lookAll)
        TextView tvLookAll;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for "look all" taps; position indexes the list last given to setList.
     */
    public interface onClickListener {
        public void onClick(int position);
    }
}
