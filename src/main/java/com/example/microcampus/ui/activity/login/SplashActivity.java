/*
 * Runs the first-launch guide and the privacy-policy prompt. onCreate skips straight to
 * WelcomeActivity when this is not the first launch and the policy is accepted. Otherwise it
 * builds a ViewPager of guide images with one dot per page and, if the policy is not yet accepted,
 * shows the policy dialog. onPageSelected moves the highlighted dot and reveals the start button
 * on the last page. onClick persists the first-use flag as false and opens WelcomeActivity.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.dialog.PrivacyPolicyDialog;

import java.util.ArrayList;

/**
 * 功能: 引导页
 */
public class SplashActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    LinearLayout indicatorLayout;
    TextView startButton;
    RelativeLayout activitySplash;

    private Context context;
    /**
     * One dot per guide image. It has the same length as images and is filled in initView.
     */
    private ImageView[] indicators = null;
    private int[] images;//存放引导页面的数组图片数组


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both the first-use flag and policy acceptance are needed to skip the guide. finish()
        // does not leave onCreate, so the layout is still set and bound before the activity
        // closes.
        if (!Constants.THE_FIRST) {//如果用户不是第一次使用则直接调转到显示界面
            if (Constants.PRIVACY_POLICY_OK) {

                Intent intent = new Intent(this, WelcomeActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                finish();
            }
        }
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        context = this;

        // Two pages, which makes index 1 the last page checked in onPageSelected.
        images = new int[]{R.mipmap.welcome_01, R.mipmap.welcome_02};//初始化引导页面

        initView();

        // The dialog appears whenever the policy is not accepted, on first launch or not. Any
        // exception from building it is printed and ignored, so the guide stays usable.
        if (!Constants.PRIVACY_POLICY_OK) {
            try {
                PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(this);
                privacyPolicyDialog.showDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    // 初始化引导图片列表
    private void initView() {

        // Hidden from the start, because the pager opens on page 0 and onPageSelected only runs on
        // a change.
        startButton.setVisibility(View.GONE);

        ArrayList<View> pageViews = new ArrayList<View>();

        indicators = new ImageView[images.length];

        for (int i = 0; i < images.length; i++) {

            ImageView iv = new ImageView(context);
            iv.setBackgroundResource(images[i]);
            pageViews.add(iv);

            indicators[i] = new ImageView(context);
            // These 15x15 params are replaced when addView is given layoutParams below, which
            // leaves each dot at wrap-content size with 10px margins on both sides.
            indicators[i].setLayoutParams(new ViewGroup.LayoutParams(15, 15));
            indicators[i].setBackgroundResource(R.mipmap.indicators_default);
            // The first dot starts highlighted, matching the pager's initial page.
            if (i == 0) {//初始化第一个小圆点的背景
                indicators[i].setBackgroundResource(R.mipmap.indicators_now);
            } else {
                indicators[i].setBackgroundResource(R.mipmap.indicators_default);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            indicatorLayout.addView(indicators[i], layoutParams);
        }

        SplashPagerAdapter pagerAdapter = new SplashPagerAdapter(pageViews);

        viewPager.setAdapter(pagerAdapter);
        // The activity itself receives page changes, and onPageSelected keeps the dots and button
        // in step.
        viewPager.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // With two images, position 1 shows the start button and position 0 makes it INVISIBLE,
        // which keeps its layout space.
        if (position == indicators.length - 1) {
            startButton.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.INVISIBLE);
        }
        // The selected dot is highlighted on every pass and every other dot is reset, so in the
        // end only indicators[position] shows the current image.
        for (int i = 0; i < indicators.length; i++) {
            indicators[position].setBackgroundResource(R.mipmap.indicators_now);

            if (position != i) {
                indicators[i].setBackgroundResource(R.mipmap.indicators_default);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The flag is set in memory and saved through GetData, so the guide is skipped both for the
     * rest of this run and on later launches.
     */
    public void onClick() {
        Constants.THE_FIRST = false;
        GetData.save(SplashActivity.this, Constants.THE_FIRST_KEY, Constants.THE_FIRST);
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
        finish();
    }

}
