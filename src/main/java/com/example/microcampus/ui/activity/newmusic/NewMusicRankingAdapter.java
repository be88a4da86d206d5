/*
 * Turns a list of ranking entities into rows that show a place, avatar, entry number, name, school
 * and vote count. The adapter keeps the list reference handed to setList rather than a copy. The
 * owner therefore changes that list in place and then calls notifyDataSetChanged.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicRankingEntity;

import java.util.ArrayList;
import java.util.List;

public class NewMusicRankingAdapter extends RecyclerView.Adapter<NewMusicRankingAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setList is called.
     */
    private List<NewMusicRankingEntity> list = new ArrayList<>();

    public NewMusicRankingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the reference as given, so later changes to the passed list show up here after a
     * notify call.
     */
    public void setList(List<NewMusicRankingEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_ranking, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //赛事排名
        if (position == 0) {
            // Positions 0 to 2 show a medal image and hide the number text. Both visibilities are
            // set in every branch because holders are reused: a row that once showed a medal may
            // later show a plain number.
            holder.ivItemRanking.setVisibility(View.VISIBLE);
            holder.tvItemRanking.setVisibility(View.GONE);
            holder.ivItemRanking.setImageResource(R.mipmap.icon_newmusic_first);
        } else if (position == 1) {
            holder.ivItemRanking.setVisibility(View.VISIBLE);
            holder.tvItemRanking.setVisibility(View.GONE);
            holder.ivItemRanking.setImageResource(R.mipmap.icon_newmusic_second);
        } else if (position == 2) {
            holder.ivItemRanking.setVisibility(View.VISIBLE);
            holder.tvItemRanking.setVisibility(View.GONE);
            holder.ivItemRanking.setImageResource(R.mipmap.icon_newmusic_third);
        } else {
            // From the fourth row on, the place is shown as text: position 3 shows "4" and
            // position 9 shows "10".
            holder.ivItemRanking.setVisibility(View.GONE);
            holder.tvItemRanking.setVisibility(View.VISIBLE);
            //列表位置从0开始，名次从1开始
            holder.tvItemRanking.setText(position + 1 + "");
        }

        //头像（网络数据）
        ILFactory.getLoader().loadNet(holder.ivItemRankingHead, list.get(position).getAvatar()
                , new ILoader.Options(R.mipmap.head_icon));
        // The entry number gets a "#" prefix. Empty values set "" explicitly so a reused holder
        // does not keep text from a previous row; name and school follow the same rule.
        if (!TextUtils.isEmpty(list.get(position).getSn())) {
            holder.tvItemRankingCode.setText("#" + list.get(position).getSn());
        } else {
            holder.tvItemRankingCode.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getName()) ) {
            holder.tvItemRankingName.setText(list.get(position).getName());
        }else {

            holder.tvItemRankingName.setText("");
        }

        if (!TextUtils.isEmpty(list.get(position).getSchool_name())) {
            holder.tvItemRankingSchool.setText(list.get(position).getSchool_name());
        } else {
            holder.tvItemRankingSchool.setText("");
        }
        // setText is given a String built by concatenation, so the vote value is shown as text
        // whatever type getVote_num returns.
        holder.tvItemRankingScore.setText("" + list.get(position).getVote_num());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_newmusic_ranking)
        ImageView ivItemRanking;
        @BindView(R.id.tv_item_newmusic_ranking)
        TextView tvItemRanking;
        @BindView(R.id.iv_item_newmusic_ranking_head)
        ImageView ivItemRankingHead;
        @BindView(R.id.tv_item_newmusic_ranking_code)
        TextView tvItemRankingCode;
        @BindView(R.id.tv_item_newmusic_ranking_name)
        TextView tvItemRankingName;
        @BindView(R.id.tv_item_newmusic_ranking_school)
        TextView tvItemRankingSchool;
        @BindView(R.id.tv_item_newmusic_ranking_score)
        TextView tvItemRankingScore;


        /**
         * The row's views are bound first because the typeface is applied to tvItemRankingScore
         * right after. The font is read from mContext's assets each time a holder is created.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/pangmen.ttf");
            tvItemRankingScore.setTypeface(typeface);
        }
    }
}
