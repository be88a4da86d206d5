/*
 * Backs a picker grid of recent LocalMedia photos, each drawn with a check icon. The checked state
 * is stored on the LocalMedia objects, not in the adapter. It therefore survives view recycling,
 * and the caller reads the selection from the same list it passed to setImgList. Tapping a check
 * icon flips that item's state and icon, then notifies the registered onClickChooseListener.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ChooseRecentPhotoAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until setImgList supplies data.
     */
    private List<LocalMedia> recentPictureList = new ArrayList<>();

    private Context mContext;

    private boolean isChoose = false;

    private onClickChooseListener listener;

    public interface onClickChooseListener {
        void onClick();
    }

    public ChooseRecentPhotoAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnClickChooseListener(onClickChooseListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list by reference, so the caller must call notifyDataSetChanged for the
     * grid to show new contents.
     */
    public void setImgList(List<LocalMedia> datas) {
        this.recentPictureList = datas;
    }

    @Override
    public int getCount() {
        return recentPictureList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        // A new row is inflated and its two image views are cached in a ViewHolder set as the tag.
        // A recycled row reuses that cached holder, so findById runs only when a row is first
        // created.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chooserecentphoto, null);
            holder.ivPhoto = (ImageView) ButterKnife.findById(convertView, R.id.iv_photo);
            holder.iv_isChoose = (ImageView) ButterKnife.findById(convertView, R.id.iv_isChoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The icon is reset from the item's state on every call, because a recycled row may still
        // show the previous item's icon.
        if (recentPictureList.get(position).getIsChecked()) {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
            isChoose = false;
        } else {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
            isChoose = true;
        }

        final ViewHolder finalHolder = holder;
        // A fresh listener is set on each bind so it refers to the current position. finalHolder
        // exists because an anonymous class can only capture effectively final locals.
        holder.iv_isChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (recentPictureList.get(position).getIsChecked()) {
                    finalHolder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
                    recentPictureList.get(position).setChecked(false);
                } else {
                    finalHolder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
                    recentPictureList.get(position).setChecked(true);
                }

                // Called after every toggle, so setOnClickChooseListener must be called before the
                // user can tap an icon.
                listener.onClick();
            }
        });

        // The photo is loaded from the item's path with no loader options.
        ILFactory.getLoader().loadNet(holder.ivPhoto, recentPictureList.get(position).getPath(), null);

        return convertView;
    }

    public class ViewHolder {
        public ImageView ivPhoto;
        public ImageView iv_isChoose;
    }

}
