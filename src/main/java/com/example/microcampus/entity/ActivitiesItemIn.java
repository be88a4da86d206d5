/*
 * Wraps one NewsEntity as a row of a RecyclerView list. getLayout names the row layout. getView
 * binds a fresh Viewholder onto the supplied row view and fills it: the picture is loaded from the
 * entity's image address, and the title and date are set, with the date reformatted by
 * BaseTools.GetSStoMD. The read count is shown through TextUtil.getNumToK. getData returns the
 * wrapped entity and isClickAble reports false.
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
import com.example.microcampus.utils.TextUtil;

public class ActivitiesItemIn implements RecyclerViewContent {

    private NewsEntity newsEntity;
    /**
     * Replaced on every getView call; it holds the views of the row bound most recently.
     */
    private Viewholder holder;

    public ActivitiesItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    @Override
    public View getView(Context context, View contentView) {
        holder = new Viewholder(contentView);
        // Passes null as the load options, where ActivitiesItemTop passes a default drawable.
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // An empty or null title is written as an empty string, so the text view is always set and
        // no earlier text stays in it.
        if (TextUtils.isEmpty(newsEntity.getTitle())) {
            holder.tvItemHomeItemTitle.setText("");
        } else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }
        // GetSStoMD is only called with a non-empty date; otherwise the time view is cleared.
        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }
        // The read count goes through TextUtil.getNumToK here, whereas ActivityItemIn prints the
        // count unchanged.
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(newsEntity.getScan_num()));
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
     * Views of one row; its constructor binds them and fixes the row's height and hidden parts.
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
            // The cast requires the row root's layout params to be RecyclerView.LayoutParams; any
            // other params type throws ClassCastException.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            // Row height is a third of the screen width, e.g. 1080 px wide gives 360 px (integer
            // division drops any remainder).
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(layoutParams);
            // The praise count and its icon are hidden for these rows, and getView never fills
            // them.
            tvItemHomeItemPraise.setVisibility(View.GONE);
            iv_item_home_item_praise_img.setVisibility(View.GONE);
        }
    }
}
