/*
 * Shows one NewsEntity as a list row: getView binds a Viewholder on the supplied view and loads
 * the picture from the entity's image address. It sets the title, a date reformatted by
 * BaseTools.GetSStoMD, and the read count as plain text. getLayout supplies the row layout,
 * getData returns the entity and isClickAble returns false. It matches ActivitiesItemIn except in
 * how the read count is turned into text.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

public class ActivityItemIn implements RecyclerViewContent {

    private NewsEntity newsEntity;
    /**
     * Overwritten on each getView call; points at the views of the last row bound.
     */
    private Viewholder holder;

    public ActivityItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    @Override
    public View getView(Context context, View contentView) {
        holder = new Viewholder(contentView);
        // Null is passed as the load options for the picture.
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // Null or empty titles become an empty string, so the view never keeps text from before.
        if (TextUtils.isEmpty(newsEntity.getTitle())) {
            holder.tvItemHomeItemTitle.setText("");
        } else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }
        // The date is only reformatted when present; otherwise the time view is emptied.
        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }
        // String concatenation turns the count into text unchanged, unlike ActivitiesItemIn, which
        // shortens it with TextUtil.getNumToK.
        holder.tvItemHomeItemRead.setText(newsEntity.getScan_num()+"");
        return contentView;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_item;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    /**
     * Holds one row's views; the constructor binds them, sets the row height and hides the praise
     * parts.
     */
    public class Viewholder {
        @BindView(R.id.iv_item_home_item_pic)
        ImageView ivItemHomeItemPic;
        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;
        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;
        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;
        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView iv_item_home_item_praise_img;
        public Viewholder(View view) {
            ButterKnife.bind(this, view);
            // Requires RecyclerView.LayoutParams on the row root; other params make this cast
            // throw.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            // Height is screen width divided by three, e.g. 720 px wide gives 240 px.
            layoutParams.height = ScreenUtil.getScreenWidth()/3;
            llItemHomeItem.setLayoutParams(layoutParams);
            // Praise text and icon are hidden and getView leaves them unfilled.
            tvItemHomeItemPraise.setVisibility(View.GONE);
            iv_item_home_item_praise_img.setVisibility(View.GONE);
        }
    }
}
