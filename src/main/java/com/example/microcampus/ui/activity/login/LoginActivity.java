/*
 * Runs the login screen, which offers password login, optional fingerprint login from stored
 * credentials, and a hidden server switch. initViewsAndEvents prefills the fields, sets up
 * fingerprint support and arms the logo tap counter. Both login paths first need the phone-state
 * permission; when it is missing, a dialog or helper screen asks for it, and onActivityResult
 * resumes the matching login by request code. A successful login saves the user, closes all
 * activities and opens MainActivity. The fingerprint result listener and loginFinger share the
 * fingerprintAuthenticated flag, so the dialog's login button proceeds only after a matching
 * finger.
 */
package com.example.microcampus.ui.activity.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.MainActivity;
import com.example.microcampus.R;
import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.core.Base64Demo;
import com.example.microcampus.core.FingerprintCore;
import com.example.microcampus.core.FingerprintUtil;
import com.example.microcampus.dialog.FingerprintLoginDialog;
import com.example.microcampus.dialog.PermissionInfoDialog;
import com.example.microcampus.entity.CheckHostEntity;
import com.example.microcampus.entity.HostEntity;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.HostUtil;
import com.example.microcampus.utils.SaveUserInfo;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.UploadUtils;
import com.example.microcampus.widget.ClearEditText;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LoginActivity extends BaseActivity {
    ScrollView scllLogin;
    ClearEditText etLoginPhone;
    ClearEditText etLoginPwd;
    ImageView ivLogo;
    CheckBox checkboxFingerprintAuthentication;
    String account = "";
    String pwd = "";

    /**
     * Tap counter, plus the time of the first tap in the current run, used to detect ten quick
     * taps on the logo.
     */
    private int clickCount = 0;
    private long startMill = 0;
    private AlertDialog mHostDialog;
    /**
     * Filled once, when the server dialog is first built. hostStrPos indexes it and marks the row
     * that the positive button will save.
     */
    private List<HostEntity> hostList = new ArrayList<>();
    private int hostStrPos = 0;
    private FingerprintCore mFingerprintCore;
    private FingerprintLoginDialog fingerprintLoginDialog;
    /**
     * Set only by the fingerprint callbacks; loginFinger does nothing while it is false.
     */
    private boolean fingerprintAuthenticated = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so either field may be null; the
        // TextUtils checks in initViewsAndEvents accept that.
        account = extras.getString("user_account");
        pwd = extras.getString("user_pwd");
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // An empty or null account falls back to the last saved login name in
        // Constants.LOGIN_INFO.
        if (TextUtils.isEmpty(account)) {
            etLoginPhone.setText(Constants.LOGIN_INFO);
        } else {
            etLoginPhone.setText(account);
        }

        if (TextUtils.isEmpty(pwd)) {
            etLoginPwd.setText("");
        } else {
            etLoginPwd.setText(pwd);
        }

        // Without the fingerprint API flag, mFingerprintCore stays null and the checkbox is
        // hidden; onResume then skips authentication.
        if (Constants.HAS_FINGERPRINT_API) {
            initFingerprintCore();
        } else {
            checkboxFingerprintAuthentication.setVisibility(View.GONE);
        }

        initCheckHost();
    }

    /**
     * 初始化切换服务器
     */
    private void initCheckHost() {
        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clock starts at the first tap of each run of ten.
                if (clickCount == 0) {
                    startMill = System.currentTimeMillis();
                }
                clickCount++;
                // Ten taps within 3000 ms of the first one open the dialog. For example, a tenth
                // tap at 2500 ms shows it, and one at 3500 ms does not; either way the count
                // restarts.
                if (clickCount == 10) {
                    if (System.currentTimeMillis() - startMill <= 3000) {
                        // The dialog and its five host rows are built once and reused, so later
                        // openings don't add the rows again. The first row starts checked,
                        // matching hostStrPos 0.
                        if (mHostDialog == null) {
                            hostList.add(new HostEntity("开发环境", "dev", true));
                            hostList.add(new HostEntity("UT单元测试", "ut", false));
                            hostList.add(new HostEntity("IT集成测试", "it", false));
                            hostList.add(new HostEntity("ST系统测试", "st", false));
                            hostList.add(new HostEntity("正式环境", "rls", false));
                            AlertDialog.Builder mBuild = new AlertDialog.Builder(LoginActivity.this);
                            View viewHost = LayoutInflater.from(LoginActivity.this).inflate(R.layout.layout_listview, null);
                            ListView lvHost = ButterKnife.findById(viewHost, R.id.listview);
                            CheckHostAdapter mCheckHostAdapter = new CheckHostAdapter(LoginActivity.this, hostList);
                            lvHost.setAdapter(mCheckHostAdapter);

                            lvHost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    hostStrPos = position;
                                    // Keeps exactly one row checked, so the adapter draws a single
                                    // selection.
                                    for (int i = 0; i < hostList.size(); i++) {
                                        if (i == position) {
                                            hostList.get(position).setCheck(true);
                                        } else {
                                            hostList.get(i).setCheck(false);
                                        }
                                    }
                                    mCheckHostAdapter.notifyDataSetChanged();
                                }
                            });

                            mBuild.setView(viewHost);
                            mBuild.setPositiveButton(getString(R.string.ensure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Runs before the dismiss listener resets hostStrPos, so it
                                    // still reads the row the user picked.
                                    String host = hostList.get(hostStrPos).getHostStrSend();
                                    GetData.save(LoginActivity.this, "HOST_KEY", host);
                                    setCheckHost();
                                }
                            });
                            mBuild.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            mBuild.setCancelable(true);
                            mBuild.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Resets the pick on every close, whether after saving,
                                    // cancelling or pressing back.
                                    hostStrPos = 0;
                                }
                            });
                            mHostDialog = mBuild.create();
                            // Only the buttons or back close it; taps outside the dialog are
                            // ignored.
                            mHostDialog.setCanceledOnTouchOutside(false);

                        }
                        mHostDialog.show();


                    }
                    clickCount = 0;
                }
            }
        });
    }

    private void setCheckHost() {
        HostUtil.setHeaderHost();
        PostRequest request = OkGo.post("http://gate.demo-host.example/").tag(this).params(new HttpParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // A reply counts as valid only when it parses and carries a non-empty gate. In
                // that case its alibaichuan app key is saved and the screen closes with a toast
                // naming the product.
                CheckHostEntity entity = FastJsonTo.StringToObject(LoginActivity.this, s, CheckHostEntity.class);
                if (entity != null && !TextUtils.isEmpty(entity.getGate())) {
                    GetData.save(LoginActivity.this, "ALIBAICHUAN_APP_SAVE_KEY", entity.getAlibaichuan_app_key());
                    ToastUtil.showShort(LoginActivity.this, getString(R.string.switch_quit_the_program, entity.getProduct()));
                    finish();
                } else {
                    ToastUtil.showShort(LoginActivity.this, getString(R.string.handover_failure));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Network errors and invalid replies show the same switch-failure toast and leave
                // the screen open.
                ToastUtil.showShort(LoginActivity.this, getString(R.string.handover_failure));
            }
        });
    }


    private void initFingerprintCore() {
        // The result listener is attached before any check, so every later startAuthenticate
        // reports into mResultListener.
        mFingerprintCore = new FingerprintCore(this);
        mFingerprintCore.setFingerprintManager(mResultListener);
        // Without fingerprint hardware, the checkbox is hidden and nothing else is set up.
        // Otherwise the checkbox shows the saved on/off choice.
        if (!mFingerprintCore.isSupport()) {
            ToastUtil.showShort(this, getString(R.string.fingerprint_hardware_not_detected));
            checkboxFingerprintAuthentication.setVisibility(View.GONE);
            return;
        } else {
            checkboxFingerprintAuthentication.setChecked(Constants.FINGERPRINT_ENABLED);
        }

        //有指纹，开启指纹，并且有指纹数据才开启 FingerprintLoginDialog
        if (Constants.FINGERPRINT_ENABLED &&
                !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) &&
                !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD)) {
            // Fingerprint login is on but no finger is enrolled, so the user is sent to the system
            // settings and no dialog is shown.
            if (!mFingerprintCore.isHasEnrolledFingerprints()) {
                ToastUtil.showShort(this, getString(R.string.fingerprint_recognition_not_enrolled));
                FingerprintUtil.openFingerPrintSettingPage(this);
                return;
            }
            // Authentication starts before the dialog appears, so a finger can be read while the
            // dialog is up. The dialog's login button then depends on fingerprintAuthenticated.
            mFingerprintCore.startAuthenticate();
            fingerprintLoginDialog = new FingerprintLoginDialog(this);
            fingerprintLoginDialog.showDialog();
            fingerprintLoginDialog.setOnClickListener(new FingerprintLoginDialog.OnClickListener() {
                @Override
                public void onClickLogin() {
                    // Without the phone-state permission, the helper screen asks for it under
                    // request code 102, which onActivityResult maps back to loginFinger.
                    if (PermissionsChecker.checkPermissions(LoginActivity.this, PermissonsConstant.READ_PHONE_STATE)) {
                        loginFinger();
                    } else {
                        HelpActivity.startActivityForResult(LoginActivity.this, 102, PermissonsConstant.READ_PHONE_STATE);
                    }
                }

                @Override
                public void onClickCancle() {
                    mFingerprintCore.cancelAuthenticate();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts listening each time the activity comes to the foreground, under the same
        // stored-credential conditions as initFingerprintCore. The null check covers the case
        // where the core was never created.
        if (Constants.FINGERPRINT_ENABLED &&
                !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_USERNAME) &&
                !TextUtils.isEmpty(Constants.FINGERPRINT_ENABLED_PASSWORD) &&
                mFingerprintCore != null) {
            mFingerprintCore.startAuthenticate();
        }
    }

    /**
     * 调用指纹管理器回调
     */
    private FingerprintCore.IFingerprintResultListener mResultListener = new FingerprintCore.IFingerprintResultListener() {
        // Each result updates the flag that loginFinger reads and sets the dialog's text state: 0
        // on success, 1 on a failed match, 2 on an error. The dialog is null when fingerprint
        // login was not set up, and then only the flag changes.
        @Override
        public void onAuthenticateSuccess() {
            fingerprintAuthenticated = true;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(0);
            }
        }

        @Override
        public void onAuthenticateFailed(int helpId) {
            fingerprintAuthenticated = false;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(1);
            }
        }

        @Override
        public void onAuthenticateError(int errMsgId) {
            fingerprintAuthenticated = false;
            if (fingerprintLoginDialog != null) {
                fingerprintLoginDialog.setText(2);
            }
        }

        @Override
        public void onStartAuthenticateResult(boolean isSuccess) {
        }
    };

    @Override
    protected void loadData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each grant resumes the flow that asked for it: P_REQUEST_CODE comes from the password
        // button and 102 from the fingerprint dialog. A denial, or any other request code, does
        // nothing here.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            login();
        }
        if (requestCode == 102 && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            loginFinger();
        }
    }

    private void login() {
        // Sends the trimmed field values, which are the same values onClick checked as non-empty.
        FunctionParams ps = LoginApiPresent.loginParams(this, etLoginPhone.getText().toString().trim(), etLoginPwd.getText().toString().trim());
        HttpPost.getDataDialogLogin(this, ps, new SuccessListenter() {
            @Override
            public void success(String result) {
                UserEntity entity = FastJsonTo.StringToObject(LoginActivity.this, result, UserEntity.class);
                // Only a reply with user_info counts as a login. Any other success reply leaves
                // the screen as it is, without a message.
                if (entity != null && entity.getUser_info() != null) {
                    // All other activities are closed first; the session is then saved, and
                    // readyGoThenKill opens MainActivity.
                    BaseAppManager.getAppManager().finishAllActivity();
                    SaveUserInfo.save(LoginActivity.this, entity, etLoginPwd.getText().toString().trim());
                    // The login name is remembered only when non-empty, both in memory and in
                    // storage, so the next start prefills it.
                    if (!TextUtils.isEmpty(etLoginPhone.getText().toString().trim())) {
                        Constants.LOGIN_INFO = etLoginPhone.getText().toString().trim();
                        GetData.save(LoginActivity.this, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    }
                    UploadUtils.uploadClickAdNumData(LoginActivity.this);
                    readyGoThenKill(MainActivity.class);
                    ImLoginUtil.getInstance().imLogin();
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(LoginActivity.this, result);
            }
        });
    }


    public void onClick(View view) {
        // The keyboard closes on every click, including clicks that fail the checks below.
        BaseTools.closeKeyBord(this);
        switch (view.getId()) {
            case R.id.tv_login_login://登录
                // An empty field shows its own hint as the error text and stops before the
                // permission check.
                if (TextUtils.isEmpty(etLoginPhone.getText().toString().trim())) {
                    showToast(etLoginPhone.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(etLoginPwd.getText().toString().trim())) {
                    showToast(etLoginPwd.getHint().toString());
                    return;
                }
                if (PermissionsChecker.checkPermissions(this, PermissonsConstant.READ_PHONE_STATE)) {
                    login();
                } else {
                    // If the permission dialog cannot be shown, the exception is only printed, so
                    // the button then does nothing visible.
                    try {
                        new PermissionInfoDialog(LoginActivity.this).showDialog(PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.READ_PHONE_STATE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_login_register://注册
                readyGo(SelectSchoolActivity.class);
                break;
            case R.id.tv_login_forget_pwd://忘记密码
                readyGo(FindBackPwdActivity.class);
                break;
            case R.id.checkbox_fingerprint_authentication:
                // Turning the option on while the hardware is present but no finger is enrolled
                // opens the settings and unchecks the box. Whatever state results, on or off, is
                // then saved.
                if (checkboxFingerprintAuthentication.isChecked()) {
                    if (mFingerprintCore.isSupport() && !mFingerprintCore.isHasEnrolledFingerprints()) {//硬件支持但缺没有指纹信息
                        ToastUtil.showShort(this, getString(R.string.fingerprint_recognition_not_enrolled));
                        FingerprintUtil.openFingerPrintSettingPage(this);
                        checkboxFingerprintAuthentication.setChecked(false);
                    }
                }
                Constants.FINGERPRINT_ENABLED = checkboxFingerprintAuthentication.isChecked();
                GetData.save(this, Constants.FINGERPRINT_ENABLED_KEY, Constants.FINGERPRINT_ENABLED);
                break;
        }
    }

    private void loginFinger() {
        // Returns silently until a finger has matched, so pressing login in the dialog too early
        // has no effect.
        if (!fingerprintAuthenticated) {
            return;
        }
        // The stored password is kept encoded and decoded only for this request. The decoded value
        // is also what SaveUserInfo receives.
        final String pwd = Base64Demo.decode(Constants.FINGERPRINT_ENABLED_PASSWORD);
        FunctionParams ps = LoginApiPresent.loginParams(this, Constants.FINGERPRINT_ENABLED_USERNAME, pwd);
        HttpPost.getDataDialogLogin(this, ps, new SuccessListenter() {
            @Override
            public void success(String result) {
                UserEntity entity = FastJsonTo.StringToObject(LoginActivity.this, result, UserEntity.class);
                // Unlike login, any parsed reply counts here without checking user_info. The name
                // saved as LOGIN_INFO is the phone field's current text, not the fingerprint
                // username.
                if (entity != null) {
                    SaveUserInfo.save(LoginActivity.this, entity, pwd);
                    Constants.LOGIN_INFO = etLoginPhone.getText().toString().trim();
                    GetData.save(LoginActivity.this, Constants.LOGIN_INFO_KEY, Constants.LOGIN_INFO);
                    ImLoginUtil.getInstance().imLogin();
                    UploadUtils.uploadClickAdNumData(LoginActivity.this);
                    BaseAppManager.getAppManager().finishAllActivity();
                    readyGoThenKill(MainActivity.class);
                }
            }

            @Override
            public void fail(String result) {
                ToastUtil.showShort(LoginActivity.this, result);
            }
        });
    }
}
