/*
 * Renders one advertisement as a list row. getView binds a fresh Viewholder to a view that has
 * already been inflated, and the holder sizes the picture from the screen width. It then loads the
 * advertisement's URL with a placeholder drawable and fills in the title. getData returns the
 * wrapped advertisement, and isClickAble returns false for every row.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;

public class StyleItemTop implements RecyclerViewContent {

    private Advertisement advertisement;
    private Viewholder    holder;

    public StyleItemTop(Advertisement itemEntity) {
        this.advertisement = itemEntity;
    }


    @Override
    public Object getData() {
        return advertisement;
    }

    @Override
    public View getView(Context context, View view) {
        // This replaces the previous holder on each call. The view passed in must come from
        // getLayout's layout, because binding needs both ids and the cast needs the picture's
        // parent to use LinearLayout params.
        holder = new Viewholder(view);

        ILFactory.getLoader().loadNet(
            holder.ivItemHomePic,
            advertisement.getUrl(),
            new ILoader.Options(R.drawable.ic_default_pic_rectangle));

        // ad_name is used first and title second; the text is cleared and hidden only when both
        // are null or empty, so no earlier value shows through.
        if (TextUtils.isEmpty(advertisement.getAd_name())) {

            if (TextUtils.isEmpty(advertisement.getTitle())) {
                holder.ivItemHomeTitle.setText("");
                holder.ivItemHomeTitle.setVisibility(View.GONE);

            } else {
                holder.ivItemHomeTitle.setText(advertisement.getTitle());
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivItemHomeTitle.setText(advertisement.getAd_name());
            holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    public class Viewholder {
        @BindView(R.id.iv_item_home_pic)
        ImageView ivItemHomePic;
        @BindView(R.id.iv_item_home_title)
        TextView  ivItemHomeTitle;

        public Viewholder(View view) {

            ButterKnife.bind(this, view);

            // image height is 4/9 of the screen width
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivItemHomePic
                .getLayoutParams();
            // Dividing before multiplying truncates: a 1000-pixel width gives 1000 / 9 = 111, then
            // 111 * 4 = 444 rather than 444.4.
            layoutParams.height = ScreenUtil.getScreenWidth() / 9 * 4;
            ivItemHomePic.setLayoutParams(layoutParams);
        }
    }
}
