/*
 * Base screen for activities. onCreate installs a shared layout that holds two alternative title
 * bars, a search bar, a floating button and a QTContentLayout that switches between loading,
 * error, empty and content views. It then inflates the subclass layout into that container.
 * Subclasses supply the layout id, view setup and data loading through the abstract hooks, which
 * initUI calls in the order inflate, bind, initViewsAndEvents, loadData. The BaseView methods
 * drive contentLayout and the two StateView instances, and a tap on the error view runs loadData
 * again. Outside debug builds, lifecycle hooks report page timing to Umeng, and onDestroy cancels
 * this activity's OkGo requests.
 */
package com.example.microcampus.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.recycler.QTContentLayout;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TwoClassUtil;
import com.lzy.okgo.OkGo;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView, Toolbar.OnMenuItemClickListener {

    protected FloatingActionButton fab;
    /**
     * Package-private and assigned in initUI, and every BaseView method below uses it, so those
     * methods must not be called before onCreate has run.
     */
    QTContentLayout contentLayout;
    /**
     * The same instance is given to contentLayout and later receives its message and icon in
     * showError, so the shown error view is this object.
     */
    StateView errorView;
    StateView emptyView;
    /**
     * Container in the shared layout that receives the subclass layout at full width and height.
     */
    RelativeLayout relativeLayout;

    protected RelativeLayout rlBaseTitle;
    protected ImageView toolbarBack;
    protected TextView toolbarTitle;
    protected ImageView ivToolbarRight;
    protected ImageView ivToolbarRight2;
    protected ImageView ivToolbarRight3;
    protected TextView tvToolbarRight;
    protected TextView tvToolbarLeft;
    protected LinearLayout search_layout;
    protected ImageView search_back;
    protected EditText search_content;
    protected ImageView search_empty;

    /**
     * Second title bar, used in place of rlBaseTitle by the setTwoClass helpers, which hide
     * rlBaseTitle and show this one.
     */
    protected RelativeLayout rlTwoClassTitle;
    protected ImageView ivTwoClassBack;
    protected TextView tvTwoClassTitle;
    protected ImageView ivTwoClassRight;
    protected TextView tvTwoClassRight;

    /* 全局日志标识TAG */
    protected String TAG = getClass().getSimpleName();
    /**
     * Reports every menu item as unhandled; a subclass overrides this to act on toolbar menu
     * items.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Layout resource inflated into relativeLayout before ButterKnife.bind runs, so the subclass's
     * bound fields can refer to views in it.
     */
    protected abstract int getBaseContentViewLayout();

    /**
     * Called once from onCreate after binding, while the content state is showing and before
     * loadData.
     */
    protected abstract void initViewsAndEvents();

    /**
     * Called once during onCreate and again on every tap of the error view, so it must be safe to
     * run repeatedly.
     */
    protected abstract void loadData();

    /**
     * Returning false lets onCreate colour the status bar with title_color; returning true leaves
     * the status bar as the subclass sets it.
     */
    protected abstract boolean setOtherStatusBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before initUI, because every shared view is looked up by id
        // in it.
        setContentView(R.layout.activity_base_norefresh);
        if (!setOtherStatusBar()){
            StatusBarUtil.setColor(this, getResources().getColor(R.color.title_color), 0);
        }
        // initUI calls the subclass hooks, so initViewsAndEvents and loadData both run inside
        // onCreate.
        initUI();
    }

    private void initUI() {
        /**查找toolbar相关view*/
        rlBaseTitle = ButterKnife.findById(this, R.id.rl_base_title);
        toolbarBack = ButterKnife.findById(this, R.id.toolbar_back);
        toolbarTitle = ButterKnife.findById(this, R.id.toolbar_title);
        ivToolbarRight = ButterKnife.findById(this, R.id.iv_toolbar_right);
        ivToolbarRight2 = ButterKnife.findById(this, R.id.iv_toolbar_right2);
        ivToolbarRight3 = ButterKnife.findById(this, R.id.iv_toolbar_right3);
        tvToolbarRight = ButterKnife.findById(this, R.id.tv_toolbar_right);
        tvToolbarLeft = ButterKnife.findById(this, R.id.tv_toolbar_left);
        search_layout = ButterKnife.findById(this, R.id.search_layout);
        search_back = ButterKnife.findById(this, R.id.search_back);
        search_content = ButterKnife.findById(this, R.id.search_content);
        search_empty = ButterKnife.findById(this, R.id.search_empty);
        rlTwoClassTitle = ButterKnife.findById(this, R.id.rl_two_class_title);
        ivTwoClassBack = ButterKnife.findById(this, R.id.iv_two_class_back);
        tvTwoClassTitle = ButterKnife.findById(this, R.id.tv_two_class_title);
        ivTwoClassRight = ButterKnife.findById(this, R.id.iv_two_class_right);
        tvTwoClassRight = ButterKnife.findById(this, R.id.tv_two_class_right);
        fab = ButterKnife.findById(this, R.id.fab);
        contentLayout = ButterKnife.findById(this, R.id.contentLayout);
        relativeLayout = ButterKnife.findById(this, R.id.relativeLayout);

        // The base title bar and its right-side actions start hidden, and the show helpers below
        // make the parts a screen needs visible.
        rlBaseTitle.setVisibility(View.GONE);
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight3.setVisibility(View.GONE);
        tvToolbarLeft.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.GONE);
        toolbarTitle.setText("");

        /**点击监听**/
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both back buttons only finish the activity, with no result set.
                finish();
            }
        });
        ivTwoClassBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(fab, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        /**可扩展布局**/
        if (errorView == null) {
            errorView = new StateView(this);
        }
        if (emptyView == null) {
            emptyView = new StateView(this);
        }
        contentLayout.errorView(errorView);
        // The loading view is inflated here and referenced only by contentLayout.
        contentLayout.loadingView(View.inflate(this, R.layout.view_loading, null));
        contentLayout.emptyView(emptyView);
        // Inflating with a null root gives the view no layout params from its parent, so explicit
        // MATCH_PARENT params are passed to addView.
        View childContent = View.inflate(this, getBaseContentViewLayout(), null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(childContent, params);

        // Binding must follow addView so the subclass's required bindings can find views from its
        // own layout; binding earlier would fail to find them.
        ButterKnife.bind(this);
        // Content shows first, so the page stays visible unless loadData switches it to loading,
        // error or empty.
        contentLayout.showContent();
        initViewsAndEvents();
        loadData();

        // The listener is attached after the first loadData, but it only acts on later taps, each
        // of which runs loadData again.
        if (contentLayout.getErrorView() != null) {
            contentLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics run only when Constants.DEBUG is false and the page name is not the literal
        // "未知"; onPause uses the same test, so each onPageStart has a matching onPageEnd.
        if (!Constants.DEBUG) {
            if (!"未知".equals(BaseTools.getClassName(this))){
                MobclickAgent.onPageStart(BaseTools.getClassName(this));
                MobclickAgent.onResume(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            if (!"未知".equals(BaseTools.getClassName(this))){
                MobclickAgent.onPageEnd(BaseTools.getClassName(this));
                MobclickAgent.onPause(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         // Cancels OkGo requests whose tag is this activity; requests tagged with anything else
         // keep running after the screen is gone.
         OkGo.getInstance().cancelTag(this);
    }

     /** ****************************************
     *  页面状态切换
     ****************************************** */

     @Override
     public void showLoading() {
         contentLayout.showLoading();
     }

     @Override
     public void showError(String errorMsg) {
         // The message and icon are set on the StateView before the layout switches to it; an
         // empty message falls back to a default text in StateView.setMsg.
         errorView.showError(errorMsg);
         contentLayout.showError();
     }

     @Override
     public void showEmpty(String msg, int resId) {

         // A resId of 0 selects the default empty icon, and an empty msg selects the default
         // no-data text.
         emptyView.showEempty(msg, resId);
         contentLayout.showEmpty();
     }

     @Override
     public void showEmpty() {
         // Same as showEmpty("", 0), so both the default text and the default icon are used.
         emptyView.showEempty("", 0);
         contentLayout.showEmpty();
     }

     @Override
     public void showSuccess() {
         contentLayout.showContent();
     }

    /** 右侧显示文字 */
    protected void showRightTV(String txt){
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(txt);
        ivToolbarRight.setVisibility(View.GONE);
        ivToolbarRight2.setVisibility(View.GONE);
    }

    /** 右侧显示按钮 */
    protected void showRightIV(int resId){
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight2.setVisibility(View.GONE);
        tvToolbarRight.setVisibility(View.GONE);
        ivToolbarRight.setImageResource(resId);
    }

    /** 黑色列表界面 */
    protected void setMallTitleShow(){
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        tvToolbarRight.setVisibility(View.GONE);
        rlBaseTitle.setBackgroundResource(R.color.background);
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight2.setVisibility(View.VISIBLE);
    }

    /** 黑色列表界面 */
    protected void setGrayTitleShow(){
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundResource(R.color.background);
        ivToolbarRight2.setVisibility(View.GONE);
    }

    /** 青色列表界面 */
    protected void setGreenTitleShow(){
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.back_white);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_white));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        rlBaseTitle.setBackgroundResource(R.color.psychology_title);
        ivToolbarRight2.setVisibility(View.GONE);
    }

    /** 显示搜索栏 */
    protected void setSearchShow(){
        rlBaseTitle.setVisibility(View.GONE);
        search_layout.setVisibility(View.VISIBLE);
    }

    /** 黑色列表界面 */
    protected void setPanTitleShow(){
        search_layout.setVisibility(View.GONE);
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarBack.setImageResource(R.mipmap.ic_pan_back);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_black));
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.main_white));
        ivToolbarRight2.setVisibility(View.GONE);
    }

    /** 白色文字标题界面 */
    protected void setTwoClassWhiteTitleShow(String title){
        rlBaseTitle.setVisibility(View.GONE);
        rlTwoClassTitle.setVisibility(View.VISIBLE);
        tvTwoClassTitle.setText(title);
        rlTwoClassTitle.setBackgroundColor(getResources().getColor(TwoClassUtil.wordColor()));
        ivTwoClassBack.setImageResource(R.mipmap.back_white);
        tvTwoClassTitle.setTextColor(getResources().getColor(R.color.main_white));
    }

    /** 黑色列表界面 */
    protected void setTwoClassBlackTitleShow(String title){
        rlBaseTitle.setVisibility(View.GONE);
        rlTwoClassTitle.setVisibility(View.VISIBLE);
        tvTwoClassTitle.setText(title);
        rlTwoClassTitle.setBackgroundColor(getResources().getColor(R.color.main_white));
        ivTwoClassBack.setImageResource(R.mipmap.back_black);
        tvTwoClassTitle.setTextColor(getResources().getColor(R.color.main_black));
    }


}
