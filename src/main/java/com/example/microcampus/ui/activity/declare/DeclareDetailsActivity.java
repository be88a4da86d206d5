/*
 * Shows one declaration record, loaded by the id in the launch extras, and lets the viewer act on
 * it according to its state and their role. loadData requests the record and fills the header,
 * subject, content, image strip, attachment list, auditor list and copy list, then decides which
 * bottom buttons appear. The buttons open a revoke dialog or the approval and forwarding screens;
 * a successful revoke, or a return with RESULT_CODE, runs loadData again. Attachment taps share
 * fileList and pos across the adapter callbacks, the permission callback and downloadFile, and the
 * download manager's tasks are removed on destroy.
 */
package com.example.microcampus.ui.activity.declare;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.RevokeDialog;
import com.example.microcampus.entity.DeclareDetailsEntity;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveAuditorAdapter;
import com.example.microcampus.ui.activity.leave.LeaveCopyPersonAdapter;
import com.example.microcampus.ui.activity.leave.LeaveImg2Adapter;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.activity.schoolpass.SchoolPassDetailFileAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申报单据-详情
 */
public class DeclareDetailsActivity extends BaseActivity implements View.OnClickListener, RevokeDialog.RevokeListener {

    ImageView iv_head;        // 头像
    TextView tv_name;        // 姓名
    TextView tv_agree_name;        // 审核状态
    ImageView iv_state_img;        // 状态图片（通过、驳回）

    TextView tv_declare_subject;        // 申报主题
    TextView tv_declare_content;        // 申报内容

    LinearLayout ll_img_linearLayout;        // 图片列表整体视图（父视图）
    RecyclerView rv_declare_img;        // 图片
    /**
     * Rebuilt on every successful load that has images, so each reload replaces the previous
     * adapter rather than updating it.
     */
    private LeaveImg2Adapter courseAdapter;
    LinearLayout ll_attachment_linearLayout;        // 附件列表整体视图（父视图）
    TextView tv_attachment_num;        // 附件列表的附件个数显示
    RecyclerView rv_attachment;        // 附件列表
    /**
     * Created once in initViewsAndEvents and handed fileList on each load; its positions index
     * fileList directly.
     */
    private SchoolPassDetailFileAdapter fileAdapter;

    LinearLayout ll_copy_person;        // 抄送人视图
    RecyclerView rv_copy_person;        // 抄送人列表
    /**
     * Rebuilt on each load that has copy recipients.
     */
    private LeaveCopyPersonAdapter personAdapter;

    RecyclerView rv_auditor;        // 审核人列表
    private LeaveAuditorAdapter auditorAdapter;

    /**
     * Parent of both the revoke button and the agree/reject/deliver row; loadData always sets it
     * together with its two children so the bar is hidden whenever neither child is visible.
     */
    RelativeLayout rl_bottom;        // 底部按钮视图（父视图）
    TextView tv_revoke;        // 撤销
    LinearLayout ll_bottom_others;        // 底部按钮视图（子视图），审核其他人
    TextView tv_agree;        // 同意
    TextView tv_reject;        // 驳回
    TextView tv_deliver_to;        // 转给

    /**
     * Read from the "apply_id" extra; used for the detail request, the revoke request and as
     * "apply_id" for the approval and forwarding screens.
     */
    private String declare_id;

    private DownloadManager downloadManager;

    /**
     * Request code sent with the storage write permission request and matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    /**
     * Index of the attachment whose download was tapped, kept so downloadFile can still find it
     * when it runs later from the permission callback.
     */
    private int pos;

    private String name;
    // 友盟打点的flag，用来区分标题
    private String umFlag = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing extras come back as null; the umFlag checks use "1".equals(umFlag), so a null
        // flag just records no page name.
        declare_id = extras.getString("apply_id");
        name = extras.getString("name");
        umFlag = extras.getString("umflag");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_details;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);

        // The submitter's name from the extras is inserted into the whose_declare title pattern.
        toolbarTitle.setText(String.format(getString(R.string.whose_declare), name));

        // Images scroll horizontally, copy recipients sit in a five-column grid, auditors and
        // attachments stack vertically.
        rv_declare_img.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_copy_person.setLayoutManager(new GridLayoutManager(this, 5));
        rv_auditor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv_attachment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // All four buttons share this activity as listener; onClick tells them apart by view
        // identity.
        tv_revoke.setOnClickListener(this);
        tv_reject.setOnClickListener(this);
        tv_deliver_to.setOnClickListener(this);
        tv_agree.setOnClickListener(this);

        // The attachment adapter exists before any data arrives; loadData later supplies the list
        // through setFileList.
        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new SchoolPassDetailFileAdapter(this, downloadManager);
        rv_attachment.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new SchoolPassDetailFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                // 判断当前文件是否已经下载（如果已经下载，直接打开文件；未下载，跳转预览界面，可在线查看），txt格式的直接跳转预览界面
                if (fileList != null && fileList.size() > 0) {
                    // position comes from the adapter, which holds this same fileList instance, so
                    // the index lines up.
                    String file_name = fileList.get(position).getFile_name();
                    // Looks for a local copy named after the attachment directly under
                    // Constants.PATH_DOWNLOAD.
                    if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + file_name)) {
                        // Takes the text after the last dot, e.g. "notes.txt" gives "txt"; with no
                        // dot lastIndexOf is -1, so the whole name is returned and it never
                        // matches "txt".
                        String substring = file_name.substring(file_name.lastIndexOf(".") + 1);
                        // Text files always go to the web preview with the remote URL, even when a
                        // local copy exists.
                        if("txt".equals(substring)){
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);
                        }else {
                            // Other downloaded files open from local storage through
                            // FileUtil.openFile.
                            FileUtil.openFile(DeclareDetailsActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + file_name));
                        }
                    } else {
                        // No local copy: the remote URL is previewed online instead.
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                // Stored before the permission check because a permission request finishes
                // asynchronously and downloadFile then reads pos.
                pos = position;
                // 判断写入权限，有权限直接下载，无权限先申请权限
                int writePermission = ContextCompat.checkSelfPermission(DeclareDetailsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission != PackageManager.PERMISSION_GRANTED) {
                    // The result arrives in onRequestPermissionsResult, which calls downloadFile
                    // only when the first grant result is granted.
                    ActivityCompat.requestPermissions(DeclareDetailsActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    // 已授权，直接下载
                    downloadFile();
                }
            }
        });
    }

    // 下载附件
    private void downloadFile() {
        // Downloads only when the URL is non-null and BaseTools.isWebUrl accepts it; otherwise a
        // toast shows the path-incorrect message followed by the URL.
        if (fileList.get(pos).getFile_url() != null && BaseTools.isWebUrl(fileList.get(pos).getFile_url())) {
            // The download manager is queried by URL; an existing entry means a task was already
            // queued, so no duplicate is added.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(mContext, getString(R.string.task_already_download_list), Toast.LENGTH_SHORT).show();
            } else {
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                // Refreshes the list so the adapter, which holds the same download manager, can
                // reflect the new task.
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showShort(mContext, getString(R.string.attachment_path_incorrect) + fileList.get(pos).getFile_url());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟打点：通过页面名称区分页面
        if (!Constants.DEBUG) {
            if ("1".equals(umFlag)) {
                MobclickAgent.onPageStart(getString(R.string.declaration_my_application_details));        // 我申请的详情
            } else if ("2".equals(umFlag)) {
                MobclickAgent.onPageStart(getString(R.string.declaration_pending_my_approval_details));        // 待我审批的详情
            } else if ("3".equals(umFlag)) {
                MobclickAgent.onPageStart(getString(R.string.declaration_copy_me_details));        // 抄送给我的详情
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same flag-to-name mapping as onResume so each onPageStart has a matching
        // onPageEnd.
        if (!Constants.DEBUG) {
            if ("1".equals(umFlag)) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_my_application_details));        // 我申请的详情
            } else if ("2".equals(umFlag)) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_pending_my_approval_details));        // 待我审批的详情
            } else if ("3".equals(umFlag)) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_copy_me_details));        // 抄送给我的详情
            }
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every task held by the download manager obtained in initViewsAndEvents.
        downloadManager.removeAllTask();
    }

    /**
     * Called through RevokeListener; the dialog is created with this activity in onClick.
     */
    @Override
    public void onRevokeComplete() {
        // 点击撤销按钮
        HttpPost.getDataDialog(DeclareDetailsActivity.this, DeclareApiPresent.getDeclareRevoke(declare_id), new SuccessListenter() {
            @Override
            public void success(String s) {
                // The response body is parsed as a String and only "success" counts; any other
                // value leaves the screen unchanged with no message.
                String st = FastJsonTo.StringToObject(DeclareDetailsActivity.this, s, String.class);
                if ("success".equals(st)) {

                    // 撤销成功，使用吐司展示
                    IsSuccessedToast.makeText(DeclareDetailsActivity.this, true, getString(R.string.revoke_success), Toast.LENGTH_SHORT).show();

                    // 调用刷新列表
                    Intent intent = new Intent("com.declare_home");
                    // Local broadcast with action "com.declare_home", so receivers registered for
                    // it inside this app can refresh their lists.
                    LocalBroadcastManager.getInstance(DeclareDetailsActivity.this).sendBroadcast(intent);

                    // Reloading makes agree_type and the bottom bar reflect the revoked state;
                    // result code 2 tells the calling screen a revoke happened.
                    loadData();        // 调用详情接口，刷新接口
                    setResult(2);
                }
            }

            @Override
            public void fail(String s) {
                ToastUtil.showShort(DeclareDetailsActivity.this, s);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == tv_revoke) {        // 撤销
            RevokeDialog revokeDialog = new RevokeDialog(this);
            revokeDialog.showDialog();
        } else if (view == tv_agree) {        // 同意
            // Agree and reject open the same opinion screen and differ only in the "apply_data"
            // text taken from string resources.
            Bundle extras = new Bundle();
            extras.putString("apply_id", declare_id);
            extras.putString("apply_data", getString(R.string.agree));        // 批准
            readyGoForResult(DeclareApprovalOpinionActivity.class, REQUEST_CODE, extras);
        } else if (view == tv_reject) {        // 驳回
            Bundle extras = new Bundle();
            extras.putString("apply_id", declare_id);
            extras.putString("apply_data", getString(R.string.reject));        // 驳回
            readyGoForResult(DeclareApprovalOpinionActivity.class, REQUEST_CODE, extras);
        } else if (view == tv_deliver_to) {        // 转给
            Bundle extras = new Bundle();
            extras.putString("apply_id", declare_id);
            // Forwarding opens a different screen and passes only the record id.
            readyGoForResult(DeclareSubmitOpinionsActivity.class, REQUEST_CODE, extras);
        }
    }

    /**
     * One request code serves all three screens; RESULT_CODE is the value they must return to
     * trigger a reload.
     */
    private final int REQUEST_CODE = 0x00;
    private final int RESULT_CODE = 0x01;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancelled screen, leaves the details as they are.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            loadData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_FILE: {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, is treated as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // granted
                    downloadFile();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }
                break;
            }
            default:
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Cleared and refilled on each load instead of replaced, so the adapter's reference to this
     * list stays valid.
     */
    private List<SchoolPassDetailEntity.FileBean> fileList = new ArrayList<>();

    @Override
    protected void loadData() {
        // The listener drives the page state: before shows loading, success shows content, fail
        // shows the error text.
        HttpPost.getStringData(this, DeclareApiPresent.getDeclareInfo(declare_id), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // The page switches to content before parsing, so a null entity then swaps it to
                // the empty state.
                showSuccess();
                DeclareDetailsEntity entity = FastJsonTo.StringToObject(DeclareDetailsActivity.this, s, DeclareDetailsEntity.class);
                if (entity != null) {

                    if (entity.getDeclare_data() != null) {


                        // The image block is shown only for a non-empty list and hidden otherwise,
                        // so stale images from a previous load disappear.
                        if (entity.getDeclare_data().getImages() != null && entity.getDeclare_data().getImages().size() > 0) {
                            ll_img_linearLayout.setVisibility(View.VISIBLE);
                            courseAdapter = new LeaveImg2Adapter(entity.getDeclare_data().getImages());
                            rv_declare_img.setAdapter(courseAdapter);
                        } else {
                            ll_img_linearLayout.setVisibility(View.GONE);
                        }

                        // 判断附件是否为空
                        if (entity.getDeclare_data().getFiles() != null && entity.getDeclare_data().getFiles().size() > 0) {
                            ll_attachment_linearLayout.setVisibility(View.VISIBLE);
                            // Shows the attachment count, e.g. three files give "(3个)".
                            tv_attachment_num.setText("(" + entity.getDeclare_data().getFiles().size() + "个)");
                            fileList.clear();
                            fileList.addAll(entity.getDeclare_data().getFiles());
                            fileAdapter.setFileList(fileList);
                        } else {
                            ll_attachment_linearLayout.setVisibility(View.GONE);
                        }

                        // Bottom bar rules apply only while agree_type is "0"; the applicant may
                        // revoke before any review, and other viewers may act unless their own
                        // check flag is "0".
                        if (entity.getDeclare_data().getAgree_type().equals("0")) {        // 等待审核
                            // 下面为底部按钮视图显示逻辑：

                            // 判断用户是否是当前申报单的管理者
                            // 通过当前记录创建人的ID和用户ID判断
                            // 注意：单一通过userId判断，会显示有问题，比如：一个人可以同时具有老师和领导的身份，
                            // 单纯从userId判断，当老师申请时，会把撤回按钮显示，领导也会把撤回按钮显示，这是不合理的
                            if (!TextUtils.isEmpty(Constants.USER_ID) && Constants.USER_ID.equals(entity.getDeclare_data().getDeclare_user_id()) &&
                                    Constants.IDENTITY == entity.getDeclare_data().getDeclare_user_identity()) {
                                // 判断审核人是否已经审核了
                                // 如果没有审核，显示"撤销"按钮，否则隐藏全部
                                if (!TextUtils.isEmpty(entity.getDeclare_data().getIs_people_check()) && entity.getDeclare_data().getIs_people_check().equals("0")) {        // 等待审核
                                    // Applicant (same user id and same identity) and no reviewer
                                    // has acted yet: only the revoke button shows.
                                    rl_bottom.setVisibility(View.VISIBLE);

                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.VISIBLE);
                                } else {
                                    // Applicant after a reviewer has acted, or with an empty flag:
                                    // nothing can be done, so the bar is hidden.
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);

                                    rl_bottom.setVisibility(View.GONE);
                                }
                            } else {
                                // 当前用户的审核标记为"0"时隐藏全部，否则显示“同意/驳回/转给”三个按钮
                                if (!TextUtils.isEmpty(entity.getDeclare_data().getIs_my_do_check()) && entity.getDeclare_data().getIs_my_do_check().equals("0")) {
                                    // Non-applicant whose is_my_do_check is "0": the whole bar is
                                    // hidden; any other value, including empty, shows
                                    // agree/reject/deliver.
                                    ll_bottom_others.setVisibility(View.GONE);
                                    tv_revoke.setVisibility(View.GONE);

                                    rl_bottom.setVisibility(View.GONE);
                                } else {
                                    ll_bottom_others.setVisibility(View.VISIBLE);
                                    tv_revoke.setVisibility(View.GONE);

                                    rl_bottom.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {        // 通过、驳回
                            // 隐藏全部
                            ll_bottom_others.setVisibility(View.GONE);
                            // Any agree_type other than "0" hides the whole bar, so finished or
                            // revoked records offer no actions.
                            tv_revoke.setVisibility(View.GONE);

                            rl_bottom.setVisibility(View.GONE);
                        }


                        // Falls back to head_icon through the loader options.
                        ILFactory.getLoader().loadNet(iv_head, entity.getDeclare_data().getAvatar(), new ILoader.Options(R.mipmap.head_icon));

                        // Empty values set "" so text from an earlier load is cleared on reload.
                        if (!TextUtils.isEmpty(entity.getDeclare_data().getName())) {
                            tv_name.setText(entity.getDeclare_data().getName());
                        } else {
                            tv_name.setText("");
                        }

                        if (!TextUtils.isEmpty(entity.getDeclare_data().getAgree_name())) {
                            tv_agree_name.setText(entity.getDeclare_data().getAgree_name());
                        } else {
                            tv_agree_name.setText("");
                        }

                        // Status styling: "0" orange text with no stamp, "1" the agree stamp, "2"
                        // the reject stamp, "3" no stamp; other values leave the previous styling.
                        if (entity.getDeclare_data().getAgree_type().equals("0")) {        // 待完成
                            tv_agree_name.setTextColor(getResources().getColor(R.color.orange_text));
                            iv_state_img.setVisibility(View.GONE);
                        } else if (entity.getDeclare_data().getAgree_type().equals("1")) {        // 通过
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_agree);
                        } else if (entity.getDeclare_data().getAgree_type().equals("2")) {        // 驳回
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.VISIBLE);
                            iv_state_img.setImageResource(R.mipmap.leave_reject);
                        } else if (entity.getDeclare_data().getAgree_type().equals("3")) {        // 撤销
                            tv_agree_name.setTextColor(getResources().getColor(R.color.main_black_9));
                            iv_state_img.setVisibility(View.GONE);
                        }
                    }

                    // 申报主题
                    if (entity.getDeclare_data() != null && !TextUtils.isEmpty(entity.getDeclare_data().getTitle())) {
                        // Title and content are cleared to "" when the record part is missing or
                        // the field is empty.
                        tv_declare_subject.setText(entity.getDeclare_data().getTitle());
                    } else {
                        tv_declare_subject.setText("");
                    }

                    // 申报内容
                    if (entity.getDeclare_data() != null && !TextUtils.isEmpty(entity.getDeclare_data().getContent())) {
                        tv_declare_content.setText(entity.getDeclare_data().getContent());
                    } else {
                        tv_declare_content.setText("");
                    }

                    // Only set for a non-empty auditor list; otherwise any adapter from an earlier
                    // load stays attached.
                    if (entity.getCheck_data() != null && entity.getCheck_data().size() > 0) {
                        auditorAdapter = new LeaveAuditorAdapter(entity.getCheck_data());
                        rv_auditor.setAdapter(auditorAdapter);
                    }

                    // 抄送列表
                    if (entity.getCc_data() != null && entity.getCc_data().size() > 0) {
                        ll_copy_person.setVisibility(View.VISIBLE);
                        // The copy adapter receives the record's own declare_id, or null without
                        // record data, and setDeclare(true) marks it for declaration use.
                        personAdapter = new LeaveCopyPersonAdapter(entity.getDeclare_data() != null ? entity.getDeclare_data().getDeclare_id() : null, entity.getCc_data());
                        personAdapter.setDeclare(true);
                        rv_copy_person.setAdapter(personAdapter);
                    } else {
                        ll_copy_person.setVisibility(View.GONE);
                    }

                } else {
                    // A response that parses to no entity shows the empty state with the no-data
                    // text and icon.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String s) {
                // The failure text is shown as the page error state.
                showError(s);
            }

            @Override
            public void before() {
                // Loading state shown before the request starts.
                showLoading();
            }
        });
    }
}
