/*
 * Lists one shop's goods inside a confirm-order card, one row each with image, name, price and
 * quantity. Its data comes only through the constructor, and ConfirmOrderAdapter creates a new
 * instance on every card bind. Tapping any row calls the optional onClickListener, which receives
 * no position.
 */
package com.example.microcampus.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderGoodsListAdapter extends RecyclerView.Adapter<ConfirmOrderGoodsListAdapter.MyViewHolder> {

    private List<GoodsEntity> list = new ArrayList<>();
    private Context context;

    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is used as given, and getItemCount dereferences it, so it must not be null.
     */
    public ConfirmOrderGoodsListAdapter(List<GoodsEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor takes no context, so it is captured here for the string lookups in
        // onBindViewHolder. RecyclerView creates a holder before binding it, so it is set by then.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_goods_list, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The image is fetched from its URL by the loader from ILFactory, with no options passed.
        ILFactory.getLoader().loadNet(holder.ivOrderGoodsListImg, list.get(position).getImg_url(), null);

        // An empty name or price leaves the recycled view's previous text in place.
        if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
            holder.tvOrderGoodsListTitle.setText(list.get(position).getGoods_name());
        }

        if (!TextUtils.isEmpty(list.get(position).getGoods_price())) {
            holder.tvOrderGoodsListPrice.setText(context.getString(R.string.coin) + list.get(position).getGoods_price());
        }

        // The count is written without an empty check, as the multiply string followed by
        // goods_num.
        holder.tvOrderGoodsListGoodsNum.setText(context.getString(R.string.multiply) + list.get(position).getGoods_num());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The listener only learns that a row was tapped, not which one.
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivOrderGoodsListImg;
        TextView tvOrderGoodsListTitle;
        TextView tvOrderGoodsListPrice;
        TextView tvOrderGoodsListGoodsNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onClickListener {
        void onClick();
    }
}
