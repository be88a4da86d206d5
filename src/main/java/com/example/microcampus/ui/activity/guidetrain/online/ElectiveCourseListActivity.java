/*
 * Shows a list of elective courses under a header that holds a slide banner and a title, and lets
 * the user open a course or add it to their selection. loadData (on first show and on an event-bus
 * "list" message), onRefresh (pull) and onLoadMore (scroll) each request a page of FreeCourseList.
 * The first two reset page to 1 and rebuild both the banner and the rows, while load-more appends
 * rows. Adding a course calls AddCourse, marks the row selected and broadcasts "Learn" on the
 * default EventBus. The activity registers with EventBus during view setup and unregisters in
 * onDestroy, so the subscriber only runs between those two points.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 选修课程
 **/

public class ElectiveCourseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Filled by the generated view binding from the activity layout, unlike the banner and title
     * below, which are looked up inside the header view during setup.
     */
    XRecyclerView rvBackboneHomeList;
    /**
     * 在线培训设置的轮播图
     */
    MZBannerView bannerOnlineCourseListHome;
    /**
     * 头部标题
     */
    TextView tvOnlineCourseListName;
    /**
     * Last page requested, counting from 1; loadData and onRefresh reset it to 1 and onLoadMore
     * advances it.
     */
    private int page = 1;
    /**
     * Latest first-page response, kept so that onDestroy can tell whether the banner was ever
     * started.
     */
    private EducationListEntity educationHome = null;
    private CourseListAdapter adapter;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        EventBus.getDefault().register(this);
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.optional_course));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBackboneHomeList.setLoadingListener(this);
        // The header is inflated without a parent and added to the list, so its banner and title
        // must be found inside this view rather than in the activity layout.
        View view = View.inflate(this, R.layout.activity_online_course_list_header, null);
        rvBackboneHomeList.addHeaderView(view);
        bannerOnlineCourseListHome = ButterKnife.findById(view, R.id.banner_online_course_list_normal);
        tvOnlineCourseListName = ButterKnife.findById(view, R.id.tv_online_course_list_name);
        // The banner height is a third of the screen width, e.g. 360 px on a 1080 px wide screen.
        LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 3);
        bannerOnlineCourseListHome.setLayoutParams(paramss);
        bannerOnlineCourseListHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {

            }
        });
        tvOnlineCourseListName.setText(getString(R.string.optional_course));
        tvOnlineCourseListName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.train_elective), null, null, null);
        adapter = new CourseListAdapter(this, 3);
        rvBackboneHomeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The row's is_selected value is passed as "type" and its id as "id" to the
                // catalog screen.
                bundle.putInt("type", adapter.getDataSource().get(position).getIs_selected());
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                readyGo(CourseCatalogActivity.class, bundle);
            }

            @Override
            public void setAddClick(final int position) {
                HttpPost.getDataDialog(ElectiveCourseListActivity.this, EducationApiPresent.AddCourse(adapter.getDataSource().get(position).getId()), new SuccessListenter() {
                    @Override
                    public void success(String data) {
                        showSuccess();
                        // The reply is parsed as a string. Only the literal "true" marks the row
                        // selected (1), redraws the list so its button shows the added state, and
                        // posts "Learn" to other subscribers; any other reply leaves the row
                        // unchanged.
                        if ("true".equals(FastJsonTo.StringToObject(ElectiveCourseListActivity.this, data, String.class))) {
                            ToastUtil.showShort(ElectiveCourseListActivity.this, "添加成功");
                            adapter.getDataSource().get(position).setIs_selected(1);
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post("Learn");
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(ElectiveCourseListActivity.this, error);
                    }
                });
            }
        });
    }

    @Override
    protected void loadData() {
        // Resetting page and clearing the no-more flag lets load-more run again after an earlier
        // end of data.
        page = 1;
        rvBackboneHomeList.setNoMore(false);
        HttpPost.getStringData(this, EducationApiPresent.FreeCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(ElectiveCourseListActivity.this, data, EducationListEntity.class);
                if (educationHome != null) {
                    // With no slides the banner is hidden. One slide shows it without looping,
                    // indicator or auto-play. Two or more slides turn on looping and the indicator
                    // and call start().
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        bannerOnlineCourseListHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIndicatorVisible(true);
                            bannerOnlineCourseListHome.start();
                        } else {
                            bannerOnlineCourseListHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerOnlineCourseListHome.setVisibility(View.GONE);
                    }
                    // A missing or empty list leaves the adapter's current rows in place.
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    // The empty state appears here only when the response cannot be parsed into an
                    // entity.
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String error) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Runs on the main thread for any String posted to the default bus; only "list" triggers a
     * full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setThreadMode(String channelName) {
        if ("list".equals(channelName)) {
            loadData();
        }
    }

    /**
     * createView must run before onBind, because it stores the image view that onBind later loads
     * obj_url into.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is only started when there is more than one slide, so it is only paused in
        // that case.
        if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
            bannerOnlineCourseListHome.pause();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Parses the response the same way as loadData but shows no loading screen.
        // refreshComplete is called on both success and failure, so the pull indicator stops
        // either way.
        page = 1;
        HttpPost.getStringData(this, EducationApiPresent.FreeCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                educationHome = FastJsonTo.StringToObject(ElectiveCourseListActivity.this, data, EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        bannerOnlineCourseListHome.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
                            @Override
                            public BannerPaddingViewHolder createViewHolder() {
                                return new BannerPaddingViewHolder();
                            }
                        });
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIndicatorVisible(true);
                            bannerOnlineCourseListHome.start();
                        } else {
                            bannerOnlineCourseListHome.setIndicatorVisible(false);
                        }
                    } else {
                        bannerOnlineCourseListHome.setVisibility(View.GONE);
                    }
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                rvBackboneHomeList.refreshComplete();
                showEmpty();
            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // page is incremented before the request and rolled back when it fails, so a retry
        // asks for the same page again.
        HttpPost.getStringData(this, EducationApiPresent.FreeCourseList(++page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                EducationListEntity listEntity = FastJsonTo.StringToObject(ElectiveCourseListActivity.this, data, EducationListEntity.class);
                // A missing or empty page ends paging with setNoMore, and page keeps the value
                // just requested.
                if (listEntity != null && listEntity.getList() != null && listEntity.getList().size() > 0) {
                    adapter.addData(listEntity.getList());
                    rvBackboneHomeList.loadMoreComplete();
                } else {
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(ElectiveCourseListActivity.this, error);
            }
        });
    }

}
