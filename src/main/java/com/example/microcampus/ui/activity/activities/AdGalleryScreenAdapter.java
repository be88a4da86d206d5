/*
 * Shows `NewsEntity` items as picture-and-title tiles. The row layout and holder creation come
 * from `SimpleRecAdapter`. A tile tap goes to the base class's item-click callback with the
 * position the tile had when bound. The holder sizes each picture from the screen width, so tiles
 * scale with the device.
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

public class AdGalleryScreenAdapter extends SimpleRecAdapter<NewsEntity, AdGalleryScreenAdapter.ViewHolder> {

    private Context context;

    public AdGalleryScreenAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // `data` comes from the base class. While it is null, a holder keeps whatever it showed
        // before.
        if (data != null) {
            ILFactory.getLoader().loadNet(holder.iv_pic, data.get(position).getImg(), null);
            if (!TextUtils.isEmpty(data.get(position).getTitle())) {
                holder.tv_title.setText(data.get(position).getTitle());
            } else {
                // Clears the title on a recycled holder when the item has none.
                holder.tv_title.setText("");
            }
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not the holder's current position.
                    getRecItemClick().onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_ad_grallery_item;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_ui;
        public ImageView iv_pic;
        public TextView tv_title;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ll_ui = view.findViewById(R.id.ll_study_abroad_top_item_content);
            iv_pic = view.findViewById(R.id.iv_study_abroad_top_item_img);
            tv_title = view.findViewById(R.id.tv_study_abroad_top_item_title);
            // `setTextSize(float)` takes scaled pixels, so the title is 13 sp.
            tv_title.setTextSize(13);
            // The cast requires the picture's parent to be a `LinearLayout`. Otherwise the holder
            // cannot be created.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();

            // The width is half of the screen minus 20 dp, and the height is a third of it, a 3:2
            // ratio. For example, at 1080 px and density 3, 20 dp is 60 px, giving 510 px by 340
            // px.
            layoutParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 2;
            layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / 3;
            iv_pic.setLayoutParams(layoutParams);
        }
    }
}
