/*
 * Shows a tabbed screen with three fragment pages in a ViewPager, title tabs whose underline views
 * track the current page, and two tabs that open other screens. The state index is set by tab
 * clicks and by onPageSelected, and it drives setTitleState. initViewsAndEvents highlights the
 * starting tab before building the pager. initViewPager fills the fragment list that the inner
 * adapter reads.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.mywashgold.fragment.AppTestFragment;
import com.example.microcampus.ui.activity.mywashgold.fragment.FleaMarketFragment;
import com.example.microcampus.ui.activity.mywashgold.fragment.PartTimeJobFragment;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyWishGoldActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    TextView tvMyWishgoldRelease;
    TextView tvMyWishgoldResume;
    TextView tvMyWishgoldJob;
    TextView tvMyWishgoldTest;
    TextView tvMyWishgoldFlea;
    TextView tvMyWishgoldRun;
    View lineMyWishgoldJob;
    View lineMyWishgoldTest;
    View lineMyWishgoldFlea;
    View lineMyWishgoldRun;
    ViewPager viewpagerWishgold;
    LinearLayout activityMyWishGold;

    /**
     * Current page index, 0 to 2 for the three pages.
     */
    private int state=0;
    /**
     * Read by the adapter; list positions match the indexes used by setTitleState and
     * onViewClicked.
     */
    private List<Fragment> pages=new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_wish_gold;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.my_wishgold);
        // The highlight is set directly because the pager's start on page 0 gives no page-change
        // callback.
        setTitleState(state);
        initViewPager();
    }

    private void initViewPager() {
        // The order of adding fixes page positions: PartTimeJobFragment at 0, AppTestFragment at 1
        // and FleaMarketFragment at 2.
        pages.add(new PartTimeJobFragment());
        pages.add(new AppTestFragment());
        pages.add(new FleaMarketFragment());
        // A limit of 3 with three pages keeps every fragment alive while swiping, so no page is
        // rebuilt when it comes back into view.
        viewpagerWishgold.setOffscreenPageLimit(3);
        viewpagerWishgold.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        viewpagerWishgold.setOnPageChangeListener(this);
        viewpagerWishgold.setCurrentItem(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes and programmatic page changes both land here, keeping state and the tab highlight
        // in step.
        this.state=position;
        setTitleState(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The release and resume tabs pass their target screen to readyGo and leave the pager alone;
     * the three page tabs set state and move the pager, after which onPageSelected refreshes the
     * highlight.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_wishgold_release:
                readyGo(MyReleaseActivity.class);
                break;
            case R.id.tv_my_wishgold_resume:
                readyGo(ResumeDetailsActivity.class);
                break;
            case R.id.tv_my_wishgold_job:
                // state is set here as well, so it is correct even when the tapped page is already
                // current and onPageSelected does not fire.
                state=0;
                viewpagerWishgold.setCurrentItem(0);
                break;
            case R.id.tv_my_wishgold_test:
                state=1;
                viewpagerWishgold.setCurrentItem(1);
                break;
            case R.id.tv_my_wishgold_flea:
                state=2;
                viewpagerWishgold.setCurrentItem(2);
                break;
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Covers only the three page tabs; the release and resume tabs are never shown as selected.
     */
    private void setTitleState(int state) {
        tvMyWishgoldJob.setSelected(state==0);
        lineMyWishgoldJob.setVisibility(state==0?View.VISIBLE:View.INVISIBLE);
        tvMyWishgoldTest.setSelected(state==1);
        lineMyWishgoldTest.setVisibility(state==1?View.VISIBLE:View.INVISIBLE);
        tvMyWishgoldFlea.setSelected(state==2);
        lineMyWishgoldFlea.setVisibility(state==2?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * 内部类-ViewPager适配器
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
