/*
 * Grid adapter for picking images to publish: it shows one cell per chosen LocalMedia followed by
 * a trailing add-picture cell, and image cells carry a delete icon. Taps on the add cell or on a
 * delete icon go to the registered onAddPicClickListener, which handles changes to the list.
 * setPublish decides through getItemCount whether the images are listed at all.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GridAddImageAdapter extends RecyclerView.Adapter<GridAddImageAdapter.ViewHolder> {

    /**
     * setList stores the caller's list itself, so later changes to it are seen on the next bind.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * When false, only a single cell is reported regardless of the list size.
     */
    private boolean isPublish = false;

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    private onAddPicClickListener onAddPicClickListener;

    public void setOnAddPicClickListener(GridAddImageAdapter.onAddPicClickListener onAddPicClickListener) {
        this.onAddPicClickListener = onAddPicClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_picture, parent, false);
        GridAddImageAdapter.ViewHolder holder = new GridAddImageAdapter.ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {

                                               }
                                           }
        );
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // An empty list hides both the photo and the delete icon in the single cell.
        if (list != null && list.size() == 0) {
            holder.mImg.setVisibility(View.GONE);
            holder.iv_delete.setVisibility(View.GONE);
        } else {
            holder.mImg.setVisibility(View.VISIBLE);
            // position == list.size() is the trailing add cell; with three images, positions 0 to
            // 2 load photos and position 3 shows the add icon without a delete button.
            if (position == list.size()) {
                holder.mImg.setImageResource(R.mipmap.card_add_pic);
                holder.iv_delete.setVisibility(View.INVISIBLE);
                // At position 9 the list already holds nine images, so the add cell is hidden,
                // which caps the grid at nine.
                if (position == 9) {
                    holder.mImg.setVisibility(View.GONE);
                }
            } else {
                holder.iv_delete.setVisibility(View.VISIBLE);
                ILFactory.getLoader().loadNet(holder.mImg, list.get(position).getPath(), null);
            }


            // Only the add cell reacts to a photo tap; tapping an existing image does nothing
            // here.
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   if (position == list.size()) {
                                                       onAddPicClickListener.onAddPicClick();
                                                   }
                                               }
                                           }
            );
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position so the listener can remove that item from the
                    // list.
                    onAddPicClickListener.onDeletePicClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add cell after the images.
        if (isPublish) {
            return list.size() + 1;
        } else {
            return 1;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo)
        ImageView mImg;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each photo is a square one third of the screen width, so three fit per row.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth() / 3, ScreenUtil.getScreenWidth() / 3);
            mImg.setLayoutParams(params);
        }
    }

    public interface onAddPicClickListener {

        void onAddPicClick();

        void onDeletePicClick(int position);
    }


}
