/*
 * Binds one ranking row for each TjtdxyMyRankEntity.Rank held in the SimpleRecAdapter data list,
 * using the item_data_statistics layout and ViewHolder fields filled by ButterKnife. The rank
 * shown is the list position plus one, so the list must already be in rank order.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyMyRankEntity;

/**
 * 我的排行榜单适配器
 */
public class TjtdxyMyRankingAdapter extends SimpleRecAdapter<TjtdxyMyRankEntity.Rank, TjtdxyMyRankingAdapter.ViewHolder> {

    public TjtdxyMyRankingAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_statistics;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Rows 0 to 2 get a medal background and white text. Every later row gets a white
        // background and grey text, so a recycled row never keeps a medal. Position 4, for
        // example, shows 5 on plain white.
        if (position == 0) {
            holder.tvItemRanking.setBackgroundResource(R.mipmap.ic_tjcjdx_first);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else if (position == 1) {
            holder.tvItemRanking.setBackgroundResource(R.mipmap.ic_tjcjdx_second);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else if (position == 2) {
            holder.tvItemRanking.setBackgroundResource(R.mipmap.ic_tjcjdx_third);
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        } else {
            holder.tvItemRanking.setBackgroundColor(context.getResources().getColor(R.color.main_white));
            holder.tvItemRanking.setTextColor(context.getResources().getColor(R.color.main_black_9));
            holder.tvItemRanking.setText(String.valueOf(position + 1));
        }
        // Null or empty values set blank text rather than skipping the call, so a recycled row
        // never shows a previous entry's name, info or score.
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvItemName.setText(data.get(position).getName());
        } else {
            holder.tvItemName.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getInfo())) {
            holder.tvItemSchool.setText(data.get(position).getInfo());
        } else {
            holder.tvItemSchool.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getScore())) {
            // The score is followed by the R.string.minute text, so a score of 12 shows 12 and
            // then that text.
            holder.tvItemIntegral.setText(data.get(position).getScore()+context.getString(R.string.minute));
        } else {
            holder.tvItemIntegral.setText("");
        }

    }

    /**
     * Views are bound in the constructor, so each holder is ready before onBindViewHolder runs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_school)
        TextView tvItemSchool;
        @BindView(R.id.tv_item_ranking)
        TextView tvItemRanking;
        @BindView(R.id.tv_item_integral)
        TextView tvItemIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
