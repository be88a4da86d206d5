/*
 * Two-step page contract: createView builds the view, then onBind fills it with data.
 */
package com.example.microcampus.widget.mzbanner;

import android.content.Context;
import android.view.View;

/**
 * Builds and fills one page of a MZBannerView.
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
