/*
 * Shows the online course learning home screen: a slide banner plus three horizontal course rows
 * (required, limited, elective), all filled from one server response. initViewsAndEvents sets up
 * the layouts, adapters and click handlers and registers the screen on EventBus. loadData requests
 * the home content and shows or hides each section depending on whether its list has items. A
 * "Learn" event posted on EventBus runs loadData again. Adding a limited or elective course sends
 * a request and, on a "true" reply, sets that item's is_selected to 1 locally without reloading.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;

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

public class LearningHomeActivity extends BaseActivity implements View.OnClickListener {

	@BindView(R.id.tv_learn_course_required_course)
	TextView tvLearnCourseRequiredCourse;
	@BindView(R.id.rv_learn_course_required_List)
	RecyclerView rvLearnCourseRequiredList;
	@BindView(R.id.tv_learn_course_limited_course)
	TextView tvLearnCourseLimitedCourse;
	@BindView(R.id.rv_learn_course_limited_List)
	RecyclerView rvLearnCourseLimitedList;
	@BindView(R.id.tv_learn_course_elective_course)
	TextView tvLearnCourseElectiveCourse;
	@BindView(R.id.rv_learn_course_elective_List)
	RecyclerView rvLearnCourseElectiveList;
	@BindView(R.id.banner_learn_course_normal)
	MZBannerView bannerLearnCourseNormal;
	/**
	 * 首页内容
	 */
	private EducationListEntity educationHome = null;
	/**
	 * The limited and elective rows share one adapter class, with one instance each; the required
	 * row uses its own adapter type. educationHome above keeps the last parsed response, and
	 * onDestroy reads its slide count.
	 */
	private ElectiveLimitedCourseAdapter electiveAdapter;
	private ElectiveLimitedCourseAdapter limitedAdapter;
	private RequiredCourseAdapter requiredAdapter;

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.activity_learning_home;
	}


	@Override
	protected void getBundleExtras(Bundle extras) {

	}

	/**
	 * Registers on EventBus here; the matching unregister is in onDestroy, so both calls must stay
	 * paired.
	 */
	@Override
	protected void initViewsAndEvents() {
		setMallTitleShow();
		EventBus.getDefault().register(this);
		rlBaseTitle.setBackgroundResource(R.color.main_white);

		toolbarTitle.setText(getString(R.string.online_course_learning));
		tvLearnCourseElectiveCourse.setOnClickListener(this);
		tvLearnCourseLimitedCourse.setOnClickListener(this);
		tvLearnCourseRequiredCourse.setOnClickListener(this);
		// The banner is the screen width minus a 20dp margin wide and two fifths of the screen
		// width tall; on a 1080px screen where 20dp is 60px, that gives 1020 by 432 pixels.
		LinearLayout.LayoutParams bannerBrokenLpMore = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20), ScreenUtil.getScreenWidth() * 2 / 5);
		bannerLearnCourseNormal.setLayoutParams(bannerBrokenLpMore);
		bannerLearnCourseNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
			@Override
			public void onPageClick(View view, int position) {

			}
		});

		// All three rows scroll horizontally, each with its own layout manager.
		rvLearnCourseElectiveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvLearnCourseLimitedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		rvLearnCourseRequiredList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		requiredAdapter = new RequiredCourseAdapter(this);
		rvLearnCourseRequiredList.setAdapter(requiredAdapter);
		limitedAdapter = new ElectiveLimitedCourseAdapter(this);
		rvLearnCourseLimitedList.setAdapter(limitedAdapter);
		electiveAdapter = new ElectiveLimitedCourseAdapter(this);
		rvLearnCourseElectiveList.setAdapter(electiveAdapter);
		// Required items always open the catalog with type 1, whereas limited and elective items
		// pass their own is_selected value as the type.
		requiredAdapter.setOnItemClickListener(new RequiredCourseAdapter.onItemClickListener() {
			@Override
			public void setClick(int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				bundle.putString("id", requiredAdapter.getDataSource().get(position).getId());
				readyGo(CourseCatalogActivity.class, bundle);
			}
		});

		limitedAdapter.setOnItemClickListener(new ElectiveLimitedCourseAdapter.onItemClickListener() {
			@Override
			public void setClick(int position) {
				Bundle bundle = new Bundle();
				// type carries the item's current is_selected value, so it becomes 1 once
				// setClickAdd has succeeded for this item.
				bundle.putInt("type", limitedAdapter.getDataSource().get(position).getIs_selected());
				bundle.putString("id", limitedAdapter.getDataSource().get(position).getId());
				readyGo(CourseCatalogActivity.class, bundle);
			}

			@Override
			public void setClickAdd(int position) {
				// The position is captured by the callback and reused when the reply arrives, to
				// update the same index in this adapter's list.
				HttpPost.getDataDialog(LearningHomeActivity.this, EducationApiPresent.AddCourse(limitedAdapter.getDataSource().get(position).getId()), new SuccessListenter() {
					@Override
					public void success(String resultJson) {
						showSuccess();
						// The reply is parsed as a String and only the exact text "true" counts as
						// success; any other value leaves the item unchanged and shows no toast.
						String result = FastJsonTo.StringToObject(LearningHomeActivity.this, resultJson, String.class);
						if (!TextUtils.isEmpty(result) && "true".equals(result)) {
							ToastUtil.showShort(LearningHomeActivity.this, "添加成功");
							// Updates only the local item and redraws the row, without requesting
							// the home data again.
							limitedAdapter.getDataSource().get(position).setIs_selected(1);
							limitedAdapter.notifyDataSetChanged();
						}

					}

					@Override
					public void fail(String result) {
						ToastUtil.showShort(LearningHomeActivity.this, result);
					}
				});

			}
		});
		electiveAdapter.setOnItemClickListener(new ElectiveLimitedCourseAdapter.onItemClickListener() {
			@Override
			public void setClick(int position) {
				Bundle bundle = new Bundle();
				bundle.putInt("type", electiveAdapter.getDataSource().get(position).getIs_selected());
				bundle.putString("id", electiveAdapter.getDataSource().get(position).getId());
				readyGo(CourseCatalogActivity.class, bundle);
			}

			@Override
			public void setClickAdd(int position) {
				// Same add flow as the limited row, applied to the elective adapter's item.
				HttpPost.getDataDialog(LearningHomeActivity.this, EducationApiPresent.AddCourse(electiveAdapter.getDataSource().get(position).getId()), new SuccessListenter() {
					@Override
					public void success(String resultJson) {
						showSuccess();
						String result = FastJsonTo.StringToObject(LearningHomeActivity.this, resultJson, String.class);
						if (!TextUtils.isEmpty(result) && "true".equals(result)) {
							ToastUtil.showShort(LearningHomeActivity.this, "添加成功");
							electiveAdapter.getDataSource().get(position).setIs_selected(1);
							electiveAdapter.notifyDataSetChanged();
						}
					}

					@Override
					public void fail(String result) {
						ToastUtil.showShort(LearningHomeActivity.this, result);
					}
				});
			}
		});
	}

	/**
	 * Delivered on the main thread because it touches views; only the exact string "Learn"
	 * triggers a reload, and other String events are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void setEventBus(String event) {
		if ("Learn".equals(event)) {
			loadData();
		}
	}

	/**
	 * Compares the clicked view by identity with each section title; each title opens the full
	 * list screen for that section.
	 */
	@Override
	public void onClick(View view) {
		if (view == tvLearnCourseElectiveCourse) {
			readyGo(ElectiveCourseListActivity.class);
		} else if (view == tvLearnCourseLimitedCourse) {
			readyGo(LimitedCourseListActivity.class);
		} else if (view == tvLearnCourseRequiredCourse) {
			readyGo(RequiredCourseListActivity.class);
		}
	}

	/**
	 * before() shows the loading state; success switches to content before parsing. A null parse
	 * result shows the no-data empty state, and a request failure shows the default empty state.
	 */
	@Override
	protected void loadData() {
		HttpPost.getStringData(this, EducationApiPresent.OnlineCourse(), new SuccessLoadingListenter() {
			@Override
			public void success(String resultJson) {
				showSuccess();
				educationHome = FastJsonTo.StringToObject(LearningHomeActivity.this, resultJson, EducationListEntity.class);
				if (educationHome != null) {
					// The banner is hidden when slides are null or empty. It loops only when there
					// are two or more slides; one slide is shown without looping.
					if (educationHome.getSlides() != null && educationHome.getSlides().size() > 0) {
						bannerLearnCourseNormal.setVisibility(View.VISIBLE);
						if (educationHome.getSlides().size() > 1) {
							bannerLearnCourseNormal.setIsCanLoop(true);
						} else {
							bannerLearnCourseNormal.setIsCanLoop(false);
						}
						// The creator builds a new BannerPaddingViewHolder for each page, because
						// each holder keeps a single image view.
						bannerLearnCourseNormal.setPages(educationHome.getSlides(), new MZHolderCreator<BannerPaddingViewHolder>() {
							@Override
							public BannerPaddingViewHolder createViewHolder() {
								return new BannerPaddingViewHolder();
							}
						});
						// The indicator and autoplay start only for two or more slides, the same
						// condition onDestroy checks before pausing.
						if (educationHome.getSlides().size() > 1) {
							bannerLearnCourseNormal.setIndicatorVisible(true);
							bannerLearnCourseNormal.start();
						} else {
							bannerLearnCourseNormal.setIndicatorVisible(false);
						}
					} else {
						bannerLearnCourseNormal.setVisibility(View.GONE);
					}

					// A row and its title are both shown only when the list has items. An empty or
					// missing list hides both, and the adapter keeps whatever data it held before.
					if (educationHome.getMajor() != null && educationHome.getMajor().size() > 0) {
						rvLearnCourseRequiredList.setVisibility(View.VISIBLE);
						tvLearnCourseRequiredCourse.setVisibility(View.VISIBLE);
						requiredAdapter.setData(educationHome.getMajor());
					} else {
						rvLearnCourseRequiredList.setVisibility(View.GONE);
						tvLearnCourseRequiredCourse.setVisibility(View.GONE);
					}
					if (educationHome.getLimit() != null && educationHome.getLimit().size() > 0) {
						rvLearnCourseLimitedList.setVisibility(View.VISIBLE);
						tvLearnCourseLimitedCourse.setVisibility(View.VISIBLE);
						limitedAdapter.setData(educationHome.getLimit());
					} else {
						rvLearnCourseLimitedList.setVisibility(View.GONE);
						tvLearnCourseLimitedCourse.setVisibility(View.GONE);
					}

					if (educationHome.getFree() != null && educationHome.getFree().size() > 0) {
						rvLearnCourseElectiveList.setVisibility(View.VISIBLE);
						tvLearnCourseElectiveCourse.setVisibility(View.VISIBLE);
						electiveAdapter.setData(educationHome.getFree());
					} else {
						rvLearnCourseElectiveList.setVisibility(View.GONE);
						tvLearnCourseElectiveCourse.setVisibility(View.GONE);
					}
				} else {
					// Reached only when the response could not be parsed into an
					// EducationListEntity.
					showEmpty(getString(R.string.not_data), 0);
				}

			}

			@Override
			public void fail(String result) {
				showEmpty();
			}

			@Override
			public void before() {
				showLoading();
			}
		});
	}

	@Override
	protected boolean setOtherStatusBar() {
		return true;
	}

	/**
	 * createView inflates a page and keeps its image view; onBind then loads the slide's obj_url
	 * into that view. This means onBind relies on createView having run first on the same holder.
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
		public void onBind(Context context, int position, EducationAdEntity bean) {
			// 数据绑定
			ILFactory.getLoader().loadNet(mImageView, bean.getObj_url(), null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pauses only when the banner was started, that is when more than one slide was loaded;
		// the check reuses the stored response.
		if (educationHome != null && educationHome.getSlides() != null && educationHome.getSlides().size() > 1) {
			bannerLearnCourseNormal.pause();//暂停轮播
		}
		// Matches the register call in initViewsAndEvents, so the destroyed screen no longer
		// receives "Learn" reloads.
		EventBus.getDefault().unregister(this);
	}

}
