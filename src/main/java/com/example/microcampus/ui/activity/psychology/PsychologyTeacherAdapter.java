/*
 * Shows each course as a circle holding its teacher's name, and the circle's background marks the
 * course status. getLayoutId and newViewHolder give the list base class the row layout and the
 * holder type. convert fills one row, and ViewHolder binds its TextView through ButterKnife.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleListAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;

/**
 * @Description 心理课教师适配器
 */
public class PsychologyTeacherAdapter extends SimpleListAdapter<PsychologyCourseEntity, PsychologyTeacherAdapter.ViewHolder> {

    Context context;

    private onItemClickListener mListener;


    public PsychologyTeacherAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_teacher;
    }

    @Override
    public PsychologyTeacherAdapter.ViewHolder newViewHolder(View view) {
        return new PsychologyTeacherAdapter.ViewHolder(view);
    }

    @Override
    protected void convert(PsychologyTeacherAdapter.ViewHolder holder, PsychologyCourseEntity psychologyCourseEntity, int position) {
        // Reads the row from data by position rather than from the passed entity. A null or empty
        // name sets empty text, so the row never keeps a name from an earlier bind.
        if (!TextUtils.isEmpty(data.get(position).getTeacher_name())) {
            holder.tvText.setText(data.get(position).getTeacher_name());
        } else {
            holder.tvText.setText("");
        }
        // Status 0, 1 and 2 pick the light, light dashed and gray circle. Any other value sets no
        // background, so the view keeps whatever background it already had.
        if (data.get(position).getCourse_status() == 0) {
            //未开始
            holder.tvText.setBackgroundResource(R.drawable.bg_psychology_light_circle);
        } else if (data.get(position).getCourse_status() == 1) {
            //进行中
            holder.tvText.setBackgroundResource(R.drawable.bg_psychology_light_dashed_circle);
        } else if (data.get(position).getCourse_status() == 2) {
            //已结束
            holder.tvText.setBackgroundResource(R.drawable.bg_psychology_gray_circle);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvText;

        public ViewHolder(View view) {
            super(view);
            // Binding fills tvText through the matching ViewBinding class, which throws if the
            // layout has no tv_text view.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * @Description item的点击事件
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }

}
