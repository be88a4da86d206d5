/*
 * Builds a landing screen with a slide banner, a tabbed pager of label fragments and a row of
 * shortcut buttons, filled from two independent requests. loadData asks for the slides and the
 * labels. The slide response sets the banner pages, and banner callbacks load the top picture
 * behind them. The label response creates one TwoClassLabelFragment per label, shows the optional
 * bottom button and stores the help URL. Every clickable view routes through onClick, which
 * compares the view by identity and opens the matching screen. The slides list is shared by the
 * request callback, the banner listeners and onDestroy, which pauses the banner only when it was
 * started.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.DeclareSupplyActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassLabelFragment;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassNoticeWBActivity;
import com.example.microcampus.ui.activity.twoclass.student.UserManagementActivity;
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

public class TjcjdxHomeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_tjcjdx_home_topPic)
    ImageView ivTjcjdxHomeTopPic;
    @BindView(R.id.iv_tjcjdx_home_back)
    ImageView ivTjcjdxHomeBack;
    @BindView(R.id.tv_tjcjdx_home_button)
    TextView tvTjcjdxHomeButton;
    @BindView(R.id.iv_tjcjdx_home_usehelp)
    ImageView ivTjcjdxHomeUsehelp;
    @BindView(R.id.ll_tjcjdx_home_clock)
    LinearLayout llTjcjdxHomeClock;
    @BindView(R.id.vp_tjcjdx_home_viewPager)
    ViewPager vpTjcjdxHomeViewPager;
    @BindView(R.id.td_tjcjdx_home_titleBar)
    PagerSlidingTabStrip tdTjcjdxHomeTitleBar;
    @BindView(R.id.ll_tjcjdx_home_management)
    LinearLayout llTjcjdxHomeManagement;
    @BindView(R.id.ll_tjcjdx_home_declaration)
    LinearLayout llTjcjdxHomeDeclaration;
    @BindView(R.id.rl_tjcjdx_home)
    RelativeLayout rlTjcjdxHome;
    @BindView(R.id.br_tjcjdx_home_banner)
    MZBannerAboveView brTjcjdxHomeBanner;


    //标签
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    private StyleLabelAdapter adapter;
    /**
     * One fragment per label, appended in the label callback; the pager adapter is only created
     * once this list is non-empty.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Slides from the last slide response, read by position in both banner listeners and in
     * onDestroy.
     */
    private List<EducationAdEntity> slides = new ArrayList<>();

    /**
     * Help page URL from the label response; while it is empty, taps on the help icon do nothing.
     */
    private String helperUrl = "";

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlTjcjdxHome);
        tvTjcjdxHomeButton.setOnClickListener(this);
        llTjcjdxHomeDeclaration.setOnClickListener(this);
        ivTjcjdxHomeUsehelp.setOnClickListener(this);

        // Banner height is 7/20 of the screen width, e.g. 378 px on a 1080 px wide screen.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 7 / 20);
        brTjcjdxHomeBanner.setLayoutParams(lp);
        brTjcjdxHomeBanner.setBannerPageClickListener(new MZBannerAboveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Object type "1" opens the class details for the slide's object id; any other
                // value, null included, opens the notice page with the same id.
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
        brTjcjdxHomeBanner.setBannerClickListener(new MZBannerAboveView.BannerClickListener() {
            @Override
            public void onPage(int position) {
                // Loads the slide's obj_url into the top picture behind the banner for the given
                // position, while the banner items themselves show the slide's url.
                ILFactory.getLoader().loadNet(ivTjcjdxHomeTopPic, slides.get(position).getObj_url(), null);
            }
        });

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivTjcjdxHomeTopPic.getLayoutParams();
        // The top picture covers the banner height plus 110 dp plus the status bar, e.g. 378 px +
        // dp2px(110) + status bar height on a 1080 px screen, so it reaches under the status bar
        // made transparent above.
        layoutParams.height = (ScreenUtil.getScreenWidth() * 7 / 20) + ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight(TjcjdxHomeActivity.this);
        ivTjcjdxHomeTopPic.setLayoutParams(layoutParams);

        llTjcjdxHomeManagement.setOnClickListener(this);
        ivTjcjdxHomeBack.setOnClickListener(this);
        llTjcjdxHomeClock.setOnClickListener(this);
    }

    @Override
    protected void loadData() {

        // Slide request: before shows the loading state and fail hides the banner, while success
        // leaves the loading state alone; the label callbacks switch it to success.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetIndexSlide(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<EducationAdEntity> list = FastJsonTo.StringToList(TjcjdxHomeActivity.this, result, EducationAdEntity.class);
                // An empty or unparsable slide list keeps the previous slides and banner
                // untouched.
                if (list != null && list.size() > 0) {
                    slides.clear();
                    slides.addAll(list);
                    // Looping, indicator and auto-play are only turned on for more than one slide;
                    // a single slide is shown without them.
                    if (slides.size() > 1) {
                        brTjcjdxHomeBanner.setIsCanLoop(true);
                    } else {
                        brTjcjdxHomeBanner.setIsCanLoop(false);
                    }

                    brTjcjdxHomeBanner.setPages(slides, new MZHolderCreator<BannerPaddingViewHolder>() {
                        @Override
                        public BannerPaddingViewHolder createViewHolder() {
                            return new BannerPaddingViewHolder();
                        }
                    });

                    if (slides.size() > 1) {
                        brTjcjdxHomeBanner.setIndicatorVisible(true);
                        brTjcjdxHomeBanner.start();
                    } else {
                        brTjcjdxHomeBanner.setIndicatorVisible(false);
                    }

                }

            }

            @Override
            public void fail(String result) {
                brTjcjdxHomeBanner.setVisibility(View.GONE);
                ToastUtil.showShort(TjcjdxHomeActivity.this, result);
                TjcjdxHomeActivity.this.showSuccess();
            }

            @Override
            public void before() {
                TjcjdxHomeActivity.this.showLoading();
            }
        });

        // Label request for "0"; both success and fail switch the screen to its success state.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                TjcjdxHomeActivity.this.showSuccess();
                TwoClassHomeEntity entity = FastJsonTo.StringToObject(TjcjdxHomeActivity.this, result, TwoClassHomeEntity.class);
                if (entity != null) {
                    List<StyleItemLabelEntity> list = entity.getTop();
                    labelList.clear();
                    // top is added only when present, so a response with no top list leaves the
                    // labels empty.
                    if (list != null) {
                        labelList.addAll(list);
                    }
                    for (int i = 0; i < labelList.size(); i++) {
                        // Each fragment gets the label's id, its show_type as "type", and info 0.
                        TwoClassLabelFragment fragment = new TwoClassLabelFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("id", labelList.get(i).getId());
                        bundle.putString("type", labelList.get(i).getShow_type());
                        bundle.putInt("info", 0);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                    }
                    if (fragmentList != null && fragmentList.size() > 0) {
                        adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                        vpTjcjdxHomeViewPager.setAdapter(adapter);
                        tdTjcjdxHomeTitleBar.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                        tdTjcjdxHomeTitleBar.setViewPager(vpTjcjdxHomeViewPager);
                    }

                    if (entity.getBottom() != null) {
                        // The bottom button is shown only when bottom_show is "1" and a name is
                        // given; when bottom is missing the button keeps its layout visibility.
                        if (!TextUtils.isEmpty(entity.getBottom().getBottom_show()) && "1".equals(entity.getBottom().getBottom_show()) && !TextUtils.isEmpty(entity.getBottom().getName())) {
                            tvTjcjdxHomeButton.setVisibility(View.VISIBLE);
                            String value = entity.getBottom().getName();
                            // Names are wrapped at two characters per line and cut to four:
                            // "ABCDEF" becomes "AB\nCD", "ABC" becomes "AB\nC", and "AB" stays on
                            // one line.
                            if (value.length() > 4) {
                                tvTjcjdxHomeButton.setText(value.substring(0, 2) + "\n" + value.substring(2, 4));

                            } else if (value.length() > 2 && value.length() <= 4) {
                                tvTjcjdxHomeButton.setText(value.substring(0, 2) + "\n" + value.substring(2));
                            } else {
                                tvTjcjdxHomeButton.setText(value);
                            }
                        } else {
                            tvTjcjdxHomeButton.setVisibility(View.GONE);
                        }
                    }

                    // A missing helper keeps any URL stored by an earlier response.
                    if (!TextUtils.isEmpty(entity.getHelper())) {

                        helperUrl = entity.getHelper();
                    }
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String result) {
                TjcjdxHomeActivity.this.showSuccess();
                ToastUtil.showShort(TjcjdxHomeActivity.this, result);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields; a view not listed here is
        // ignored.
        if (view == llTjcjdxHomeManagement) {
            readyGo(UserManagementActivity.class);
        } else if (view == llTjcjdxHomeDeclaration) {
            readyGo(DeclareSupplyActivity.class);
        } else if (view == ivTjcjdxHomeBack) {
            finish();
        } else if (view == tvTjcjdxHomeButton) {
            readyGo(HistoryMuseumActivity.class);
        } else if (view == ivTjcjdxHomeUsehelp) {
            if (!TextUtils.isEmpty(helperUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", helperUrl);
                readyGo(WebViewActivity.class, bundle);
            }
        } else if (view == llTjcjdxHomeClock) {
            readyGo(TjcjdxClockHistoryActivity.class);
        }
    }

    /**
     * banner 图片
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getUrl(), null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is only started when there is more than one slide, so it is paused under the
        // same condition.
        if (slides != null && slides.size() > 1) {
            brTjcjdxHomeBanner.pause();
        }
    }
}
