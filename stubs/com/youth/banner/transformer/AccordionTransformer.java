/*
 * Stand-in for the app's fork of the youth banner library: a page transition that folds pages
 * like an accordion (each page shrinks horizontally toward its outer edge).
 */
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(1);
            return;
        }
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1 + position : 1 - position);
    }
}
