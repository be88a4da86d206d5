/*
 * Shows the user's participated items as a row of tabs over a ViewPager, with one
 * TwoClassLabelFragment per label. On setup, Constants.SCHOOL_ID picks the title text, tab
 * colours, background image and whether the filter icon shows. loadData fetches the labels, fills
 * labelList and fragmentList in matching order, then attaches the adapter and the tab strip. The
 * filter icon sends labelList as JSON to MyPartakeFilterActivity under request code 111. The
 * result it returns selects a tab by index and refreshes that fragment with a "start,end" time
 * span.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class MyPartakeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_my_partake_back)
    ImageView ivMyPartakeBack;
    @BindView(R.id.iv_my_partake_filter)
    ImageView ivMyPartakeFilter;
    @BindView(R.id.td_two_class_my_partake_title_bar)
    PagerSlidingTabStrip tdMyPartakeTitle;
    @BindView(R.id.vp_my_partake_viewPager)
    ViewPager vpMyPartakeViewPager;
    @BindView(R.id.iv_my_partake_bg)
    ImageView ivMyPartakeBg;
    @BindView(R.id.tv_my_partake_title)
    TextView tvMyPartakeTitle;
    private TwoClassLabelAdapter adapter;
    /**
     * Filled only by loadData. If the filter is opened before loading finishes, an empty JSON
     * array is sent.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Index i holds the fragment for labelList index i, so a tab position from the filter screen
     * doubles as an index into this list.
     */
    private ArrayList<TwoClassLabelFragment> fragmentList = new ArrayList<>();

    /**
     * Starts empty and is copied into each fragment's "start_time" argument when the fragments are
     * built. After filtering it becomes start and end joined by a comma, for example "a,b". A
     * missing end value gives "a,null" through string concatenation.
     */
    private String timeSpan = "";
    private int status = 0;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_partake;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt returns 0 when "status" is absent, matching the field's default.
        status = extras.getInt("status");
    }

    @Override
    protected void initViewsAndEvents() {
        String titleStr = "";
        // School id "31000" gets one title wording and every other id gets the other.
        if (Constants.SCHOOL_ID.equals("31000")){
            titleStr = "我的参与";
        }else {
            titleStr = "我参与的";
        }
        tvMyPartakeTitle.setText(titleStr);
        ivMyPartakeBack.setOnClickListener(this);
        ivMyPartakeFilter.setOnClickListener(this);
        // Only three school ids restyle the screen. "31000" also hides the filter icon, "6000"
        // shows it, and "43000" leaves the layout's own setting. Any other id keeps all layout
        // defaults.
        if (Constants.SCHOOL_ID.equals("43000")){
            tdMyPartakeTitle.setIndicatorColor(getResources().getColor(
                    R.color.red));
            tdMyPartakeTitle.setSelectedTextColor(getResources().getColor(
                    R.color.red));
            ivMyPartakeBg.setImageResource(R.mipmap.bg_two_class_home);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            tdMyPartakeTitle.setIndicatorColor(getResources().getColor(
                    R.color.tjtdxy_title));
            tdMyPartakeTitle.setSelectedTextColor(getResources().getColor(
                    R.color.tjtdxy_title));
            ivMyPartakeFilter.setVisibility(View.GONE);
            ivMyPartakeBg.setImageResource(R.mipmap.bg_tjtdxy_home);
        }else if (Constants.SCHOOL_ID.equals("6000")){
            tdMyPartakeTitle.setIndicatorColor(getResources().getColor(
                    R.color.tjcjdx_title));
            tdMyPartakeTitle.setSelectedTextColor(getResources().getColor(
                    R.color.tjcjdx_title));
            ivMyPartakeFilter.setVisibility(View.VISIBLE);
            ivMyPartakeBg.setImageResource(R.mipmap.bg_tjcjdx_home);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares against the bound view instances by identity, so only these two views are
        // handled.
        if (v == ivMyPartakeBack){
            finish();
        }else if (v == ivMyPartakeFilter){
            Bundle bundle = new Bundle();
            bundle.putString("entity", JSON.toJSONString(labelList));
            // Request code 111 must match the check in onActivityResult, or the filter result is
            // ignored.
            readyGoForResult(MyPartakeFilterActivity.class,111,bundle);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled filter screen or any other request code leaves the current tab and time span
        // unchanged.
        if (requestCode == 111 && resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            if (bundle != null){
                // Defaults to 0 when "pos" is absent, so a result without it targets the first
                // tab.
                int pos = bundle.getInt("pos");
                String startTime = bundle.getString("start_time");
                String endTime = bundle.getString("end_time");
                vpMyPartakeViewPager.setCurrentItem(pos);
                timeSpan = startTime+","+endTime;
                // Guards the list index: a position outside the built fragments still moves the
                // pager but refreshes nothing.
                if (pos >= 0 && pos < fragmentList.size()) {
                    fragmentList.get(pos).onRefresh(timeSpan);
                }
            }
        }
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, and both success and fail switch it off again with
        // showSuccess.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(MyPartakeActivity.this,json,TwoClassHomeEntity.class);
                if (entity != null){

                    // The "top" list from the response becomes the tab labels. It replaces
                    // labelList, while fragments are appended to fragmentList.
                    List<StyleItemLabelEntity>  top = entity.getTop();
                    labelList.clear();
                    labelList.addAll(top);

                    for (int i = 0; i < labelList.size(); i++) {
                        TwoClassLabelFragment fragment = new TwoClassLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id",labelList.get(i).getId());
                        bundle.putString("type",labelList.get(i).getShow_type());
                        // Every fragment built here gets info 1, and the status from the launching
                        // extras.
                        bundle.putInt("info",1);
                        bundle.putInt("status",status);
                        // On the first load timeSpan is still empty, so fragments start without a
                        // time filter unless it was set earlier.
                        bundle.putString("start_time",timeSpan);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }

                    // fragmentList is never null here. The size check returns when the response
                    // had no labels, leaving the pager without an adapter.
                    if (fragmentList == null||fragmentList.size()<=0){
                        return;
                    }

                    // The adapter takes both lists, so tab titles and pages come from the same
                    // indexes.
                    adapter = new TwoClassLabelAdapter(getSupportFragmentManager(),labelList,fragmentList);
                    vpMyPartakeViewPager.setAdapter(adapter);
                    tdMyPartakeTitle.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    // Linked only after the pager has its adapter, so the tab strip binds to a
                    // populated pager.
                    tdMyPartakeTitle.setViewPager(vpMyPartakeViewPager);
                }

            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(MyPartakeActivity.this,msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


}
