/*
 * Shows the leave-school home screen: a list of items, each marked unfinished or finished, under a
 * header that holds a banner pager and a hint row the user can close. initViewsAndEvents must run
 * first, because it inflates the header and wires both adapters and every click handler. loadData
 * and onRefresh then send the same Index(0) request and fill the banner list, the hint text and
 * the item list from the reply. imgList and dataList are handed to the two adapters by reference,
 * so refilling them in place changes what the adapters show. Item taps open the detail screen,
 * banner taps open a notice page, and the PDF button asks the server for a link and opens it.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolHomeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.guidetrain.NoticeWebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.bubblepagerindicator.BubblePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles taps on its own header views, and takes pull-to-refresh and load-more callbacks from the
 * XRecyclerView.
 */
public class LeaveSchoolHomeActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.rl_leave_school_home)
    RelativeLayout rlLeaveSchoolHome;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_leave_school_personal_info)
    ImageView ivLeaveSchoolPersonalInfo;
    @BindView(R.id.tv_leave_school_home_download_pdf)
    TextView tvLeaveSchoolHomeDownloadPDF;
    @BindView(R.id.xRecyclerView_leave_school_home)
    XRecyclerView xRecyclerViewLeaveSchoolHome;
    private RelativeLayout rlBanner;
    private ViewPager viewPagerLeaveSchoolHome;
    private BubblePageIndicator indicatorLeaveSchoolHome;
    private RelativeLayout rlLeaveSchoolHomeHint;
    private TextView tvLeaveSchoolHomeHint;
    private ImageView ivLeaveSchoolHomeHintClose;
    private LeaveSchoolHomeAdapter homeAdapter;
    /**
     * Banner data; bannerAdapter holds this same list object, so a page index from a banner tap
     * indexes it directly.
     */
    private List<LeaveSchoolHomeEntity.BannerBean> imgList = new ArrayList<>();
    /**
     * Item data; homeAdapter holds this same list object, so an adapter position from an item tap
     * indexes it directly.
     */
    private List<LeaveSchoolHomeEntity.InfoBean.ListBean> dataList = new ArrayList<>();

    private LeaveSchoolHomeViewPagerAdapter bannerAdapter;
    /**
     * Ids of the status-1 items, rebuilt on every item tap and sent to the detail screen.
     */
    private List<String> unFinishIdList = new ArrayList<String>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolHome);
        // The header is inflated without a parent and added to the recycler further down, so it
        // scrolls together with the list.
        View viewHead = LayoutInflater.from(this).inflate(R.layout.head_leave_school_home, null);
        rlBanner = ButterKnife.findById(viewHead, R.id.rl_leave_school_home_banner);
        viewPagerLeaveSchoolHome = ButterKnife.findById(viewHead, R.id.viewPager_leave_school_home_student);
        indicatorLeaveSchoolHome = ButterKnife.findById(viewHead, R.id.indicator_leave_school_home);
        rlLeaveSchoolHomeHint = ButterKnife.findById(viewHead, R.id.rl_leave_school_home_hint);
        tvLeaveSchoolHomeHint = ButterKnife.findById(viewHead, R.id.tv_leave_school_home_hint);
        ivLeaveSchoolHomeHintClose = ButterKnife.findById(viewHead, R.id.iv_leave_school_home_hint_close);
        // banner height follows a 15:7 ratio of the screen width
        LinearLayout.LayoutParams rlBannerParams = (LinearLayout.LayoutParams) rlBanner.getLayoutParams();
        // The cast above only works if the banner's parent in the header layout is a LinearLayout.
        // The division happens before the multiplication: a 1080 px wide screen gives 1080/15 =
        // 72, and 72 * 7 = 504 px. A 1000 px screen loses the remainder first, giving 66 * 7 =
        // 462.
        rlBannerParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        rlBanner.setLayoutParams(rlBannerParams);
        ivBack.setOnClickListener(this);
        ivLeaveSchoolPersonalInfo.setOnClickListener(this);
        ivLeaveSchoolHomeHintClose.setOnClickListener(this);
        bannerAdapter = new LeaveSchoolHomeViewPagerAdapter();
        viewPagerLeaveSchoolHome.setAdapter(bannerAdapter);
        indicatorLeaveSchoolHome.setViewPager(viewPagerLeaveSchoolHome);

        xRecyclerViewLeaveSchoolHome.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewLeaveSchoolHome.addHeaderView(viewHead);
        homeAdapter = new LeaveSchoolHomeAdapter(this);
        xRecyclerViewLeaveSchoolHome.setAdapter(homeAdapter);
        xRecyclerViewLeaveSchoolHome.setLoadingListener(this);
        // Only pull-to-refresh is used; loading more is switched off, and onLoadMore has an empty
        // body.
        xRecyclerViewLeaveSchoolHome.setLoadingMoreEnabled(false);
        homeAdapter.setOnItemClickListener(new LeaveSchoolHomeAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // The id list is rebuilt from dataList on each tap, so it matches the latest load.
                unFinishIdList.clear();
                for(int i=0;i<dataList.size();i++){
                    // Status 1 marks an unfinished item, and the adapter calls this listener only
                    // for such rows.
                    if(1==dataList.get(i).getStatus()){
                        unFinishIdList.add(dataList.get(i).getId());
                    }
                }
                Bundle bundle=new Bundle();
                // The ids travel as a JSON array string under "entity". For example, items with
                // ids "7", "8", "9" and statuses 1, 0, 1 give ["7","9"], and tapping the third row
                // also sends "9" as "id".
                bundle.putString("entity", JSON.toJSONString(unFinishIdList));
                bundle.putString("id",dataList.get(position).getId());
                readyGo(LeaveSchoolDetailActivity.class,bundle);
            }
        });
        bannerAdapter.setOnItemClickListener(new LeaveSchoolHomeViewPagerAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // The page index matches imgList because the adapter reads this same list.
                bundle.putString("id", imgList.get(position).getObj_id());
                readyGo(NoticeWebViewActivity.class, bundle);
            }
        });
        tvLeaveSchoolHomeDownloadPDF.setText("下载\nPDF");
        tvLeaveSchoolHomeDownloadPDF.setOnClickListener(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void loadData() {
        // before() shows the loading state; success() switches to content before parsing; fail()
        // shows the error state with the returned text.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(0), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                // If the entity is null, every view keeps what it showed before.
                LeaveSchoolHomeEntity entity = FastJsonTo.StringToObject(LeaveSchoolHomeActivity.this, result, LeaveSchoolHomeEntity.class);
                if (entity != null) {
                    List<LeaveSchoolHomeEntity.BannerBean> bannerList = entity.getBanner();
                    // A null or empty banner list hides the whole banner block instead of showing
                    // an empty pager.
                    if (bannerList != null && bannerList.size() > 0) {
                        rlBanner.setVisibility(View.VISIBLE);
                        imgList.clear();
                        imgList.addAll(bannerList);
                        bannerAdapter.setImgList(imgList);
                    }else {
                        rlBanner.setVisibility(View.GONE);
                    }
                    // The hint text is replaced only when a message is present; otherwise the
                    // earlier text stays.
                    if (!TextUtils.isEmpty(entity.getInfo().getMessage())){
                        tvLeaveSchoolHomeHint.setText(entity.getInfo().getMessage());
                    }
                    List<LeaveSchoolHomeEntity.InfoBean.ListBean> homeList=entity.getInfo().getList();
                    // A null or empty item list leaves the earlier items on screen. Otherwise the
                    // shared list is cleared and refilled before the adapter is told to redraw.
                    if (homeList!=null&&homeList.size()>0){
                        dataList.clear();
                        dataList.addAll(homeList);
                        homeAdapter.setList(dataList);
                    }
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each view is matched by identity against the bound fields.
        if (v == ivBack) {
            finish();
        } else if (v == ivLeaveSchoolPersonalInfo) {
            readyGo(LeaveSchoolPersonalInfoActivity.class);
        } else if (v == ivLeaveSchoolHomeHintClose) {
            // Closing only hides the hint row, and nothing in this class shows it again.
            if (rlLeaveSchoolHomeHint.getVisibility() == View.VISIBLE) {
                rlLeaveSchoolHomeHint.setVisibility(View.GONE);
            }
        } else if (v == tvLeaveSchoolHomeDownloadPDF) {
            // On success the url from the reply is opened with ACTION_VIEW, so the system picks an
            // app to show it. An empty url does nothing, and a failure shows the returned text as
            // a toast.
            HttpPost.getDataDialog(this, LeaveSchoolApiPresent.CreatePDF(), new SuccessListenter() {
                @Override
                public void success(String result) {
                    ToastEntity entity = FastJsonTo.StringToObject(LeaveSchoolHomeActivity.this, result, ToastEntity.class);
                    if (entity != null && !TextUtils.isEmpty(entity.getUrl())) {
                        Uri uri = Uri.parse(entity.getUrl());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                }

                @Override
                public void fail(String result) {
                    ToastUtil.showShort(LeaveSchoolHomeActivity.this, result);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Sends the same request and does the same parsing as loadData, but skips the page's
        // loading, success and error states, because the pull-to-refresh header shows progress
        // here.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.Index(0), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                LeaveSchoolHomeEntity entity = FastJsonTo.StringToObject(LeaveSchoolHomeActivity.this, result, LeaveSchoolHomeEntity.class);
                if (entity != null) {
                    List<LeaveSchoolHomeEntity.BannerBean> bannerList = entity.getBanner();
                    if (bannerList != null && bannerList.size() > 0) {
                        rlBanner.setVisibility(View.VISIBLE);
                        imgList.clear();
                        imgList.addAll(bannerList);
                        bannerAdapter.setImgList(imgList);
                    }else {
                        rlBanner.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getInfo().getMessage())){
                        tvLeaveSchoolHomeHint.setText(entity.getInfo().getMessage());
                    }
                    List<LeaveSchoolHomeEntity.InfoBean.ListBean> homeList=entity.getInfo().getList();
                    if (homeList!=null&&homeList.size()>0){
                        dataList.clear();
                        dataList.addAll(homeList);
                        homeAdapter.setList(dataList);
                    }
                }
                // refreshComplete is called after parsing on success and before the toast on
                // failure, so the refresh indicator stops whichever way the request ends.
                xRecyclerViewLeaveSchoolHome.refreshComplete();
            }

            @Override
            public void fail(String result) {
                xRecyclerViewLeaveSchoolHome.refreshComplete();
                ToastUtil.showShort(LeaveSchoolHomeActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {

    }
}
