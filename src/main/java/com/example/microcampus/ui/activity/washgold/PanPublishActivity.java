/*
 * Shows three publish choices as tappable layouts and opens the matching publishing screen for the
 * one tapped. initViewsAndEvents sets the title and registers this activity as the click handler,
 * which requires the three layout fields to be filled first.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class PanPublishActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout llPublishRun;
    LinearLayout llPublishJob;
    LinearLayout llPublishMarket;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish;
    }

    /**
     * No extras are read, so this screen opens the same way from any caller.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_title);

        llPublishRun.setOnClickListener(this);
        llPublishJob.setOnClickListener(this);
        llPublishMarket.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, which must match the ids the layout fields are bound from; ids
        // not listed fall through and do nothing.
        switch (v.getId()) {
            case R.id.ll_pan_publish_job_parent:
                readyGo(PanPublishJobActivity.class);
                break;
            case R.id.ll_pan_publish_market_parent:
                readyGo(PanPublishMarketActivity.class);
                break;
            case R.id.ll_pan_publish_run_parent:
                readyGo(PanPublishRunActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
