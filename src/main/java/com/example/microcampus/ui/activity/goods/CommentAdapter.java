/*
 * Feeds goods comment rows to a RecyclerView through SimpleRecAdapter. getLayoutId names the row
 * layout, and newViewHolder wraps each row view in a ViewHolder. Each ViewHolder looks up its
 * head, name, time, content and image-strip views once, when it is created.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CommentsMallEntity;

/**
 * 商品评论列表: one row per comment (head, name, time, text, images).
 * CommentsMallEntity carries only goods_id so far, so there is nothing yet to put in these views.
 */
public class CommentAdapter extends SimpleRecAdapter<CommentsMallEntity, CommentAdapter.ViewHolder> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Every row view handed to newViewHolder must come from this layout, because ViewHolder
        // looks up its ids directly.
        return R.layout.item_goods_comment;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        RecyclerView rvImg;

        /**
         * Lookups run once per holder rather than on every bind, and the casts assume the layout's
         * views have these types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivHead = (ImageView) itemView.findViewById(R.id.iv_goods_comment_head);
            tvName = (TextView) itemView.findViewById(R.id.tv_goods_comment_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_goods_comment_time);
            tvContent = (TextView) itemView.findViewById(R.id.tv_goods_comment_content);
            rvImg = (RecyclerView) itemView.findViewById(R.id.rv_goods_comment_img);
            // The image strip scrolls horizontally; its layout manager is set once, when the
            // holder is created.
            rvImg.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
