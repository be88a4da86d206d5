/*
 * A static introduction page: it inflates activity_introduce, makes the base title bar visible
 * with the setting_introduce string, and reads no extras and loads no data.
 */
package com.example.microcampus.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

public class IntroduceActivity extends BaseActivity {

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_introduce;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_introduce);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
