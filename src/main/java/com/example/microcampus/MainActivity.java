package com.example.microcampus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.conversation.IYWConversationUnreadChangeListener;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.SquareFragment;
import com.example.microcampus.ui.activity.integral.IntegralManageFragment;
import com.example.microcampus.ui.activity.login.HomeFragment;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.my.MyFragment;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.ui.getui.MyGetuiIntentService;
import com.example.microcampus.update.Common;
import com.example.microcampus.update.UpdateView;
import com.example.microcampus.update.VersionPojo;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.bottomnavigation.BadgeItem;
import com.example.microcampus.widget.bottomnavigation.BottomNavigationBar;
import com.example.microcampus.widget.bottomnavigation.BottomNavigationItem;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.PushService;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Host screen with four bottom tabs (home, square, integral, my) whose fragments are created
 * lazily and shown or hidden in one container.
 */
public class MainActivity extends BaseActivity implements HomeFragment.MyHomeRedListener {

    BottomNavigationBar bottomNavigation;
    FrameLayout fragmentNavigation;

    //首页fragment
    HomeFragment homeFragment;
    //能量管理fragment
    IntegralManageFragment integralManageFragment;
    //百川消息fragment
    SquareFragment squareFragment;
    //我的fragment
    MyFragment myFragment;

    //首页角标
    BadgeItem homeBadgeItem;
    //百川未读消息角标
    BadgeItem squareBadgeItem;
    /**
     * Position restored into the bar and pager when the bottom view is rebuilt.
     */
    int lastSelectedPosition = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        //按钮视图
        intButtomView();

        //个推初始化
        initGeTui();

        //友盟
        initUmeng();

        initBaichuan();
    }

    @Override
    protected void loadData() {
        //更新判断
        doUpdate();
    }

    /**
     * Fetches version info; a forced newer version hides navigation, otherwise the allowed payment
     * methods are stored from pay_info.
     */
    private void doUpdate() {
        HttpPost.getStringData(this, ApiPresent.updateParams(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                VersionPojo pojo = FastJsonTo.StringToObject(MainActivity.this, result, VersionPojo.class);
                if (pojo == null) {
                    return;
                }

                new UpdateView(MainActivity.this).updateIs(pojo);

                // Forced update hides the bar and returns early, so payment flags keep their
                // previous values.
                if (Common.newVersion(pojo.getVersion(), MainActivity.this) && pojo.getIs_force().equals("1")) {
                    bottomNavigation.setVisibility(View.GONE);
                    return;
                } else {
                    bottomNavigation.setVisibility(View.VISIBLE);
                }

                List<String> payInfo = pojo.getPay_info();
                // An empty or missing pay_info list leaves the earlier payment flags untouched
                // instead of clearing them.
                if (payInfo == null || payInfo.size() <= 0) {
                    return;
                }

                // Flags are set by substring match on the serialized list, so a key contained
                // inside another entry also counts as present.
                String jsonPay = JSON.toJSONString(payInfo);

                if (jsonPay.contains(Constants.BALANCEPAY_KEY)) {
                    Constants.BALANCEPAY = 1;
                } else {
                    Constants.BALANCEPAY = 0;
                }
                if (jsonPay.contains(Constants.WECHATPAY_KEY)) {
                    Constants.WECHATPAY = 1;
                } else {
                    Constants.WECHATPAY = 0;
                }
                if (jsonPay.contains(Constants.ALIPAY_KEY)) {
                    Constants.ALIPAY = 1;
                } else {
                    Constants.ALIPAY = 0;
                }

                GetData.save(MainActivity.this, Constants.BALANCEPAY_KEY, Constants.BALANCEPAY);
                GetData.save(MainActivity.this, Constants.WECHATPAY_KEY, Constants.WECHATPAY);
                GetData.save(MainActivity.this, Constants.ALIPAY_KEY, Constants.ALIPAY);

            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(MainActivity.this, result);
                // Any failure of the update request logs the user out.
                doLogout();
            }

            @Override
            public void before() {

            }
        });
    }

    private void intButtomView() {
        // Cleared first so rebuilding the bar does not append duplicate tabs.
        bottomNavigation.clearAll();
        homeBadgeItem = new BadgeItem()
                .setBackgroundColorResource(R.color.red)
                .setWith(ScreenUtil.dp2px(10))
                .setHight(ScreenUtil.dp2px(10))
                .setHideOnSelect(false);
        homeBadgeItem.hide();


        squareBadgeItem = new BadgeItem()
                .setBackgroundColorResource(R.color.red)
                .setWith(ScreenUtil.dp2px(10))
                .setHight(ScreenUtil.dp2px(10))
                .setHideOnSelect(false);
        squareBadgeItem.hide();


        bottomNavigation.setMode(1);
        bottomNavigation.setBackgroundStyle(1);
        bottomNavigation.setInActiveColor(R.color.main_black_6);
        bottomNavigation.setActiveColor(R.color.red);
        bottomNavigation.setBarBackgroundColor(R.color.main_white);

        bottomNavigation.addItem(new BottomNavigationItem(R.mipmap.rb_main_p, getString(R.string.home)).setInactiveIconResource(R.mipmap.rb_main).setBadgeItem(homeBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.rb_square_p, getString(R.string.square)).setInactiveIconResource(R.mipmap.rb_square).setBadgeItem(squareBadgeItem))
                .addItem(new BottomNavigationItem(R.mipmap.rb_integral_p, getString(R.string.integral)).setInactiveIconResource(R.mipmap.rb_integral))
                .addItem(new BottomNavigationItem(R.mipmap.rb_me_p, getString(R.string.my)).setInactiveIconResource(R.mipmap.rb_me))
                .setFirstSelectedPosition(lastSelectedPosition)
                .initialise();

        // Shows the initial fragment directly; the listener is attached afterwards, so the first
        // selection is not duplicated.
        selectedPager(lastSelectedPosition);

        bottomNavigation.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position) {
                lastSelectedPosition = position;
                selectedPager(lastSelectedPosition);
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    private void initGeTui() {
        PushManager.getInstance().initialize(getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), MyGetuiIntentService.class);
    }

    private void initUmeng() {
        // 加密传输
        MobclickAgent.enableEncrypt(true);
    }

    private void initBaichuan() {
        // Seeds the badge from the current count; the listener below only fires on later changes.
        if (ImLoginUtil.getInstance().getIMKit().getConversationService().getAllUnreadCount() > 0) {
            squareBadgeItem.show();
        } else {
            squareBadgeItem.hide();
        }

        ImLoginUtil.getInstance().getIMKit().getConversationService().addTotalUnreadChangeListener(new IYWConversationUnreadChangeListener() {
            @Override
            public void onUnreadChange() {
                int totalUnreadCount = ImLoginUtil.getInstance().getIMKit().getConversationService().getAllUnreadCount();
                // Also mirrors the unread total onto the launcher icon badge.
                ImLoginUtil.getInstance().getIMKit().setShortcutBadger(totalUnreadCount);

                if (totalUnreadCount > 0) {
                    squareBadgeItem.show();
                } else {
                    squareBadgeItem.hide();
                }
            }
        });
    }

    /**
     * Reuses each tab's fragment after first creation. Tab 2 skips hiding the others, so the
     * previous tab's fragment stays visible beneath it.
     */
    private void selectedPager(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (position != 2) {
            hideFragment(transaction);
        }
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    transaction.add(R.id.fragment_navigation, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (squareFragment == null) {
                    squareFragment = new SquareFragment();
                    transaction.add(R.id.fragment_navigation, squareFragment);
                } else {
                    transaction.show(squareFragment);
                }

                break;
            case 2:
                if (integralManageFragment == null) {
                    integralManageFragment = new IntegralManageFragment();
                    transaction.add(R.id.fragment_navigation, integralManageFragment);
                } else {
                    transaction.show(integralManageFragment);
                }

                break;
            case 3:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.fragment_navigation, myFragment);
                } else {
                    transaction.show(myFragment);
                }

                break;
        }
        // Allows committing even after state is saved, at the cost of the change possibly being
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }
        if (squareFragment != null) {
            transaction.hide(squareFragment);
        }
        if (integralManageFragment != null) {
            transaction.hide(integralManageFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking is skipped in debug builds; both resume and pause use the same
        // check so they stay paired.
        if (!Constants.DEBUG) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private long mExitTime;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first down event of a back press counts; key repeats and key-ups fall through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
            // Two presses within 2000 ms exit; a slower second press just restarts the window and
            // shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, getString(R.string.click_one_exit_procedure), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                // Finishes activities, sends the user home, then kills the process.
                BaseAppManager.getAppManager().AppExit(this);

                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(home);
                int pid = android.os.Process.myPid();
                if (pid != 0) {
                    android.os.Process.killProcess(pid);
                }
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    @Override
    public void showRed() {
        // Home badge is shown if any of the counters or the bell flag is set.
        if (Constants.SIGN_NUM != 0 || Constants.NOTICE_NUM != 0 || Constants.BellHas || Constants.LEAVE_NUM != 0 || Constants.TOPIC_NUM != 0) {
            homeBadgeItem.show();
        } else {
            homeBadgeItem.hide();
        }
    }

    /**
     * Clears the push id, notifications and IM session. Only on IM logout success are the
     * in-memory and stored credentials cleared and login restarted in a new task; on error the
     * user stays logged in.
     */
    private void doLogout() {
        GetData.save(this, Constants.GETUI_ID_KEY, "");
        //清除当前登录用户所对应的通知栏消息
        ImLoginUtil.getInstance().getIMKit().clearNotification();
        ImLoginUtil.getInstance().getIMKit().getLoginService().logout(new IWxCallback() {

            @Override
            public void onSuccess(Object... arg0) {
                // The IM callback may arrive off the main thread, so UI and state changes are
                // posted to it.
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BaseAppManager.getAppManager().finishAllActivity();
                        Constants.PWD = "";
                        Constants.TOKEN = "";
                        Constants.IS_LOGIN = false;
                        Constants.FINGERPRINT_ENABLED = false;
                        Constants.SCHOOL_ID = "";
                        Constants.USER_ID = "";
                        Constants.IDENTITY = 0;
                        Constants.MALL_HISTORY = "";
                        Constants.NEWMUSIC_HISTORY = "";
                        Constants.LEAVE_SCHOOL_HISTORY = "";
                        Constants.PHONE = "";

                        GetData.save(MainActivity.this, Constants.MALL_HISTORY_KEY, Constants.MALL_HISTORY);
                        GetData.save(MainActivity.this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
                        GetData.save(MainActivity.this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
                        GetData.save(MainActivity.this, Constants.TOKEN_KEY, Constants.TOKEN);
                        GetData.save(MainActivity.this, Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                        GetData.save(MainActivity.this, Constants.PWD_KEY, Constants.PWD);
                        GetData.save(MainActivity.this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                        GetData.save(MainActivity.this, Constants.SCHOOL_ID_KEY, Constants.SCHOOL_ID);
                        GetData.save(MainActivity.this, Constants.USER_ID_KEY, Constants.USER_ID);
                        GetData.save(MainActivity.this, Constants.IDENTITY_KEY, Constants.IDENTITY);
                        GetData.save(MainActivity.this, Constants.PHONE_KEY, Constants.PHONE);

                        ImLoginUtil.getInstance().afterLogout();

                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        MainActivity.this.finish();
                    }
                });

            }

            @Override
            public void onError(int code, String info) {
                MainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showShort(MainActivity.this, getString(R.string.setting_logout_fail) + info);
                    }
                });
            }

            @Override
            public void onProgress(int position) {

            }
        });
    }

}
