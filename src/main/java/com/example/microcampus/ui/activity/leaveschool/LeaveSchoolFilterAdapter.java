/*
 * Shows each loaded class as a row with a check icon, a hyphen-joined class and school name, and a
 * button that opens a drop-down window. Taps on the check icon go through onItemClickListener to
 * the owning screen, which toggles the row's flag and calls notifyDataSetChanged. Rows read their
 * selection from each entity's ifChoose flag, so the adapter keeps no selection state of its own.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.dialog.LeaveSchoolFilterBlackShowWindow;
import com.example.microcampus.entity.LeaveSchoolListEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolFilterAdapter extends RecyclerView.Adapter<LeaveSchoolFilterAdapter.MyViewHolder> {
    private List<LeaveSchoolListEntity> list = new ArrayList<>();
    private Context mContext;
    private onItemClickListener listener;
    /**
     * One drop-down window, created with the adapter, is reused for every row's show button.
     */
    private LeaveSchoolFilterBlackShowWindow showWindow;

    public interface onItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The context is cast to Activity to build the drop-down window, so a non-Activity context
     * throws ClassCastException here.
     */
    public LeaveSchoolFilterAdapter(Context context) {
        this.mContext = context;
        showWindow = new LeaveSchoolFilterBlackShowWindow((Activity) mContext);
    }

    /**
     * Keeps the caller's list object itself, so later changes the caller makes to it appear on the
     * next notifyDataSetChanged.
     */
    public void setList(List<LeaveSchoolListEntity> leaveSchoolListEntity) {
        this.list = leaveSchoolListEntity;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_school_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.ivFilterIfChoose.setImageResource(list.get(position).isIfChoose() ? R.mipmap.icon_choose_black : R.mipmap.icon_nochoose);

        // TextUtils.isEmpty treats null and "" alike. With a second department the text reads
        // class-dept2-dept-school, for example "C1-D2-D1-S". Without one it reads
        // class-dept-school, "C1-D1-S".
        if (!TextUtils.isEmpty(list.get(position).getDepartments_name2())) {
            holder.tvFilterClassName.setText(list.get(position).getClass_name() + "-"
                    + list.get(position).getDepartments_name2() + "-"
                    + list.get(position).getDepartments_name() + "-"
                    + list.get(position).getSchool_name());
        } else {
            holder.tvFilterClassName.setText(list.get(position).getClass_name() + "-"
                    + list.get(position).getDepartments_name() + "-"
                    + list.get(position).getSchool_name());
        }

        // Only the check icon reports a selection tap, not the whole row, and it reports the
        // position captured when this row was bound.
        holder.ivFilterIfChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(position);
                }
            }
        });

        // Opens the window below this row, passing the row's entity and position.
        holder.ivFilterShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showWindow != null) {
                    showWindow.showAsDropDown(holder.itemView,list.get(position),position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_leave_school_filter_ifChoose)
        ImageView ivFilterIfChoose;
        @BindView(R.id.tv_leave_school_filter_className)
        TextView tvFilterClassName;
        @BindView(R.id.iv_leave_school_filter_show)
        ImageView ivFilterShow;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
