/*
 * Adapter for a horizontal-style strip of advertisements: each row loads the ad's image from its
 * URL, shows its title, and on tap hands the ad to FromAdToActivity. The ViewHolder sizes the
 * image and the content block from the screen width, so every row has the same size whatever the
 * image.
 */
package com.example.microcampus.ui.activity.help;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;

import java.util.List;

/**
 * 留学指南界面置顶推荐适配器
 */
public class StudyAbroadTopAdapter extends RecyclerView.Adapter<StudyAbroadTopAdapter.ViewHolder> {
    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call.
     */
    private List<Advertisement> advertisementList;
    private Context context;


    public StudyAbroadTopAdapter(List<Advertisement> advertisementList) {
        this.advertisementList = advertisementList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_study_abroad_top_item, parent, false);
        // Saved from the parent so the click handler can pass it on as an Activity; this relies on
        // the list being hosted in an Activity context.
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The null check only guards binding, while getItemCount reads the list directly.
        if (advertisementList != null) {
            // The image loads from the ad's URL with no placeholder options.
            ILFactory.getLoader().loadNet(holder.iv_pic, advertisementList.get(position).getUrl(), null);
            if (!TextUtils.isEmpty(advertisementList.get(position).getTitle())) {
                holder.tv_title.setText(advertisementList.get(position).getTitle());
            } else {
                // Cleared explicitly so a recycled row does not keep the title of an earlier ad.
                holder.tv_title.setText("");
            }
            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position captured at bind time to pick the ad that is opened.
                    FromAdToActivity.goToActivity(advertisementList.get(position), (Activity) context);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return advertisementList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_pic;
        public TextView tv_title;
        public LinearLayout ll_content;


        public ViewHolder(View view) {
            super(view);
            this.iv_pic = view.findViewById(R.id.iv_study_abroad_top_item_img);
            this.tv_title = view.findViewById(R.id.tv_study_abroad_top_item_title);
            this.ll_content = view.findViewById(R.id.ll_study_abroad_top_item_content);

            // Casts assume the layout puts the image in a RelativeLayout and the content block in
            // a LinearLayout. For example, on a 1080-pixel-wide screen the image becomes 540 by
            // 360.
            RelativeLayout.LayoutParams ivImgParam = (RelativeLayout.LayoutParams) iv_pic.getLayoutParams();
            ivImgParam.width = ScreenUtil.getScreenWidth() / 2;
            ivImgParam.height = ScreenUtil.getScreenWidth() / 3;
            iv_pic.setLayoutParams(ivImgParam);

            // Gives the content block the same half-screen width as the image so the title lines
            // up under it.
            LinearLayout.LayoutParams llContentParam = (LinearLayout.LayoutParams) ll_content.getLayoutParams();
            llContentParam.width = ScreenUtil.getScreenWidth() / 2;
            ll_content.setLayoutParams(llContentParam);
        }
    }

}
