/*
 * Adds a second listener to MZBannerView's page-change hook. onPageChanged keeps the base
 * behaviour that updates the dots, then hands the list position to the listener if one is set.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * MZBannerView that also reports every page change, so a view above it can follow the banner.
 */
public class MZBannerAboveView extends MZBannerView {
    private BannerClickListener bannerClickListener;

    public MZBannerAboveView(Context context) {
        super(context);
    }

    public MZBannerAboveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface BannerClickListener {
        void onPage(int position);
    }

    public void setBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    @Override
    protected void onPageChanged(int position) {
        // super runs first, so the dots are already current when the listener runs.
        super.onPageChanged(position);
        if (bannerClickListener != null) {
            bannerClickListener.onPage(position);
        }
    }
}
