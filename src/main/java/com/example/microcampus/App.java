/*
 * Application entry point. onCreate stores the instance in a static context. It then initializes
 * the data cache, the network client and the Baidu map SDK, sets up Baichuan IM, and records
 * whether the fingerprint API exists. attachBaseContext installs MultiDex before onCreate runs.
 * The IM setup reads its app key through GetData and the fingerprint check writes through GetData,
 * so both run after GetData.init.
 */
package com.example.microcampus;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.wxlib.util.SysUtil;
import com.baidu.mapapi.SDKInitializer;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.OkGoInit;
import com.example.microcampus.ui.baichuan.ImConversationOperation;
import com.example.microcampus.ui.baichuan.ImConversationUI;
import com.example.microcampus.ui.baichuan.ImCusNotification;
import com.example.microcampus.ui.baichuan.ImCustomerChattingOperation;
import com.example.microcampus.ui.baichuan.ImCustomerChattingUI;
import com.example.microcampus.ui.baichuan.ImGlobalConfig;
import com.example.microcampus.utils.LogUtil;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        //第一个数据缓存初始化
        GetData.init(this);

        //网路请求初始化
        OkGoInit.ininOkGo(this);

        //百度地图初始化
        SDKInitializer.initialize(this);

        baiduLocation();

        //百川im
        alibaichuan();

        //判断是否有指纹sdk
        haveFingerClass();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    //全局context
    public static Context getContext() {
        // Null until onCreate has run.
        return context;
    }

    private void baiduLocation() {
    }

    //百川im 初始化
    public void alibaichuan() {

        SysUtil.setApplication(this);

        // The TCMS service process skips all IM setup.
        if (SysUtil.isTCMSServiceProcess(this)) {
            return;
        }

        // Advice binding and YWAPI.init happen only in the main process; any other process stops
        // after setApplication.
        if (SysUtil.isMainProcess()) {
            AdviceBinder.bindAdvice(PointCutEnum.YWSDK_GLOBAL_CONFIG_POINTCUT, ImGlobalConfig.class);
            AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ImConversationUI.class);
            AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, ImConversationOperation.class);
            AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, ImCustomerChattingUI.class);
            AdviceBinder.bindAdvice(PointCutEnum.CHATTING_FRAGMENT_OPERATION_POINTCUT, ImCustomerChattingOperation.class);
            AdviceBinder.bindAdvice(PointCutEnum.NOTIFICATION_POINTCUT, ImCusNotification.class);

            // Uses the key saved under ALIBAICHUAN_APP_SAVE_KEY, or the given default string if
            // none is saved, and stores it in Constants before YWAPI.init.
            Constants.ALIBAICHUAN_APP_KEY = (String) GetData.get(this, "ALIBAICHUAN_APP_SAVE_KEY", "YOUR_ALIBAICHUAN_APP_KEY");
            YWAPI.init(this, Constants.ALIBAICHUAN_APP_KEY);
            LogUtil.e("alibaichuan", "百川初始化：" + YWAPI.getAppKey());

        }
    }

    //判断sdk是否有指纹
    private void haveFingerClass() {
        try {
            // This succeeds only when the running platform provides FingerprintManager; otherwise
            // the catch sets the flag to false.
            Class.forName("android.hardware.fingerprint.FingerprintManager");
            Constants.HAS_FINGERPRINT_API = true;
        } catch (ClassNotFoundException e) {
            Constants.HAS_FINGERPRINT_API = false;
            e.printStackTrace();
        }
        // Saved in both outcomes, so the flag can be read from storage as well as from Constants.
        GetData.save(getApplicationContext(), Constants.HAS_FINGERPRINT_API_KEY, Constants.HAS_FINGERPRINT_API);
    }

}
