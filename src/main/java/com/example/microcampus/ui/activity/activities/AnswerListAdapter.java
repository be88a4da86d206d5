/*
 * Adapts a list of ranking entries to rows that show rank, user name, school and score. The base
 * adapter holds the data list, inflates the row layout named by getLayoutId and hands each
 * inflated view to newViewHolder. The new holder binds its fields, and onBindViewHolder fills them
 * from the entry at that position. Ranks "1" to "3" show an image resource, and every other rank
 * shows as text.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HeroListEntity;

public class AnswerListAdapter extends SimpleRecAdapter<HeroListEntity, AnswerListAdapter.ViewHolder> {

    public AnswerListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if(data!=null){
            // The rank is compared as a string, so only exactly "1", "2" or "3" picks one of the
            // three images; a value such as "01" falls through to the text branch.
            if("1".equals(data.get(position).getCharts_no())){
                holder.ivAnswerListItemName.setVisibility(View.VISIBLE);
                holder.ivAnswerListItemName.setImageResource(R.mipmap.answer_one);
                holder.tvAnswerListItemRanking.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setText("");
            } else if("2".equals(data.get(position).getCharts_no())){
                holder.ivAnswerListItemName.setVisibility(View.VISIBLE);
                holder.ivAnswerListItemName.setImageResource(R.mipmap.answer_two);
                holder.tvAnswerListItemRanking.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setText("");
            } else if("3".equals(data.get(position).getCharts_no())){
                holder.ivAnswerListItemName.setVisibility(View.VISIBLE);
                holder.ivAnswerListItemName.setImageResource(R.mipmap.answer_three);
                holder.tvAnswerListItemRanking.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setText("");
            } else {
                holder.ivAnswerListItemName.setVisibility(View.GONE);
                holder.tvAnswerListItemRanking.setVisibility(View.VISIBLE);
                // Example: a rank of "7" shows "#7"; a null rank shows "#null", since string
                // concatenation does not check it.
                holder.tvAnswerListItemRanking.setText("#"+data.get(position).getCharts_no());
            }
            // Empty or null values are written as "" rather than skipped, so a reused row does not
            // keep the previous entry's text.
            if(!TextUtils.isEmpty(data.get(position).getAdd_user_name())){
                holder.tvAnswerListItemName.setText(data.get(position).getAdd_user_name());
            } else {
                holder.tvAnswerListItemName.setText("");
            }

            // A school name "X" is wrapped in full-width brackets as "【X】".
            if(!TextUtils.isEmpty(data.get(position).getSchool_name())){
                holder.tvAnswerListItemNameSchool.setText("【"+data.get(position).getSchool_name()+"】");
            } else {
                holder.tvAnswerListItemNameSchool.setText("");
            }

            // A score of "90" shows as "90分", and an empty score shows as "0分".
            if(!TextUtils.isEmpty(data.get(position).getSum_mark())){
                holder.tvAnswerListItemFraction.setText(data.get(position).getSum_mark()+"分");
            } else {
                holder.tvAnswerListItemFraction.setText("0分");
            }
        }
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_answer_list_item_ranking)
        TextView tvAnswerListItemRanking;
        @BindView(R.id.iv_answer_list_item_name)
        ImageView ivAnswerListItemName;
        @BindView(R.id.tv_answer_list_item_name)
        TextView tvAnswerListItemName;
        @BindView(R.id.tv_answer_list_item_name_school)
        TextView tvAnswerListItemNameSchool;
        @BindView(R.id.tv_answer_list_item_fraction)
        TextView tvAnswerListItemFraction;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from this row's view through the holder's binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
