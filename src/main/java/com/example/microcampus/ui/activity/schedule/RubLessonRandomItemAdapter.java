/*
 * Shows a list of courses as tag-style rows and reports taps on a row's text to one listener by
 * adapter position. Rows use the item_random_course layout, and each holder binds its text view
 * when it is built. The listener is read only at tap time, so it must be registered before any row
 * is tapped.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseEntity;

public class RubLessonRandomItemAdapter extends SimpleRecAdapter<CourseEntity, RubLessonRandomItemAdapter.ViewHolder> {

    Context context;

    public RubLessonRandomItemAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data belongs to the base adapter, and position is the index RecyclerView asks to bind.
        final CourseEntity item = data.get(position);
        // Null and empty names are both written as "" so that a recycled holder does not keep the
        // name from the row it showed before.
        if (TextUtils.isEmpty(item.getCourse_name())) {
            holder.tvTag.setText("");
        } else {
            holder.tvTag.setText(item.getCourse_name());
        }


        // A new listener is attached on every bind, so a tap reports the position this holder was
        // last bound to.
        holder.tvTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(position);
            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Set through setOnItemClickListener and read only when a row is tapped, so it may be set
     * after rows are bound.
     */
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }


    @Override
    public int getLayoutId() {
        // The row layout id given to the base adapter. Its tv_tag view is the one the holder
        // binds.
        return R.layout.item_random_course;
    }
}
