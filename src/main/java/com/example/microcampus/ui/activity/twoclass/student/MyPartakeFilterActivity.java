/*
 * Shows a paged filter screen where the user picks one label from a list passed in as JSON, plus a
 * start and an end date, and returns the picked label's index and both dates as the activity
 * result. The label list is cut into pages of up to eight, and each page goes to its own
 * MyPartakeFilterFragment inside a ViewPager, with a row of dot images marking the current page. A
 * tap on a label in any fragment calls back onClick(String), which clears the selection in every
 * fragment before the tapped fragment marks its item, so one label shows as chosen across all
 * pages. Both dates come from one shared DateSelectWindow, and is_activity_star decides which
 * field its result goes to.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.GridViewInViewPager;

import java.util.ArrayList;
import java.util.List;

public class MyPartakeFilterActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener,MyPartakeFilterFragment.onClickListener {
    @BindView(R.id.viewpage_my_partake_filter)
    GridViewInViewPager viewPagerFilter;
    @BindView(R.id.ll_my_partake_filter_dot)
    LinearLayout llFilterDot;
    @BindView(R.id.tv_my_partake_filter_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_my_partake_filter_end_time)
    TextView tvEndTime;
    /**
     * Filled only by getBundleExtras; postion is an index into this whole list, not into a page.
     */
    private List<StyleItemLabelEntity> labelList = new ArrayList<>();//原始数据list
    /**
     * Entry i holds labelList items 8*i up to 8*i+7, so it has one entry per fragment.
     */
    private ArrayList<ArrayList<StyleItemLabelEntity>> everyList = new ArrayList<>(); //每一页的数据
    private ArrayList<MyPartakeFilterFragment> fragmentList = new ArrayList<>();
    private int fragmentNum = 0;//总共话多少个fragment
    private ArrayList<View> dotList;//存取dot
    /**
     * True when the date window was opened from the start field and false when opened from the end
     * field; onClickOKPop reads it to pick the field to fill.
     */
    private boolean is_activity_star = true;
    private DateSelectWindow activityWindow;
    /**
     * Starts at 0, so the result carries 0 when no label was tapped.
     */
    private int postion = 0;
    /**
     * startTime and endTime are set only when the done button is pressed, after conversion by
     * BaseTools.dataToString.
     */
    private String startTime = "";
    private String endTime = "";
    private MyPartakeFileterPageAdapter pageAdapter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // The list is replaced only when parsing gives a non-empty list; otherwise it stays
            // empty and no pages are built.
            List<StyleItemLabelEntity> list = JSON.parseArray(extras.getString("entity"), StyleItemLabelEntity.class);
            if (list != null && list.size() > 0) {
                labelList.clear();
                labelList.addAll(list);
            }
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_partake_filter;
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("取消");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        tvTwoClassTitle.setPadding(ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(10),0);
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setOnClickListener(this);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        tvTwoClassRight.setBackgroundResource(R.drawable.border_corner_black);
        // Created once here and reused for both date fields; onClick builds a new one only if this
        // is null.
        activityWindow = new DateSelectWindow(this);
        activityWindow.setOnItemClickListener(this);
        //下面就是加载fragment有几个
        if (labelList.size() % 8 == 0) {
            fragmentNum = labelList.size()/ 8;
        } else {
            fragmentNum = labelList.size()/ 8+ 1;
        }
        //每页最多八个，最后一页可以不足八个
        for (int i = 0; i < fragmentNum; i++) {
            ArrayList<StyleItemLabelEntity> list = new ArrayList<>();
            for (int j = 0; j < 8; j++) {
                // Stops the last, partial page: with 17 labels, page i=2 takes only index 16,
                // since j=1 gives 17 >= 17.
                if (j+i*8>=labelList.size()){
                    break;
                }
                list.add(j , labelList.get(j+i*8));
            }
            everyList.add(i, list);
        }
        //给fragment塞进去数据
        for (int i = 0; i < fragmentNum; i++) {
            MyPartakeFilterFragment fragment = new MyPartakeFilterFragment();
            Bundle bundle = new Bundle();
            // The key must match the one MyPartakeFilterFragment reads from its arguments.
            bundle.putSerializable("EVERYTITLELIST", everyList.get(i));
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        pageAdapter = new MyPartakeFileterPageAdapter(getSupportFragmentManager());
        pageAdapter.setFragmentsList(fragmentList);
        viewPagerFilter.setAdapter(pageAdapter);
        // Needs fragmentNum already set, because it builds one dot per page.
        initDot();
        viewPagerFilter.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dotList.size(); i++) {
                    // For the dot of the current page, the background is set only when SCHOOL_ID
                    // matches one of the two listed values; otherwise it keeps its previous
                    // background.
                    if (i == (position % fragmentNum)) {
                        if (Constants.SCHOOL_ID.equals("43000")) {
                            dotList.get(i).setBackgroundResource(R.mipmap.ic_two_red_bar);
                        } else if (Constants.SCHOOL_ID.equals("6000")) {
                            dotList.get(i).setBackgroundResource(R.mipmap.ic_tjcjdx_purple_bar);
                        }
                    } else {
                        dotList.get(i).setBackgroundResource(R.mipmap.ic_two_gray_bar);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initDot() {
        //只有一页时不显示dot
        if (fragmentNum == 1) {
            llFilterDot.setVisibility(View.GONE);
        } else {
            llFilterDot.setVisibility(View.VISIBLE);
        }
        dotList = new ArrayList<>();
        dotList.clear();
        for (int i = 0; i < fragmentNum; i++) {
            ImageView imageView = new ImageView(this);
            // The first dot starts highlighted to match page 0; the default red background is
            // replaced when SCHOOL_ID matches "6000".
            if (i == 0) {
                imageView.setBackgroundResource(R.mipmap.ic_two_red_bar);
                if (Constants.SCHOOL_ID.equals("43000")) {
                    imageView.setBackgroundResource(R.mipmap.ic_two_red_bar);
                } else if (Constants.SCHOOL_ID.equals("6000")) {
                    imageView.setBackgroundResource(R.mipmap.ic_tjcjdx_purple_bar);
                }
            } else {
                imageView.setBackgroundResource(R.mipmap.ic_two_gray_bar);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels, not dp.
            lp.setMargins(5, 5, 5, 5);
            dotList.add(imageView);
            llFilterDot.addView(imageView, lp);
        }
    }

    @Override
    public void onClick(View v) {
        // The title view shows the cancel text set above, so it closes the screen without setting
        // a result.
        if (v == tvTwoClassTitle) {
            finish();
        } else if (v == tvStartTime) {
            // The flag is set before the window opens so that onClickOKPop writes into the field
            // that was tapped.
            is_activity_star = true;
            if (activityWindow == null)
                activityWindow = new DateSelectWindow(this);
            activityWindow.showAsDropDown(v);
        } else if (v == tvEndTime) {
            is_activity_star = false;
            if (activityWindow == null)
                activityWindow = new DateSelectWindow(this);
            activityWindow.showAsDropDown(v);
        } else if (v == tvTwoClassRight) {
            // Both dates are required; a missing one shows a toast and returns with no result,
            // though startTime may already have been updated.
            if (TextUtils.isEmpty(tvStartTime.getText().toString().trim())) {
                ToastUtil.showShort(this, "请选择开始时间");
                return;
            } else {
                startTime = BaseTools.dataToString(tvStartTime.getText().toString().trim());
            }

            if (TextUtils.isEmpty(tvEndTime.getText().toString().trim())) {
                ToastUtil.showShort(this, "请选择结束时间");
                return;
            } else {
                endTime = BaseTools.dataToString(tvEndTime.getText().toString().trim());
            }

            // The caller reads the keys "pos", "start_time" and "end_time".
            Bundle bundle = new Bundle();
            bundle.putInt("pos", postion);
            bundle.putString("start_time", startTime);
            bundle.putString("end_time", endTime);
            readyGoBackResult(Activity.RESULT_OK, bundle);
            finish();
        }
    }


    /**
     * A picked start time is accepted if there is no end time yet or BaseTools.TimeCompare(time,
     * end) is true. A picked end time must first pass BaseTools.TodayString and then TimeCompare
     * against any start time. Each rejection shows a toast and leaves the field unchanged.
     */
    @Override
    public void onClickOKPop(String time) {
        if (is_activity_star) {
            if (TextUtils.isEmpty(tvEndTime.getText().toString())){
                tvStartTime.setText(time);
            }else {
                if (BaseTools.TimeCompare(time,tvEndTime.getText().toString())){
                    tvStartTime.setText(time);
                }else {
                    ToastUtil.showShort(this,"开始时间不能大于结束时间");
                }
            }
        } else {
            if (BaseTools.TodayString(time)){
                if (TextUtils.isEmpty(tvStartTime.getText().toString())){
                    tvEndTime.setText(time);
                }else {
                    if (BaseTools.TimeCompare(tvStartTime.getText().toString(),time)){
                        tvEndTime.setText(time);
                    }else {
                        ToastUtil.showShort(this,"结束时间不能小于开始时间");
                    }
                }
            }else {
                ToastUtil.showShort(this,"结束时间不能小于今天");
            }
        }
    }

    /**
     * The fragment calls this before marking the tapped item, so resetting every page here first
     * leaves only that item chosen. The loop then stores the index of the first label with this id
     * in labelList, so the second item on the second page gives 9. If no id matches, postion keeps
     * its old value.
     */
    @Override
    public void onClick(String id) {
        for (int i = 0; i < fragmentNum; i++) {
            fragmentList.get(i).onUpdate();//这里就是一个刷新的动作
        }
        for (int i = 0; i < labelList.size(); i++) {
            if (labelList.get(i).getId().equals(id)){
                postion = i;
                return;
            }
        }
    }
}
