/*
 * Builds a campus home screen that fills a top banner and a tabbed label pager from two network
 * requests and sends taps on to other screens. initViewsAndEvents sizes the banner and the
 * background image from the screen width and wires the listeners. loadData then starts the slide
 * request, which fills slides, and the label request, which fills labelList, fragmentList, the
 * bottom button fields and helperUrl. The banner listeners and onClick read that shared state, so
 * the bottom button and help entry do nothing until the label response has arrived. Tab red dots
 * come from comparing the fresh labels with the list saved on the previous pass.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.EducationAdEntity;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.style.StyleLabelAdapter;
import com.example.microcampus.ui.activity.twoclass.student.ClassDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassLabelFragment;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassNoticeWBActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;
import com.example.microcampus.widget.mzbanner.MZBannerAboveView;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.example.microcampus.widget.mzbanner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 学院首页
 **/
public class TjtdxyHomeActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivTJTDXYHomeTopPic;
    ImageView ivTJTDXYHomeBack;
    RelativeLayout rlTJTDXYHome;
    MZBannerAboveView brTJTDXYHomeBanner;
    LinearLayout llTJTDXYHomeManagement;
    LinearLayout llTJTDXYHomeUseHelp;
    PagerSlidingTabStripNew tdTJTDXYHomeTitleBar;
    ViewPager vpTJTDXYHomeViewPager;
    TextView tvTJTDXYHomeButton;
    /**
     * Tab titles, passed to the pager adapter; cleared before each refill so a repeated response
     * does not duplicate titles.
     */
    private ArrayList<StyleItemLabelEntity> labelList = new ArrayList<>();
    /**
     * One TwoClassLabelFragment per label, added in labelList order so tab i and page i refer to
     * the same label.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private StyleLabelAdapter adapter;
    /**
     * Banner data shared by both banner listeners; the positions they receive index into this
     * list.
     */
    private List<EducationAdEntity> slides = new ArrayList<>();
    /**
     * Stays empty until the label response carries a help URL, and onClick ignores the help tap
     * while it is empty.
     */
    private String helperUrl = "";
    /**
     * Target of the bottom button, filled from the label response; bottomShowType starts at "0"
     * and is sent as the "type" extra.
     */
    private String bottomId = "";
    private String bottomShowType = "0";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_home;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlTJTDXYHome);
        //设置按钮监听
        tvTJTDXYHomeButton.setOnClickListener(this);
        // Banner height is 7/20 of the screen width in integer pixels; a 1080-pixel-wide screen
        // gives 1080*7/20 = 378.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenWidth() * 7 / 20);
        //设置banner真正的宽高
        brTJTDXYHomeBanner.setLayoutParams(layoutParams);
        brTJTDXYHomeBanner.setBannerPageClickListener(new MZBannerAboveView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Object type "1" opens the class detail screen; any other type, null included, is
                // treated as news. Both screens get the slide's object id under "id".
                if ("1".equals(slides.get(position).getObject_type())) {
                    //class
                    Bundle bundle = new Bundle();
                    bundle.putString("id", slides.get(position).getObject_id());
                    readyGo(ClassDetailsActivity.class, bundle);
                } else {
                    //news
                    Bundle bundle = new Bundle();
                    bundle.putString("id", slides.get(position).getObject_id());
                    readyGo(TwoClassNoticeWBActivity.class, bundle);
                }
            }
        });
        brTJTDXYHomeBanner.setBannerClickListener(new MZBannerAboveView.BannerClickListener() {
            @Override
            public void onPage(int position) {
                //顶部背景图随轮播切换
                ILFactory.getLoader().loadNet(ivTJTDXYHomeTopPic, slides.get(position).getObj_url(), null);
            }
        });
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivTJTDXYHomeTopPic.getLayoutParams();
        //随banner高度改变
        lp.height = ScreenUtil.getScreenWidth() * 7 / 20 + ScreenUtil.dp2px(110) + ScreenUtil.getStatusBarHeight(this);
        ivTJTDXYHomeTopPic.setLayoutParams(lp);
        //日常管理
        llTJTDXYHomeManagement.setOnClickListener(this);
        //返回
        ivTJTDXYHomeBack.setOnClickListener(this);
        //使用帮助
        llTJTDXYHomeUseHelp.setOnClickListener(this);
        //设置title选中颜色
        tdTJTDXYHomeTitleBar.setSelectedTextColorResource(R.color.tjtdxy_title);
        //设置title未选中颜色
        tdTJTDXYHomeTitleBar.setTextColorResource(R.color.main_black);
    }

    /**
     * Starts two independent requests back to back. The slide request shows the loading view in
     * before(); the label request's success or failure, or a slide failure, dismisses it with
     * showSuccess(). The responses may arrive in either order, and neither callback reads state
     * the other one fills.
     */
    @Override
    protected void loadData() {
        //轮播
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetIndexSlide(), new SuccessLoadingListenter() {

            @Override
            public void before() {
                //网络请求前显示转圈动画
                showLoading();
            }

            @Override
            public void success(String s) {
                //网络请求返回
                List<EducationAdEntity> data = FastJsonTo.StringToList(TjtdxyHomeActivity.this, s, EducationAdEntity.class);
                // An empty or unparsed response leaves the previous slides and banner as they
                // were.
                if (data != null && data.size() > 0) {
                    slides.clear();
                    slides.addAll(data);
                    // Looping is enabled only for two or more slides, so a single slide stays
                    // still.
                    if (slides.size() > 1) {
                        brTJTDXYHomeBanner.setIsCanLoop(true);
                    } else {
                        brTJTDXYHomeBanner.setIsCanLoop(false);
                    }
                    // Each page gets its own BannerPaddingViewHolder, which loads that slide's
                    // url.
                    brTJTDXYHomeBanner.setPages(slides, new MZHolderCreator<TjtdxyHomeActivity.BannerPaddingViewHolder>() {
                        @Override
                        public TjtdxyHomeActivity.BannerPaddingViewHolder createViewHolder() {
                            return new TjtdxyHomeActivity.BannerPaddingViewHolder();
                        }
                    });
                    // Auto-scroll and the indicator start only for more than one slide; onDestroy
                    // uses the same size check to decide whether to pause.
                    if (slides.size() > 1) {
                        brTJTDXYHomeBanner.setIndicatorVisible(true);
                        brTJTDXYHomeBanner.start();
                    } else {
                        brTJTDXYHomeBanner.setIndicatorVisible(false);
                    }
                }

            }

            @Override
            public void fail(String str) {
                //请求失败
                brTJTDXYHomeBanner.setVisibility(View.GONE);
                ToastUtil.showShort(TjtdxyHomeActivity.this, str);
                showSuccess();
            }
        });
        //标签及下面button
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetLabel("0"), new SuccessLoadingListenter() {

            @Override
            public void before() {
            }

            @Override
            public void success(String s) {
                //网络请求返回
                showSuccess();
                // showSuccess runs before parsing, so the loading view is dismissed even when
                // parsing yields null.
                TwoClassHomeEntity data = FastJsonTo.StringToObject(TjtdxyHomeActivity.this, s, TwoClassHomeEntity.class);
                // A null parse stops here, leaving the tabs, bottom button and help URL in their
                // current state.
                if (data == null) {
                    return;
                }
                // top is added only when present, so a response with no top list leaves the
                // labels empty.
                List<StyleItemLabelEntity> top = data.getTop();
                //防止重复添加
                labelList.clear();
                if (top != null) {
                    labelList.addAll(top);
                }
                // Passes each label's id under "id", its show_type under "type" and 0 under "info"
                // as fragment arguments.
                for (int i = 0; i < labelList.size(); i++) {
                    TwoClassLabelFragment fragment = new TwoClassLabelFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", labelList.get(i).getId());
                    bundle.putString("type", labelList.get(i).getShow_type());
                    bundle.putInt("info", 0);
                    fragment.setArguments(bundle);
                    fragmentList.add(fragment);
                }
                // The adapter and tab strip are attached only when at least one page exists; with
                // no labels the pager stays empty.
                if (fragmentList != null && fragmentList.size() > 0) {
                    adapter = new StyleLabelAdapter(getSupportFragmentManager(), labelList, fragmentList);
                    vpTJTDXYHomeViewPager.setAdapter(adapter);
                    //设置标题字体大小以及粗体等
                    tdTJTDXYHomeTitleBar.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                    tdTJTDXYHomeTitleBar.setViewPager(vpTJTDXYHomeViewPager);
                }
                //标签更新小红点
                if (Constants.SCHOOL_ID.equals("31000")) {
                    List<StyleItemLabelEntity> tabs = null;
                    if (!TextUtils.isEmpty(Constants.TD_LABEL)) {
                        tabs = JSON.parseArray(Constants.TD_LABEL, StyleItemLabelEntity.class);
                    }
                    // Index i in top is also the tab index, because labelList was filled from top
                    // in the same order.
                    for (int i = 0; i < top.size(); i++) {
                        if (tabs != null && tabs.size() > 0) {
                            boolean isExist = false;
                            for (int j = 0; j < tabs.size(); j++) {
                                // Labels match by id; the first matching saved entry decides, and
                                // the inner loop then stops.
                                if (top.get(i).getId().equals(tabs.get(j).getId())) {
                                    isExist = true;
                                    if (top.get(i).getUpd_date() > tabs.get(j).getUpd_date()) {
                                        tdTJTDXYHomeTitleBar.setMsgToast(i, true);
                                    }
                                    break;
                                }
                            }
                            if (!isExist && top.get(i).getUpd_date() > 0) {
                                tdTJTDXYHomeTitleBar.setMsgToast(i, true);
                            }
                        } else {
                            if (top.get(i).getUpd_date() > 0) {
                                tdTJTDXYHomeTitleBar.setMsgToast(i, true);
                            }
                        }
                    }
                    // The current labels become the new baseline, both in memory and saved under
                    // TD_LABEL_KEY, so a dot appears only until a later load whose dates have not
                    // risen.
                    Constants.TD_LABEL = JSON.toJSONString(top);
                    GetData.save(TjtdxyHomeActivity.this, Constants.TD_LABEL_KEY, Constants.TD_LABEL);
                }
                //下面的button
                if (data.getBottom() != null) {
                    // The button shows only when bottom_show is "1" and a name is present, and is
                    // hidden otherwise. A response with no bottom object leaves its visibility
                    // unchanged.
                    if (!TextUtils.isEmpty(data.getBottom().getBottom_show()) && "1".equals(data.getBottom().getBottom_show()) &&
                            !TextUtils.isEmpty(data.getBottom().getName())) {
                        tvTJTDXYHomeButton.setVisibility(View.VISIBLE);
                        String name = data.getBottom().getName();
                        // Wraps the name into two lines of at most two characters each: "ABCDEF"
                        // becomes AB over CD with the rest dropped, "ABC" becomes AB over C, and
                        // names of one or two characters stay on one line.
                        if (name.length() > 4) {
                            tvTJTDXYHomeButton.setText(name.substring(0, 2) + "\n" + name.substring(2, 4));
                        } else if (name.length() > 2 && name.length() <= 4) {
                            tvTJTDXYHomeButton.setText(name.substring(0, 2) + "\n" + name.substring(2));
                        } else {
                            tvTJTDXYHomeButton.setText(name);
                        }
                        // Saved for onClick, which opens TjtdxyOrientationActivity with them as
                        // "id" and "type".
                        bottomId = data.getBottom().getId();
                        bottomShowType = data.getBottom().getShow_type();
                    } else {
                        tvTJTDXYHomeButton.setVisibility(View.GONE);
                    }
                }
                //使用帮助网页
                if (!TextUtils.isEmpty(data.getHelper())) {
                    // An empty helper value keeps whatever URL was stored before.
                    helperUrl = data.getHelper();
                }
            }

            @Override
            public void fail(String str) {
                //请求失败
                showSuccess();
                ToastUtil.showShort(TjtdxyHomeActivity.this, str);
            }
        });

    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity; the bottom button and help branches also need a
        // non-empty bottomId or helperUrl, or the tap is ignored.
        if (v == llTJTDXYHomeManagement) {//日常管理
            readyGo(TjtdxyDailyManageActivity.class);
        } else if (v == ivTJTDXYHomeBack) {//返回
            finish();
        } else if (v == tvTJTDXYHomeButton && !TextUtils.isEmpty(bottomId)) {//底部button
            Bundle bundle = new Bundle();
            bundle.putString("id", bottomId);
            bundle.putString("type", bottomShowType);
            readyGo(TjtdxyOrientationActivity.class, bundle);
        } else if (v == llTJTDXYHomeUseHelp && !TextUtils.isEmpty(helperUrl)) {//使用帮助
            Bundle bundle = new Bundle();
            bundle.putString("url", helperUrl);
            readyGo(WebViewActivity.class, bundle);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止轮播
        if (slides != null && slides.size() > 1) {
            // pause() follows the same more-than-one-slide condition under which loadData called
            // start().
            brTJTDXYHomeBanner.pause();
        }
    }

    /**
     * Builds banner pages: createView inflates a page and keeps its image view, and onBind loads
     * the slide's url into that view, so onBind relies on createView having run first for the
     * holder.
     */
    public static class BannerPaddingViewHolder implements MZViewHolder<EducationAdEntity> {
        private RoundedImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (RoundedImageView) view.findViewById(R.id.banner_image);
            // FIT_XY stretches the image to fill the view whatever its aspect ratio.
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void onBind(Context context, int position, EducationAdEntity data) {
            // 数据绑定
            ILFactory.getLoader().loadNet(mImageView, data.getUrl(), null);
        }
    }
}
