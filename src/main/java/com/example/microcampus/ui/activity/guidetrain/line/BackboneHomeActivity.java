/*
 * Shows the backbone-training course list: a header with a banner and a title, then a paged list
 * of courses that can be enrolled in. loadData fetches page 1 on every resume and fills both the
 * banner and the list. onRefresh repeats that for pull-to-refresh, and onLoadMore appends later
 * pages using the page counter. Row and button clicks come back from BackboneHomeAdapter through
 * its listener. A plain click opens LineInfoActivity with the course id, and an enroll click opens
 * the ReminderDialog, whose confirmation posts the enrollment and reloads page 1 on success.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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

/**
 * 骨干培训首页
 */
public class BackboneHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;

    /**
     * Shared by the click listeners, the enroll dialog and all three loaders, which read course
     * ids from its data source and write rows into it.
     */
    private BackboneHomeAdapter adapter;

    //banner
    com.example.microcampus.widget.mzbanner.MZBannerView bannerTrainHome;

    //header布局
    TextView tvTrainHomeName;
    /**
     * Assigned near the end of initViewsAndEvents; the adapter's enroll callback reads it only on
     * a later tap, by which time it is set.
     */
    private ReminderDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        setMallTitleShow();

        rlBaseTitle.setBackgroundResource(R.color.main_white);

        toolbarTitle.setText(getString(R.string.backbone_training_underline));

        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        rvBackboneHomeList.setLoadingListener(this);

        // The header is inflated with no parent and handed to the list, which shows it above the
        // course rows.
        View headerView = View.inflate(this, R.layout.activity_train_home_header, null);
        rvBackboneHomeList.addHeaderView(headerView);

        // The banner and title live in the header layout, not the activity layout, so they are
        // found on headerView rather than bound by @BindView.
        bannerTrainHome = ButterKnife.findById(headerView, R.id.banner_train_home);
        tvTrainHomeName = ButterKnife.findById(headerView, R.id.tv_train_home_name);

        //轮播高度为屏幕宽度的 7/15
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) bannerTrainHome.getLayoutParams();
        // Integer division runs first: a 1080-pixel-wide screen gives 1080 / 15 = 72, times 7 =
        // 504; a 1000-pixel screen gives 66 * 7 = 462, slightly under the exact 466.67.
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        bannerTrainHome.setLayoutParams(linearParams);

        tvTrainHomeName.setText(getString(R.string.backbone_training_underline));

        Drawable drawable = getResources().getDrawable(R.mipmap.train_backbone);
        tvTrainHomeName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        adapter = new BackboneHomeAdapter(this);

        rvBackboneHomeList.setAdapter(adapter);

        bannerTrainHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
            }
        });

        adapter.setOnItemClickListener(new BackboneHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data at click time and reaches
                // LineInfoActivity under the key "id".
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                readyGo(LineInfoActivity.class, bundle);
            }

            @Override
            public void setEnrollClick(int position) {
                // Only buttons for status 1 reach here; the dialog carries the position and hands
                // it back in its onClick.
                dialog.showDialog("确定报名？", position);
            }
        });

        dialog = new ReminderDialog(this);
        dialog.setClickListener(new ReminderDialog.OnReminderListener() {
            @Override
            public void onClick(int position) {
                // The course id is read again from the adapter when the user confirms, using the
                // position the dialog returned.
                HttpPost.getDataDialog(BackboneHomeActivity.this, EducationApiPresent.ApplyOfflineCourse(adapter.getDataSource().get(position).getId()), new SuccessListenter() {
                    @Override
                    public void success(String value) {
                        String offlineOffer = FastJsonTo.StringToObject(BackboneHomeActivity.this, value, String.class);
                        // Only a reply that parses to exactly "true" counts as success; page 1 is
                        // then reloaded so the row's button shows the new status, and any other
                        // reply changes nothing on screen.
                        if (!TextUtils.isEmpty(offlineOffer) && "true".equals(offlineOffer)) {
                            ToastUtil.showShort(BackboneHomeActivity.this, "报名成功");
                            loadData();
                        }
                    }

                    @Override
                    public void fail(String result) {
                        ToastUtil.showShort(BackboneHomeActivity.this, result);
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from LineInfoActivity refetches page 1 and replaces
        // the banner and rows.
        loadData();
    }

    /**
     * Holds the last page-1 reply from loadData or onRefresh, which onDestroy reads; onLoadMore
     * keeps its replies local and leaves this alone.
     */
    private EducationListEntity educationHome;
    /**
     * The last page number requested; onLoadMore pre-increments it and its fail branch rolls it
     * back.
     */
    private int page = 1;

    @Override
    protected void loadData() {

        // Resets the paging counter and the no-more state so a later onLoadMore asks for page 2.
        page = 1;
        rvBackboneHomeList.setNoMore(false);
        // Always asks for page 1, whatever the page field holds.
        HttpPost.getStringData(this, EducationApiPresent.SchoolCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String value) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(BackboneHomeActivity.this, value, EducationListEntity.class);
                if (educationHome != null) {
                    // Two or more slides loop, show the indicator and start autoplay; exactly one
                    // slide is shown without looping or an indicator; no slides hide the banner.
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerTrainHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIsCanLoop(true);
                        } else {
                            bannerTrainHome.setIsCanLoop(false);
                        }
                        // Each call to createViewHolder returns a fresh holder, because a holder
                        // keeps the image view from its own createView.
                        bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIndicatorVisible(true);
                            bannerTrainHome.start();
                        } else {
                            bannerTrainHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerTrainHome.setVisibility(View.GONE);
                    }

                    // Rows are replaced only when the reply has at least one; an empty list leaves
                    // the adapter's existing rows in place.
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }

                    // The empty state appears only when both slides and list are missing or empty,
                    // or when the reply does not parse into an EducationListEntity.
                    if ((educationHome.getSlides() == null || educationHome.getSlides().size() == 0) && (educationHome.getList() == null || educationHome.getList().size() == 0)) {
                        showEmpty(getString(R.string.not_data), 0);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String value) {
                showEmpty();
            }

            @Override
            public void before() {
                // The loading state is shown before the request goes out; the success branch calls
                // showSuccess before parsing.
                showLoading();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip the pause when no reply has been stored; the banner is paused only
        // when the stored list has more than one row.
        if (null != educationHome && null != educationHome.getList() && educationHome.getList().size() > 1) {
            bannerTrainHome.pause();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Uses the same parsing and banner and list rules as loadData, but without the loading and
        // success screen states, so the list stays visible while the pull indicator spins.
        HttpPost.getStringData(this, EducationApiPresent.SchoolCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String value) {
                educationHome = FastJsonTo.StringToObject(BackboneHomeActivity.this, value, EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerTrainHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIsCanLoop(true);
                        } else {
                            bannerTrainHome.setIsCanLoop(false);
                        }
                        bannerTrainHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerTrainHome.setIndicatorVisible(true);
                            bannerTrainHome.start();
                        } else {
                            bannerTrainHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerTrainHome.setVisibility(View.GONE);
                    }

                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                    if ((educationHome.getSlides() == null || educationHome.getSlides().size() == 0) && (educationHome.getList() == null || educationHome.getList().size() == 0)) {
                        showEmpty(getString(R.string.not_data), 0);
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
                // refreshComplete runs on both success and failure, so the pull indicator always
                // stops.
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String value) {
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
        // Pre-increment: after loadData sets page to 1, the first call asks for page 2; if that
        // fails, page returns to 1 and the next try asks for 2 again.
        HttpPost.getStringData(this, EducationApiPresent.SchoolCourseList(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String value) {
                EducationListEntity educationLine = FastJsonTo.StringToObject(BackboneHomeActivity.this, value, EducationListEntity.class);

                // A null, empty or unparseable reply marks the list as having no more pages;
                // loadData clears that state again.
                if (educationLine != null && educationLine.getList() != null && educationLine.getList().size() > 0) {
                    adapter.addData(educationLine.getList());
                    rvBackboneHomeList.loadMoreComplete();
                } else {
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String value) {
                // 加载失败时回退页码，下次重试同一页
                page--;
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(BackboneHomeActivity.this, value);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Banner page holder: createView inflates the page and keeps its image view, and onBind loads
     * the slide's obj_url into it, so each instance needs createView before onBind.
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
        public void onBind(Context context, int i, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }
    }

}
