/*
 * Renders ranking rows in a RecyclerView from a list that IntegralRankingActivity supplies. Row
 * position gives the displayed rank, and the first three positions get their own badge
 * backgrounds. The activity swaps the list with setChartData and then calls notifyDataSetChanged
 * itself.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.IntergralRankingEntity;

import java.util.ArrayList;
import java.util.List;

public class IntegralRankingAdapter extends RecyclerView.Adapter<IntegralRankingAdapter.MyViewHolder> {
    private Context context;
    private List<IntergralRankingEntity.ChartDataBean> chartData = new ArrayList<>();

    public IntegralRankingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference without copying or notifying. The activity passes only
     * non-empty lists and notifies afterwards.
     */
    public void setChartData(List<IntergralRankingEntity.ChartDataBean> chartData) {
        this.chartData = chartData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_statistics, parent, false);
        MyViewHolder holder= new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Rank is position + 1, so row 0 shows "1". Every branch sets both background and text
        // color, because holders are recycled: a reused first-place holder would otherwise keep
        // its badge further down.
        if (position == 0) {
            holder.tvItemRanking.setBackgroundResource(R.drawable.bg_first);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else {
            if (position == 1) {
                holder.tvItemRanking.setBackgroundResource(R.drawable.bg_second);
                holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
                holder.tvItemRanking.setText(String.valueOf(position + 1));
            } else if (position == 2) {
                holder.tvItemRanking.setBackgroundResource(R.drawable.bg_third);
                holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
                holder.tvItemRanking.setText(String.valueOf(position + 1));
            } else {
                holder.tvItemRanking.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_black_9));
                holder.tvItemRanking.setText(String.valueOf(position + 1));
            }
        }
        // Empty fields are set to "" rather than skipped, so recycled rows do not show another
        // entry's text.
        if (!TextUtils.isEmpty(chartData.get(position).getName())) {
            holder.tvItemName.setText(chartData.get(position).getName());
        } else {
            holder.tvItemName.setText("");
        }
        if (!TextUtils.isEmpty(chartData.get(position).getRemark())) {
            holder.tvItemSchool.setText(chartData.get(position).getRemark());
        } else {
            holder.tvItemSchool.setText("");
        }
        if (!TextUtils.isEmpty(chartData.get(position).getScore())) {
            // The score is followed by the R.string.minute text. Scores that are null or empty
            // show nothing, not just the suffix.
            holder.tvItemIntegral.setText((chartData.get(position).getScore()) + context.getString(R.string.minute));
        } else {
            holder.tvItemIntegral.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return chartData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemRanking;
        TextView tvItemName;
        TextView tvItemSchool;
        TextView tvItemIntegral;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
