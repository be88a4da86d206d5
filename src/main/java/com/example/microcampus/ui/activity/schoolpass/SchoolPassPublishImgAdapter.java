/*
 * Supplies thumbnails of picked images, one per LocalMedia path, to an AdapterView. It reuses the
 * recent-photo item layout, so each row is forced to show its delete mark and hide its choose
 * mark. Taps on the photo and on the delete mark both go to the listener with the row's position.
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

public class SchoolPassPublishImgAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Must not be null, since getCount reads its size directly. setImgList swaps it without
     * notifying.
     */
    private List<LocalMedia> imgList = new ArrayList<>();

    public SchoolPassPublishImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setDeleteImgListener(deleteImgListener listener) {
        this.listener = listener;
    }

    public void setImgList(List<LocalMedia> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public Object getItem(int position) {
        // No item is exposed here, and getItemId below returns 0 for every row.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row inflates the layout and keeps its three views in a ViewHolder stored as the
        // row's tag. A recycled row reads them back from the tag and does not search again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_chooserecentphoto, null);
            holder.ivPhoto = ButterKnife.findById(convertView, R.id.iv_photo);
            holder.ivDelete = ButterKnife.findById(convertView, R.id.iv_delete);
            holder.iv_isChoose = ButterKnife.findById(convertView, R.id.iv_isChoose);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both visibilities are set on every call, not only on inflation, so a recycled row always
        // ends with delete shown and choose hidden.
        holder.ivDelete.setVisibility(View.VISIBLE);
        holder.iv_isChoose.setVisibility(View.GONE);
        ILFactory.getLoader().loadNet(holder.ivPhoto, imgList.get(position).getPath(), null);
        // The click listeners are replaced on each call so that a recycled row reports its new
        // position. The listener field must be set before any tap.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(position);
            }
        });
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView ivPhoto;
        ImageView ivDelete;
        ImageView iv_isChoose;
    }

    /**
     * Public, and also settable through setDeleteImgListener; both handlers in getView read it.
     */
    public deleteImgListener listener;

    public interface deleteImgListener {
        void delete(int position);

        void onClick(int position);
    }
}
