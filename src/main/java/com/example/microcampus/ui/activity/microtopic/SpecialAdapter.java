/*
 * Shows each SpecialEntity as a row with its avatar, name and introduction, and reports row taps
 * by position to a single registered listener. setList stores the caller's list by reference, so
 * the caller owns its contents and must notify the adapter after changing it.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.SpecialEntity;

import java.util.ArrayList;
import java.util.List;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.MyViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setList is called.
     */
    private List<SpecialEntity> list = new ArrayList<>();
    private onClickListener listener;

    public interface onClickListener {
        void onClick(int position);
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given reference; later edits by the caller appear only after a notify call.
     */
    public void setList(List<SpecialEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_special, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position is captured when the row is bound, so the reported index is the one the row had
        // at bind time.
        holder.rlSpecialItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
        // Image loading is handed to the loader from ILFactory, with the entity's avatar as the
        // source.
        ILFactory.getLoader().loadNet(holder.ivSpecialItemHeadPortrait, list.get(position).getAvatar(), null);
        // Null or empty names and introductions are set to "" explicitly, so a reused holder does
        // not keep the previous row's text.
        if(list.get(position).getName()!=null&&!TextUtils.isEmpty(list.get(position).getName())){
            holder.tvSpecialItemTitle.setText(list.get(position).getName());
        }else{
            holder.tvSpecialItemTitle.setText("");
        }
        if(list.get(position).getIntroduction()!=null&&!TextUtils.isEmpty(list.get(position).getIntroduction())){
            holder.tvSpecialItemDescribe.setText(list.get(position).getIntroduction());
        }else{
            holder.tvSpecialItemDescribe.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_special_item_headportrait)
        ImageView ivSpecialItemHeadPortrait;
        @BindView(R.id.tv_special_item_title)
        TextView tvSpecialItemTitle;
        @BindView(R.id.tv_special_item_describe)
        TextView tvSpecialItemDescribe;
        @BindView(R.id.rl_special_item)
        RelativeLayout rlSpecialItem;

        /**
         * ButterKnife.bind fills the four annotated fields from the item view.
         */
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
