/*
 * A static About page: it inflates activity_about_us, makes the base title bar visible with the
 * setting_about string, and reads no extras and loads no data.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class AboutUsActivity extends BaseActivity {
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_about);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
