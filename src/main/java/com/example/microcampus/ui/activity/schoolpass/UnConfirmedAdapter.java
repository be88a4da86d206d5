/*
 * Adapter for the people grid. It inflates item_unconfirmed cells, shows each entry's name and
 * avatar, and reports taps on a cell by adapter position to the listener set from outside. It
 * draws whatever list object it was last given through setList, and the caller must notify it
 * after changing that list.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.UnConfirmedEntity;

import java.util.ArrayList;

public class UnConfirmedAdapter extends RecyclerView.Adapter<UnConfirmedAdapter.MyViewHolder> {
    /**
     * Starts empty so getItemCount is 0 before any data arrives; setList replaces this reference.
     */
    private ArrayList<UnConfirmedEntity> list = new ArrayList<>();
    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to it
     * show up after a notify.
     */
    public void setList(ArrayList<UnConfirmedEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unconfirmed, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null or empty name writes an empty string, so a recycled cell never keeps the previous
        // person's name.
        if(list.get(position).getAdd_user_name() != null && !TextUtils.isEmpty(list.get(position).getAdd_user_name())){
            holder.tvPeopleName.setText(list.get(position).getAdd_user_name());
        }else {
            holder.tvPeopleName.setText("");
        }
        // head_icon is given in the loader options for the avatar image.
        ILFactory.getLoader().loadNet(holder.ivPeopleHead, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // The click handler is attached again on every bind and captures the position it was bound
        // with. setOnClickListener must have been called before any cell is tapped, because the
        // listener is called without a null check.
        holder.ll_unconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_unconfirmed_peopleHead)
        ImageView ivPeopleHead;
        @BindView(R.id.tv_unconfirmed_peopleName)
        TextView tvPeopleName;
        @BindView(R.id.ll_unconfirm)
        LinearLayout ll_unconfirm;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback that receives the adapter position of the tapped cell.
     */
    public interface onClickListener {
        void onClick(int position);

    }
}
