/*
 * Shows the required-course screen: a vertical XRecyclerView whose header holds a slide banner and
 * a title, followed by course rows from CourseListAdapter. initViewsAndEvents builds the header
 * and adapter first. loadData, onRefresh and onLoadMore then request MajorCourseList pages through
 * HttpPost, parse the JSON into EducationListEntity, and pass slides to the banner and courses to
 * the adapter. The page and educationHome fields are shared by these callbacks: page tracks the
 * last list page asked for, and educationHome keeps the latest first-page response so onDestroy
 * can tell whether the banner was started. Tapping a course opens CourseCatalogActivity with that
 * course's id.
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
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

public class RequiredCourseListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_backbone_home_list)
    XRecyclerView rvBackboneHomeList;

    private CourseListAdapter adapter;

    /**
     * Found in the inflated header during initViewsAndEvents, not bound with the activity's other
     * views, so these two stay null until that method has run.
     */
    MZBannerView bannerOnlineCourseListHome;
    TextView tvOnlineCourseListName;

    /**
     * Last list page requested; loadData and onRefresh reset it to 1, and onLoadMore advances it
     * before each request.
     */
    private int page = 1;
    /**
     * Set by every first-page success callback, even to null when parsing yields nothing, and read
     * by onDestroy.
     */
    private EducationListEntity educationHome;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_backbone_home;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.required_course));
        rvBackboneHomeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Registering the activity here sends pull-to-refresh and scroll-to-end events to
        // onRefresh and onLoadMore.
        rvBackboneHomeList.setLoadingListener(this);
        View header = View.inflate(this, R.layout.activity_online_course_list_header, null);
        rvBackboneHomeList.addHeaderView(header);
        bannerOnlineCourseListHome = (MZBannerView) ButterKnife.findById(header, R.id.banner_online_course_list_normal);
        tvOnlineCourseListName =(TextView) ButterKnife.findById(header, R.id.tv_online_course_list_name);
        // The banner spans the full width and is one third of the screen width tall, for example
        // 360 px on a 1080 px wide screen.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 3);
        bannerOnlineCourseListHome.setLayoutParams(params);
        //设置点击事件
        bannerOnlineCourseListHome.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int position) {
            }
        });
        tvOnlineCourseListName.setText(getString(R.string.required_course));
        tvOnlineCourseListName.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.train_required),null,null,null);
        adapter = new CourseListAdapter(this,1);
        rvBackboneHomeList.setAdapter(adapter);

        adapter.setOnItemClickListener(new CourseListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // The course is taken from the adapter's data at the tapped position, so the
                // adapter's list must still match what is displayed.
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                readyGo(CourseCatalogActivity.class,bundle);
            }

            @Override
            public void setAddClick(int position) {

            }
        });

    }

    @Override
    protected void loadData() {
        page = 1;
        // The first page is always requested as page 1. before() shows the loading state, success
        // switches to content before parsing, and fail shows the empty state.
        HttpPost.getStringData(this, EducationApiPresent.MajorCourseList(1), new SuccessLoadingListenter(){

            @Override
            public void success(String result) {
                showSuccess();
                educationHome = FastJsonTo.StringToObject(RequiredCourseListActivity.this, result,EducationListEntity.class);
                if (educationHome != null) {
                    // The banner is shown only when there is at least one slide. With a single
                    // slide it is visible but does not loop, shows no indicator and is not
                    // started; with two or more it loops, shows the indicator and auto-plays.
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        //设置数据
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
                    // A missing or empty list leaves the adapter's current rows unchanged instead
                    // of clearing them.
                    if (educationHome.getList() != null && educationHome.getList().size() > 0) {
                        adapter.setData(educationHome.getList());
                    }

                } else {
                    // A response that parses to null replaces the content with the empty state and
                    // the not_data message.
                    showEmpty(getString(R.string.not_data),0);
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
     * Supplies the banner's page views. createView inflates the page layout and keeps its image
     * view, and onBind loads the slide's image URL into that view, so createView must run on the
     * same instance before onBind.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView =(RoundedImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            ILFactory.getLoader().loadNet(mImageView,data.getObj_url(),null);
        }
    }


    /**
     * The condition below matches the one under which loadData and onRefresh call start(), so
     * pause is requested only when auto-play may be running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the banner only auto-plays when there is more than one slide
        if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
            bannerOnlineCourseListHome.pause();
        }
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Repeats the first-page handling of loadData, but shows no loading state and ends the
     * pull-to-refresh indicator on both success and failure.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, EducationApiPresent.MajorCourseList(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                educationHome = FastJsonTo.StringToObject(RequiredCourseListActivity.this, result,EducationListEntity.class);
                if (educationHome != null) {
                    if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
                        bannerOnlineCourseListHome.setVisibility(View.VISIBLE);
                        if (educationHome.getSlides().size() > 1) {
                            bannerOnlineCourseListHome.setIsCanLoop(true);
                        } else {
                            bannerOnlineCourseListHome.setIsCanLoop(false);
                        }
                        //设置数据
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
                // Ending the refresh here, after the data is applied, lets the list leave its
                // refreshing state once the new rows are in place.
                rvBackboneHomeList.refreshComplete();

            }

            @Override
            public void fail(String error) {
                rvBackboneHomeList.refreshComplete();
                // A failed refresh ends the indicator and then replaces the content with the empty
                // state.
                showEmpty();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and rolled back on failure, so a failed
        // page is requested again on the next load-more.
        HttpPost.getStringData(this, EducationApiPresent.MajorCourseList(++page), new SuccessLoadingListenter() {

            @Override
            public void success(String result) {
                EducationListEntity listEntity = FastJsonTo.StringToObject(RequiredCourseListActivity.this, result,EducationListEntity.class);
                // Only a non-empty page is appended and ends the loading footer. A null or empty
                // page marks the list as having no more items, and page stays at the number just
                // tried.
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
                ToastUtil.showShort(RequiredCourseListActivity.this, error);
            }

            @Override
            public void before() {

            }
        });
    }
}
