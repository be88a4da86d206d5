/*
 * Shows the columns of the course grid. Each item in data is one column, given as a list of cells,
 * and each cell is a list of courses. Every bind creates a new PsychologyCourseItemAdapter for
 * that column's nested RecyclerView. Clicks on cells with several courses reach this adapter's
 * listener together with the column index.
 */
package com.example.microcampus.ui.activity.psychology;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;

import java.util.List;

public class PsychologyCourseRightAdapter extends SimpleRecAdapter<List<List<PsychologyCourseEntity>>, PsychologyCourseRightAdapter.ViewHolder> {

    private onItemClickListener mListener;

    Activity context;

    public PsychologyCourseRightAdapter(Activity context) {
        super(context);
        this.context = context;
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_right;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //创建适配器
        final PsychologyCourseItemAdapter adapterItem = new PsychologyCourseItemAdapter(context);
        //设置Adapter
        holder.recyclerViewCourse.setAdapter(adapterItem);
        //设置数据
        adapterItem.setData(data.get(position));

        // The inner adapter passes the cell index, and this callback adds the column position
        // captured at bind time. For example, a click on cell 2 of column 4 calls onItemClick(4,
        // 2).
        adapterItem.setOnItemClickListener(new PsychologyCourseItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int positionTag) {
                if (mListener != null) {
                    mListener.onItemClick(position, positionTag);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView_course)
        RecyclerView recyclerViewCourse;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 垂直显示列表
            LinearLayoutManager rightLinearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

            recyclerViewCourse.setLayoutManager(rightLinearLayoutManager);
            // Nested scrolling is turned off so the inner list moves with the outer list rather
            // than scrolling on its own.
            recyclerViewCourse.setNestedScrollingEnabled(false);
            recyclerViewCourse.setHasFixedSize(true);


        }
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        /**
         * position is the column index, and positionLeft receives the index of the cell inside
         * that column.
         */
        void onItemClick(int position, int positionLeft);
    }

}
