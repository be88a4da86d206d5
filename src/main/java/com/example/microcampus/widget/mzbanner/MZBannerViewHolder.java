/*
 * Supplies banner pages that each load a URL string into one stored image view, so createView must
 * run before onBind, which loads into the view that createView kept.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;

/**
 * Banner page showing the image at a URL, cropped to fill the page.
 */
public class MZBannerViewHolder implements MZViewHolder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, String data) {
        ILFactory.getLoader().loadNet(imageView, data, null);
    }
}
