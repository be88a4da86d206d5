/*
 * Shows a teacher the sign-in QR code for one activity, reusing the class sign-in layout with only
 * its QR tab visible. getBundleExtras stores the "id" extra in cid. loadData then builds a single
 * TeacherActivitySignFragment for that id and gives it to the ViewPager through
 * MyViewPagerAdapter, which reads fragmentsList directly. The back text finishes the screen.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

/**
 * 老师活动签到页面：显示签到二维码（同 ClassSignActivity 的布局）
 */
public class TeacherActivitySignActivity extends BaseActivity implements View.OnClickListener {
    // 由 TeacherActivitySignActivity_ViewBinding 赋值
    ImageView ivClassSignBgPic;         //背景图
    TextView tvClassSignBack;           //返回
    TextView tvClassSignScan;           //二维码签到
    LinearLayout llClassSignScan;
    ImageView ivClassSignScan;
    TextView tvClassSignFixedPoint;
    LinearLayout llClassSignFixedPoint;
    ImageView ivClassSignFixedPoint;
    TextView tvClassSign;
    LinearLayout llClassSign;
    ImageView ivClassSignSign;
    ViewPager vpClassSignViewPager;
    RelativeLayout rlClassSignContent;
    ImageView ivClassSignRight;

    /**
     * Backs the pager adapter and holds at most one fragment, because loadData fills it only while
     * it is empty.
     */
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    /**
     * Starts as an empty string, and getBundleExtras also falls back to "", so the fragment
     * factory gets "" rather than null when the extra is absent.
     */
    private String cid = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_sign;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlClassSignContent);
        ScreenUtil.setLight(TeacherActivitySignActivity.this, 255);
        tvClassSignBack.setOnClickListener(this);
        ivClassSignBgPic.setImageResource(TwoClassUtil.bgPicSign());
        // 只有二维码一页
        llClassSign.setVisibility(View.GONE);
        // INVISIBLE, unlike the GONE used above, keeps the fixed-point tab's space in the layout
        // while hiding it.
        llClassSignFixedPoint.setVisibility(View.INVISIBLE);
        ivClassSignRight.setVisibility(View.GONE);
        tvClassSignScan.setText(getText(R.string.qr_code_title));
        ivClassSignScan.setVisibility(View.VISIBLE);
        ivClassSignFixedPoint.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        // The empty check stops a repeated loadData call from adding a second fragment and setting
        // a new adapter.
        if (fragmentsList.isEmpty()) {
            fragmentsList.add(TeacherActivitySignFragment.getFragment(cid));
            vpClassSignViewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id", "");
    }

    @Override
    public void onClick(View v) {
        // Only the back text has this listener, set in initViewsAndEvents, so every other click is
        // ignored.
        if (v == tvClassSignBack) {
            finish();
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * An inner class, so getCount and getItem read the activity's fragmentsList; loadData adds the
     * fragment before it sets this adapter.
     */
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
}
