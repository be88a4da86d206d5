/*
 * Shows a paginated, pull-to-refresh list of limited-time courses under a banner header whose
 * slides come from the same response as the courses. initViewsAndEvents builds the header and
 * adapter and registers for EventBus events. loadData and onRefresh both fetch page 1 and rebuild
 * the banner and list, and onLoadMore appends later pages; all three share the page field. Adding
 * a course updates the row in place and posts "Learn", while a "list" event triggers a full
 * reload. The EventBus registration made in initViewsAndEvents is removed in onDestroy.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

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
 * 限时课程列表
 */
public class LimitedCourseListActivity extends BaseActivity implements XRecyclerView.LoadingListener{


    /**
     * Only the list is bound by annotation; the banner and title below live in the inflated
     * header, so they are found by id in initViewsAndEvents and stay null until then.
     */
    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;
    MZBannerView bannerOnlineCourseListHome;
    TextView tvOnlineCourseListName;

    /**
     * Created once in initViewsAndEvents; every loader and the add-course callback read and write
     * its data source.
     */
    private CourseListAdapter adapter;//列表适配器
    /**
     * Last page requested; loadData and onRefresh reset it to 1, and onLoadMore raises it before
     * each request.
     */
    private int page = 1;//页码
    /**
     * Holds the latest page-one response; onDestroy reads it to decide whether to pause the
     * banner.
     */
    private EducationListEntity educationHome = null;//课程列表数据


    /**
     * No extras are read by this screen.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registration here is paired with unregister in onDestroy, and this activity both posts
        // and receives String events.
        setMallTitleShow();
        EventBus.getDefault().register(this);
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.limited_course));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The list calls onRefresh and onLoadMore on this activity.
        rvBackboneHomeList.setLoadingListener(this);
        //列表头部数据显示
        View bannerView = View.inflate(this, R.layout.activity_online_course_list_header, null);
        // The header must be added before its child views are looked up and filled below.
        rvBackboneHomeList.addHeaderView(bannerView);
        bannerOnlineCourseListHome = ButterKnife.findById(bannerView, R.id.banner_online_course_list_normal);
        tvOnlineCourseListName = ButterKnife.findById(bannerView, R.id.tv_online_course_list_name);
        // The banner height is one third of the screen width; for example, a 1080 px wide screen
        // gives a 360 px tall banner.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,//整行宽
                ScreenUtil.getScreenWidth()/3);
        bannerOnlineCourseListHome.setLayoutParams(linearParams);
        // The click callback is empty, so tapping a slide has no effect.
        bannerOnlineCourseListHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {

            }
        });

        //固定数据显示
        tvOnlineCourseListName.setText(getString(R.string.limited_course));
        // Puts the limited-course icon to the left of the header title text.
        tvOnlineCourseListName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.train_limited), null, null, null);

        adapter = new CourseListAdapter(this, 2);
        rvBackboneHomeList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The row's is_selected flag travels as "type" and its id as "id" to the catalog
                // screen.
                bundle.putInt("type", adapter.getDataSource().get(position).getIs_selected());
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                readyGo(CourseCatalogActivity.class, bundle);
            }

            @Override
            public void setAddClick(final int position) {
                // The position is captured as final so that the success callback updates the same
                // index it was tapped at.
                HttpPost.getDataDialog(LimitedCourseListActivity.this,
                        EducationApiPresent.AddCourse(adapter.getDataSource().get(position).getId()), new SuccessListenter() {
                            @Override
                            public void success(String result) {
                                showSuccess();
                                // The response is parsed as a String, and only the literal "true"
                                // counts as success; any other value shows no message and changes
                                // nothing.
                                String date = FastJsonTo.StringToObject(LimitedCourseListActivity.this, result, String.class);
                                if ("true".equals(date)) {
                                    ToastUtil.showShort(LimitedCourseListActivity.this, "添加成功");
                                    // Marks the row as selected locally instead of reloading the
                                    // whole list, then redraws all rows.
                                    adapter.getDataSource().get(position).setIs_selected(1);
                                    adapter.notifyDataSetChanged();
                                    //通知刷新课程数据
                                    EventBus.getDefault().post("Learn");
                                }
                            }

                            @Override
                            public void fail(String result) {
                                ToastUtil.showShort(LimitedCourseListActivity.this, result);
                            }
                        });
            }
        });

    }

    @Override
    protected void loadData() {
        page = 1;
        rvBackboneHomeList.setNoMore(false);
        HttpPost.getStringData(this, EducationApiPresent.LimitCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Removes the loading view shown in before() before the content is filled.
                showSuccess();
                //更新头部信息及课程数据
                educationHome = FastJsonTo.StringToObject(LimitedCourseListActivity.this, result, EducationListEntity.class);
                // A null parse result shows the empty view. A non-null result with no courses
                // keeps the old rows, because the adapter is only replaced when the list is
                // non-empty.
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        // Looping is allowed only with at least two slides; with exactly one slide
                        // there is no loop, no indicator and no autoplay.
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        // Pages must be set before start() so that autoplay has slides to cycle
                        // through.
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
            }

            @Override
            public void fail(String result) {
                // On failure the screen shows the empty view.
                showEmpty();
            }

            @Override
            public void before() {
                // Only this initial load shows the full loading view; onRefresh leaves before()
                // empty so that the list stays visible while the user pulls to refresh.
                showLoading();
            }
        });

    }

    //接收刷新列表数据的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setThreadMode(String message) {
        // Only the "list" message reloads. Other strings, including the "Learn" that this class
        // posts itself, are delivered here and ignored.
        if ("list".equals(message)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止轮播
        if (educationHome != null && educationHome.getList() != null && educationHome.getList().size() > 1) {
            bannerOnlineCourseListHome.pause();
        }
        // Without this, the bus would keep delivering events to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 means the next load-more asks for page 2.
        page = 1;
        //更新头部信息及课程数据
        HttpPost.getStringData(this, EducationApiPresent.LimitCourseList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                educationHome = FastJsonTo.StringToObject(LimitedCourseListActivity.this, result, EducationListEntity.class);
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
                // refreshComplete runs on success and on failure alike, so the pull indicator
                // always stops.
                rvBackboneHomeList.refreshComplete();
            }

            @Override
            public void fail(String result) {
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

        // The page number is advanced before the request and is rolled back on failure, so a
        // failed page is asked for again on the next attempt.
        HttpPost.getStringData(this, EducationApiPresent.LimitCourseList(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Parsed into a local variable so that educationHome keeps holding the page-one
                // response.
                EducationListEntity educationHomeData = FastJsonTo.StringToObject(LimitedCourseListActivity.this, result, EducationListEntity.class);
                // A null result, a missing list or an empty list means no further pages exist. For
                // example, page 3 returning no courses sets no-more, so the list stops asking
                // until loadData clears the flag.
                if (educationHomeData != null && educationHomeData.getList() != null && educationHomeData.getList().size() > 0) {
                    adapter.addData(educationHomeData.getList());
                    rvBackboneHomeList.loadMoreComplete();
                } else {
                    rvBackboneHomeList.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                --page;
                // Ending the load state lets the user trigger load-more again, and the rolled-back
                // page number makes that retry fetch the same page.
                rvBackboneHomeList.loadMoreComplete();
                ToastUtil.showShort(LimitedCourseListActivity.this, result);
            }

            @Override
            public void before() {
            }
        });

    }

    //轮播图适配器
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {

        /**
         * Set in createView and read in onBind, so each holder relies on createView running before
         * onBind.
         */
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * Loads the slide image from its obj_url into the view kept from createView.
         */
        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getObj_url(), null);
        }
    }

}
