/*
 * Shows one leave application, chosen by the apply_id extra, by fetching its details from the
 * server and filling in the applicant, leave type, dates, duration, reason, attachment images,
 * auditors and copy-to persons. loadData drives the screen, and its success callback also decides
 * which bottom buttons appear, based on the approval state and on whether the logged-in user is
 * the applicant. The revoke button opens RevokeDialog, whose callback onRevokeComplete posts the
 * revoke and reloads. The agree, reject and transfer buttons open opinion screens for a result,
 * and a RESULT_CODE reply reloads the data. onResume and onPause pair MobclickAgent page start and
 * end calls, picking the page name from umflag.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.RevokeDialog;
import com.example.microcampus.entity.LeaveDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 请假详情
 */
public class LeaveDetailsActivity extends BaseActivity implements View.OnClickListener, RevokeDialog.RevokeListener {

    @BindView(R.id.iv_leave_details_head)
    ImageView iv_head;//头像
    @BindView(R.id.iv_leave_details_state_img)
    ImageView iv_state_img;//状态
    @BindView(R.id.tv_leave_details_leave_type)
    TextView tv_leave_type;//请假类型
    @BindView(R.id.tv_leave_details_agree_name)
    TextView tv_agree_name;//请假状态
    @BindView(R.id.tv_leave_details_start_time)
    TextView tv_start_time;//开始时间
    @BindView(R.id.tv_leave_details_end_time)
    TextView tv_end_time;//结束时间
    @BindView(R.id.tv_leave_details_leave_days)
    TextView tv_leave_days;//请假时长
    @BindView(R.id.tv_leave_details_name)
    TextView tv_name;//申请人
    @BindView(R.id.tv_leave_details_leave_reason)
    TextView tv_leave_reason;//请假原因
    @BindView(R.id.recyclerView_leave_img)
    RecyclerView rv_leave_img;//请假凭证
    @BindView(R.id.recyclerView_auditor)
    RecyclerView rv_auditor;//审核人
    @BindView(R.id.recyclerView_copy_person)
    RecyclerView rv_copy_person;//抄送人
    @BindView(R.id.ll_leave_img_linearLayout)
    LinearLayout ll_img_linearLayout;//图片
    @BindView(R.id.ll_leave_details_bottom_others)
    LinearLayout ll_bottom_others;//底部2个按钮
    @BindView(R.id.tv_leave_details_revoke)
    TextView tv_revoke;//撤回
    @BindView(R.id.tv_leave_details_reject)
    TextView tv_reject;//驳回
    @BindView(R.id.tv_leave_details_deliver_to)
    TextView tv_deliver_to;//转交
    @BindView(R.id.tv_leave_details_agree)
    TextView tv_agree;//同意
    @BindView(R.id.ll_copy_person)
    LinearLayout ll_copy_person;//抄送人
    @BindView(R.id.rl_leave_details_bottom)
    RelativeLayout rl_bottom;//底部按钮

    /**
     * Key of the application; it is sent with the detail request, the revoke request and every
     * opinion screen launched from here.
     */
    private String apply_id;//申请ID
    private String name;//姓名
    /**
     * Selects the page name reported to MobclickAgent: "1", "2" or "3". getBundleExtras replaces
     * the empty default with the extra, which may be null; the "1".equals(umflag) style checks
     * treat null as no match, so no page name is reported but session tracking still runs.
     */
    private String umflag="";
    private LeaveCopyPersonAdapter personAdapter;
    private LeaveAuditorAdapter auditorAdapter;
    private LeaveImg2Adapter courseAdapter;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        apply_id = extras.getString("apply_id");
        name = extras.getString("name");
        umflag = extras.getString("umflag");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        // The applicant name from the extras fills the placeholder of the whose_leave title
        // format.
        toolbarTitle.setText(String.format(getString(R.string.whose_leave), name));
        // Attachments scroll horizontally, copy-to persons sit five per row in a grid, and
        // auditors are listed vertically.
        rv_leave_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_copy_person.setLayoutManager(new GridLayoutManager(this, 5));
        rv_auditor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // All four buttons share onClick, which tells them apart by view identity.
        tv_revoke.setOnClickListener(this);
        tv_reject.setOnClickListener(this);
        tv_deliver_to.setOnClickListener(this);
        tv_agree.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Runs on first load and again after a revoke or an approval result. Each branch below
        // sets visibility and text explicitly, so a reload replaces the earlier state rather than
        // adding to it. before() shows loading, fail() shows the error text, and success() parses
        // the response.
        HttpPost.getStringData(this, ApplyApiPresent.getApplyInfo(apply_id), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {
                showSuccess();
                LeaveDetailsEntity data = FastJsonTo.StringToObject(LeaveDetailsActivity.this, str, LeaveDetailsEntity.class);
                if (data != null) {
                    if (data.getApply_data() != null) {
                        // The attachment section is shown only when at least one image exists; a
                        // null or empty list hides it.
                        if (data.getApply_data().getImages() != null && data.getApply_data().getImages().size() > 0) {
                            ll_img_linearLayout.setVisibility(View.VISIBLE);
                            courseAdapter = new LeaveImg2Adapter(data.getApply_data().getImages());
                            rv_leave_img.setAdapter(courseAdapter);
                        } else {
                            ll_img_linearLayout.setVisibility(View.GONE);
                        }
                        // Buttons are offered only while the application is pending ("0"). For
                        // example, an applicant with is_people_check "0" sees only revoke, and an
                        // applicant with any other value sees nothing. A non-applicant with
                        // is_my_do_check "0" also sees nothing, and any other non-applicant sees
                        // the reject, transfer and agree row.
                        if (data.getApply_data().getAgree_type().equals("0")) { //0-> 审核中；
                            // Counts as the applicant only when a user id is present and both the
                            // id and the identity match the application's.
                            if (!TextUtils.isEmpty(Constants.USER_ID) && Constants.USER_ID.equals(data.getApply_data().getApply_user_id()) && Constants.IDENTITY == data.getApply_data().getApply_user_identity()) {
                                if (!TextUtils.isEmpty(data.getApply_data().getIs_people_check()) && data.getApply_data().getIs_people_check().equals("0")) {
                                    rl_bottom.setVisibility(View.VISIBLE);
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.VISIBLE);
                                } else {
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);
                                    rl_bottom.setVisibility(View.GONE);
                                }
                            } else if (!TextUtils.isEmpty(data.getApply_data().getIs_my_do_check()) && data.getApply_data().getIs_my_do_check().equals("0")) {
                                // Not the applicant, and is_my_do_check is "0": every action is
                                // hidden.
                                ll_bottom_others.setVisibility(View.GONE);
                                tv_revoke.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.GONE);
                            } else {
                                // Not the applicant, and is_my_do_check is empty or not "0": the
                                // reviewer row is shown, without revoke.
                                ll_bottom_others.setVisibility(View.VISIBLE);
                                tv_revoke.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any state other than pending hides every button, so a decided or
                            // revoked application offers no actions.
                            ll_bottom_others.setVisibility(View.GONE);
                            tv_revoke.setVisibility(View.GONE);
                            rl_bottom.setVisibility(View.GONE);
                        }
                        // Loads the avatar from its URL, with head_icon as the placeholder image.
                        ILFactory.getLoader().loadNet(iv_head, data.getApply_data().getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                        // Each text field falls back to "" when empty, so a reload never leaves
                        // text from the earlier response.
                        if (!TextUtils.isEmpty(data.getApply_data().getName())) {
                            tv_name.setText(data.getApply_data().getName());
                        } else {
                            tv_name.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getApply_data().getApply_type())) {
                            tv_leave_type.setText(data.getApply_data().getApply_type());
                        } else {
                            tv_leave_type.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getApply_data().getStart_date())) {
                            // The raw start value is passed through BaseTools.GetSStoYMDTH before
                            // display; the end date below is handled the same way.
                            tv_start_time.setText(BaseTools.GetSStoYMDTH(data.getApply_data().getStart_date()));
                        } else {
                            tv_start_time.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getApply_data().getEnd_date())) {
                            tv_end_time.setText(BaseTools.GetSStoYMDTH(data.getApply_data().getEnd_date()));
                        } else {
                            tv_end_time.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getApply_data().getDay_num())) {
                            tv_leave_days.setText(data.getApply_data().getDay_num());
                        } else {
                            tv_leave_days.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getApply_data().getDescription())) {
                            tv_leave_reason.setText(data.getApply_data().getDescription());
                        } else {
                            tv_leave_reason.setText("");
                        }
                        if (!TextUtils.isEmpty(data.getApply_data().getAgree_name())) {
                            tv_agree_name.setText(data.getApply_data().getAgree_name());
                        } else {
                            tv_agree_name.setText("");
                        }

                        // Sets the status look: "0" is orange with no stamp, "1" is grey with the
                        // agree stamp, "2" is grey with the reject stamp, and "3" is grey with the
                        // stamp hidden. Any other value leaves the colour and stamp as they were.
                        if (data.getApply_data().getAgree_type().equals("0")) { //0-> 审核中；
                            tv_agree_name.setTextColor(getResources().getColor(R.color.orange_text));
                            iv_state_img.setVisibility(View.GONE);
                        } else if (data.getApply_data().getAgree_type().equals("1")) { //1-> 通过；
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_agree);
                        } else if (data.getApply_data().getAgree_type().equals("2")) { // 2-> 驳回；
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_reject);
                        } else if (data.getApply_data().getAgree_type().equals("3")) { // 3-> 撤回
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.GONE);
                        }
                    }

                    // The auditor list gets an adapter only when it has entries.
                    if (data.getCheck_data() != null && data.getCheck_data().size() > 0) {
                        auditorAdapter = new LeaveAuditorAdapter(data.getCheck_data());
                        rv_auditor.setAdapter(auditorAdapter);
                    }

                    if (data.getCc_data() != null && data.getCc_data().size() > 0) {
                        ll_copy_person.setVisibility(View.VISIBLE);
                        // The copy-to adapter receives the application id from the response
                        // together with the persons.
                        personAdapter = new LeaveCopyPersonAdapter(data.getApply_data().getApply_id(), data.getCc_data());
                        rv_copy_person.setAdapter(personAdapter);
                    } else {
                        ll_copy_person.setVisibility(View.GONE);
                    }

                } else {
                    // An unparseable or null response shows the empty state instead of the
                    // details.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRevokeComplete() {
        // Called through RevokeListener once the user confirms in RevokeDialog. The revoke counts
        // as done only when the parsed response equals "success"; any other body does nothing
        // visible.
        HttpPost.getDataDialog(this, ApplyApiPresent.getApplyRevoke(apply_id), new SuccessListenter() {
            @Override
            public void success(String str) {
                String data = FastJsonTo.StringToObject(LeaveDetailsActivity.this, str, String.class);
                if ("success".equals(data)) {
                    IsSuccessedToast.makeText(LeaveDetailsActivity.this, true, getString(R.string.revoke_success), Toast.LENGTH_SHORT)
                            .show();
                    // A local broadcast with the "com.leave_home" action goes to receivers in this
                    // app process. The screen then reloads to show the revoked state, and result 2
                    // is set for the screen that opened this one.
                    Intent broadcast = new Intent("com.leave_home");
                    LocalBroadcastManager.getInstance(LeaveDetailsActivity.this).sendBroadcast(broadcast);
                    loadData();
                    setResult(2);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(LeaveDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics calls are skipped when Constants.DEBUG is set.
        if (!Constants.DEBUG) {
            // The page name picked here must match the one ended in onPause, or the page start and
            // end calls won't pair.
            if ("1".equals(umflag)) {
                MobclickAgent.onPageStart(getString(R.string.leave_me_applied_details));
            } else if ("2".equals(umflag)) {
                MobclickAgent.onPageStart(getString(R.string.leave_my_approval_details));
            } else if ("3".equals(umflag)) {
                MobclickAgent.onPageStart(getString(R.string.leave_copy_me_details));
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            if ("1".equals(umflag)) {
                MobclickAgent.onPageEnd(getString(R.string.leave_me_applied_details));
            } else if ("2".equals(umflag)) {
                MobclickAgent.onPageEnd(getString(R.string.leave_my_approval_details));
            } else if ("3".equals(umflag)) {
                MobclickAgent.onPageEnd(getString(R.string.leave_copy_me_details));
            }
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each button is a separate bound view, so comparing references picks out exactly one
        // branch.
        if (v == tv_revoke) {/*撤回*/
            new RevokeDialog(LeaveDetailsActivity.this).showDialog();
        } else if (v == tv_agree) {/*同意*/
            // Agree and reject both open LeaveApprovalOpinionActivity; they differ only in the
            // label string passed as apply_data.
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", apply_id);
            bundle.putString("apply_data", getString(R.string.agree));
            readyGoForResult(LeaveApprovalOpinionActivity.class, REQUEST_CODE, bundle);
        } else if (v == tv_reject) {/*驳回*/
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", apply_id);
            bundle.putString("apply_data", getString(R.string.reject));
            readyGoForResult(LeaveApprovalOpinionActivity.class, REQUEST_CODE, bundle);
        } else if (v == tv_deliver_to) {/*转交*/
            // Transfer opens LeaveSubmitOpinionsActivity and passes only the application id.
            Bundle bundle = new Bundle();
            bundle.putString("apply_id", apply_id);
            readyGoForResult(LeaveSubmitOpinionsActivity.class, REQUEST_CODE, bundle);
        }
    }

    /**
     * All three opinion screens are launched with request code 0; a reply with result code 1 tells
     * this screen to reload.
     */
    private final int REQUEST_CODE = 0;
    private final int RESULT_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other combination, such as a cancelled opinion screen, leaves the screen as it is.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadData();
        }
    }
}
