/*
 * Shows a row of LocalMedia images, each with a delete icon, and reports taps back through
 * onItemClickListener. ViewHolder sizes each cell from the screen width. onBindViewHolder loads
 * each item's path and attaches both click handlers, which forward the bound position.
 * setOnItemClickListener has to be called before any tap, since the handlers call the listener
 * directly.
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
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 展示图片适配器
 */
public class LeaveImgAdapter extends RecyclerView.Adapter<LeaveImgAdapter.ViewHolder> {
    private List<LocalMedia> list;
    private String type;
    private Context context;

    public LeaveImgAdapter(List<LocalMedia> list, String type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_leave_img_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list != null) {
            // The media's path goes to loadNet, with head_icon as the placeholder image.
            ILFactory.getLoader().loadNet(holder.iv_img, list.get(position).getPath(), new ILoader.Options(R.mipmap.head_icon));
            // A delete tap and an image tap both report the position this row had when it was
            // bound, leaving it to the listener to act on it.
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onViewPicture(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ImageView iv_img;
        public ImageView iv_delete;
        public RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_img = (ImageView) view.findViewById(R.id.iv_leave_course_item_img);
            iv_delete = (ImageView) view.findViewById(R.id.iv_leave_course_item_delete);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_leave_course_item);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) rl_item.getLayoutParams();
            // The cell is a fifth of the screen width plus padding. For example, on a
            // 1080-pixel-wide screen where dp2px(10) gives 30 and dp2px(20) gives 60, the cell is
            // 216 + 30 = 246 wide and 216 + 60 = 276 high.
            params.width = ScreenUtil.getScreenWidth() / 5 + ScreenUtil.dp2px(10);
            params.height = ScreenUtil.getScreenWidth() / 5 + ScreenUtil.dp2px(20);
            rl_item.setLayoutParams(params);

        }
    }

    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick receives a delete tap, and onViewPicture receives a tap on the image itself.
     */
    public interface onItemClickListener {
        void onItemClick(int position);

        void onViewPicture(int position);
    }
}
