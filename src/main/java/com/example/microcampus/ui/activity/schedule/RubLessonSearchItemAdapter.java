/*
 * Shows course search results as rows of course names and reports taps on a row's text to one
 * listener by adapter position. Rows use the activity_selectschools_item layout, and each holder
 * binds its tv_schoolName view as tvTag when it is built. The listener is read only at tap time,
 * so it must be registered before any row is tapped.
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

public class RubLessonSearchItemAdapter extends SimpleRecAdapter<CourseEntity, RubLessonSearchItemAdapter.ViewHolder> {

    Context context;

    public RubLessonSearchItemAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data belongs to the base adapter, and position is the index RecyclerView asks to bind.
        final CourseEntity item = data.get(position);
        // Null and empty names are both written as "" so that a recycled holder does not keep the
        // text from the row it showed before.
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
        @BindView(R.id.tv_schoolName)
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
        // The row layout id given to the base adapter. Its tv_schoolName view is the one the
        // holder binds.
        return R.layout.activity_selectschools_item;
    }
}
