/*
 * Builds a standalone home banner row from one HomeListEntity. Each getView call creates a
 * Viewholder that sizes the picture from the screen width according to is_one. getView then loads
 * the picture with a default placeholder and decides whether the title shows. The entity must be
 * non-null, because both the holder and getView read it directly.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

public class HomeItemTop implements RecyclerViewContent {

    private HomeListEntity homeListEntity;
    private Viewholder holder;

    /**
     * homeListEntity must be non-null; getData returns it as the row's data.
     */
    public HomeItemTop(HomeListEntity homeListEntity) {
        this.homeListEntity = homeListEntity;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public Object getData() {
        return homeListEntity;
    }

    @Override
    public View getView(Context context, View view) {
        // A new holder per call, so the picture height follows this item's is_one even when the
        // view was used for another row.
        holder = new Viewholder(view);
        ILFactory.getLoader().loadNet(holder.ivItemHomePic, homeListEntity.getUrl(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        // The title shows only when is_one is 0, preferring ad_name over title. When both are
        // empty, or is_one is any other value, the title is hidden.
        if (homeListEntity.getIs_one() == 0) {
            holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(homeListEntity.getAd_name())) {
                if (TextUtils.isEmpty(homeListEntity.getTitle())) {
                    holder.ivItemHomeTitle.setText("");
                    holder.ivItemHomeTitle.setVisibility(View.GONE);
                } else {
                    holder.ivItemHomeTitle.setText(homeListEntity.getTitle());
                    holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivItemHomeTitle.setText(homeListEntity.getAd_name());
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivItemHomeTitle.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Inner class because the constructor reads the outer homeListEntity to choose the picture
     * height.
     */
    public class Viewholder {
        ImageView ivItemHomePic;
        TextView ivItemHomeTitle;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
            ivItemHomePic = (ImageView) view.findViewById(R.id.iv_item_home_pic);
            ivItemHomeTitle = (TextView) view.findViewById(R.id.iv_item_home_title);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivItemHomePic.getLayoutParams();
            // Integer division first: on a 1080-pixel-wide screen, is_one 0 gives 1080/9*4=480,
            // and other values give 1080/18*5=300.
            if (homeListEntity.getIs_one() == 0) {
                layoutParams.height = ScreenUtil.getScreenWidth() / 9 * 4;
            }else{
                layoutParams.height = ScreenUtil.getScreenWidth() / 18 * 5;
            }

            ivItemHomePic.setLayoutParams(layoutParams);

        }
    }
}
