/*
 * Shows a run-publishing screen that only sets its layout and switches on the pan-style title bar
 * with its own title text. It ignores extras and loads no data.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class PanPublishRunActivity extends BaseActivity {

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish_run;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_run_publish);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
