/*
 * Shows a list of labels of which at most one is highlighted. pos holds the highlighted index,
 * where -1 means none. A tap stores the tapped index in pos, redraws every row and then tells the
 * optional listener. setPos lets a caller pick the highlighted row from outside.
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
import com.example.microcampus.entity.StyleItemLabelEntity;

/**
 * Description：标签选择Item的适配器
 */
public class TeacherLabelAdapter extends SimpleRecAdapter<StyleItemLabelEntity, TeacherLabelAdapter.ViewHolder> {


    private onItemClickListener onItemClickListener;
    /**
     * Compared with the bind position in onBindViewHolder; a value outside the data range
     * highlights nothing.
     */
    private int pos = -1;

    public TeacherLabelAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_label_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only stores the index; the highlight changes on the next bind, so a caller wanting it at
     * once must refresh the list itself.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_label_name)
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Both branches set background and text colour, so a recycled row never keeps the
        // highlight of the row it showed before.
        if (position == pos) {
            holder.tv_name.setBackgroundResource(R.drawable.bg_publish_red);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.main_white));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.color_corner_gray_drive);
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.main_black));
        }

        // A null or empty name sets empty text rather than leaving the previous row's text in
        // place.
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tv_name.setText(data.get(position).getName());
        } else {
            holder.tv_name.setText("");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the bind-time index, then redraws everything so the old highlight is
                // removed and the new one is drawn.
                pos = position;
                //点击背景改变
                notifyDataSetChanged();
                //获取该点击的位置，加载相应数据
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    /**
     * 定义接口，返回点击事件处理
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * 设置条目的监听
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
