/*
 * Shows one declaration record fetched by id: loadData requests it, parses the "info" object into
 * a DeclareInfoEntity, and fills a picture banner, title, label, web content, an audit-reason
 * panel and an attachment list. The attachments live in fileList, which the DeclareFileAdapter
 * shares. Tapping a row opens a local copy or a web preview, downloads through the shared
 * DownloadManager once the storage permission is granted, or deletes the local copy. Delete and
 * edit each go through a confirmation dialog. A successful delete returns RESULT_CODE_DELETE and
 * finishes. A completed edit reloads the record and passes RESULT_CODE_EDIT back to the caller.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.DeclareInfoEntity;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.OkGoHttp;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.activity.other.PreviewWebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZBannerViewHolder;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DeclareInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.banner_declare_info_pic)
    MZBannerView bannerDeclareInfoPic;
    @BindView(R.id.tv_declare_info_label)
    TextView tvDeclareInfoLabel;
    @BindView(R.id.tv_declare_info_title)
    TextView tvDeclareInfoTitle;
    @BindView(R.id.wb_declare_info_content)
    MyWebView wbDeclareInfoContent;
    @BindView(R.id.tv_declare_info_file)
    TextView tvDeclareInfoFile;
    @BindView(R.id.rv_declare_info_detailFile)
    RecyclerView recyclerViewDeclareInfoFile;
    @BindView(R.id.tv_declare_info_delete)
    TextView tvDeclareInfoDelete;
    @BindView(R.id.tv_declare_info_edit)
    TextView tvDeclareInfoEdit;
    @BindView(R.id.ll_declare_info_bottom)
    LinearLayout llDeclareInfoBottom;
    @BindView(R.id.rl_declare_info_reason)
    RelativeLayout rlDeclareInfoReason;
    @BindView(R.id.tv_declare_info_reason)
    TextView tvDeclareInfoReason;
    @BindView(R.id.iv_declare_info_delete_reason)
    ImageView ivDeclareInfoDeleteReason;
    @BindView(R.id.ll_declare_info_delete_and_edit)
    LinearLayout llDeclareInfoDeleteAndEdit;


    /**
     * Replaced by the "id" extra when one is supplied, and sent as the key for the info, delete
     * and edit requests.
     */
    private String id = "";
    /**
     * The same manager is handed to the adapter, so the adapter's rows and the "already queued"
     * check in downloadFile read one task list.
     */
    private DownloadManager downloadManager;
    private DeclareFileAdapter fileAdapter;
    /**
     * This same list instance is given to the adapter, and adapter callback positions index into
     * it, so loadData clears and refills it in place.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    /**
     * Null until the first successful parse; onDestroy reads it to decide whether the banner was
     * started.
     */
    private DeclareInfoEntity entity;
    private ClassReminderDialog deleteDialog;
    private ClassReminderDialog editDialog;
    /**
     * Holds the attachment index across the asynchronous permission request, so
     * onRequestPermissionsResult downloads the same item the user tapped.
     */
    private int pos = 0;
    /**
     * Filled from the record and shared with the banner and with PhotoEnlargeActivity, which
     * receives the whole list plus the tapped index.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Pairs the storage permission request with its answer in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_info;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no bundle, id keeps its empty default.
        if (extras!=null){
            id = extras.getString("id");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("详情");
        tvDeclareInfoDelete.setOnClickListener(this);
        tvDeclareInfoEdit.setOnClickListener(this);
        ivDeclareInfoDeleteReason.setOnClickListener(this);
        // Lets a long reason scroll inside its own TextView.
        tvDeclareInfoReason.setMovementMethod(ScrollingMovementMethod.getInstance());
        deleteDialog = new ClassReminderDialog(this);
        // The delete request runs only after the user confirms in this dialog.
        deleteDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                delete();
            }
        });
        editDialog = new ClassReminderDialog(this);
        editDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id",id);
                // Opens DeclareSupplyActivity for the same id; its result comes back to
                // onActivityResult under REQUEST_CODE_EDIT.
                readyGoForResult(DeclareSupplyActivity.class,DeclareListActivity.REQUEST_CODE_EDIT,bundle);
            }
        });
        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new DeclareFileAdapter(this,downloadManager);
        recyclerViewDeclareInfoFile.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDeclareInfoFile.setHasFixedSize(true);
        recyclerViewDeclareInfoFile.setNestedScrollingEnabled(false);
        recyclerViewDeclareInfoFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickFileListener(new DeclareFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {
                String name = fileList.get(position).getFile_name();
                if (fileList != null && fileList.size() > 0) {
                    // An attachment counts as downloaded when a file with its name exists under
                    // PATH_DOWNLOAD. Downloaded .txt files still open in the web preview by URL,
                    // other downloaded types go to FileUtil.openFile, and anything not on disk
                    // opens the preview.
                    if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + name)) {
                        // Takes the text after the last dot: "notes.v2.txt" gives "txt". With no
                        // dot, lastIndexOf returns -1, so the whole name is kept ("readme" stays
                        // "readme") and the file goes to openFile. The check is case-sensitive, so
                        // "TXT" also goes to openFile.
                        String suffixes = name.substring(name.lastIndexOf(".") + 1);
                        if ("txt".equals(suffixes)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);
                        } else {
                            FileUtil.openFile(DeclareInfoActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + name));
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                // Stored before the permission check because the download may only happen later,
                // in the permission callback.
                pos = position;
                // Without the write permission the request is deferred to
                // onRequestPermissionsResult; otherwise the download starts immediately.
                if (ContextCompat.checkSelfPermission(DeclareInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(DeclareInfoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
                } else {
                    downloadFile();
                }
            }

            @Override
            public void onDeleteFileClick(int position) {
                // Removes only the local copy, built with R.string.slash as separator, then
                // rebinds every row so they reflect the change.
                FileUtil.deleteFile(Constants.PATH_DOWNLOAD + getString(R.string.slash) + fileList.get(position).getFile_name());
                fileAdapter.notifyDataSetChanged();
            }
        });
        // Banner height is screen width × 10 / 23 in integer math, multiplied first to keep
        // precision: a 1080 px width gives 10800 / 23 = 469 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 10 / 23);
        bannerDeclareInfoPic.setLayoutParams(layoutParams);
        bannerDeclareInfoPic.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PHOTOLIST", imgList);
                bundle.putInt("POSITION", position);
                readyGo(PhotoEnlargeActivity.class, bundle);
            }
        });



    }

    /**
     * Works on fileList[pos]. The URL must be non-null and pass BaseTools.isWebUrl. Because the
     * URL is the download task key, a URL already in the manager only produces a toast. Otherwise
     * the download is queued under the file's name and the rows are rebound.
     */
    private void downloadFile() {
        if (fileList.get(pos).getFile_url() != null && BaseTools.isWebUrl(fileList.get(pos).getFile_url())) {
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) != null) {
                Toast.makeText(this, "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            } else {
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                fileAdapter.notifyDataSetChanged();
            }
        } else {
            // The toast includes the rejected URL, which can read "null".
            ToastUtil.showShort(this, "附件路径有误:" + fileList.get(pos).getFile_url());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the edit screen returns RESULT_CODE_EDIT. It reloads the record and hands
        // the same result code to this activity's own caller.
        if (requestCode==DeclareListActivity.REQUEST_CODE_EDIT&&resultCode==DeclareListActivity.RESULT_CODE_EDIT){
            loadData();
            setResult(DeclareListActivity.RESULT_CODE_EDIT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            // Only one permission is requested, so only the first grant result is checked; super
            // still runs for every request code.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by view identity against the three bound views.
        if (view==tvDeclareInfoDelete){
            deleteDialog.showDialog("确定删除？","确定","取消");
        }else if (view==tvDeclareInfoEdit){
            editDialog.showDialog("确定编辑？","确定","取消");
        }else if (view==ivDeclareInfoDeleteReason){
            // Hides the reason panel for now only; the next loadData shows it again if the audit
            // is 1 and a reason exists.
            rlDeclareInfoReason.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        // before shows the loading state, and both success and fail call showSuccess to leave it.
        // On fail the earlier content stays on screen and the message is toasted.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.DeclareGetInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                // The record is read from the "info" key; a null result switches the screen to its
                // empty state.
                entity = FastJsonTo.StringToObject(DeclareInfoActivity.this,json,DeclareInfoEntity.class,"info");
                if (entity!=null){
                    // The banner is shown only with at least one image. Looping, the indicator and
                    // auto-play are turned on only for two or more. For example, one image gives a
                    // single static page with no indicator.
                    if (entity.getImg()!=null&&entity.getImg().size()>0){
                        imgList.clear();
                        imgList.addAll(entity.getImg());
                        bannerDeclareInfoPic.setVisibility(View.VISIBLE);
                        if (entity.getImg().size()>1){
                            bannerDeclareInfoPic.setIsCanLoop(true);
                        }else {
                            bannerDeclareInfoPic.setIsCanLoop(false);
                        }
                        bannerDeclareInfoPic.setPages(imgList, new MZHolderCreator<MZBannerViewHolder>() {
                            @Override
                            public MZBannerViewHolder createViewHolder() {
                                return new MZBannerViewHolder();
                            }
                        });
                        if (entity.getImg().size()>1){
                            bannerDeclareInfoPic.setIndicatorVisible(true);
                            // start() runs only under the same size() > 1 condition that onDestroy
                            // uses before pausing.
                            bannerDeclareInfoPic.start();
                        }else {
                            bannerDeclareInfoPic.setIndicatorVisible(false);
                        }
                    }else {
                        bannerDeclareInfoPic.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getTitle())){
                        tvDeclareInfoTitle.setText(entity.getTitle());
                    }else {
                        tvDeclareInfoTitle.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getLabel_nm())){
                        tvDeclareInfoLabel.setText(entity.getLabel_nm());
                    }else {
                        tvDeclareInfoLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getContent())){
                        Utils.showWebView(wbDeclareInfoContent,entity.getContent());
                    }
                    // An audit value of 1 shows the delete/edit bar, plus the reason panel when a
                    // reason is present. Any other value hides both.
                    if (1==entity.getDeclare_audit()){
                        llDeclareInfoBottom.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.getDeclare_reason())){
                            rlDeclareInfoReason.setVisibility(View.VISIBLE);
                            tvDeclareInfoReason.setText(entity.getDeclare_reason());
                        }
                    }else {
                        llDeclareInfoBottom.setVisibility(View.GONE);
                        rlDeclareInfoReason.setVisibility(View.GONE);
                    }
                    // A null or empty attachment list hides the header and the list instead of
                    // refreshing them.
                    if (entity.getFile()!=null&&entity.getFile().size()>0){
                        tvDeclareInfoFile.setVisibility(View.VISIBLE);
                        recyclerViewDeclareInfoFile.setVisibility(View.VISIBLE);
                        fileList.clear();
                        fileList.addAll(entity.getFile());
                        fileAdapter.setFileList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    }else {
                        tvDeclareInfoFile.setVisibility(View.GONE);
                        recyclerViewDeclareInfoFile.setVisibility(View.GONE);
                    }
                }else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String message) {
                showSuccess();
                ToastUtil.showShort(DeclareInfoActivity.this,message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
    private void delete(){
        // A ret of "1" is the only success. In that case the activity reports RESULT_CODE_DELETE
        // and closes; any other parsed or unparsable reply shows the failure toast.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.delInfo(id), new SuccessListenter() {
            @Override
            public void success(String json) {
                ToastEntity entity = FastJsonTo.StringToObject(DeclareInfoActivity.this, json, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(DeclareInfoActivity.this, "删除成功");
                    setResult(DeclareListActivity.RESULT_CODE_DELETE);
                    finish();
                }else {
                    ToastUtil.showShort(DeclareInfoActivity.this, "删除失败");
                }
            }

            @Override
            public void fail(String message) {

            }
            });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses only when the banner was started, mirroring the condition in loadData.
        if (entity!=null&&entity.getImg()!=null&&entity.getImg().size()>1){
            bannerDeclareInfoPic.pause();
        }
    }
}
