/*
 * Shows each StyleListEntity as a row with an image, title, date and view count, and reports taps
 * by position to an optional listener. setHomeList keeps the caller's list instead of copying it,
 * so the activity edits the list and then calls notifyDataSetChanged to redraw.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicHomeAdapter extends RecyclerView.Adapter<NewMusicHomeAdapter.MyViewHolder> {
    private List<StyleListEntity> homeList = new ArrayList<>();
    /**
     * May be null; taps are ignored until a listener is set.
     */
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener=listener;
    }
    public interface onItemClickListener{
        void onItemClick(int positon);
    }

    public void setHomeList(List<StyleListEntity> homeList) {
        // Keeps a reference, so later changes made by the caller show after a notify call.
        this.homeList = homeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_home, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivItemPic, homeList.get(position).getImg(), null);
        // Text is cleared explicitly because recycled holders would otherwise keep the previous
        // row's title.
        if (TextUtils.isEmpty(homeList.get(position).getTopic())) {
            holder.tvItemTitle.setText("");
        } else {
            holder.tvItemTitle.setText(homeList.get(position).getTopic());
        }
        // The count is formatted by TextUtil.getNumToK before display.
        holder.tvItemBrowseNum.setText(TextUtil.getNumToK(homeList.get(position).getScan_num())); // 浏览量
        // The date text goes through BaseTools.GetSStoMD; a missing date clears the field for
        // recycled holders.
        if (homeList.get(position).getAdd_date()!=null&&!TextUtils.isEmpty(homeList.get(position).getAdd_date())) {
            holder.tvItemDate.setText(BaseTools.GetSStoMD(homeList.get(position).getAdd_date()));
        } else {
            holder.tvItemDate.setText("");
        }
        // A new listener is set on each bind and captures this bind's position, which the activity
        // uses as an index into its own list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItemPic;
        TextView tvItemTitle;
        TextView tvItemDate;
        TextView tvItemBrowseNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the four view fields through the holder's view-binding class before the image
            // height is set below.
            ButterKnife.bind(this, itemView);
            RelativeLayout.LayoutParams ivParams= (RelativeLayout.LayoutParams) ivItemPic.getLayoutParams();
            // The image height is one third of the screen width, for example 1080 / 3 = 360.
            ivParams.height=ScreenUtil.getScreenWidth()/3;
            ivItemPic.setLayoutParams(ivParams);
        }
    }
}
