/*
 * Minimal screen built on BaseActivity that shows activity_test and opens SignListOneActivity when
 * the view with id button is clicked. Its button fields and click wiring come from
 * TestActivity_ViewBinding.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.login.RegisterActivity;
import com.example.microcampus.ui.activity.sign.SignListOneActivity;
import com.example.microcampus.ui.base.BaseActivity;

public class TestActivity extends BaseActivity {
    Button button;
    Button button5;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_test;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    /**
     * Builds a MAIN intent aimed at RegisterActivity, with a custom category added alongside
     * CATEGORY_LAUNCHER.
     */
    private Intent getShortCutIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addCategory("android.intent.category.deleshortcut");
        intent.setClass(this, RegisterActivity.class);
        return intent;
    }

    /**
     * Receives clicks from both bound buttons; only R.id.button has a case, so a click on button5
     * matches nothing and does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.button:
                readyGo(SignListOneActivity.class);
                break;
        }
    }
}
