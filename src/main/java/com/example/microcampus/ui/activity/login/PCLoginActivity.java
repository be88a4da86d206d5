/*
 * Shows a confirmation screen for signing in on another device, using an access token passed in
 * the intent, and sends a confirmation request when the user accepts. A one-shot Timer closes the
 * screen after three minutes by posting a message to a main-thread Handler. onDestroy cancels that
 * timer. The request's reply code chooses which toast appears and whether the screen closes.
 */
package com.example.microcampus.ui.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class PCLoginActivity extends BaseActivity implements View.OnClickListener {

    RoundedImageView ivPCLoginLogo;
    TextView tvPCLoginName;
    TextView tvPCLoginConfirmInfo;
    TextView tvPCLogin;
    TextView tvPCLoginCancle;

    /**
     * Stays empty when the activity receives no extras; it is sent as the accessToken request
     * parameter.
     */
    private String accessToken = "";

    /**
     * Created on the main thread together with the activity, so handleMessage runs there; message
     * 1 from the timer task shows the expiry toast and finishes the activity.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what==1) {
                ToastUtil.showShort(PCLoginActivity.this,getString(R.string.code_has_expired_get_again));
                finish();
            }
            super.handleMessage(msg);
        }
    };

    //TimerTask 是个抽象类,实现的是 Runnable 接口, 所以对于的需要定义 task 为 TimerTask 类类型,timer为Timer,作用为计时,用于扫码登录倒计3分钟过期
    Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, which is why it only posts a message instead of
     * touching the UI.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        } };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null) accessToken = extras.getString("accessToken");
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.LoginDetail);
        tvPCLogin.setOnClickListener(this);
        tvPCLoginCancle.setOnClickListener(this);
        //二维码3分钟过期
        timer.schedule(task, 3 * 60 * 1000);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the pending task from firing after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        if (task != null) {
            task.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Compares view references rather than ids, because this activity registers itself as
        // listener on exactly these two views.
        if(v==this.tvPCLogin){
            loginPC();
        }
        if(v==this.tvPCLoginCancle){
            finish();
        }
    }

    private void loginPC(){
        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        ((GetRequest) OkGo.get("https://login.campus.example/oauth/base/loginConfirm?")
                .tag(this)
                .params(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Called before the body is inspected, and pairs with showLoading in
                        // onBefore.
                        showSuccess();
                        // An empty body shows no toast and leaves the screen open.
                        if (!TextUtils.isEmpty(s)){
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String code = jsonObject.optString("code");
                                // Code 200 shows the success toast and closes the screen. 201 and
                                // 203 show their own messages and keep the screen open. Any other
                                // code, or a body that is not JSON, shows login_fail.
                                if (code.equals("200")) {
                                    ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_success));
                                    finish();
                                } else if (code.equals("201")) {
                                    ToastUtil.showShort(PCLoginActivity.this,getString(R.string.check_do_not_have_this_user));
                                }else if (code.equals("203")) {
                                    ToastUtil.showShort(PCLoginActivity.this,getString(R.string.code_has_expired_scan_again));
                                }else{
                                    ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_fail));
                                }
                            } catch (Exception e) {
                                ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_fail));
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showSuccess();
                        ToastUtil.showShort(PCLoginActivity.this, getString(R.string.login_fail));
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        showLoading();
                    }
                });
    }
}
