/*
 * Shows the base-training course list under a header that holds an ad banner and a title row.
 * Every onResume calls loadData, which fetches page 1, fills the banner and list, and drives the
 * loading, success and empty screens. onRefresh repeats that fetch for pull-to-refresh, and
 * onLoadMore appends later pages; all three share the page counter. An item's enrol button opens a
 * ReminderDialog carrying the item position, and confirming it posts an apply request for that
 * course and reloads page 1 when the server answers "true".
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

public class BaseHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    /**
     * Lives in the header layout inflated at runtime, so it is looked up with ButterKnife.findById
     * in initViewsAndEvents rather than bound by annotation; the same holds for tvTrainHomeName.
     */
    MZBannerView bannerTrainHome;
    TextView tvTrainHomeName;
    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;
    /**
     * Last parsed page-1 response; onDestroy reads its slide count to decide whether the banner
     * was started.
     */
    private EducationListEntity educationHome;
    private BackboneHomeAdapter adapter;
    private ReminderDialog dialog;
    /**
     * 1-based page of the course list last requested; loadData and onRefresh reset it to 1 and
     * onLoadMore advances it.
     */
    private int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.underline_base_training));
        //列表
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Pull-to-refresh and load-more gestures on the list call back into onRefresh and
        // onLoadMore.
        rvBackboneHomeList.setLoadingListener(this);
        //头部
        View header = View.inflate(this,R.layout.activity_train_home_header,null);
        // Added as a list header so the banner and title scroll together with the courses.
        rvBackboneHomeList.addHeaderView(header);
        bannerTrainHome = ButterKnife.findById(header, R.id.banner_train_home);
        tvTrainHomeName = ButterKnife.findById(header, R.id.tv_train_home_name);
        //广告
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) bannerTrainHome.getLayoutParams();
        // Banner height is 7/15 of the screen width, with the integer division done before the
        // multiply: a 1080 px screen gives 1080/15 = 72, times 7 = 504 px, while a 1000 px screen
        // gives 66 × 7 = 462 rather than 466.
        bannerParams.height = ScreenUtil.getScreenWidth()/15*7;
        bannerTrainHome.setLayoutParams(bannerParams);
        // Taps on banner pages are accepted but do nothing.
        bannerTrainHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        tvTrainHomeName.setText(getString(R.string.underline_base_training));
        // Puts the training icon to the left of the header title.
        tvTrainHomeName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.train_base),null,null,null);
        adapter = new BackboneHomeAdapter(this);
        rvBackboneHomeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BackboneHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data source, and the course id goes
                // to LineInfoActivity under the "id" key.
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                readyGo(LineInfoActivity.class,bundle);
            }

            @Override
            public void setEnrollClick(int position) {
                // The position is handed to the dialog so its confirm callback knows which course
                // to apply for; the dialog is created just below, before any click can reach this
                // line.
                dialog.showDialog("确定报名？",position);
            }
        });
        dialog = new ReminderDialog(this);
        dialog.setClickListener(new ReminderDialog.OnReminderListener() {
            @Override
            public void onClick(int position) {
                // Confirming posts the apply request for the course at that position in the
                // adapter's current data.
                HttpPost.getDataDialog(BaseHomeActivity.this, EducationApiPresent.ApplyOfflineCourse(adapter.getDataSource().get(position).getId()), new SuccessListenter() {
                    @Override
                    public void success(String response) {
                        // The response body is parsed as a String, and only the literal "true"
                        // counts as success; any other value ends silently with no toast.
                        String success = FastJsonTo.StringToObject(BaseHomeActivity.this,response,String.class);
                        if ("true".equals(success)){
                            ToastUtil.showShort(BaseHomeActivity.this,"报名成功");
                            // Reloading from page 1 makes the list reflect the new enrolment.
                            loadData();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showShort(BaseHomeActivity.this,msg);
                    }
                });
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume, including the first, keeps the list current after returning
        // from another screen.
        loadData();
    }

    @Override
    protected void loadData() {
        // Resetting the page and clearing the no-more flag re-enables load-more after an earlier
        // load-more reached the end.
        page =1;
        rvBackboneHomeList.setNoMore(false);
        HttpPost.getStringData(this, EducationApiPresent.BaseCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(BaseHomeActivity.this,response,EducationListEntity.class);
                if (educationHome != null ){
                    // Banner rules by slide count: null or none hides the banner; exactly one
                    // shows it without looping, indicator or autoplay; two or more loop, show the
                    // indicator and start autoplay.
                    if (educationHome.getSlides() != null && educationHome.getSlides().size()>0){
                        bannerTrainHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size()>1){
                            bannerTrainHome.setIsCanLoop(true);
                        }else {
                            bannerTrainHome.setIsCanLoop(false);
                        }
                        // The creator returns a new BannerPaddingViewHolder each time it is asked
                        // for one.
                        bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size()>1){
                            bannerTrainHome.setIndicatorVisible(true);
                            bannerTrainHome.start();
                        }else {
                            bannerTrainHome.setIndicatorVisible(false);
                        }
                    }else {
                        bannerTrainHome.setVisibility(View.GONE);
                    }
                    if (educationHome.getList() != null && educationHome.getList().size()>0){
                        // The adapter data is replaced only when the list has items; an empty list
                        // leaves whatever the adapter already held.
                        adapter.setData(educationHome.getList());
                    }
                    // The empty screen appears only when both slides and list are empty, so a
                    // response with two slides and no courses still shows the banner.
                    if ((educationHome.getSlides() == null || educationHome.getSlides().size()==0) && (educationHome.getList() == null || educationHome.getList().size()==0 )){
                        showEmpty(getString(R.string.not_data), 0);
                    }
                }else {
                    // A response that parses to null also lands on the no-data screen.
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String msg) {
               // A failed request shows the empty screen without the no-data message.
               showEmpty();
            }

            @Override
            public void before() {
                // before() runs ahead of the request, so the loading screen covers the wait.
                showLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses only when more than one slide was loaded, the same case in which loadData or
        // onRefresh called start().
        if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size()>1){
            bannerTrainHome.pause();
        }
    }


    /**
     * Banner page holder: createView inflates one page and keeps its image view, and onBind loads
     * the slide's obj_url image into that view.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;
        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView,data.getObj_url(),null);
        }
    }
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, EducationApiPresent.BaseCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                educationHome = FastJsonTo.StringToObject(BaseHomeActivity.this,response,EducationListEntity.class);
                if (educationHome != null ){
                    if (educationHome.getSlides() != null && educationHome.getSlides().size()>0){
                        bannerTrainHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size()>1){
                            bannerTrainHome.setIsCanLoop(true);
                        }else {
                            bannerTrainHome.setIsCanLoop(false);
                        }
                        bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size()>1){
                            bannerTrainHome.setIndicatorVisible(true);
                            bannerTrainHome.start();
                        }else {
                            bannerTrainHome.setIndicatorVisible(false);
                        }
                    }else {
                        bannerTrainHome.setVisibility(View.GONE);
                    }
                    if (educationHome.getList() != null && educationHome.getList().size()>0){
                        adapter.setData(educationHome.getList());
                    }
                    if ((educationHome.getSlides() == null || educationHome.getSlides().size()==0) && (educationHome.getList() == null || educationHome.getList().size()==0 )){
                        showEmpty(getString(R.string.not_data), 0);
                    }
                }else {
                    showEmpty(getString(R.string.not_data), 0);
                }
                // Called after the banner and list updates so the refresh indicator ends once the
                // new content is in place.
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                rvBackboneHomeList.refreshComplete();
                showEmpty();
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and rolled back on failure, so a failed
        // load-more asks for the same page next time.
        page++;
        HttpPost.getStringData(this, EducationApiPresent.BaseCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String response) {
                EducationListEntity data = FastJsonTo.StringToObject(BaseHomeActivity.this,response,EducationListEntity.class);
                // A null response or an empty list marks the end of paging with setNoMore(true),
                // which holds until loadData resets it; only a non-empty page is appended.
                if (data != null && data.getList() != null && data.getList().size()>0){
                    adapter.addData(data.getList());
                    rvBackboneHomeList.loadMoreComplete();
                }else {
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                page--;
                // Stops the load-more footer so the user can try again.
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(BaseHomeActivity.this,msg);
            }

            @Override
            public void before() {

            }
        });
    }

}
