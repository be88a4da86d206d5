/*
 * Supplies the banner pages for a ViewPager, one rounded image per banner entry, and forwards taps
 * with the page index. Each page is built in instantiateItem, and the view itself is returned as
 * the page key. That is why isViewFromObject is a plain identity check and destroyItem can remove
 * that same view from the container.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.entity.LeaveSchoolHomeEntity;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolHomeViewPagerAdapter extends PagerAdapter {

    private List<LeaveSchoolHomeEntity.BannerBean> imgList = new ArrayList<>();
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void setImgList(List<LeaveSchoolHomeEntity.BannerBean> imgList) {
        // Keeps the caller's list object, and the page count is read straight from it.
        this.imgList = imgList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        RoundedImageView image = new RoundedImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setCornerRadius(15.0F);
        // The image is loaded from the entry's url through the shared image loader. FIT_XY
        // stretches it to fill the page whatever its aspect ratio, and the corners are rounded
        // with radius 15.
        ILFactory.getLoader().loadNet(image, imgList.get(position).getObj_url(), null);
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // position is fixed when the page is created.
                    listener.onClick(position);
                }
            }
        });
        return image;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
