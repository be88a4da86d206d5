/*
 * Feeds a RecyclerView with one row per HeroListEntity, showing the rank prefixed with "#", the
 * school name and the active rate, each left blank when empty. Row clicks are forwarded by
 * position to the listener given through setOnItemClickListener. The adapter keeps the caller's
 * list reference, so the caller changes the data by editing that list and then notifying the
 * adapter.
 */
package com.example.microcampus.ui.activity.help;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.HeroListEntity;

import java.util.List;

public class HeroListAdapter extends RecyclerView.Adapter<HeroListAdapter.ViewHolder> {
    Context context;
    private List<HeroListEntity> list;
    private onItemClickListener mListener;

    public HeroListAdapter(List<HeroListEntity>  list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_hero_list_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Every text is set in both branches so a recycled holder never shows the previous row's
        // values; for example a rank of "3" shows as "#3" and an empty rank as blank.
        if (list != null) {
            // 排名
            if (!TextUtils.isEmpty(list.get(i).getRank())) {
                viewHolder.tv_ranking.setText("#" + list.get(i).getRank());
            } else {
                viewHolder.tv_ranking.setText("");
            }
            // 学校
            if (!TextUtils.isEmpty(list.get(i).getSchool_name())) {
                viewHolder.tv_school.setText(list.get(i).getSchool_name());
            } else {
                viewHolder.tv_school.setText("");
            }
            // 活跃率
            if (!TextUtils.isEmpty(list.get(i).getActive_rate())) {
                viewHolder.tv_percentage.setText(list.get(i).getActive_rate());
            } else {
                viewHolder.tv_percentage.setText("");
            }
            // A new click listener is attached on every bind and captures i, so the position it
            // reports is the one the row had when it was last bound.
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 通过接口回调来实现RecyclerView的点击事件
     */
    public interface onItemClickListener {
        /**
         * Receives the adapter position of the tapped row, which indexes the same list this
         * adapter was built with.
         */
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Looks up the three text views once per created row so that later binds reuse them without
     * searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public TextView tv_percentage;
        public TextView tv_ranking;
        public TextView tv_school;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            tv_percentage = view.findViewById(R.id.tv_hero_list_item_percentage);
            tv_ranking = view.findViewById(R.id.tv_hero_list_item_ranking);
            tv_school = view.findViewById(R.id.tv_hero_list_item_school);
        }
    }

}
