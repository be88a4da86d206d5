/*
 * Wraps MZBannerView for a list of image URLs. setImageResources builds one ImageView page per
 * URL, leaves loading the picture to the caller's listener, and forwards taps with the page's list
 * position. Looping and the dot row are turned on only when there is more than one URL. setCycle_T
 * chooses between a plain slide and a transformer that scales the pages. startImageCycle and
 * pushImageCycle map to the banner's start and pause.
 */
package com.example.microcampus.widget.microtopicbanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import java.util.List;

/**
 * Image carousel over a list of URLs: the listener loads each image and receives the taps.
 * startImageCycle() turns the pages, pushImageCycle() stops them. With CYCLE_VIEW_ZOOM_IN the
 * pages shrink as they slide out and grow as they slide in.
 */
public class ImageCycleView extends MZBannerView {
    /**
     * The largest shrink: a page a full width from the centre is drawn at 85% of its size.
     */
    private static final float ZOOM = 0.15f;

    public enum CYCLE_T {
        CYCLE_VIEW_NORMAL,
        CYCLE_VIEW_ZOOM_IN
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(int position, View imageView);
    }

    public ImageCycleView(Context context) {
        super(context);
    }

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle_T(CYCLE_T cycleT) {
        if (cycleT == CYCLE_T.CYCLE_VIEW_ZOOM_IN) {
            mViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    // position is 0 for the centred page and ±1 one page away, and clamping to 1
                    // keeps pages further out at 0.85. Example: halfway out (0.5) gives 1 − 0.075
                    // = 0.925.
                    float scale = 1 - ZOOM * Math.min(1, Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                }
            });
        } else {
            // A null transformer removes any zoom set earlier.
            mViewPager.setPageTransformer(false, null);
        }
    }

    public void setImageResources(List<String> imageUrls, final ImageCycleViewListener listener) {
        // The listener is called without a null check, both for taps and for every bind.
        setBannerPageClickListener(new BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                listener.onImageClick(position, view);
            }
        });
        boolean several = imageUrls != null && imageUrls.size() > 1;
        // Set before setPages, because the loop flag only takes effect there.
        setIsCanLoop(several);
        setIndicatorVisible(several);
        setPages(imageUrls, new MZHolderCreator<MZViewHolder<String>>() {
            @Override
            public MZViewHolder<String> createViewHolder() {
                return new MZViewHolder<String>() {
                    // Each holder creates one page view and keeps it, so onBind fills the view
                    // made by the same holder.
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void onBind(Context context, int position, String data) {
                        // The URL and the view go straight to the caller, which does the loading.
                        listener.displayImage(data, imageView);
                    }
                };
            }
        });
    }

    public void startImageCycle() {
        start();
    }

    public void pushImageCycle() {
        pause();
    }
}
