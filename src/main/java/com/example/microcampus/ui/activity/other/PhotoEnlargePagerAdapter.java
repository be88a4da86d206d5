/*
 * Shows one zoomable image page for each URL in imgList inside a ViewPager. Each page inflates its
 * own layout, loads its image from the network, and forwards taps and long presses to the
 * listener. A tap calls close(), and a long press calls onDownloadPictures(position). The listener
 * is only read when a touch happens, so it must be set before the user touches a page.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.widget.photoenlarge.PhotoView;

import java.util.ArrayList;

public class PhotoEnlargePagerAdapter extends PagerAdapter {

    private ArrayList<String> imgList = new ArrayList<>();
    private Context mContext;

    public PhotoEnlargePagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Replaces the list reference without notifying the pager, so a new count only shows after the
     * caller calls notifyDataSetChanged or the pager is first bound.
     */
    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the inflated page view itself, so matching by
        // equality is enough.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_photoenlarge_pager, null);
        PhotoView photoView = ButterKnife.findById(contentView, R.id.photoView);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.close();
            }
        });
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // position is the final parameter captured at creation, so each page reports its
                // own index.
                listener.onDownloadPictures(position);
                // Returns false, so the long press is not reported as consumed.
                return false;
            }
        });
        ILFactory.getLoader().loadNet(photoView, imgList.get(position),null);
        // The page is added to the container here because the pager expects instantiateItem to
        // attach the view it returns as the key.
        container.addView(contentView);
        return contentView;
    }

    /**
     * 接口定义
     */
    public interface onCloseListener{
        void close();

        void onDownloadPictures(int position);
    }

    public onCloseListener listener;

    public void setOnCloseListener(onCloseListener listener){
        this.listener = listener;
    }

}
