/*
 * Stand-in for the app's fork of the youth banner library: told which advert (0-based) was tapped.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
