/*
 * Builds the home screen: a slide carousel whose reported page also sets the large picture behind
 * it, a row of entry buttons, and a tabbed pager of label pages. initViewsAndEvents sizes the
 * carousel and that picture from the screen width and wires the clicks. loadData then sends two
 * separate requests: one fills slides and starts the carousel, the other builds one fragment per
 * top label and sets the optional bottom button and the help address. slides is shared by the
 * carousel callbacks and onDestroy, and helperUrl is written by the label response and read by the
 * help click.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.indicator.PagerSlidingTabStrip;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/***
 * 二课首页
 */

public class TwoClassHomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_two_class_home_top_pic)
    ImageView ivTwoClassHomeTopPic;
    @BindView(R.id.br_two_class_home_banner)
    MZBannerAboveView brTwoClassHomeBanner;
    @BindView(R.id.iv_two_class_home_back)
    ImageView ivTwoClassHomeBack;
    @BindView(R.id.iv_two_class_home_scan)
    ImageView ivTwoClassHomeScan;
    @BindView(R.id.rl_two_class_home)
    RelativeLayout rlTwoClassHome;
    @BindView(R.id.ll_two_class_home_management)
    LinearLayout llTwoClassHomeManagement;
    @BindView(R.id.ll_two_class_home_declaration)
    LinearLayout llTwoClassHomeDeclaration;
    @BindView(R.id.ll_two_class_home_use_help)
    LinearLayout llTwoClassHomeUseHelp;
    @BindView(R.id.td_two_class_home_title_bar)
    PagerSlidingTabStrip tdTwoClassHomeTitleBar;
    @BindView(R.id.vp_two_class_home_viewPager)
    ViewPager vpTwoClassHomeViewPager;
    @BindView(R.id.tv_two_class_home_button)
    TextView tvTwoClassHomeButton;

    private StyleLabelAdapter adapter;// 类别适配器
    /**
     * Tab titles passed to the adapter with fragmentList, in the same order, so label i belongs to
     * fragment i.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * Gets one TwoClassLabelFragment appended per label, in label order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Carousel entries; positions reported by the carousel callbacks index into this list.
     */
    private List<EducationAdEntity> slides = new ArrayList<>();
    /**
     * Stays empty until the label response supplies a non-empty helper address; while empty, the
     * help button does nothing.
     */
    private String helperUrl="";
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_home;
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
        // The status bar is made transparent over the top layout, which is why its height is added
        // to the picture height at 226.
        StatusBarUtil.setTransparentForImageView(this, rlTwoClassHome);
        //跳转数字博物馆
        tvTwoClassHomeButton.setOnClickListener(this);
//高度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 7 / 20);
        // The height is screen width × 7 / 20 in integer math; a 1080 px wide screen gives 7560 /
        // 20 = 378 px.
        brTwoClassHomeBanner.setLayoutParams(params);
        brTwoClassHomeBanner.setBannerPageClickListener(new MZBannerAboveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // object_type "1" opens class details; any other value, null included, opens the
                // notice page. Both pass the slide's object_id as "id".
                if ("1".equals(slides.get(position).getObject_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", slides.get(position).getObject_id());
                    readyGo(ClassDetailsActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", slides.get(position).getObject_id());
                    readyGo(TwoClassNoticeWBActivity.class, bundle);
                }

            }
        });
        brTwoClassHomeBanner.setBannerClickListener(new MZBannerAboveView.BannerClickListener() {
            @Override
            public void onPage(int position) {
                // Whenever the carousel reports a position, the top picture is reloaded from that
                // slide's obj_url, so the picture follows the carousel.
                ILFactory.getLoader().loadNet(ivTwoClassHomeTopPic, slides.get(position).getObj_url(), null);
            }
        });
//        父布局高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTwoClassHomeTopPic.getLayoutParams();
        // The carousel height from 202, plus 110 dp converted to pixels, plus the status bar
        // height.
        layoutParams.height = ScreenUtil.getScreenWidth() * 7 / 20 + ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight(this);
        ivTwoClassHomeTopPic.setLayoutParams(layoutParams);

        // Every listener set here and at 199 goes to onClick; the scan icon gets none.
        llTwoClassHomeManagement.setOnClickListener(this);
        ivTwoClassHomeBack.setOnClickListener(this);
        llTwoClassHomeDeclaration.setOnClickListener(this);
        llTwoClassHomeUseHelp.setOnClickListener(this);
    }


    @Override
    protected void loadData() {
        //轮播图
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetIndexSlide(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // If parsing yields null or an empty list, slides and the carousel keep whatever
                // they already held.
                List<EducationAdEntity> educationAdEntities = FastJsonTo.StringToList(TwoClassHomeActivity.this, data, EducationAdEntity.class);
                if (educationAdEntities != null && educationAdEntities.size() > 0) {
                    // Clearing first makes a repeated load replace the slides instead of appending
                    // duplicates.
                    slides.clear();
                    slides.addAll(educationAdEntities);
                    if (slides.size() > 1) {//大于1可以左右滑动
                        brTwoClassHomeBanner.setIsCanLoop(true);
                    } else {
                        brTwoClassHomeBanner.setIsCanLoop(false);
                    }
                    //设置Adapter
                    brTwoClassHomeBanner.setPages(slides, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });
                    // The indicator and autoplay appear only with two or more slides; onDestroy
                    // pauses under the same condition.
                    if (slides.size() > 1) {
                        brTwoClassHomeBanner.setIndicatorVisible(true);
                        brTwoClassHomeBanner.start();
                    } else {
                        brTwoClassHomeBanner.setIndicatorVisible(false);
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {
                // On failure the carousel is hidden, and showSuccess ends the loading state that
                // before() started.
                brTwoClassHomeBanner.setVisibility(View.GONE);
                ToastUtil.showShort(TwoClassHomeActivity.this, errorMsg);
                showSuccess();
            }

            @Override
            public void before() {
                // Only this request shows loading. It is ended by this request's fail or by either
                // callback of the label request, but not by this request's success.
                showLoading();
            }
        });

        //二课首页样式标签栏
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Ends the loading state begun by the slide request's before().
                showSuccess();
                TwoClassHomeEntity twoClassHomeEntity = FastJsonTo.StringToObject(TwoClassHomeActivity.this, data, TwoClassHomeEntity.class);
                if (twoClassHomeEntity != null) {
                    List<StyleItemLabelEntity> top = twoClassHomeEntity.getTop();
                    labelList.clear();
                    // top is added only when present, so a response with no top list leaves the
                    // labels empty.
                    if (top != null) {
                        labelList.addAll(top);
                    }
                    // Each fragment gets the label's id as "id", its show_type as "type", and info
                    // set to 0.
                    for (int i = 0; i < labelList.size(); i++) {
                        TwoClassLabelFragment labelFragment = new TwoClassLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", labelList.get(i).getId());
                        bundle.putString("type", labelList.get(i).getShow_type());
                        bundle.putInt("info", 0);
                        labelFragment.setArguments(bundle);
                        fragmentList.add(labelFragment);
                    }
                    // The pager and tab strip are set up only when at least one fragment exists;
                    // with no labels, adapter stays null and the pager has no adapter.
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpTwoClassHomeViewPager.setAdapter(adapter);
                        tdTwoClassHomeTitleBar.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                        tdTwoClassHomeTitleBar.setViewPager(vpTwoClassHomeViewPager);
                    }

                    if (twoClassHomeEntity.getBottom() != null) {
                        // The button is shown only when bottom_show is "1" and the name is
                        // non-empty, and hidden otherwise. If bottom is null, its visibility is
                        // left unchanged.
                        if (!TextUtils.isEmpty(twoClassHomeEntity.getBottom().getBottom_show()) && "1".equals(twoClassHomeEntity.getBottom().getBottom_show())) {
                            if (!TextUtils.isEmpty(twoClassHomeEntity.getBottom().getName())) {
                                tvTwoClassHomeButton.setVisibility(View.VISIBLE);
                                String name = twoClassHomeEntity.getBottom().getName();
                                // Names are split into two lines of two characters. "ABCDEF"
                                // becomes "AB\nCD", dropping everything past the fourth character;
                                // "ABC" becomes "AB\nC"; names of two or fewer characters are
                                // shown as they are.
                                if (name.length() > 4) {
                                    tvTwoClassHomeButton.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                                } else if (name.length() > 2 && name.length() <= 4) {
                                    tvTwoClassHomeButton.setText(name.substring(0, 2) + "\n" + name.substring(2));
                                } else {
                                    tvTwoClassHomeButton.setText(name);
                                }
                            } else {
                                tvTwoClassHomeButton.setVisibility(View.GONE);
                            }
                        } else {
                            tvTwoClassHomeButton.setVisibility(View.GONE);
                        }
                    }
                    //使用帮助路径
                    if (!TextUtils.isEmpty(twoClassHomeEntity.getHelper())) {
                        // Only a non-empty helper overwrites the address, so an earlier value is
                        // kept otherwise.
                        helperUrl=twoClassHomeEntity.getHelper();
                    }
                }
            }

            @Override
            public void fail(String errorMsg) {
                showSuccess();
                ToastUtil.showShort(TwoClassHomeActivity.this, errorMsg);
            }

            // Left empty because the slide request's before() already shows loading for the
            // screen.
            @Override
            public void before() {

            }
        });
    }

    //轮播图
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        /**
         * Assigned in createView and used by onBind, so createView must run first for each holder.
         */
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = view.findViewById(R.id.banner_image);
            // FIT_XY stretches each slide image to the item's bounds without keeping its aspect
            // ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // The slide shows its url field, while the top picture at 221 uses obj_url.
            ILFactory.getLoader().loadNet(mImageView, data.getUrl(), null);
        }
    }



    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields; a click from any other view is
        // ignored.
        if (view == llTwoClassHomeManagement) {
            //二课教务管理
            readyGo(UserManagementActivity.class);
        } else if (view == ivTwoClassHomeBack) {
            finish();
        } else if (view == tvTwoClassHomeButton) {
            //数字博物馆
            readyGo(HistoryMuseumActivity.class);
        } else if (view == llTwoClassHomeDeclaration) {
            //二课申报
             readyGo(DeclareSupplyActivity.class);
        } else if (view == llTwoClassHomeUseHelp) {
            // Before the label response supplies a helper address, the help button does nothing.
            if(!TextUtils.isEmpty(helperUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", helperUrl);
                readyGo(WebViewActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing only with more than one slide matches the only case in which start() was called.
        if (slides != null && slides.size() > 1) {
            brTwoClassHomeBanner.pause();
        }

    }
}
