/*
 * Shows the proof images of a leave request as fixed-size, read-only thumbnails loaded from each
 * LocalMedia path, and opens the picture library's external preview when one is tapped. The holder
 * hides the item layout's delete button and sizes each cell from the screen width. The list given
 * to the constructor is both the data that is shown and the set handed to the preview.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 展示图片适配器 (详情页): read-only proof images; a tap opens the preview at that image.
 */
public class LeaveImg2Adapter extends RecyclerView.Adapter<LeaveImg2Adapter.ViewHolder> {
    /**
     * Held by reference, as passed to the constructor; a null list shows nothing because
     * getItemCount then returns 0.
     */
    private List<LocalMedia> list;
    private Context context;

    public LeaveImg2Adapter(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here for the click handler in onBindViewHolder, which needs a Context to start the
        // preview.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_leave_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.iv_img, list.get(position).getPath(), new ILoader.Options(R.mipmap.head_icon));
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when this row was bound, so the preview starts at
                // that image within the full list.
                PictureConfig.getPictureConfig().externalPicturePreview(context, position, list);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;
        public RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            iv_img = (ImageView) view.findViewById(R.id.iv_leave_course_item_img);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_leave_course_item);
            // No delete button on a details screen.
            view.findViewById(R.id.iv_leave_course_item_delete).setVisibility(View.GONE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_item.getLayoutParams();
            // With a screen width of 1080 px and dp2px(10) returning 30, the cell is 216 + 30 =
            // 246 px wide and 216 + 60 = 276 px tall.
            params.width = ScreenUtil.getScreenWidth() / 5 + ScreenUtil.dp2px(10);
            params.height = ScreenUtil.getScreenWidth() / 5 + ScreenUtil.dp2px(20);
            rl_item.setLayoutParams(params);
        }
    }
}
