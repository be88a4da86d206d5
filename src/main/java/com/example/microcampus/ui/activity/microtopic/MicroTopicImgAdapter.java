/*
 * Shows a topic's attached images in a RecyclerView, one cell per SelfTopicFileEntity. Each cell's
 * size depends on the total count, not on its position. getItemViewType picks the layout from the
 * count: one image fills the width at a third of the screen height, two become squares of about
 * half the screen width, and three or more become squares of about a third. onBindViewHolder
 * applies the size, loads each file URL and forwards taps by position.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.SelfTopicFileEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MicroTopicImgAdapter extends RecyclerView.Adapter<MicroTopicImgAdapter.ViewHolder> {
    
    private Context mContext;
    private List<SelfTopicFileEntity> list = new ArrayList<>();
    private onClickImgListener listener;
    private static final int TYPE_ONE = 0x00;
    private static final int TYPE_TWO = 0x01;
    private static final int TYPE_THREE = 0x02;
    
    public MicroTopicImgAdapter(Context context, List<SelfTopicFileEntity> list) {
        this.mContext = context;
        // The list is kept by reference and must not be null, since getItemCount calls size on it.
        this.list = list;
    }
    
    public void setOnClickImgListener(onClickImgListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_microtopic_img, viewGroup, false);
        return new ViewHolder(v);
        
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // The type depends only on getItemCount, so every cell in one list gets the same size.
        int type = getItemViewType(position);
        if (type == TYPE_ONE) {
            // A single image spans the full width and is a third of the screen height, using
            // integer division.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() / 3);
            viewHolder.ivMicrotopicItem.setLayoutParams(param);
        } else if (type == TYPE_TWO) {
            // For example, on a screen 1080 pixels wide where dp2px(4) returns 12, each side is
            // 540 - 12 = 528 pixels.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dp2px(4)
                    , ScreenUtil.getScreenWidth() / 2 - ScreenUtil.dp2px(4));
            viewHolder.ivMicrotopicItem.setLayoutParams(param);
        } else {
            // For example, on a screen 1080 pixels wide where dp2px(8) returns 24, each side is
            // 360 - 24 = 336 pixels.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 3 - ScreenUtil.dp2px(8)
                    , ScreenUtil.getScreenWidth() / 3 - ScreenUtil.dp2px(8));
            viewHolder.ivMicrotopicItem.setLayoutParams(param);
        }
        
        ILFactory.getLoader().loadNet(viewHolder.ivMicrotopicItem, list.get(position).getFile_url(), null);
        
        viewHolder.ivMicrotopicItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This adapter has no header, so the position passed equals the index into list.
                // The listener must be set before any image is tapped.
                listener.onClick(position);
            }
        });
    }
    
    @Override
    public int getItemViewType(int position) {
        if (getItemCount() == 1) {
            return TYPE_ONE;
        } else if (getItemCount() == 2) {
            return TYPE_TWO;
        } else {
            return TYPE_THREE;
        }
    }
    
    @Override
    public int getItemCount() {
        return list.size();
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.iv_microtopic_item)
        ImageView ivMicrotopicItem;
        
        public ViewHolder(View item) {
            super(item);
            ButterKnife.bind(this, item);
        }
    }
    
    public interface onClickImgListener {
        void onClick(int position);
    }
}
