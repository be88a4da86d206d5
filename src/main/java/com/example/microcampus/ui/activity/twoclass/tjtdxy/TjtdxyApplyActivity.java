/*
 * Lets a user fill in and submit a declaration form for the record given by the "id" extra.
 * loadData fetches the form, keeps only rows whose cate is "1", "2" or "3", fills in saved
 * answers, images and attachments, and shows the picture and attachment sections only when the
 * server flags them with "1". Rows get their values either from the type screen (request 30,
 * result 31) or from a date window, and ps holds the index of the row waiting for that value.
 * Images come from the camera (request 99) or a picture picker, and attachments come from a file
 * browser (request 2), each behind a runtime permission check. On submit, onClick validates every
 * row and each visible section, compressImg separates server-hosted items (paths starting with
 * "http") from local ones and compresses new images, and submitData posts it all and closes with
 * RESULT_OK when the reply's ret is "1".
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.OldFileEntity;
import com.example.microcampus.entity.TjtdxyApplyEntity;
import com.example.microcampus.entity.TjtdxyTypeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.twoclass.student.PicDeclareSupplyAdapter;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassUploadDataAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the submit button and the add-file icon, and as the date
 * window's listener, so a picked date lands in the row ps points at.
 */
public class TjtdxyApplyActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener {
    RecyclerView rvTjtdxyAppleOption;
    NoScrollGridView rvTjtdxyApplePics;
    RecyclerView rvTjtdxyAppleFile;
    LinearLayout llTjtdxyApplePicLayout;
    LinearLayout llTjtdxyAppleFileLayout;
    ImageView ivTjtdxyAppleAddFile;
    TextView tvTjtdxyAppleSubmit;
    private TjtdxyApplyAdapter adapter;
    private PicDeclareSupplyAdapter imgAdapter;
    private TwoClassUploadDataAdapter fileAdapter;
    private DateSelectWindow activityWindow;
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Index of the option row waiting for a value from the type screen or the date window, or -1
     * when no row is waiting. Both result paths reset it to -1 after writing the row's name.
     */
    private int ps = -1;
    /**
     * Attachments shown in the file list. Entries loaded from the server keep their server URL and
     * entries picked on the device hold a local path, and compressImg tells them apart by an
     * "http" prefix.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    /**
     * Images shown in the grid, mixing server URLs from loadData with local camera or picker
     * paths. The picker callback stops adding once the list holds 3.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private TjtdxyApplyEntity applyEntity;
    /**
     * Result code TjtdxyApplyTypeActivity must return, together with a "name" extra, for
     * onActivityResult to accept a chosen type. request is the code this screen starts it with.
     */
    public static final int result = 31;
    public static final int request = 30;
    private static final int FILE_SELECT_CODE = 2;
    /**
     * Absolute path of the file the camera writes into. It is set before the camera starts and
     * saved across recreation, so the request-99 result can still add the photo.
     */
    private String cameraPath = "";
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * JSON arrays of already uploaded images and attachments. compressImg builds them and
     * submitData sends them beside the new items.
     */
    private String oldImg = "";
    private String oldFile = "";
    /**
     * Record id from the "id" extra, used by both the load request and the submit request.
     */
    private String cid = "";
    /**
     * Progress dialog shown for the whole compress-and-submit run. It is created once, reused, and
     * dismissed in both submit callbacks.
     */
    private ProgressDialog dialog;
    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString falls back to the current value when the key is absent.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_apply;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("我的申报");
        tvTjtdxyAppleSubmit.setBackgroundResource(R.drawable.bg_blue_corner);
        tvTjtdxyAppleSubmit.setTextColor(getResources().getColor(R.color.main_white));

        //上传图片的适配器
        imgAdapter = new PicDeclareSupplyAdapter(this, localMediaList, 3);
        imgAdapter.setIcon(R.mipmap.ic_tjtdxy_pic_delete);
        rvTjtdxyApplePics.setAdapter(imgAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        // Index 0 means camera: CAMERA permission is requested first with code 3, and the camera
        // starts in onRequestPermissionsResult once it is granted. Index 1 opens the picker with a
        // fresh empty list and 3 as the limit argument, and its selection comes back through
        // resultCallback.
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int index) {
                if (index == 0) {
                    if (ContextCompat.checkSelfPermission(TjtdxyApplyActivity.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(TjtdxyApplyActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (index == 1) {
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(TjtdxyApplyActivity.this, true, list, 3));
                    PictureConfig.getPictureConfig().openPhoto(TjtdxyApplyActivity.this, resultCallback);
                }
            }
        });
        imgAdapter.setOnClickListener(new PicDeclareSupplyAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Ignores positions at or past the list end. In this grid, position == size is the
                // add cell (see onPicClick).
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    imgAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // Only the cell one past the last image opens the photo dialog. For example, with
                // two images, tapping position 2 opens it, while positions 0 and 1 do nothing
                // here.
                if (position == localMediaList.size()) {
                    if (null == photoDialogWindow) {
                        photoDialogWindow = new PhotoDialogWindow(TjtdxyApplyActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(rvTjtdxyApplePics);
                }
            }
        });

        //上传文件的适配器
        rvTjtdxyAppleFile.setLayoutManager(new LinearLayoutManager(this));
        rvTjtdxyAppleFile.setFocusable(true);
        rvTjtdxyAppleFile.setNestedScrollingEnabled(false);
        fileAdapter = new TwoClassUploadDataAdapter();
        fileAdapter.setIcon(R.mipmap.ic_tjtdxy_file);
        rvTjtdxyAppleFile.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteListener(new TwoClassUploadDataAdapter.onDeleteListener() {
            @Override
            public void onDelete(int position) {
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        tvTjtdxyAppleSubmit.setOnClickListener(this);
        rvTjtdxyAppleOption.setLayoutManager(new LinearLayoutManager(this));
        rvTjtdxyAppleOption.setNestedScrollingEnabled(false);
        adapter = new TjtdxyApplyAdapter(this);
        rvTjtdxyAppleOption.setAdapter(adapter);

        activityWindow = new DateSelectWindow(this);
        activityWindow.setOnItemClickListener(this);
        adapter.setOnItemClickListener(new TjtdxyApplyAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Remembers the row, then opens the type screen with that row's getNext() value
                // serialized to JSON under "info". The chosen name returns in onActivityResult
                // under request 30.
                ps = position;
                Bundle bundle = new Bundle();
                bundle.putString("info", JSON.toJSONString(adapter.getDataSource().get(position).getNext()));
                readyGoForResult(TjtdxyApplyTypeActivity.class, request, bundle);
            }

            @Override
            public void setClickTime(int position) {
                // Remembers the row so onClickOKPop can write the picked date into it. The window
                // drops down under the title's right-hand text view.
                ps = position;
                if (null == activityWindow) {
                    activityWindow = new DateSelectWindow(TjtdxyApplyActivity.this);
                }
                activityWindow.showAsDropDown(tvTwoClassRight);
            }
        });
        ivTjtdxyAppleAddFile.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Fetches the form for cid. before shows loading, fail shows the error, and a null parse
        // result shows the empty state.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetUpload(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                applyEntity = FastJsonTo.StringToObject(TjtdxyApplyActivity.this, data, TjtdxyApplyEntity.class);
                if (applyEntity != null) {
                    if (applyEntity.getDeclare_item() != null && applyEntity.getDeclare_item().size() > 0) {
                        // Drops rows whose cate is not "1", "2" or "3", stepping j back after each
                        // removal so the item that slid into slot j is checked too. For cates [1,
                        // 4, 2], j=1 removes 4, j returns to 0, and the next pass checks 2 at
                        // index 1.
                        for (int j = 0; j < applyEntity.getDeclare_item().size(); j++) {
                            if (!applyEntity.getDeclare_item().get(j).getCate().equals("1") &&
                                    !applyEntity.getDeclare_item().get(j).getCate().equals("2") &&
                                    !applyEntity.getDeclare_item().get(j).getCate().equals("3")) {
                                applyEntity.getDeclare_item().remove(j);
                                j--;
                            }
                        }
                        // Saved answers arrive as a JSON array of strings and are written by
                        // position into the filtered rows as their names, so the first answer
                        // fills the first kept row. This is the same shape submitData sends as
                        // contents.
                        if (!TextUtils.isEmpty(applyEntity.getContent().getContent())) {
                            List<String> contents = JSON.parseArray(applyEntity.getContent().getContent(), String.class);
                            if (contents != null && contents.size() > 0) {
                                for (int a = 0; a < contents.size(); a++) {
                                    applyEntity.getDeclare_item().get(a).setName(contents.get(a));
                                }
                            }
                        }
                        adapter.setData(applyEntity.getDeclare_item());
                    }
                    // The pictures section shows only when has_img is "1". Its visibility later
                    // decides whether onClick requires an image and whether compressImg sends
                    // images at all.
                    if ("1".equals(applyEntity.getHas_img())) {
                        llTjtdxyApplePicLayout.setVisibility(View.VISIBLE);
                        if (applyEntity.getContent() != null &&
                                applyEntity.getContent().getImg().size() > 0) {
                            localMediaList.clear();
                            // Each saved image URL becomes a LocalMedia whose path is the URL,
                            // which compressImg later treats as old because of its "http" prefix.
                            for (int a = 0; a < applyEntity.getContent().getImg().size(); a++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(applyEntity.getContent().getImg().get(a));
                                localMediaList.add(localMedia);
                            }
                            imgAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llTjtdxyApplePicLayout.setVisibility(View.GONE);
                    }
                    if ("1".equals(applyEntity.getHas_file())) {
                        llTjtdxyAppleFileLayout.setVisibility(View.VISIBLE);

                        if (applyEntity.getContent().getFile() != null &&
                                applyEntity.getContent().getFile().size() > 0) {
                            // Each saved attachment is copied into a FileEntity with its URL, size
                            // and name, replacing what the list held. Its URL marks it as old at
                            // submit time.
                            fileList.clear();
                            for (int j = 0; j < applyEntity.getContent().getFile().size(); j++) {
                                FileEntity fileEntity = new FileEntity();
                                fileEntity.setFile_url(applyEntity.getContent().getFile().get(j).getFile_url());
                                fileEntity.setFile_size(applyEntity.getContent().getFile().get(j).getFile_size());
                                fileEntity.setFile_name(applyEntity.getContent().getFile().get(j).getFile_name());
                                fileList.add(fileEntity);
                            }
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llTjtdxyAppleFileLayout.setVisibility(View.GONE);
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClickOKPop(String data) {
        // Turns the picked date into seconds with BaseTools.dataToString and then into display
        // text with GetSStoYMDTHSlash, stored as the row's name. An empty pick leaves the row and
        // ps unchanged.
        if (!TextUtils.isEmpty(data)) {
            String seconds = BaseTools.dataToString(data);
            adapter.getDataSource().get(ps).setName(BaseTools.GetSStoYMDTHSlash(seconds));
            ps = -1;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvTjtdxyAppleSubmit) {
            // Stops at the first row with an empty name. It shows an "enter" prompt for cate "1"
            // rows and a "choose" prompt for the others, each followed by the row's title.
            for (int i = 0; i < adapter.getDataSource().size(); i++) {
                if (TextUtils.isEmpty(adapter.getDataSource().get(i).getName())) {
                    if ("1".equals(adapter.getDataSource().get(i).getCate())) {
                        ToastUtil.showShort(this, "请输入" + adapter.getDataSource().get(i).getTitle());
                    } else {
                        ToastUtil.showShort(this, "请选择" + adapter.getDataSource().get(i).getTitle());
                    }
                    return;
                }
            }
            // The picture and attachment checks apply only to sections that loadData made visible,
            // and each such section needs at least one entry.
            if (llTjtdxyApplePicLayout.getVisibility() == View.VISIBLE) {
                if (null != localMediaList && localMediaList.size() == 0) {
                    ToastUtil.showShort(this, "最少选择一张图片");
                    return;
                }
            }
            if (llTjtdxyAppleFileLayout.getVisibility() == View.VISIBLE) {
                if (null != fileList && fileList.size() == 0) {
                    ToastUtil.showShort(this, "请选择附件");
                    return;
                }
            }
            // Validation passed, so compressImg shows the progress dialog and ends in submitData.
            compressImg();
        } else if (v == ivTjtdxyAppleAddFile) {
            // Attachments need WRITE_EXTERNAL_STORAGE. When it is missing, it is requested with
            // code 1, and onRequestPermissionsResult opens the browser once it is granted.
            if (PermissionsChecker.checkPermission(TjtdxyApplyActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                readFile();
            } else {
                ActivityCompat.requestPermissions(TjtdxyApplyActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_FILE);
            }
        }
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. Otherwise it creates the output file,
     * stores its path in cameraPath, and passes a FileProvider URI on Android M and later or a
     * plain file URI below that. The photo is added in onActivityResult under request 99.
     */
    public void startOpenCamera() {
        //启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = FileUtils.createCameraFile(this, 1);
            cameraPath = file.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(mContext, authority, file) : Uri.fromFile(file);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, 99);
        }
    }

    /**
     * Opens the ExplorerFile browser at the root of external storage. The picked file's path comes
     * back under "path" for request code 2.
     */
    private void readFile() {
        Intent intent = new Intent();
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(this, ExplorerFile.class);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission code reruns the action it guarded when the first result is granted.
        // Otherwise, including when the result array is empty, it shows the denied message.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readFile();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A type choice counts only with request 30 and result 31, and its "name" goes into the
        // row held by ps.
        if (request == requestCode && result == resultCode) {
            String name = data.getStringExtra("name");
            if (ps >= 0) {
                adapter.getDataSource().get(ps).setName(name);
                ps = -1;
                adapter.notifyDataSetChanged();
            }
        }
        // Any return from the file browser that carries data is handled, whatever the result code.
        if (requestCode == FILE_SELECT_CODE && data != null) {
            String path = data.getStringExtra("path");
            FileEntity fileEntity = new FileEntity();
            fileEntity.setFile_url(path);
            if (path != null) {
                // The file name is the text after the last slash, so "/sdcard/docs/plan.pdf" gives
                // "plan.pdf". A path with no slash is kept whole, since lastIndexOf returns -1 and
                // substring starts at 0.
                String name = path.substring(path.lastIndexOf("/") + 1);
                fileEntity.setFile_name(name);
                File file = new File(path);
                try {
                    FileInputStream fis = new FileInputStream(file);
                    // The size comes from the stream's available() count. It is formatted for
                    // display and compared with 2 * 1024 * 1024 = 2,097,152 bytes, so a
                    // 3,000,000-byte file is refused with a toast and not added.
                    long size = fis.available();
                    String file_size = FileUtil.FormetFileSize(Long.parseLong(String.valueOf(size)));
                    fileEntity.setFile_size(file_size);
                    if (size >= 2 * 1024 * 1024) {
                        ToastUtil.showShort(this, getResources().getString(R.string.selecter_file_cannot_exceed_size));
                    } else {
                        fileList.add(fileEntity);
                        fileAdapter.setFileList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // A cancelled capture adds nothing, even though cameraPath was already set.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            localMediaList.add(localMedia);
            imgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adds picked images until the grid holds 3 and drops the rest. For example, with 2 images
     * already present and 3 picked, only the first pick is added.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (localMediaList.size() < 3) {
                    localMediaList.add(resultList.get(i));
                }
            }
            imgAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Shows a non-cancelable progress dialog, then splits the current attachments and images into
     * already uploaded ones (path beginning with "http") and new local ones. Old items become the
     * JSON strings oldFile and oldImg, and new ones are passed on to submitData.
     */
    private void compressImg() {
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.setCancelable(false);
        dialog.show();
        List<LocalMedia> newImgs = new ArrayList<>();
        List<FileEntity> add_file = new ArrayList<>();
        List<String> oldImgs = new ArrayList<>();
        List<OldFileEntity> oldFiles = new ArrayList<>();
        if (llTjtdxyAppleFileLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < fileList.size(); i++) {
                if (fileList.get(i).getFile_url().length() >= 4 && fileList.get(i).getFile_url().substring(0, 4).equals("http")) {
                    OldFileEntity fileEntity = new OldFileEntity();
                    fileEntity.setFile_url(fileList.get(i).getFile_url());
                    fileEntity.setFile_name(fileList.get(i).getFile_name());
                    fileEntity.setFile_size(fileList.get(i).getFile_size());
                    oldFiles.add(fileEntity);
                } else {
                    add_file.add(fileList.get(i));
                }
            }
            // oldFile is rewritten only when at least one old attachment exists, and it is set to
            // empty when the section is hidden.
            if (oldFiles.size() > 0) {
                oldFile = JSON.toJSONString(oldFiles);
            }
        } else {
            oldFile = "";
        }

        if (llTjtdxyApplePicLayout.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < localMediaList.size(); i++) {
                // Images follow the same "http" prefix split as attachments. Old URLs are
                // collected for oldImg and local paths for compression.
                if (localMediaList.get(i).getPath().length() >= 4 && localMediaList.get(i).getPath().substring(0, 4).equals("http")) {
                    oldImgs.add(localMediaList.get(i).getPath());
                } else {
                    newImgs.add(localMediaList.get(i));
                }
            }
            // oldImg is rewritten only when at least one old image exists, and it is set to empty
            // when the pictures section is hidden.
            if (oldImgs.size() > 0) {
                oldImg = JSON.toJSONString(oldImgs);
            }
        } else {
            oldImg = "";
        }

        if (newImgs.size() > 0) {
            // New images are compressed in pixels and quality first. The error callback still
            // submits, using the list it is handed, and with no new images the request goes out at
            // once.
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            CompressImageOptions.compress(TjtdxyApplyActivity.this, config, newImgs, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> compressImages) {
                    submitData(compressImages, add_file);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    submitData(images, add_file);
                }
            }).compress();
        } else {
            submitData(newImgs, add_file);
        }
    }

    /**
     * Collects every row's name in row order as a JSON array, the same shape loadData reads back,
     * and posts it with cid, the new images and attachments, and the old-item JSON strings.
     */
    private void submitData(List<LocalMedia> imgs, List<FileEntity> files) {
        List<String> contents = new ArrayList<>();
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            contents.add(adapter.getDataSource().get(i).getName());
        }
        TwoClassHttpPost.getStringData(TjtdxyApplyActivity.this, TwoClassApiPresent.Submit(cid, JSON.toJSONString(contents), imgs, files, oldImg, oldFile), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // The dialog is dismissed in both outcomes. Only ret "1" counts as success,
                // returning RESULT_OK to the caller and closing the screen, while any other reply
                // leaves the form open with a failure toast.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity toastEntity = FastJsonTo.StringToObject(TjtdxyApplyActivity.this, data, ToastEntity.class);
                if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(TjtdxyApplyActivity.this, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShort(TjtdxyApplyActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String msg) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A request failure shows its message and keeps the form open, so the submit
                // button can be pressed again.
                ToastUtil.showShort(TjtdxyApplyActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });
    }
}
