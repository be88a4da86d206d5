/*
 * Shows the user's own ranking for one term across four tabs. A request for the term list fills
 * the title-bar dropdown, picks the first term and builds a ViewPager of four
 * TjtdxyMyRankingFragment pages, each given a type from 2 to 5 and the term code. Choosing another
 * term in the popup rebuilds the pages with the new code. Tab clicks and page swipes both move
 * through the pager, and onPageSelected keeps state and the tab indicator icons in step. The popup
 * list and termList share positions, so termList is assigned before adapter.setList and before any
 * item can be clicked.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TjtdxyTermEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的排行
 */
public class TjtdxyMyRankingActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * 学期标签
     */
    @BindView(R.id.tv_tjcjdx_my_ranking_term)
    TextView tv_term;
    @BindView(R.id.iv_tjcjdx_my_ranking_term)
    ImageView iv_term;
    /**
     * 班级标签
     */
    @BindView(R.id.tv_tjcjdx_my_ranking_class)
    TextView tv_class;
    @BindView(R.id.iv_tjcjdx_my_ranking_class)
    ImageView iv_class;
    /**
     * 学院标签
     */
    @BindView(R.id.tv_tjcjdx_my_ranking_college)
    TextView tv_college;
    @BindView(R.id.iv_tjcjdx_my_ranking_college)
    ImageView iv_college;
    /**
     * 校系标签
     */
    @BindView(R.id.tv_tjcjdx_my_ranking_system)
    TextView tv_system;
    @BindView(R.id.iv_tjcjdx_my_ranking_system)
    ImageView iv_system;

    /**
     * 顶层viewpager
     */
    @BindView(R.id.vp_tjcjdx_my_ranking)
    ViewPager vp_viewPager;

    /**
     * Index of the selected tab and pager page, 0 to 3. initViewPager reopens this page after a
     * term change, so the chosen tab survives it.
     */
    private int state = 0;
    /**
     * The four pages in tab order. They are cleared and refilled on each term change, and
     * MyViewPagerAdapter reads them in getCount and getItem.
     */
    private List<Fragment> pages = new ArrayList<>();
    /**
     * Term code of the selected term, empty until loadData succeeds. instantiateItem reads it so
     * every page shows this term.
     */
    private String type = "";
    /**
     * Terms from the last successful loadData, null before it. onClick checks it before opening
     * the dropdown, and the item click looks terms up in it.
     */
    private List<TjtdxyTermEntity> termList;
    private TjtdxyTermAdapter adapter;
    /**
     * Created once in initPopupWindow during initViewsAndEvents, so it exists before any click can
     * reach onClick.
     */
    private PopupWindow popupWindow;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_my_ranking;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Wires all four tabs, the title-bar term button and the back icon to onClick, marks the term
     * tab as selected and builds the popup. The pager gets no adapter here; it only gets one after
     * the terms load.
     */
    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("我的排行");
        tv_class.setOnClickListener(this);
        tv_college.setOnClickListener(this);
        tv_system.setOnClickListener(this);
        tv_term.setOnClickListener(this);
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_horn_down), null);
        tvTwoClassRight.setCompoundDrawablePadding(5);
        tvTwoClassRight.setOnClickListener(this);
        ivTwoClassBack.setOnClickListener(this);
        setTextview(state);
        initPopupWindow();
    }

    /**
     * 初始化viewpager
     */
    private void initViewPager(String type) {
        pages.clear();
        pages.add(TjtdxyMyRankingFragment.getFragment(2,type));
        pages.add(TjtdxyMyRankingFragment.getFragment(3,type));
        pages.add(TjtdxyMyRankingFragment.getFragment(4,type));
        pages.add(TjtdxyMyRankingFragment.getFragment(5,type));
        vp_viewPager.setOffscreenPageLimit(3);
        vp_viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        vp_viewPager.setOnPageChangeListener(this);
        vp_viewPager.setCurrentItem(state);
    }

    /**
     * The popup holds a list of terms over a background view. Tapping the background dismisses it.
     * Picking a term also dismisses it, after updating the title text and type and rebuilding the
     * pager.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_integral_ranking, null);
        ListView listView = ButterKnife.findById(view, R.id.listview);
        listView.setAdapter(adapter = new TjtdxyTermAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes termList, which matches the adapter only because both
                // came from the same loadData result.
                tvTwoClassRight.setText(termList.get(i).getName());
                type = termList.get(i).getTerm();
                initViewPager(type);
                popupWindow.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.view_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Full screen width, with the height wrapped to the list.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    protected void loadData() {
        // before shows the loading state. On success the first term becomes the selected one and
        // the pager is built. A null or empty list shows the empty state and leaves the pager
        // without an adapter, so tab clicks then have no pages to move to.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetTerm(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                termList = FastJsonTo.StringToList(TjtdxyMyRankingActivity.this, data, TjtdxyTermEntity.class);
                if (termList != null && termList.size() > 0) {
                    tvTwoClassRight.setText(termList.get(0).getName());
                    type = termList.get(0).getTerm();
                    initViewPager(type);
                    adapter.setList(termList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 根据选中的标签显示对应的指示图标
     */
    private void setTextview(int position) {
        iv_term.setVisibility(View.INVISIBLE);
        iv_college.setVisibility(View.INVISIBLE);
        iv_system.setVisibility(View.INVISIBLE);
        iv_class.setVisibility(View.INVISIBLE);
        switch (position) {
            case 0:
                iv_term.setVisibility(View.VISIBLE);
                break;
            case 1:
                iv_college.setVisibility(View.VISIBLE);
                break;
            case 2:
                iv_system.setVisibility(View.VISIBLE);
                break;
            case 3:
                iv_class.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets state and moves the pager. The indicator changes through onPageSelected,
        // which the pager calls when the page actually changes.
        if (v == tv_class) {
            state = 3;
            vp_viewPager.setCurrentItem(3);
        } else if (v == tv_college) {
            state = 1;
            vp_viewPager.setCurrentItem(1);
        } else if (v == tv_system) {
            state = 2;
            vp_viewPager.setCurrentItem(2);
        } else if (v == tv_term) {
            state = 0;
            vp_viewPager.setCurrentItem(0);
        } else if (v == tvTwoClassRight) {
            // The dropdown only opens once terms have loaded, and a tap while it is showing closes
            // it.
            if (termList != null && termList.size() > 0) {
                if (popupWindow != null && !popupWindow.isShowing()) {
                    // Below Android N the popup drops down under the button. From N on it is
                    // placed by window coordinates, at x 0 and y equal to the button's top in the
                    // window plus its height. For example, a button at y 60 that is 48 tall puts
                    // the popup at y 108.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        popupWindow.showAsDropDown(tvTwoClassRight);
                    } else {
                        int[] location = new int[2];
                        tvTwoClassRight.getLocationInWindow(location);
                        tvTwoClassRight.getLocationInWindow(location);
                        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + tvTwoClassRight.getHeight());
                        popupWindow.update();
                    }
                } else {
                    popupWindow.dismiss();
                }
            }
        } else if (v == ivTwoClassBack) {
            // The back icon first closes an open popup and only finishes the activity when none is
            // showing, the same as onBackPressed.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                finish();
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        state = position;
        setTextview(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serves the pages list. getItemPosition returns POSITION_NONE, so the pager treats every page
     * as changed whenever it reloads.
     */
    private class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter may return a fragment the FragmentManager already holds for this
         * position instead of the new one in pages. Pushing position + 2 and the current type into
         * whichever fragment comes back keeps it on the selected term.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TjtdxyMyRankingFragment myRankingFragment = (TjtdxyMyRankingFragment) super.instantiateItem(container, position);
            myRankingFragment.updateArguments(position + 2, type);
            return myRankingFragment;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }
}
