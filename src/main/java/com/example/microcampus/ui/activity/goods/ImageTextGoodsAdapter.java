/*
 * Shows each GoodsEntity's image URL as one network-loaded image in a vertical strip, building
 * each row view in code rather than from a layout.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.entity.GoodsEntity;

/**
 * 商品图文详情: one full-width image per entry.
 */
public class ImageTextGoodsAdapter extends SimpleRecAdapter<GoodsEntity, ImageTextGoodsAdapter.ViewHolder> {

    public ImageTextGoodsAdapter(Context context) {
        super(context);
    }

    /**
     * Not used: the row is a single ImageView built in onCreateViewHolder.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Width fills the list and height wraps; with adjustViewBounds, the height follows the
        // loaded image's aspect ratio instead of a fixed size.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        return newViewHolder(imageView);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loads the entry's img_url into the row's ImageView with no extra loader options.
        ILFactory.getLoader().loadNet(holder.ivImg, data.get(position).getImg_url(), null);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always supplies a bare ImageView as the
            // item view.
            ivImg = (ImageView) itemView;
        }
    }
}
