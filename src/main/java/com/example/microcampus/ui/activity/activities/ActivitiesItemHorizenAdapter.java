/*
 * Binds NewsEntity items into item_ad_grallery_item cells, each showing an image loaded through
 * ILFactory's loader and a title. A click on the whole item view is sent to the listener that
 * SimpleRecAdapter returns from getRecItemClick. The ViewHolder finds its views by id, shows the
 * orange bottom bar, sets the title to 12 sp and sizes the image so that three fit across the
 * screen after 40 dp is set aside.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 活动
 */
public class ActivitiesItemHorizenAdapter extends SimpleRecAdapter<NewsEntity, ActivitiesItemHorizenAdapter.ViewHolder> {
    private Context context;

    public ActivitiesItemHorizenAdapter(Context cx) {
        super(cx);
        this.context = cx;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_grallery_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // With no data list, nothing is bound and the holder keeps whatever it showed before.
        if (data != null) {
            ILFactory.getLoader().loadNet(holder.iv_pic, data.get(position).getImg(), null);
            // A missing title writes "" so that a recycled cell does not show the old title.
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tv_title.setText(data.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getRecItemClick must return a listener by the time of the click; it is not
                    // checked for null here.
                    getRecItemClick().onItemClick(position);
                }
            });
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_orange_bottom;
        public LinearLayout ll_ui;
        public ImageView iv_pic;
        public TextView tv_title;
        public View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item view is kept so that clicks on the whole cell can be handled in
            // onBindViewHolder.
            this.view = itemView;
            ll_orange_bottom = (LinearLayout) itemView.findViewById(R.id.ll_orange_bottom);
            ll_ui = (LinearLayout) itemView.findViewById(R.id.ll_study_abroad_top_item_content);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_study_abroad_top_item_img);
            tv_title = (TextView) itemView.findViewById(R.id.tv_study_abroad_top_item_title);
            tv_title.setTextSize(12f);

            ll_orange_bottom.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();
            // Example: on a 1080 px screen where 40 dp is 120 px, the width is 960 / 3 = 320 px.
            layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40f)) / 3;
            // Integer division truncates before doubling: 960 / 9 = 106, times 2 gives 212 px
            // rather than 213, for a height of about two thirds of the width.
            layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40f)) / 9 * 2;
            iv_pic.setLayoutParams(layoutParams);
        }
    }
}
