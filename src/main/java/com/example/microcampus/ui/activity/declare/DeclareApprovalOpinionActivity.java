/*
 * Lets an approver enter a reason and send either an agree or a reject decision for one
 * declaration. The decision arrives as apply_data, a localized string compared with R.string.agree
 * and R.string.reject, and that comparison picks the input hint, the analytics page name and the
 * request sent. When the response parses to "success" the screen sets result code 1 and finishes;
 * any other parsed value leaves it open without a message.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @ClassName: DeclareApprovalOpinionActivity
 * @Description:同意/拒绝意见
 */
public class DeclareApprovalOpinionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_leave_approval_opinion_back)
    ImageView iv_back;
    @BindView(R.id.tv_leave_approval_opinion_right)
    TextView tv_right;
    @BindView(R.id.et_leave_approval_opinion_editText)
    EditText et_editText;
    /**
     * declare_id comes from the extra apply_id; apply_data holds the chosen decision text.
     */
    private String declare_id, apply_data;
    /**
     * Result code returned to the caller after a successful send.
     */
    private final int RESULT_CODE = 1;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_approval_opinion;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        declare_id = bundle.getString("apply_id");
        apply_data = bundle.getString("apply_data");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // A missing or unmatched apply_data keeps the layout's default hint.
        if (!TextUtils.isEmpty(apply_data)) {
            if (apply_data.equals(getString(R.string.agree))) {
                et_editText.setHint(R.string.input_reason_consent);
            } else if (apply_data.equals(getString(R.string.reject))) {
                et_editText.setHint(R.string.input_reason_rejection);
            }
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls are skipped in DEBUG builds; onPageStart here is paired with onPageEnd
        // in onPause under the same page name.
        if (!Constants.DEBUG) {
            if (apply_data.equals(getString(R.string.agree))) {
                MobclickAgent.onPageStart(getString(R.string.declaration_details_consent));
            } else if (apply_data.equals(getString(R.string.reject))) {
                MobclickAgent.onPageStart(getString(R.string.declaration_details_reject));
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            if (apply_data.equals(getString(R.string.agree))) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_details_consent));
            } else if (apply_data.equals(getString(R.string.reject))) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_details_reject));
            }
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before any tap is handled, whether back or send.
        BaseTools.closeKeyBord(DeclareApprovalOpinionActivity.this);
        if (v == iv_back) {
            //返回
            finish();
        } else if (v == tv_right) {
            //发送
            String reason = et_editText.getText().toString().trim();
            // The trimmed reason is sent as is, including an empty string; the decision text
            // selects the agree or the refuse request, and any other value sends nothing.
            if (apply_data.equals(getString(R.string.agree))) {
                HttpPost.getDataDialog(DeclareApprovalOpinionActivity.this, DeclareApiPresent.getDeclareAgree(declare_id, reason), new SuccessListenter() {
                    @Override
                    public void success(String str) {
                        String da = FastJsonTo.StringToObject(DeclareApprovalOpinionActivity.this, str, String.class);
                        if ("success".equals(da)) {
                            ToastUtil.showShort(DeclareApprovalOpinionActivity.this, getString(R.string.success));
                            // On agree, the com.declare_home broadcast makes DeclareActivity
                            // rebuild its three pages so their lists reload.
                            Intent intent = new Intent("com.declare_home");
                            LocalBroadcastManager.getInstance(DeclareApprovalOpinionActivity.this).sendBroadcast(intent);
                            // setResult runs before finish so the caller receives code 1.
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String str) {
                        // A failure shows its message as a toast and keeps the screen open for
                        // another try.
                        ToastUtil.showShort(DeclareApprovalOpinionActivity.this, str);
                    }
                });
            } else if (apply_data.equals(getString(R.string.reject))) {
                HttpPost.getDataDialog(DeclareApprovalOpinionActivity.this, DeclareApiPresent.getDeclareRefuse(declare_id, reason), new SuccessListenter() {
                    @Override
                    public void success(String str) {
                        String da = FastJsonTo.StringToObject(DeclareApprovalOpinionActivity.this, str, String.class);
                        if ("success".equals(da)) {
                            ToastUtil.showShort(DeclareApprovalOpinionActivity.this, getString(R.string.success));
                            setResult(RESULT_CODE);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String str) {
                        Toast.makeText(DeclareApprovalOpinionActivity.this, str, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    }
}
