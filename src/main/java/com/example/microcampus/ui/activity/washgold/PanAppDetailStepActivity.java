/*
 * Shows a series of step images in a swipeable pager, opened at a chosen page. getBundleExtras
 * reads a list of drawable resource ids and a start index from the launching extras.
 * initViewsAndEvents then wraps each id in a zoomable PhotoView and hands the list to
 * PanAppDetailStepAdapter. If the list is null or empty, no adapter is set and the pager stays
 * blank.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.PhotoViewPager;
import com.example.microcampus.widget.photoenlarge.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class PanAppDetailStepActivity extends BaseActivity {

    /**
     * Filled in by PanAppDetailStepActivity_ViewBinding, not by this class.
     */
    PhotoViewPager vpStep;

    private List<Integer> resList;
    private int position;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app_detail_step;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        PanAppDetailStepActivity.this.setPanTitleShow();
        toolbarTitle.setText(R.string.pan_detail_introduce);

        // Keeps up to three pages on each side of the current one alive, so short step sequences
        // are not rebuilt while swiping.
        vpStep.setOffscreenPageLimit(3);
        if(resList != null && resList.size() > 0) {
            List<View> listPager = new ArrayList<>();

            // Views are created in list order, so page index i shows resList.get(i).
            for(int res : resList) {
                PhotoView photoView = new PhotoView(this);
                photoView.setImageResource(res);
                listPager.add(photoView);
            }

            PanAppDetailStepAdapter adapter = new PanAppDetailStepAdapter(listPager);
            vpStep.setAdapter(adapter);
            // position comes straight from the extras; with three images and position 1, the pager
            // opens on the second image.
            vpStep.setCurrentItem(position);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when "position" is missing, so the pager then opens on the first page.
        resList = extras.getIntegerArrayList("APP_DETAIL_STEP_RESOURCE");
        position = extras.getInt("position");
    }
}
