/*
 * Shows a list of GoodsEntity in item_order_goods_list rows: image, name, coin-prefixed price and
 * multiply-prefixed count. The list is passed to the constructor and read directly, so later
 * changes to it appear only after the owner notifies the adapter. The Context needed for string
 * resources is taken from the parent in onCreateViewHolder, which runs before any row is bound. A
 * tap on any row calls one no-argument listener, so the receiver learns that the list was tapped
 * but not which goods.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;

import java.util.List;

/**
 * Lists the goods of one order inside a card of AllOrderAdapter; a tap on any goods reports the
 * whole order.
 */
public class OrderGoodsListAdapter extends RecyclerView.Adapter<OrderGoodsListAdapter.MyViewHolder> {

    /**
     * Held by reference from the constructor. It may be null, which getItemCount treats as an
     * empty list.
     */
    private List<GoodsEntity> list;
    /**
     * Set only in onCreateViewHolder. onBindViewHolder reads it for string resources.
     */
    private Context context;
    private onClickListener listener;

    public OrderGoodsListAdapter(List<GoodsEntity> list) {
        this.list = list;
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured here because the constructor receives no Context; binding uses it for the coin
        // and multiply strings.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_goods_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        GoodsEntity goods = list.get(position);
        ILFactory.getLoader().loadNet(holder.ivOrderGoodsListImg, goods.getImage_url(), null);
        // A null or empty name becomes an empty string, so recycled rows don't keep stale text.
        holder.tvOrderGoodsListTitle.setText(TextUtils.isEmpty(goods.getGoods_name()) ? "" : goods.getGoods_name());
        // A missing price leaves the view blank; otherwise the coin string is prefixed, e.g. "12"
        // shows as coin + "12".
        holder.tvOrderGoodsListPrice.setText(TextUtils.isEmpty(goods.getGoods_price()) ? "" : context.getString(R.string.coin) + goods.getGoods_price());
        holder.tvOrderGoodsListGoodsNum.setText(context.getString(R.string.multiply) + goods.getGoods_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // No position is passed, so every row reports the same event.
                    listener.onClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivOrderGoodsListImg;
        TextView tvOrderGoodsListTitle;
        TextView tvOrderGoodsListPrice;
        TextView tvOrderGoodsListGoodsNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivOrderGoodsListImg = (ImageView) itemView.findViewById(R.id.iv_order_goods_list_img);
            tvOrderGoodsListTitle = (TextView) itemView.findViewById(R.id.tv_order_goods_list_title);
            tvOrderGoodsListPrice = (TextView) itemView.findViewById(R.id.tv_order_goods_list_price);
            tvOrderGoodsListGoodsNum = (TextView) itemView.findViewById(R.id.tv_order_goods_list_goodsNum);
        }
    }

    public interface onClickListener {
        void onClick();
    }
}
