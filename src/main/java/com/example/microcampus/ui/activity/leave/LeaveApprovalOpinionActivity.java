/*
 * Collects an optional written opinion and submits it as either an approval or a rejection of one
 * leave request. The request id and the chosen action arrive as extras. The action is compared
 * with the localized agree and reject strings to choose the input hint, the analytics page name
 * and the API call to send. A reply that parses to "success" sets result code 1 and closes the
 * screen, and only the approval path also sends the "com.leave_home" local broadcast that makes
 * LeaveActivity rebuild its pages. A failure shows the server's message in a toast and leaves the
 * screen open.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class LeaveApprovalOpinionActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Identifies the request being decided; it is sent unchanged together with the opinion.
     */
    private String apply_id;
    /**
     * Holds the chosen action rather than request data and is matched against R.string.agree and
     * R.string.reject. Any other value leaves the hint unset and makes the submit button send
     * nothing.
     */
    private String apply_data ;
    /**
     * Returned through setResult after a successful submit, so the caller receives it in
     * onActivityResult.
     */
    private final int RESULT_CODE =1 ;

    ImageView iv_back;
    TextView tv_right;
    EditText et_editText;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_approval_opinion;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        apply_id =extras.getString("apply_id");
        apply_data =extras.getString("apply_data");
    }

    @Override
    protected void initViewsAndEvents() {
      iv_back.setOnClickListener(this);
      tv_right.setOnClickListener(this);

      if(!TextUtils.isEmpty(apply_data)){
          if(apply_data.equals(getString(R.string.agree))){
              et_editText.setHint(R.string.input_reason_consent);
          }else if(apply_data.equals(getString(R.string.reject))){
              et_editText.setHint(R.string.input_reason_rejection);
          }
      }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics are reported only when Constants.DEBUG is false, and the page name depends on
        // the action.
        if(!Constants.DEBUG) {
            if(apply_data.equals(getString(R.string.agree))) {
                MobclickAgent.onPageStart(getString(R.string.leave_details_agree));
            }else if(apply_data.equals(getString(R.string.reject))) {
                MobclickAgent.onPageStart(getString(R.string.leave_details_reject));
            }
            MobclickAgent.onResume(this);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if(!Constants.DEBUG){
            if(apply_data.equals(getString(R.string.agree))) {
                MobclickAgent.onPageStart(getString(R.string.leave_details_agree));
            }else if(apply_data.equals(getString(R.string.reject))) {
                MobclickAgent.onPageStart(getString(R.string.leave_details_reject));
            }
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Hides the soft keyboard before any click is handled, including the back button.
        BaseTools.closeKeyBord(this);
        if(view==iv_back){
            finish();
        }else if(view ==tv_right){
            // The opinion is trimmed and its length is not checked, so an empty string is sent as
            // is.
            String advice=et_editText.getText().toString().trim();
            if(apply_data.equals(getString(R.string.agree))) {
                HttpPost.getDataDialog(this, ApplyApiPresent.getApplyAgree(apply_id,advice),
                        new SuccessListenter() {
                            @Override
                            public void success(String json) {
                                String str = FastJsonTo.StringToObject(LeaveApprovalOpinionActivity.this,json,
                                        String.class);
                                // Comparing with the constant first means a null parse result does
                                // nothing, and any reply other than "success" leaves the screen
                                // open without a message.
                                if("success".equals(str)){
                                    ToastUtil.showShort(LeaveApprovalOpinionActivity.this,getString(R.string.success));
                                    Intent intent =new Intent("com.leave_home");
                                    // The broadcast is sent before finish, so LeaveActivity
                                    // rebuilds its pages while this screen is closing.
                                    LocalBroadcastManager.getInstance(LeaveApprovalOpinionActivity.this).sendBroadcast(intent);
                                    setResult(RESULT_CODE);
                                    finish();
                                }
                            }

                            @Override
                            public void fail(String msg) {
                                Toast.makeText(LeaveApprovalOpinionActivity.this,msg,Toast.LENGTH_SHORT).show();

                            }
                        });
            }else if(apply_data.equals(getString(R.string.reject))){
                HttpPost.getDataDialog(this, ApplyApiPresent.getApplyRefuse(apply_id,advice),
                        new SuccessListenter() {
                            @Override
                            public void success(String json) {
                                String str = FastJsonTo.StringToObject(LeaveApprovalOpinionActivity.this,json,
                                        String.class);
                                if("success".equals(str)){
                                    ToastUtil.showShort(LeaveApprovalOpinionActivity.this,getString(R.string.success));
                                    // Unlike the approval path, a successful rejection sets the
                                    // result but sends no broadcast.
                                    setResult(RESULT_CODE);
                                    finish();
                                }
                            }
                            @Override
                            public void fail(String msg) {
                                Toast.makeText(LeaveApprovalOpinionActivity.this,msg,Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
