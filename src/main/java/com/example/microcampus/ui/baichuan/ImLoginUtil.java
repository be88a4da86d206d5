/*
 * Keeps one shared Alibaba Baichuan IM kit for the app and logs it in with the account and
 * password held in Constants. The first imLogin call builds the kit and registers a connection
 * listener, a contact head click handler and the custom message setup. It then starts an
 * asynchronous login. getIMKit and isLoginStateOnline read the kit's login state. afterLogout
 * drops both the singleton and the kit, so the next imLogin sets everything up again.
 */
package com.example.microcampus.ui.baichuan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactHeadClickListener;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.example.microcampus.App;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.LogUtil;

/**
 * im登录工具类
 */

public class ImLoginUtil {

    private final String TAG = "ImLoginUtil";
    /**
     * Shared instance, created lazily by getInstance and set back to null by afterLogout.
     */
    private static ImLoginUtil mImLoginUtil;
    /**
     * Created by whichever of imLogin, imLoginAgain, getIMKit or isLoginStateOnline runs first.
     * Only imLogin attaches listeners, and only when that call is the one that creates the kit.
     */
    private YWIMKit mIMKit;
    /**
     * Kept so the same listener object can be removed from the IM core before a new one is added.
     */
    private IYWConnectionListener mConnectionListener;

    private ImLoginUtil() {
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized ImLoginUtil getInstance() {
        if (mImLoginUtil == null) {
            mImLoginUtil = new ImLoginUtil();
        }
        return mImLoginUtil;
    }

    /**
     * 百川登录
     */
    public void imLogin() {
        // Setup runs only when this call creates the kit, so repeat calls just log in again
        // without stacking listeners.
        if (mIMKit == null) {
            mIMKit = YWAPI.getIMKitInstance(Constants.APAY_ID, Constants.ALIBAICHUAN_APP_KEY);
            LogUtil.e(TAG, "ImLogin account: " + Constants.APAY_ID);
            mIMKit.getIMCore().removeConnectionListener(mConnectionListener);
            addConnectionListener();
            // Tapping a user avatar in chat opens that user's dynamic state page, passing the user
            // id under the key code.
            mIMKit.getContactService().setContactHeadClickListener(new IYWContactHeadClickListener() {
                @Override
                public void onUserHeadClick(Fragment fragment, YWConversation ywConversation, String id, String s1, boolean isSelf) {
                    //跳转个人动态界面
                    Intent intent = new Intent(fragment.getActivity(), DynamicStateActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("code", id);
                    intent.putExtras(mBundle);
                    fragment.startActivity(intent);
                }

                @Override
                public void onTribeHeadClick(Fragment fragment, YWConversation ywConversation, long l) {

                }

                @Override
                public void onCustomHeadClick(Fragment fragment, YWConversation ywConversation) {

                }
            });
            //自定义消息收发初始化
            ImCusNotification.init(mIMKit);
        }
        // Login is asynchronous, so this method returns before either callback runs.
        mIMKit.getLoginService().login(YWLoginParam.createLoginParam(Constants.APAY_ID, Constants.ALIBAICHUAN_BASE_PASS), new IWxCallback() {
            @Override
            public void onSuccess(Object... objects) {
                LogUtil.e(TAG, "loginSuccess: " + Constants.APAY_ID);
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.e(TAG, "loginFail: " + s);
                // For error code 1 the server's account check is called, and once it answers, a
                // single silent retry of the same login follows. The check's fail callback is
                // empty, and other error codes are only logged.
                if (i == 1) {
                    HttpPost.getStringData(App.getContext(), ApiPresent.checkAlibcAccount(), new SuccessLoadingListenter() {
                        @Override
                        public void before() {

                        }

                        @Override
                        public void fail(String fail) {

                        }

                        @Override
                        public void success(String data) {
                            LogUtil.e(TAG, "登录时调用的百川登录，如果没有百川账号，则调用激活接口，返回结果：" + data);
                            // The retry's callbacks are empty, so its outcome shows only through
                            // the kit's login state.
                            mIMKit.getLoginService().login(YWLoginParam.createLoginParam(Constants.APAY_ID, Constants.ALIBAICHUAN_BASE_PASS), new IWxCallback() {
                                @Override
                                public void onSuccess(Object... objects) {

                                }

                                @Override
                                public void onError(int i, String s) {

                                }

                                @Override
                                public void onProgress(int i) {

                                }
                            });
                        }
                    });

                }
            }

            @Override
            public void onProgress(int i) {

            }
        });

    }

    /**
     * Unlike imLogin, this creates the kit without registering listeners or custom message setup,
     * and it hands the login result to the caller's callback.
     */
    public void imLoginAgain(IWxCallback callback) {
        if (mIMKit == null) {
            mIMKit = YWAPI.getIMKitInstance(Constants.APAY_ID, Constants.ALIBAICHUAN_APP_KEY);
        }
        mIMKit.getLoginService().login(YWLoginParam.createLoginParam(Constants.APAY_ID, Constants.ALIBAICHUAN_BASE_PASS), callback);
    }

    public YWIMKit getIMKit() {
        if (mIMKit == null) {
            mIMKit = YWAPI.getIMKitInstance(Constants.APAY_ID, Constants.ALIBAICHUAN_APP_KEY);
        }
        // The state is compared by its string form. Anything other than success starts imLogin,
        // which returns before login finishes, so the kit handed back may still be offline.
        if (!mIMKit.getIMCore().getLoginState().toString().equals("success")) {
            imLogin();
        }
        return mIMKit;
    }

    public boolean isLoginStateOnline() {
        if (mIMKit == null) {
            mIMKit = YWAPI.getIMKitInstance(Constants.APAY_ID, Constants.ALIBAICHUAN_APP_KEY);
        }
        LogUtil.e("ImLoginUtil", "isLoginStateOnline: " + mIMKit.getIMCore().getLoginState().toString());
        boolean isOnline = mIMKit.getIMCore().getLoginState().toString().equals("success");
        return isOnline;
    }

    /**
     * Clearing the static field means the next getInstance builds a new object whose kit and
     * listener fields start null.
     */
    public void afterLogout() {
        mImLoginUtil = null;
        mIMKit = null;
    }

    private void addConnectionListener() {
        mConnectionListener = new IYWConnectionListener() {
            @Override
            public void onReConnecting() {
            }

            @Override
            public void onReConnected() {

            }

            @Override
            public void onDisconnect(int i, String s) {
                // Code -3 is the case the toast describes: the same account signed in on another
                // device.
                if (i == -3) {
                    Toast.makeText(App.getContext(), "此账号在其它终端登录，当前用户被踢下线", Toast.LENGTH_LONG).show();
                    //清除登录数据并跳转到登录界面
                    if (Constants.IS_LOGIN) {
                        // The IS_LOGIN guard makes the cleanup run once. The cleared token,
                        // password, phone and flag are written to storage, so a restart also
                        // starts logged out.
                        Constants.IS_LOGIN = false;
                        Constants.TOKEN = "";
                        Constants.PWD = "";
                        Constants.PHONE = "";
                        GetData.save(App.getContext(), Constants.TOKEN_KEY, Constants.TOKEN);
                        GetData.save(App.getContext(), Constants.IS_LOGIN_KEY, Constants.IS_LOGIN);
                        GetData.save(App.getContext(), Constants.PWD_KEY, Constants.PWD);
                        GetData.save(App.getContext(), Constants.PHONE_KEY, Constants.PHONE);
                        //移出Activity栈中所有的，后退键也不会出现上一个Activity界面
                        BaseAppManager.getAppManager().finishAllActivity();

                        ImLoginUtil.getInstance().afterLogout();
                        Intent intent = new Intent(App.getContext(), LoginActivity.class);
                        // The application context has no activity task, so NEW_TASK is required,
                        // and CLEAR_TASK leaves the login screen as the only activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        App.getContext().startActivity(intent);
                    }
                }
            }
        };
        // This must run after mIMKit is assigned, as it is in imLogin.
        mIMKit.getIMCore().addConnectionListener(mConnectionListener);
    }
}
