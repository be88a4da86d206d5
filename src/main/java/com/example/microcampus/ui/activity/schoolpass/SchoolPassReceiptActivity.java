/*
 * An Android screen where the user writes a reply to a notice and attaches photos and files before
 * posting it. getBundleExtras supplies the notice id, avatar and name, and initViewsAndEvents
 * wires the views and builds the photo popup once. Photos come from three routes: the popup's
 * recent-photo strip, the external picker and the camera. All of them feed selectPictureList,
 * which the display adapter also reads. Files come from ExplorerFile through onActivityResult, and
 * storage or camera actions that lack permission resume in onRequestPermissionsResult. Publishing
 * checks the text length, compresses any images and then calls publish, which posts everything
 * through HttpPost.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.HorizontalListView;
import com.example.microcampus.widget.IsSuccessedToast;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.LocalMediaLoader;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SchoolPassReceiptActivity extends BaseActivity implements View.OnClickListener {

    /*回执结果*/
    public static final int HIERARCHY_RESULT_CODE = 201;

    /*请求照片的ID*/
    public static final int REQUEST_CODE = 100;

    /*权限请求*/
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;    //读取图片
    /**
     * Each permission request code is matched in onRequestPermissionsResult to resume its action:
     * 1 opens the photo popup, 2 opens the file explorer and 3 starts the camera.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;       //读取文件
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;          //拍照

    /*文件选择结果*/
    private static final int FILE_SELECT_CODE = 2;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_name)
    TextView tvPeopleName;
    @BindView(R.id.edt_receiptContent)
    EditText edtReceiptContent;
    @BindView(R.id.photo_HListview)
    HorizontalListView photoHListview;
    @BindView(R.id.xRecyclerView_file)
    RecyclerView xRecyclerViewFile;
    @BindView(R.id.tv_publishBtn)
    TextView tv_publishBtn;
    @BindView(R.id.iv_people_head)
    RoundedImageView ivPeopleHead;
    @BindView(R.id.ll_addImg)
    LinearLayout ll_addImg;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.rl_fileLayout)
    RelativeLayout rl_fileLayout;

    /**
     * These popup buttons are looked up in showAddImgPopup and stay null until it has run.
     */
    private TextView tv_takepictures;
    private TextView tv_cancle;
    private TextView tv_photo;
    /**
     * tv_confirm and tv_photo swap visibility: confirm shows only while at least one recent photo
     * is checked, and the picker button shows otherwise.
     */
    private TextView tv_confirm;

    /**
     * A single spinner dialog is built in initViewsAndEvents and reused by compressImg and
     * publish.
     */
    private ProgressDialog dialog;

    private int noticeId;
    private String head;
    private String name;
    /**
     * This field holds the text captured when publish is clicked, because the compression
     * callbacks call publish later and read it from here.
     */
    private String contentStr = "";

    private ChooseRecentPhotoAdapter recentPhotoAdapter;/*照片水平列表适配器*/
    private PopupWindow photoPopupWindow;

    /**
     * readLocalMedia replaces this list wholesale with the first media folder's images, and their
     * checked flags drive recentSelectList.
     */
    private List<LocalMedia> recentPictureList = new ArrayList<>();               //获取到的全部最近照片的列表数据

    /**
     * These are the images to upload. The same list object is handed to imgAdapter, so changing it
     * and calling notify refreshes the strip.
     */
    private List<LocalMedia> selectPictureList = new ArrayList<>();               //获取到选中的照片列表数据

    /**
     * Rebuilt from scratch on every tap in the recent strip and appended to selectPictureList when
     * confirm is pressed.
     */
    private List<LocalMedia> recentSelectList = new ArrayList<>();                //弹窗中选中的最近照片

    private HorizontalListView HListview;                //弹窗中最近照片的水平列表

    private SchoolPassPublishImgAdapter imgAdapter;                               //选中照片显示的列表适配器

    private SchoolPassPublishFileAdapter fileAdapter;                             //文件选择列表适配器

    /**
     * Only files under 2 MB are added, and the same list object is passed to fileAdapter.
     */
    private List<FileEntity> fileList = new ArrayList<>();                        //文件选择列表数据

    /**
     * Set just before the camera launches, because the capture result does not carry the path. It
     * is saved in instance state so the path survives if the activity is recreated while the
     * camera is open.
     */
    private String cameraPath = "";                                               //相机拍摄的照片的地址


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_receipt;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false); // 点击对话框外部不取消
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 设置ProgressDialog 提示信息
        dialog.setMessage(getString(R.string.wait_dialog_title));

        iv_back.setOnClickListener(this);
        tv_publishBtn.setOnClickListener(this);
        ll_addImg.setOnClickListener(this);
        ll_file.setOnClickListener(this);
        ILoader iLoader = ILFactory.getLoader();

        // Loads the avatar from the head URL, passing head_icon in the loader options.
        iLoader.loadNet(ivPeopleHead, head,
                new ILoader.Options(
                        R.mipmap.head_icon));

        tvPeopleName.setText(name);
        edtReceiptContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The watcher only recolours the publish button: red with white text when there is
                // any text, gray with black text when empty. It never disables the button, and the
                // real validation happens on click.
                if (s.length() > 0) {
                    tv_publishBtn.setBackgroundResource(R.drawable.bg_publish_red);
                    tv_publishBtn.setTextColor(getResources().getColor(R.color.main_white));
                } else {
                    tv_publishBtn.setBackgroundResource(R.drawable.bg_publish_gray);
                    tv_publishBtn.setTextColor(getResources().getColor(R.color.main_black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initImgList();

        initFileList();

        // Builds the popup without showing it. It is shown later from the ll_addImg click or after
        // the storage permission is granted.
        showAddImgPopup();


    }

    @Override
    protected void loadData() {

    }

    /**
     * 照片显示的列表
     */
    public void initImgList() {

        // The adapter reports deletions and taps by position within selectPictureList.
        imgAdapter = new SchoolPassPublishImgAdapter(this);

        photoHListview.setAdapter(imgAdapter);

        imgAdapter.setDeleteImgListener(new SchoolPassPublishImgAdapter.deleteImgListener() {
            @Override
            public void delete(int position) {

                if (selectPictureList != null && selectPictureList.size() > 0) {

                    // The matching recent photo is unchecked by path, so the strip no longer shows
                    // a removed image as checked if the popup opens again.
                    if (recentPictureList != null) {
                        for (int j = 0; j < recentPictureList.size(); j++) {
                            if (selectPictureList.get(position).getPath().equals(recentPictureList.get(j).getPath())) {
                                recentPictureList.get(j).setChecked(false);
                                recentPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // Removal must come after the lookup above, which reads
                    // selectPictureList.get(position).
                    selectPictureList.remove(position);

                    imgAdapter.notifyDataSetChanged();

                    // Hides the strip once the last image is removed.
                    ifShowImgLayout();

                }
            }

            @Override
            public void onClick(int position) {
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    // The preview opens at the tapped position over the whole selection.
                    PictureConfig.getPictureConfig().externalPicturePreview(SchoolPassReceiptActivity.this, position, selectPictureList);
                }
            }
        });
    }

    /**
     * 文件显示的list
     */
    public void initFileList() {

        // The adapter receives fileList only through setFileList in onActivityResult, so it stays
        // empty until a file is added.
        xRecyclerViewFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new SchoolPassPublishFileAdapter();
        xRecyclerViewFile.setAdapter(fileAdapter);

        fileAdapter.setOnDeleteFileListener(new SchoolPassPublishFileAdapter.onDeleteFileListener() {
            @Override
            public void deleteFile(int position) {
                // fileList is the same object the adapter holds, so removing from it and notifying
                // is enough to refresh the list.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
                ifShowFileLayout();
            }
        });
    }

    /**
     * 初始化添加相片的popupwindow
     */
    private void showAddImgPopup() {

        View photoPopView = LayoutInflater
                .from(this)
                .inflate(R.layout.popup_choosephoto, null);

        // The popup spans the full width and wraps its height. rl_bg below dismisses it when its
        // background is tapped.
        photoPopupWindow = new PopupWindow(photoPopView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 设置外部可点击
        photoPopupWindow.setOutsideTouchable(true);

        HListview = ButterKnife.findById(photoPopView, R.id.HListview);

        RelativeLayout rl_bg = ButterKnife.findById(photoPopView,R.id.rl_bg);
        rl_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });

        tv_cancle = ButterKnife.findById(photoPopView, R.id.tv_cancle);
        tv_photo = ButterKnife.findById(photoPopView, R.id.tv_photo);
        tv_confirm = ButterKnife.findById(photoPopView, R.id.tv_confirm);
        tv_takepictures = ButterKnife.findById(photoPopView, R.id.tv_takepictures);


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tv_confirm.setVisibility(View.GONE);
                tv_photo.setVisibility(View.VISIBLE);


                // addAll appends the checked recent photos without comparing paths. For example, 2
                // photos already selected plus 3 checked gives 5.
                selectPictureList.addAll(recentSelectList);
                imgAdapter.setImgList(selectPictureList);

                imgAdapter.notifyDataSetChanged();

                ifShowImgLayout();


                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }

            }
        });

        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the current selection to PictureSelectorConfig.getConfig before opening
                // the picker. The result arrives in resultCallback, which replaces the selection
                // rather than appending to it.
                PictureConfig.init(PictureSelectorConfig.getConfig(SchoolPassReceiptActivity.this, false,selectPictureList,9));
                PictureConfig.getPictureConfig().openPhoto(SchoolPassReceiptActivity.this, resultCallback);

            }
        });

        tv_takepictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without camera permission it only requests it. Request code 3 then starts the
                // camera from onRequestPermissionsResult if the user grants it.
                if (ContextCompat.checkSelfPermission(SchoolPassReceiptActivity.this,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(SchoolPassReceiptActivity.this,
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_CAMERA);
                } else {

                    startOpenCamera();


                }


            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });

        // The recent adapter starts without data; readLocalMedia supplies the list each time the
        // popup is opened.
        recentPhotoAdapter = new ChooseRecentPhotoAdapter(this);

        HListview.setAdapter(recentPhotoAdapter);

        recentPhotoAdapter.setOnClickChooseListener(new ChooseRecentPhotoAdapter.onClickChooseListener() {
            @Override
            public void onClick() {

                // Each time a recent photo is tapped, the checked recent photos are gathered apart;
                // confirm adds them to the selection, so earlier selected images stay.
                recentSelectList.clear();

                for (int i = 0; i < recentPictureList.size(); i++) {

                    if (recentPictureList.get(i).getIsChecked()) {
                        recentSelectList.add(recentPictureList.get(i));
                    }

                }

                // Shows confirm when anything is checked and the picker button otherwise, so
                // exactly one of the two is visible.
                if (recentSelectList.size() > 0) {
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_photo.setVisibility(View.GONE);
                } else {
                    tv_confirm.setVisibility(View.GONE);
                    tv_photo.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    /**
     * 启动并打开相机
     */
    public void startOpenCamera() {

        // Nothing happens if no app handles ACTION_IMAGE_CAPTURE. Otherwise the photo is written
        // to a newly created file, and the result comes back under request code 99.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {

            File cameraFile = FileUtils.createCameraFile(this,1);

            cameraPath = cameraFile.getAbsolutePath();

            // This authority has to match a FileProvider registered for the app, or getUriForFile
            // throws.
            String authority = getPackageName() + ".provider";

            Uri imageUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0以上，通过FileProvider创建一个content类型的Uri
                imageUri = FileProvider.getUriForFile(mContext, authority, cameraFile);

            } else {
                imageUri = Uri.fromFile(cameraFile);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            startActivityForResult(intent, 99);

        }
    }

    /**
     * 读取本地图片
     */
    private void readLocalMedia() {
        // Loads images asynchronously and only uses the first folder. If none is returned, the
        // previous recentPictureList stays in place.
        LocalMediaLoader loader = new LocalMediaLoader(SchoolPassReceiptActivity.this, 1);
        loader.loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    // Replaces the reference itself, so the delete listener and the ll_addImg
                    // handler then iterate the new objects.
                    recentPictureList = folder.getImages();
                    recentPhotoAdapter.setImgList(recentPictureList);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 打开文件浏览器，读取其他文件
     */
    private void readFile() {

        // Opens ExplorerFile at the external storage root. The chosen path returns as the "path"
        // extra under FILE_SELECT_CODE.
        Intent intent = new Intent();
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment
                .getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(SchoolPassReceiptActivity.this, ExplorerFile.class);

        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    /**
     * 开启图片选择器回调函数
     */
    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    // The picker returns the full selection, so the list is cleared first and
                    // camera or recent photos added earlier are kept only if the picker included
                    // them.
                    selectPictureList.clear();
                    selectPictureList.addAll(resultList);
                    imgAdapter.setImgList(selectPictureList);
                    imgAdapter.notifyDataSetChanged();

                    ifShowImgLayout();

                    if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                        photoPopupWindow.dismiss();
                    }

                }
            };

    /**
     * 判断是否隐藏图片显示区域
     */
    public void ifShowImgLayout() {

        // Hidden only when the list exists and is empty; a null list falls through to visible.
        if (selectPictureList != null && selectPictureList.size() == 0) {
            photoHListview.setVisibility(View.GONE);
        } else {
            photoHListview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断是否隐藏文件选择显示区域
     */
    public void ifShowFileLayout() {

        // Same rule for files: hidden only for an existing empty list.
        if (fileList != null && fileList.size() == 0) {
            rl_fileLayout.setVisibility(View.GONE);
        } else {
            rl_fileLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 权限请求调用方法
     *
     * @param requestCode 请求码
     * @param permissions 所有的权限
     * @param grantResult 权限返回码
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {

        // Each request asks for one permission, so only the first grant result is checked. A
        // denial just shows a toast and leaves the action undone.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE) {
            if (grantResult.length > 0
                    && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                readLocalMedia();
                // The popup shows at once, while loadAllImage is still working; loadComplete fills
                // the strip afterwards.
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            } else {
                //用户不同意
                ToastUtil.showShort(SchoolPassReceiptActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            if (grantResult.length > 0
                    && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用write
                readFile();
            } else {
                //用户不同意
                ToastUtil.showShort(SchoolPassReceiptActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResult.length > 0
                    && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                //用户同意使用相机
                startOpenCamera();
            } else {
                //用户不同意
                ToastUtil.showShort(SchoolPassReceiptActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }
        // super is called after the local handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResult);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The file branch checks only that data exists, not resultCode. The camera branch below
        // requires RESULT_OK.
        if (requestCode == FILE_SELECT_CODE && data != null) {//文件选择结果
            String path = data.getStringExtra("path");
            FileEntity fileEntity = new FileEntity();

            fileEntity.setFilePath(path);
            // A null path adds nothing, but the layout visibility is still refreshed below.
            if(path != null){
                File file = new File(path);

                try {
                    //获取到文件的大小（单位：字节）
                    FileInputStream fis = new FileInputStream(file);
                    // available() gives the size in bytes that the 2 MB check uses.
                    long fileSize = fis.available();
                    fis.close();

                    fileEntity.setFileSize(String.valueOf(fileSize));

                    // 2097152 is 2 × 1024 × 1024. A file of 2,097,152 bytes is rejected with a
                    // toast, while one of 2,097,151 bytes is added.
                    if(fileSize >= 2097152){//限制文件大小小于2M
                        ToastUtil.showShort(SchoolPassReceiptActivity.this,"选择的文件大小不能超过2M");
                    }else{
                        fileList.add(fileEntity);
                        fileAdapter.setFileList(fileList);
                        fileAdapter.notifyDataSetChanged();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            ifShowFileLayout();
        }

        // Code 99 matches startOpenCamera. The LocalMedia gets only the saved cameraPath and is
        // appended to the current selection.
        if (requestCode == 99 && resultCode == RESULT_OK) {//相机拍摄的结果

            LocalMedia localMedia = new LocalMedia();

            localMedia.setPath(cameraPath);

            selectPictureList.add(localMedia);

            imgAdapter.setImgList(selectPictureList);

            imgAdapter.notifyDataSetChanged();

            ifShowImgLayout();

            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            }

        }


    }

    @Override
    public void onBackPressed() {
        if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
            photoPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Missing keys leave noticeId at 0 and head and name null.
        if (extras != null) {
            noticeId = extras.getInt("noticeId");
            head = extras.getString("head");
            name = extras.getString("name");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that a camera result arriving after recreation can still find its file.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is the fallback if the key was never saved.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    public void onClick(View v) {

        if (v == iv_back) {
            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            } else {
                finish();
            }
        }


        /**
         * 请求发表回执
         */
        if (v == tv_publishBtn) {

            // The emptiness check trims, but the length checks below use the untrimmed text. For
            // example, "  abc  " passes here and counts as 7 characters.
            if (TextUtils.isEmpty(edtReceiptContent.getText().toString().trim())) {
                ToastUtil.showShort(SchoolPassReceiptActivity.this, "请输入要回执的内容...");
                return;
            }


            // The untrimmed text is stored for the later publish call.
            contentStr = edtReceiptContent.getText().toString();

            // Exactly 2000 characters is allowed, while 2001 opens the overstep dialog and stops.
            if(edtReceiptContent.getText().length() > 2000){
                AlertDialog.Builder Builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);

                View view = inflater.inflate(R.layout.view_overstep, null);

                TextView tv_numberHint = (TextView) view.findViewById(R.id.tv_numberHint);

                tv_numberHint.setText("不能超过2000字");
                Builder.setView(view).show();
                return;
            }


            // Fewer than 5 characters, for example 4, opens the same dialog with the minimum hint.
            if(edtReceiptContent.getText().length() < 5){
                AlertDialog.Builder Builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);

                View view = inflater.inflate(R.layout.view_overstep, null);

                TextView tv_numberHint = (TextView) view.findViewById(R.id.tv_numberHint);

                tv_numberHint.setText("最少输入5个字");
                Builder.setView(view).show();
                return;
            }

            // With images, publish is reached only from the compression callbacks, using the
            // compressed list; without images it posts directly.
            if (selectPictureList != null && selectPictureList.size() > 0) {
                compressImg(selectPictureList);
            } else {

                publish(noticeId, contentStr, selectPictureList, fileList);
            }


        }

        /**
         * 添加图片
         */
        if (v == ll_addImg) {

            // Unchecks every recent photo when something is already selected, so the popup opens
            // with nothing checked.
            if (selectPictureList != null && selectPictureList.size() > 0) {
                for (int i = 0; i < recentPictureList.size(); i++) {

                    recentPictureList.get(i).setChecked(false);

                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }

            // WRITE_EXTERNAL_STORAGE is requested for picture access. Granting it under code 1
            // also shows the popup.
            if (ContextCompat.checkSelfPermission(SchoolPassReceiptActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(SchoolPassReceiptActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_PICTURE);
            } else {

                readLocalMedia();
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            }
        }

        /**
         * 添加文件
         */
        if (v == ll_file) {


            // The same storage permission gates the file explorer, under request code 2.
            if (ContextCompat.checkSelfPermission(SchoolPassReceiptActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(SchoolPassReceiptActivity.this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_READ_FILE);
            } else {

                readFile();
            }
        }

    }


    /**
     * 图片压缩
     */
    private void compressImg(List<LocalMedia> selectList) {

        // The button stays unclickable and the dialog stays up until publish's success or fail
        // callback re-enables and dismisses them.
        tv_publishBtn.setClickable(false);

        if(dialog != null){
            dialog.show();
        }

        // Both pixel and quality compression are enabled on the default config.
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(this, config, selectList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {

                // Both success and error callbacks publish whatever list comes back. An empty or
                // null list results in no request being sent.
                if (images != null && images.size() > 0) {
                    publish(noticeId, contentStr, images, fileList);
                }


            }

            @Override
            public void onCompressError(List<LocalMedia> images, String error) {

                if (images != null && images.size() > 0) {
                    publish(noticeId, contentStr, images, fileList);
                }
            }
        }).compress();


    }

    /**
     * 回执请求
     *
     * @param noticeId    通知ID
     * @param content     回执内容
     * @param images      图片
     * @param fileEntitys 文件
     */
    private void publish(int noticeId, String content, List<LocalMedia> images, List<FileEntity> fileEntitys) {

        // Without images the button is disabled here, since compressImg, which normally does it,
        // did not run.
        if (images == null || images.size() <= 0) {
            tv_publishBtn.setClickable(false);
        }

        // The request is built by CampusPassApiPresent from the notice id, text, images and files.
        // The listener's before, success and fail callbacks drive the dialog and button state.
        HttpPost.getStringData(this,
                CampusPassApiPresent.getSchoolPassDetailConfirmReceiptBtn(noticeId, content, images, fileEntitys),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String s) {
                        // Success and fail both restore the button and close the dialog before
                        // handling the response.
                        tv_publishBtn.setClickable(true);

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // A response that cannot be parsed yields null, and then nothing further
                        // is shown.
                        ToastEntity toastEntity = FastJsonTo.StringToObject(SchoolPassReceiptActivity.this, s, ToastEntity.class);
                        if (toastEntity != null) {

                            // On success the caller receives RESULT_OK and the screen finishes; on
                            // a refusal a failure toast shows and the screen stays open.
                            if (toastEntity.getIsInfo()) {//回执成功

                                SchoolPassReceiptActivity.this.setResult(Activity.RESULT_OK);

                                SchoolPassReceiptActivity.this.finish();

                                IsSuccessedToast.makeText(SchoolPassReceiptActivity.this, true, "回执成功", Toast.LENGTH_SHORT).show();

                            } else {

                                IsSuccessedToast.makeText(SchoolPassReceiptActivity.this, false, "回执失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void fail(String message) {
                        tv_publishBtn.setClickable(true);

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ToastUtil.showShort(SchoolPassReceiptActivity.this, message);
                    }

                    @Override
                    public void before() {
                        // Shows the dialog unless compressImg already showed it.
                        if(dialog != null && !dialog.isShowing()){
                            dialog.show();
                        }
                    }
                });
    }


}
