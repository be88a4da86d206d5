/*
 * Lists score rules, one row per rule, showing the rule's image, name, remark and score. Rows are
 * built from the list passed to setScoreRule, and each position reads its rule from that list in
 * onBindViewHolder.
 */
package com.example.microcampus.ui.activity.integral;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.IntegralManageEntity;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IntegralManageAdapter extends RecyclerView.Adapter<IntegralManageAdapter.MyViewHolder> {


    private List<IntegralManageEntity.ScoreRuleBean> scoreRule = new ArrayList<>();

    /**
     * This replaces the list reference without notifying the adapter, so the caller must refresh
     * the list for the new rules to appear.
     */
    public void setScoreRule(List<IntegralManageEntity.ScoreRuleBean> scoreRule) {
        this.scoreRule = scoreRule;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_manage, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,  int position){
        ILFactory.getLoader().loadNet(holder.ivIntegralListImg, scoreRule.get(position).getImg(), null);
        // Empty or null text is set to "" rather than skipped, so a recycled holder does not keep
        // the previous row's text.
        if (!TextUtils.isEmpty(scoreRule.get(position).getName())) {
            holder.tvIntegralListName.setText(scoreRule.get(position).getName());
        } else {
            holder.tvIntegralListName.setText("");
        }
        if (!TextUtils.isEmpty(scoreRule.get(position).getRemark())) {
            holder.tvIntegralListRemark.setText(scoreRule.get(position).getRemark());
        } else {
            holder.tvIntegralListRemark.setText("");
        }
        if (!TextUtils.isEmpty(scoreRule.get(position).getScore())) {
            // The score gets a "分" suffix, so a score of "10" shows as "10分".
            holder.tvIntegralListScore.setText(scoreRule.get(position).getScore() + "分");
        } else {
            holder.tvIntegralListScore.setText("");
        }
    }

    @Override
    public int getItemCount(){
        return scoreRule.size();
    }

    /**
     * Binds its four views through ButterKnife when each row view is created, and onBindViewHolder
     * then fills them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_integral_list_img)
        CircleImageView ivIntegralListImg;
        @BindView(R.id.tv_integral_list_name)
        TextView tvIntegralListName;
        @BindView(R.id.tv_integral_list_remark)
        TextView tvIntegralListRemark;
        @BindView(R.id.tv_integral_list_score)
        TextView tvIntegralListScore;

        public MyViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
