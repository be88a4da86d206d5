/*
 * Shows the users who praised a micro topic in a RecyclerView. Each row loads the user's avatar
 * from a URL and shows the user's name, and tapping the avatar opens DynamicStateActivity for that
 * user. The list starts empty and is replaced wholesale by setList. getItemCount reads that list's
 * size, so rows change only after the RecyclerView is told the data changed. Each MyViewHolder
 * fills its two views through ButterKnife when it is built.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.PraiseListEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicPraiseListAdapter extends RecyclerView.Adapter<MicroTopicPraiseListAdapter.MyViewHolder> {
    private List<PraiseListEntity> list =  new ArrayList<>();
    private Context mContext;

    public MicroTopicPraiseListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list object itself, so later edits to it show through this adapter;
     * passing null makes getItemCount throw.
     */
    public void setList(List<PraiseListEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_praise_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The avatar URL and Options built from R.mipmap.head_icon both go to the shared loader
        // from ILFactory.
        ILFactory.getLoader().loadNet(holder.ivPraiseListHead,list.get(position).getAdd_user_avatar(),
                    new ILoader.Options(R.mipmap.head_icon));
        // A null or empty name still sets the text, to "", so a reused holder never keeps the
        // previous row's name.
        if (!TextUtils.isEmpty(list.get(position).getAdd_user_name())){
            holder.tvPraiseListName.setText(list.get(position).getAdd_user_name());
        }else {
            holder.tvPraiseListName.setText("");
        }

        // A new listener replaces the old one on every bind. It reads list.get(position) at click
        // time, using the position captured when the row was bound.
        holder.ivPraiseListHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DynamicStateActivity.class);
                // The user's id and type travel as the TO_SEEPEOPLE_ID and TO_SEEPEOPLE_IDENTITY
                // extras for DynamicStateActivity to read.
                intent.putExtra("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());
                intent.putExtra("TO_SEEPEOPLE_IDENTITY", list.get(position).getAdd_user_type());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The field names and ids here must match those filled by
     * MicroTopicPraiseListAdapter$MyViewHolder_ViewBinding, which ButterKnife.bind uses.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_praise_list_head)
        RoundedImageView ivPraiseListHead;
        @BindView(R.id.tv_praise_list_name)
        TextView tvPraiseListName;
        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
