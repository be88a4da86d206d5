/*
 * Hosts a two-page ViewPager for clocking in. Page 0 is the e-card scan fragment and page 1 the
 * student QR code fragment, both created with the id taken from the extras. The position field
 * holds the current page and is updated from both directions: tab clicks set it and move the
 * pager, and onPageSelected sets it after swipes and restyles the tab headers through
 * setTitleState. The right-hand icon opens the clock history for the same id. The fragment's
 * location callbacks store latitude and longitude in this activity.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.twoclass.student.SignFixedPointFragment;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;

/**
 * <p>Description: 打卡（一卡通扫码 / 二维码）</p>
 */

public class TjcjdxStudentClockActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, SignFixedPointFragment.onGetSignInfoListener {

    @BindView(R.id.iv_class_sign_bgPic)
    ImageView ivClassSignBgPic;
    @BindView(R.id.tv_class_sign_back)
    TextView tvClassSignBack;
    @BindView(R.id.tv_class_sign_scan)
    TextView tvClassSignScan;
    @BindView(R.id.ll_class_sign_scan)
    LinearLayout llClassSignScan;
    @BindView(R.id.iv_class_sign_scan)
    ImageView ivClassSignScan;
    @BindView(R.id.tv_class_sign_qrcode)
    TextView tvClassSignQrcode;
    @BindView(R.id.ll_class_sign_qrcode)
    LinearLayout llClassSignQrcode;
    @BindView(R.id.iv_class_sign_qrcode)
    ImageView ivClassSignQrcode;
    @BindView(R.id.vp_class_sign_viewPager)
    ViewPager vpClassSignViewPager;
    @BindView(R.id.rl_class_sign_content)
    RelativeLayout rlClassSignContent;
    @BindView(R.id.iv_class_sign_right)
    ImageView ivClassSignRight;

    /**
     * A fragment's index in this list is its page number, 0 for scan and 1 for QR code. onClick
     * and setTitleState both rely on that order.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private int position = 0;
    /**
     * These defaults hold only when there are no extras. If extras exist but lack a key,
     * Bundle.getString returns null and overwrites the default.
     */
    private String cid = "";
    private String title = "打卡";
    private LocalActivityManager mactivityManager = null;
    private double latitude;
    private double longitude;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Makes the status bar transparent over the header content so the colored background image
        // shows behind it.
        StatusBarUtil.setTransparentForImageView(this, rlClassSignContent);
        tvClassSignBack.setOnClickListener(this);
        llClassSignScan.setOnClickListener(this);
        llClassSignQrcode.setOnClickListener(this);
        ivClassSignRight.setOnClickListener(this);

        ivClassSignBgPic.setBackgroundColor(getResources().getColor(R.color.tjcjdx_title));
        tvClassSignBack.setText(title);

        ScreenUtil.setLight(this, 255);
    }

    @Override
    protected void loadData() {
        initViewPager();
        // The tabs are styled here so the headers match the starting page without waiting for a
        // page-change callback.
        setTitleState(position);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_student_clock;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            cid = extras.getString("id");
            title = extras.getString("title");

        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvClassSignBack) {
            finish();
        } else if (view == llClassSignQrcode) {
            // The field is set before the pager moves; onPageSelected then sets it again and
            // restyles the tabs.
            position = 1;
            vpClassSignViewPager.setCurrentItem(1);
        } else if (view == llClassSignScan) {
            position = 0;
            vpClassSignViewPager.setCurrentItem(0);
        } else if (view == ivClassSignRight) {
            // Passes the same id under the "id" key to the history screen.
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGo(TjcjdxClockHistoryDetailActivity.class, bundle);
        }
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // Each call appends two more fragments, so this must run once per activity for the pages
        // to stay at indices 0 and 1.
        fragmentsList.add(TjcjdxECardScanFragment.getFragment(cid));
        fragmentsList.add(TjcjdxStudentQrCodeFragment.getFragment(cid));
        // The list is filled before the adapter is attached, because getCount and getItem read it
        // directly.
        vpClassSignViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vpClassSignViewPager.setOnPageChangeListener(this);
        vpClassSignViewPager.setCurrentItem(position);
    }

    private View getView(String id, Intent intent) {
        return mactivityManager.startActivity(id, intent).getDecorView();
    }

    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragmentsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentsList.get(position);
        }
    }

    /**
     * The selected tab's text gets the two_class_title color and the other tab's text is white.
     * The selected tab's indicator is VISIBLE and the other is INVISIBLE, which keeps its space in
     * the layout. A position other than 0 or 1 updates only the colors, making both white, and
     * leaves both indicators as they were.
     */
    private void setTitleState(int position) {
        tvClassSignScan.setTextColor(position == 0 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        tvClassSignQrcode.setTextColor(position == 1 ? getResources().getColor(R.color.two_class_title) : getResources().getColor(R.color.main_white));
        switch (position) {
            case 0:
                ivClassSignScan.setVisibility(View.VISIBLE);
                ivClassSignQrcode.setVisibility(View.INVISIBLE);
                break;
            case 1:
                ivClassSignScan.setVisibility(View.INVISIBLE);
                ivClassSignQrcode.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the shared field in line with swipes as well as tab clicks.
        this.position = position;
        setTitleState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 获取纬度
     */
    @Override
    public void onGetLatitude(double latitude) {
        // Called by the fragment through onGetSignInfoListener; the value is only stored in this
        // field.
        this.latitude = latitude;
    }

    /**
     * 获取经度
     */
    @Override
    public void onGetLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
