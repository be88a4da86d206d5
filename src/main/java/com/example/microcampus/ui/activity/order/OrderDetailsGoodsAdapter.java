/*
 * Binds each GoodsEntity in the adapter's data list to an item_order_goods_list row, showing
 * image, name, coin-prefixed price and multiply-prefixed count. A row tap is passed on to an
 * optional listener as that row's position. SimpleRecAdapter holds the data and inflates the rows;
 * this class supplies only the layout id, the holder and the binding.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;

/**
 * 订单详情商品列表; a tap reports the row.
 */
public class OrderDetailsGoodsAdapter extends SimpleRecAdapter<GoodsEntity, OrderDetailsGoodsAdapter.ViewHolder> {

    /**
     * Optional and null until setOnItemClickListener is called; while it is null, taps do nothing.
     */
    private onItemClickListener mListener;

    public OrderDetailsGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_goods_list;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter, filled by whoever owns this adapter.
        GoodsEntity goods = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivOrderGoodsListImg, goods.getImage_url(), null);
        // A null or empty name is written as an empty string, so a recycled row never keeps the
        // previous goods' title.
        holder.tvOrderGoodsListTitle.setText(TextUtils.isEmpty(goods.getGoods_name()) ? "" : goods.getGoods_name());
        // The price shows as the coin string followed by the raw value, e.g. "9.90" gives coin +
        // "9.90". A missing price leaves the view blank rather than showing the coin alone.
        holder.tvOrderGoodsListPrice.setText(TextUtils.isEmpty(goods.getGoods_price()) ? "" : getString(R.string.coin) + goods.getGoods_price());
        // The count is not checked and is appended as is after the multiply string.
        holder.tvOrderGoodsListGoodsNum.setText(getString(R.string.multiply) + goods.getGoods_num());
        // Each bind sets a new click listener, replacing the one left by the row this holder
        // showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured as final when this row was bound.
                    mListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Looks up the four child views once per inflated row, so binding needs no findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoodsListImg;
        TextView tvOrderGoodsListTitle;
        TextView tvOrderGoodsListPrice;
        TextView tvOrderGoodsListGoodsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ivOrderGoodsListImg = (ImageView) itemView.findViewById(R.id.iv_order_goods_list_img);
            tvOrderGoodsListTitle = (TextView) itemView.findViewById(R.id.tv_order_goods_list_title);
            tvOrderGoodsListPrice = (TextView) itemView.findViewById(R.id.tv_order_goods_list_price);
            tvOrderGoodsListGoodsNum = (TextView) itemView.findViewById(R.id.tv_order_goods_list_goodsNum);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
