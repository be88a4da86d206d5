/*
 * Adapter that shows one row per ScoreListEntity, with the entry's name and its total value, and
 * reports row clicks by position to a single listener the host sets. SimpleRecAdapter holds the
 * data list that onBindViewHolder reads, while getLayoutId and newViewHolder supply the row layout
 * and its holder.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ScoreListEntity;

/**
 * 描述：查看评价
 */
public class TeacherStudentMarkAdapter extends SimpleRecAdapter<ScoreListEntity, TeacherStudentMarkAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_student_mark_item_title)
        TextView tvStudentMarkItemTitle;
        @BindView(R.id.tv_student_mark_item_house)
        TextView tvStudentMarkItemHouse;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_student_mark_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty or null name writes an empty string instead of skipping the call, so a recycled
        // row never keeps the previous entry's title.
        if(!TextUtils.isEmpty(data.get(position).getName())){
            holder.tvStudentMarkItemTitle.setText(data.get(position).getName());
        }else {
            holder.tvStudentMarkItemTitle.setText("");
        }
        // A total of 0 is shown as "--" and any other value as its number, e.g. 85 becomes "85".
        if (0 == data.get(position).getTotalValue()) {
            holder.tvStudentMarkItemHouse.setText("" + "--");
        } else {
            holder.tvStudentMarkItemHouse.setText(data.get(position).getTotalValue() + "");
        }
        // The listener captures the position given at bind time; with no listener set, clicks do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TeacherStudentMarkAdapter.this.onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    private onItemClickListener onItemClickListener;

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 描述：点击item回调
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    public TeacherStudentMarkAdapter(Context context) {
        super(context);
    }

}
