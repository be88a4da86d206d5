/*
 * Shows one declaration, whose id arrives under the extra "id", so a teacher can approve or refuse
 * it, and lets them view its images and open, download or delete its attachments. loadData fetches
 * the detail, stores it in declareEntity and fills the title, label, web content, attachment list
 * and image banner. The approve/refuse bar appears only while the audit status is "0". Approving
 * posts at once; refusing opens ExamineWindow, whose onExamine callback posts the typed reason,
 * and either success sets result 310 and finishes. A download click stores its row in pos so the
 * download can resume after the storage-permission dialog.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDeclareEntity;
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
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;
import com.example.microcampus.widget.mzbanner.MZBannerViewHolder;
import com.example.microcampus.widget.mzbanner.MZHolderCreator;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 教师审核申报活动详情
 */

public class TeacherDeclareInfoActivity extends BaseActivity implements View.OnClickListener, ExamineWindow.OnClickCommentListener, MZBannerView.BannerPageClickListener {

    /**
     * Bound to an id with an iv_ prefix but used as a TextView that shows the label name, hidden
     * when the label is empty.
     */
    @BindView(R.id.iv_teacher_declare_info_label)
    TextView tvTeacherDeclareInfoLabel;
    @BindView(R.id.tv_teacher_declare_info_title)
    TextView tvTeacherDeclareInfoTitle;
    @BindView(R.id.tv_teacher_declare_info_adopt)
    TextView tvTeacherDeclareInfoAdopt;
    @BindView(R.id.tv_teacher_declare_info_no_adopt)
    TextView tvTeacherDeclareInfoNoAdopt;
    @BindView(R.id.ll_teacher_declare_info_bottom)
    LinearLayout llTeacherDeclareInfoBottom;
    @BindView(R.id.wb_teacher_declare_info_content)
    MyWebView wbTeacherDeclareInfoContent;
    @BindView(R.id.rv_teacher_declare_info_detailFile)
    RecyclerView rvDetailFile;//附件
    @BindView(R.id.banner_teacher_declare_info_pic)
    MZBannerView bannerTeacherDeclareInfoPic;
    @BindView(R.id.tv_teacher_declare_info_file)
    TextView tvTeacherDeclareInfoFile;
    /**
     * Holds the attachments of the loaded declaration. The same list is passed to the adapter, and
     * every adapter callback indexes it by row position.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private TeacherDeclareFileAdapter fileAdapter;//附件

    /**
     * The same manager instance is given to the adapter and queried by downloadFile to see whether
     * a URL is already queued.
     */
    private DownloadManager downloadManager;

    private ExamineWindow examineWindow;//审批意见框

    /**
     * Request code for the storage permission; onRequestPermissionsResult only acts on this value.
     */
    private final static int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    /**
     * Row of the last download click. The permission request returns asynchronously, so
     * downloadFile reads the row from here rather than taking it as an argument.
     */
    private int pos;

    /**
     * Declaration id sent with the detail, approve and refuse requests.
     */
    private String aid = "";

    /**
     * Stays null until a detail response parses, so onPageClick and onDestroy check it before
     * touching the images.
     */
    private TwoClassDeclareEntity declareEntity=null;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_declare_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null when no "id" extra is present, and that null is then sent
        // in every request.
        aid = extras.getString("id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("详情");

        // Created once; its comment callback is this activity's onExamine, which sends the
        // refusal.
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);
        tvTeacherDeclareInfoAdopt.setOnClickListener(this);
        tvTeacherDeclareInfoNoAdopt.setOnClickListener(this);

        // Integer arithmetic: on a 1080 px wide screen the banner is 1080 * 10 / 23 = 469 px high,
        // with the fraction dropped.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() * 10 / 23);//宽高比23:10
        bannerTeacherDeclareInfoPic.setLayoutParams(layoutParams);
        bannerTeacherDeclareInfoPic.setBannerPageClickListener(this);

        downloadManager = DownloadService.getDownloadManager();
        fileAdapter = new TeacherDeclareFileAdapter(this, downloadManager);
        rvDetailFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        rvDetailFile.setHasFixedSize(true);
        // Keeps the list from scrolling on its own, so it scrolls together with the rest of the
        // page.
        rvDetailFile.setNestedScrollingEnabled(false);
        rvDetailFile.setAdapter(fileAdapter);


        fileAdapter.setOnClickFileListener(new TeacherDeclareFileAdapter.onClickFileListener() {
            @Override
            public void onOpenFileClick(int position) {

                //打开附件
                String newNameTxt = fileList.get(position).getFile_name();//获取文件名
                if (fileList != null && fileList.size() > 0) {//存在附件
                    if (isInDownloadDir(newNameTxt) && FileUtil.fileExists(Constants.PATH_DOWNLOAD + "/" + newNameTxt)) {//存在文件
                        String extensionTxt = newNameTxt.substring(newNameTxt.lastIndexOf(".") + 1);

                        if ("txt".equals(extensionTxt)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                            readyGo(PreviewWebViewActivity.class, bundle);

                        } else {
                            FileUtil.openFile(TeacherDeclareInfoActivity.this, new File(Constants.PATH_DOWNLOAD + "/" + newNameTxt));
                        }

                    } else {
                        //预览服务器上的文件
                        Bundle bundle = new Bundle();
                        bundle.putString("SCHOOLPASS_PREVIEW_URL", fileList.get(position).getFile_url());
                        readyGo(PreviewWebViewActivity.class, bundle);
                    }

                }
            }

            @Override
            public void onDownloadFileClick(int position) {
                pos = position;

                if (ContextCompat.checkSelfPermission(TeacherDeclareInfoActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    // 申请WRITE_EXTERNAL_STORAGE权限
                    ActivityCompat.requestPermissions(TeacherDeclareInfoActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_FILE);

                } else {
                    downloadFile();
                }


            }

            @Override
            public void onDeleteFileClick(int position) {
                String deleteName = fileList.get(position).getFile_name();
                if (isInDownloadDir(deleteName)) {
                    FileUtil.deleteFile(Constants.PATH_DOWNLOAD + getString(R.string.slash) + deleteName);
                }
                fileAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The refuse button only opens the reason window, while the approve button posts the
        // approval with no further prompt.
        if (view == tvTeacherDeclareInfoNoAdopt) {//显示不通过弹窗

            if (examineWindow != null)
                examineWindow.showAsDropUp(0);

        } else if (view == tvTeacherDeclareInfoAdopt) {
            // Counts as success only when the parsed reply has ret "1"; any other reply shows a
            // failure toast, and a request failure shows the message it carries.
            TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("0", aid, ""), new SuccessListenter() {
                @Override
                public void success(String json) {
                    ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherDeclareInfoActivity.this, json, ToastEntity.class);
                    if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                        ToastUtil.showShort(TeacherDeclareInfoActivity.this, "提交成功!");
                        setResult(310);
                        finish();
                    } else {
                        ToastUtil.showShort(TeacherDeclareInfoActivity.this, "提交失败!");
                    }
                }

                @Override
                public void fail(String errMsg) {
                    ToastUtil.showShort(TeacherDeclareInfoActivity.this, errMsg);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaDetInfo(aid), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();

                // The detail object is read from the reply's "info" key.
                declareEntity = FastJsonTo.StringToObject(TeacherDeclareInfoActivity.this, json, TwoClassDeclareEntity.class, "info");

                if (declareEntity != null) {

                    if (!TextUtils.isEmpty(declareEntity.getTitle())) {
                        tvTeacherDeclareInfoTitle.setText(declareEntity.getTitle());
                    } else {
                        tvTeacherDeclareInfoTitle.setText("");
                    }

                    if (!TextUtils.isEmpty(declareEntity.getLabel_nm())) {
                        tvTeacherDeclareInfoLabel.setVisibility(View.VISIBLE);
                        tvTeacherDeclareInfoLabel.setText(declareEntity.getLabel_nm());
                    } else {
                        tvTeacherDeclareInfoLabel.setVisibility(View.GONE);
                        tvTeacherDeclareInfoLabel.setText("");
                    }

                    if (!TextUtils.isEmpty(declareEntity.getContent())) {
                        // With empty content the web view is not loaded at all.
                        Utils.showWebView(wbTeacherDeclareInfoContent, declareEntity.getContent());
                    }
                    if (declareEntity.getFile() != null && declareEntity.getFile().size() > 0) {//附件

                        // Appended rather than replaced, so the list grows by the returned
                        // attachments on each successful load.
                        fileList.addAll(declareEntity.getFile());
                        fileAdapter.setFileList(fileList);
                        tvTeacherDeclareInfoFile.setVisibility(View.VISIBLE);
                    }else{
                        tvTeacherDeclareInfoFile.setVisibility(View.GONE);
                    }

                    if ("0".equals(declareEntity.getDeclare_audit())) {//审核中
                        llTeacherDeclareInfoBottom.setVisibility(View.VISIBLE);
                    } else {
                        llTeacherDeclareInfoBottom.setVisibility(View.GONE);
                    }

                    if (declareEntity.getImg() != null && declareEntity.getImg().size() > 0) {//图片
                        bannerTeacherDeclareInfoPic.setVisibility(View.VISIBLE);
                        // Looping, the indicator and autoplay are all enabled only for more than
                        // one image; with one image the banner stays still.
                        if (declareEntity.getImg().size() > 1) {
                            bannerTeacherDeclareInfoPic.setIsCanLoop(true);
                        } else {
                            bannerTeacherDeclareInfoPic.setIsCanLoop(false);
                        }
                        bannerTeacherDeclareInfoPic.setPages(declareEntity.getImg(), new MZHolderCreator<MZBannerViewHolder>() {
                            @Override
                            public MZBannerViewHolder createViewHolder() {
                                return new MZBannerViewHolder();
                            }
                        });

                        if (declareEntity.getImg().size() > 1) {
                            bannerTeacherDeclareInfoPic.setIndicatorVisible(true);
                            bannerTeacherDeclareInfoPic.start();
                        } else {
                            bannerTeacherDeclareInfoPic.setIndicatorVisible(false);
                        }

                    }else{
                        bannerTeacherDeclareInfoPic.setVisibility(View.GONE);
                    }

                } else {
                    showEmpty();
                }

            }

            @Override
            public void fail(String message) {
                showError(message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Resolves both the download directory and the name joined to it into canonical paths, then
     * requires the result to lie strictly below the directory. For example, "a/b.pdf" gives true,
     * while "../b.pdf" resolves to the parent and gives false. The directory itself also gives
     * false, since it lacks the trailing separator. A null name or an IOException during
     * resolution gives false.
     */
    private boolean isInDownloadDir(String fileName) {
        if (fileName == null) {
            return false;
        }
        try {
            File base = new File(Constants.PATH_DOWNLOAD).getCanonicalFile();
            File target = new File(base, fileName).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private void downloadFile() {
        // Downloads only when the row's URL is non-null and passes BaseTools.isWebUrl, and its
        // name is null or resolves inside the download directory. Any other case shows the URL in
        // an error toast.
        if (fileList.get(pos).getFile_url() != null
                && BaseTools.isWebUrl(fileList.get(pos).getFile_url())
                && (fileList.get(pos).getFile_name() == null || isInDownloadDir(fileList.get(pos).getFile_name()))) {
            // Download tasks are looked up by URL, so the same attachment is queued at most once;
            // a repeat click only shows a toast.
            if (downloadManager.getDownloadInfo(fileList.get(pos).getFile_url()) == null) {
                OkGoHttp.downloadFileList(downloadManager, fileList.get(pos).getFile_url(), null, fileList.get(pos).getFile_name());
                fileAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(mContext, "任务已经在下载列表中", Toast.LENGTH_SHORT).show();
            }

        } else {

            ToastUtil.showShort(mContext, "附件路径有误:" + fileList.get(pos).getFile_url());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            // A cancelled dialog yields an empty result array, which is treated as a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 开启
                downloadFile();
            } else {
                // 拒绝权限申请

                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onExamine(String reason, int position) {
        // Sends the refusal with the reason typed in the examine window; the position argument is
        // not used. Success returns 310 and closes, as with approval.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("0", aid, "", reason), new SuccessListenter() {
            @Override
            public void success(String json) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherDeclareInfoActivity.this, json, ToastEntity.class);
                if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(TeacherDeclareInfoActivity.this, "提交成功!");
                    setResult(310);
                    finish();
                } else {
                    ToastUtil.showShort(TeacherDeclareInfoActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String errMsg) {
                ToastUtil.showShort(TeacherDeclareInfoActivity.this, errMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //结束轮播
        if (declareEntity != null && declareEntity.getImg() != null && declareEntity.getImg().size() > 1) {
            bannerTeacherDeclareInfoPic.pause();
        }
    }

    @Override
    public void onPageClick(View view, int position) {
        if (declareEntity != null && declareEntity.getImg() != null && declareEntity.getImg().size() > 0) {
            ArrayList<String> photoList = new ArrayList<>();
            for (int i = 0; i < declareEntity.getImg().size(); i++) {
                photoList.add(declareEntity.getImg().get(i));
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("PHOTOLIST", photoList);
            bundle.putInt("POSITION", position);
            readyGo(PhotoEnlargeActivity.class, bundle);
        }
    }
}
