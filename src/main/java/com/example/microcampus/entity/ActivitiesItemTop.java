/*
 * Wraps one Advertisement as a banner row with a picture and a caption. getView binds a Viewholder
 * on the given view and loads the advertisement's url into the picture, passing a default
 * rectangle drawable as an option. It then picks the caption: the ad name if it is non-empty,
 * otherwise the title, otherwise an empty, hidden caption. getLayout gives the row layout, getData
 * returns the advertisement and isClickAble returns false.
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

public class ActivitiesItemTop implements RecyclerViewContent{

    private Advertisement advertisement;
    private Viewholder holder;

    public ActivitiesItemTop(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    @Override
    public Object getData() {
        return advertisement;
    }

    @Override
    public View getView(Context context, View contentView) {
        holder = new Viewholder(contentView);
        // ILoader.Options carries ic_default_pic_rectangle as the default picture for this load.
        ILFactory.getLoader().loadNet(holder.ivItemHomePic,advertisement.getUrl(),new ILoader.Options(R.drawable.ic_default_pic_rectangle));
        // Caption order is ad name, then title; e.g. an empty ad name with title "Open day" shows
        // "Open day", and both empty hides the view.
        if (TextUtils.isEmpty(advertisement.getAd_name())){
            if (TextUtils.isEmpty(advertisement.getTitle())){
                holder.ivItemHomeTitle.setText("");
                // GONE removes the empty caption from the layout so it takes no room.
                holder.ivItemHomeTitle.setVisibility(View.GONE);
            }else{
                holder.ivItemHomeTitle.setText(advertisement.getTitle());
                // Visibility is set back to VISIBLE in case an earlier call on the same view had
                // hidden it.
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
            }
        }else{
            holder.ivItemHomeTitle.setText(advertisement.getAd_name());
            holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
        }
        return contentView;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    public class Viewholder{
        @BindView(R.id.iv_item_home_pic)
        ImageView ivItemHomePic;
        @BindView(R.id.iv_item_home_title)
        TextView ivItemHomeTitle;
        public Viewholder(View view){
            ButterKnife.bind(this,view);
            // The cast requires the picture's parent to give LinearLayout.LayoutParams, otherwise
            // ClassCastException is thrown.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivItemHomePic.getLayoutParams();
            // Picture height is half the screen width, e.g. 1080 px wide gives 540 px.
            layoutParams.height = ScreenUtil.getScreenWidth()/2;
            ivItemHomePic.setLayoutParams(layoutParams);
        }
    }
}
