/*
 * Shows a list of work-experience entries as rows. Each row has company, position, salary and
 * description text, plus delete and modify buttons. SimpleRecAdapter holds the data list and uses
 * getLayoutId and newViewHolder to build rows. onBindViewHolder fills the texts and sends button
 * taps, with the row's position, to the one onEditListener the caller registered. When no listener
 * is set, taps do nothing.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.WorkExperienceEntity;

/**
 * 实习经历
 */

public class MyWorkExperienceAdapter extends SimpleRecAdapter<WorkExperienceEntity, MyWorkExperienceAdapter.ViewHolder> {

    private Context context;

    public MyWorkExperienceAdapter(@NonNull Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_work_experience;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // TextUtils.isEmpty is true for both null and zero-length text. Setting "" in that case
        // means a recycled row never keeps the previous entry's text.
        if (!TextUtils.isEmpty(data.get(position).getCompany_name())) {
            holder.tvWorkExperienceCorporateName.setText(data.get(position).getCompany_name());
        } else {
            holder.tvWorkExperienceCorporateName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getWork_name())) {
            holder.tvWorkExperiencePositionName.setText(data.get(position).getWork_name());
        } else {
            holder.tvWorkExperiencePositionName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getSalary())) {
            holder.tvWorkExperiencePositionSalary.setText(data.get(position).getSalary());
        } else {
            holder.tvWorkExperiencePositionSalary.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.tvWorkExperienceIndroduce.setText(data.get(position).getContent());
        } else {
            holder.tvWorkExperienceIndroduce.setText("");
        }

        // Each bind sets new listeners, replacing those from the row's earlier item. They report
        // the position that this bind received.
        holder.tvWorkExperienceDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the click happens, not when the row is bound. A
                // listener set after binding still receives taps.
                if (listener != null) {
                    listener.onDelete(position);
                }
            }
        });
        holder.tvWorkExperienceModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdite(position);
                }

            }
        });
    }

    /**
     * The single receiver of row button taps. It is public and can be replaced at any time, and
     * null means taps are ignored.
     */
    public onEditListener listener;

    public void setOnEditListener(onEditListener listener) {
        this.listener = listener;
    }

    /**
     * onEdite is called from the modify button and onDelete from the delete button. Both receive
     * the adapter position of the row.
     */
    public interface onEditListener {
        void onEdite(int position);

        void onDelete(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_work_experience_corporate_name)
        TextView tvWorkExperienceCorporateName;
        @BindView(R.id.tv_work_experience_position_name)
        TextView tvWorkExperiencePositionName;
        @BindView(R.id.tv_work_experience_position_salary)
        TextView tvWorkExperiencePositionSalary;
        @BindView(R.id.tv_work_experience_indroduce)
        TextView tvWorkExperienceIndroduce;
        @BindView(R.id.tv_work_experience_delete)
        TextView tvWorkExperienceDelete;
        @BindView(R.id.tv_work_experience_modify)
        TextView tvWorkExperienceModify;

        public ViewHolder(View itemView) {
            super(itemView);
            //控件注解，规定butterknife.绑定。
            ButterKnife.bind(this, itemView);

        }
    }
}
