/*
 * Builds and posts a campus notice made of a title, body text, a receipt mode, a set of
 * recipients, images and attached files. Recipients arrive in onActivityResult as a JSON string
 * and feed both the grid adapter and the request. Images gather in selectPictureList from a bottom
 * popup, which offers checked recent photos, an album picker and the camera. Files come from an
 * explorer screen into fileList. The publish tap validates the inputs, compresses any images, then
 * calls publish(), which posts them, sends a local broadcast on success and closes the screen.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.CampusPassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ExplorerFile;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.HorizontalListView;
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

/**
 * 校园通知-品台发布页面
 */
public class SchoolPassPublishActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Public request code for the recipient picker. onActivityResult treats a result as recipients
     * only when the request code equals this and the result code equals HIERARCHY_RESULT_CODE.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * Permission request codes read in onRequestPermissionsResult. Once granted, each one re-runs
     * the action that asked for it: reading the gallery, opening the file explorer or opening the
     * camera.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_READ_FILE = 2;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    @BindView(R.id.rl_fileLayout)
    RelativeLayout rl_fileLayout;
    @BindView(R.id.iv_state)
    ImageView iv_state;
    @BindView(R.id.iv_text)
    ImageView iv_text;
    @BindView(R.id.iv_no)
    ImageView iv_no;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_labelName)
    TextView tvLabelName;
    @BindView(R.id.et_publish_title)
    EditText et_publish_title;
    @BindView(R.id.et_publish_content)
    EditText et_publish_content;
    @BindView(R.id.recyclerView_addPeople)
    RecyclerView recyclerViewAddPeople;
    @BindView(R.id.HListview)
    HorizontalListView photoHListview;
    @BindView(R.id.ll_Receipt_State)
    LinearLayout ll_Receipt_State;
    @BindView(R.id.ll_Receipt_Text)
    LinearLayout ll_Receipt_Text;
    @BindView(R.id.ll_Receipt_No)
    LinearLayout ll_Receipt_No;
    @BindView(R.id.ll_addImg)
    LinearLayout ll_addImg;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.publish_btn)
    TextView publishBtn;
    @BindView(R.id.xRecyclerView_file)
    RecyclerView xRecyclerViewFile;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private ChooseRecentPhotoAdapter recentPhotoAdapter;
    private HorizontalListView HListview;
    private TextView tv_cancle;
    private TextView tv_photo;
    private TextView tv_confirm;
    private TextView tv_takepictures;
    private int receiptFlg = 1; //回执方式 1:状态 2:文字 0:无需回执
    private TitleEntity titleEntity;
    private ProgressDialog dialog;
    private PopupWindow hintPopupWindow;
    private PopupWindow photoPopupWindow;
    private SchoolPassPublishImgAdapter imgAdapter;
    /**
     * Filled by readLocalMedia and shared with recentPhotoAdapter. The check marks shown in the
     * popup live on these LocalMedia objects, so the delete listener and the add-image button
     * clear them here.
     */
    private List<LocalMedia> recentPictureList = new ArrayList<>(); //最近图片列表
    /**
     * Images that will be posted. Confirm and the camera result add to it, the album callback
     * replaces it, the delete listener removes from it, and the publish tap sends it to
     * compressImg.
     */
    private List<LocalMedia> selectPictureList = new ArrayList<>();
    private List<LocalMedia> recentSelectList = new ArrayList<>(); //弹出框中选中的最近图片
    /**
     * Attachments that passed the size check in onActivityResult. It is posted as-is, with no
     * compression step.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private SchoolPassPublishFileAdapter fileAdapter;
    /**
     * Shares its value 2 with MY_PERMISSIONS_REQUEST_READ_FILE without conflict, because activity
     * results and permission results arrive through separate callbacks.
     */
    private static final int FILE_SELECT_CODE = 2;
    /**
     * Set in startOpenCamera before the camera app starts, and saved across recreation by
     * onSaveInstanceState, so the result for request 99 can still find the photo file.
     */
    private String cameraPath = "";
    private String labelName = "";
    private String labelId = "";
    private String titleStr = "";
    private String contentStr = "";
    /**
     * Stays empty until a recipient result arrives; while empty, the publish tap stops with a
     * toast.
     */
    private String choosePeopleJson = "";

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schoolpass_publish;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // One dialog is shared by compressImg and by publish's before, success and fail callbacks,
        // so compression and upload show one spinner in a row.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        iv_back.setOnClickListener(this);
        ll_Receipt_State.setOnClickListener(this);
        ll_Receipt_Text.setOnClickListener(this);
        ll_Receipt_No.setOnClickListener(this);
        ll_addImg.setOnClickListener(this);
        ll_file.setOnClickListener(this);
        publishBtn.setOnClickListener(this);
        // labelName is set in getBundleExtras. If that has not run yet, the label shows the empty
        // initial value.
        tvLabelName.setText(labelName);
        // 界面滚动时，软键盘消失
        scrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // Registered on the scroll view's tree observer, so any scroll of the form
                        // hides the keyboard when it is showing.
                        if (BaseTools.isSoftShowing(SchoolPassPublishActivity.this)) {
                            BaseTools.closeKeyBord(SchoolPassPublishActivity.this);
                        }
                    }
                });
        //设置hint字体大小
        SpannableString s = new SpannableString("标题");
        // The true flag makes 18 a dip size. Putting the span on the hint text sizes only the
        // placeholder, not the typed title.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(18, true);
        s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString font = new SpannedString(s);
        et_publish_title.setHint(font);

        et_publish_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the button's look changes: gray when both fields are empty, red when either
                // has text. For example, title "a" with empty content turns it red, while the
                // click handler still requires both fields.
                if (charSequence.length() <= 0 && et_publish_content.getText().length() <= 0) {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_gray);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_black));
                } else {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_red);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        et_publish_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the title watcher. charSequence is this field's new text, and the
                // title's current text is read directly.
                if (charSequence.length() <= 0 && et_publish_title.getText().length() <= 0) {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_gray);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_black));
                } else {
                    publishBtn.setBackgroundResource(R.drawable.bg_publish_red);
                    publishBtn.setTextColor(getResources().getColor(R.color.main_white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Selected recipients are shown five to a row once a recipient result calls setData on
        // this adapter.
        recyclerViewAddPeople.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        recyclerViewAddPeople.setAdapter(leveDataItemMoreAdapter);
        // showAddImgPopup creates recentPhotoAdapter and photoPopupWindow, which the delete
        // listener and the add-image button use. It runs during setup, before any tap can reach
        // them.
        initImgList();
        initFileList();
        showAddImgPopup();
    }

    public void initImgList() {
        //初始化适配器
        imgAdapter = new SchoolPassPublishImgAdapter(this);
        photoHListview.setAdapter(imgAdapter);
        imgAdapter.setDeleteImgListener(new SchoolPassPublishImgAdapter.deleteImgListener() {

            @Override
            public void delete(int pageion) {//删除
                // Before removing an image, any recent photo with the same path is unchecked so
                // the popup no longer shows it as selected. The removal comes after the loop
                // because the loop reads the element at pageion.
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    if (recentPictureList != null) {
                        //取消最近图片中对应图片的选中状态
                        for (int i = 0; i < recentPictureList.size(); i++) {
                            if (selectPictureList.get(pageion).getPath().equals(recentPictureList.get(i).getPath())) {
                                recentPictureList.get(i).setChecked(false);
                                recentPhotoAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    //刷新图片
                    selectPictureList.remove(pageion);
                    imgAdapter.notifyDataSetChanged();
                    ifShowImgLayout(); //是否显示图片
                }
            }

            @Override
            public void onClick(int position) {//查看图片大图
                if (selectPictureList != null && selectPictureList.size() > 0) {
                    //调用相册预览功能
                    PictureConfig.getPictureConfig().externalPicturePreview(SchoolPassPublishActivity.this, position, selectPictureList);
                }
            }
        });
    }

    /**
     * 附件列表初始化
     */
    public void initFileList() {
        xRecyclerViewFile.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fileAdapter = new SchoolPassPublishFileAdapter();
        xRecyclerViewFile.setAdapter(fileAdapter);
        fileAdapter.setOnDeleteFileListener(new SchoolPassPublishFileAdapter.onDeleteFileListener() {
            @Override
            public void deleteFile(int position) {
                // Removes by adapter position and then hides the attachment area when the list
                // becomes empty.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
                ifShowFileLayout();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without a titleEntity, labelId stays empty, and the Integer.parseInt(labelId) calls on
        // the publish path throw NumberFormatException.
        if (extras != null) {
            titleEntity = (TitleEntity) extras.getSerializable("titleEntity");
            if (titleEntity != null) {
                labelName = titleEntity.getName();
                labelId = titleEntity.getId();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app may run while this activity is destroyed; keeping the path lets the
        // result still locate the captured file.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is absent.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    /**
     * 是否显示图片横向列表布局
     */
    public void ifShowImgLayout() {
        // Hides the strip only for a non-null empty list. The list is created at construction and
        // never set to null here, so this matches the list's size.
        if (selectPictureList != null && selectPictureList.size() == 0) {
            photoHListview.setVisibility(View.GONE);
        } else {
            photoHListview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 附件列表为空时隐藏附件布局，否则显示
     */
    public void ifShowFileLayout() {
        if (fileList != null && fileList.size() == 0) {
            rl_fileLayout.setVisibility(View.GONE);
        } else {
            rl_fileLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Behaves like onBackPressed: the first press closes an open image popup, and only a later
        // press finishes the activity.
        if (view == iv_back) {
            //判断是否显示选择图片，若显示，隐藏
            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            } else {
                finish();
            }
        } else if (view == publishBtn) {
            // Validation order is title, then content, then recipients. The check uses trimmed
            // text, but the untrimmed text is stored, so "  hi " passes as "hi" and is sent as "
            // hi ".
            if (!TextUtils.isEmpty(et_publish_title.getText().toString().trim())) {
                titleStr = et_publish_title.getText().toString();
                if (!TextUtils.isEmpty(et_publish_content.getText().toString().trim())) {
                    contentStr = et_publish_content.getText().toString();
                    if (TextUtils.isEmpty(choosePeopleJson)) {
                        ToastUtil.showShort(SchoolPassPublishActivity.this, "请选择接收人...");
                        return;
                    }
                    // 如果选中图片，则先压缩
                    if (selectPictureList != null && selectPictureList.size() > 0) {
                        compressImg(selectPictureList);
                    } else {
                        publish(titleStr, contentStr, receiptFlg, Integer.parseInt(labelId), choosePeopleJson, selectPictureList, fileList);
                    }
                } else {
                    ToastUtil.showShort(SchoolPassPublishActivity.this, "请输入内容...");
                }
            } else {
                ToastUtil.showShort(SchoolPassPublishActivity.this, "请输入标题...");
            }
        } else if (view == ll_addImg) {
            // This clears every check mark in the recent list but leaves selectPictureList
            // untouched. A tap in the recent list then rebuilds recentSelectList from the checked
            // items only, and Confirm adds them to the earlier picks.
            if (selectPictureList != null && selectPictureList.size() > 0) {
                for (int i = 0; i < recentPictureList.size(); i++) {
                    recentPictureList.get(i).setChecked(false);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
            // 检查是否有读写SD卡的权限
            boolean ispermission = PermissionsChecker.checkPermission(SchoolPassPublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (ispermission) {
                readLocalMedia();
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            } else {
                ActivityCompat.requestPermissions(SchoolPassPublishActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_PICTURE);
            }
        } else if (view == ll_file) {
            // 检查sd卡是否有权限
            boolean ispermission = PermissionsChecker.checkPermission(SchoolPassPublishActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The file explorer needs the same storage permission and is re-run after a grant
            // under MY_PERMISSIONS_REQUEST_READ_FILE.
            if (ispermission) {
                readFile();
            } else {
                ActivityCompat.requestPermissions(SchoolPassPublishActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_FILE);
            }
        } else if (view == ll_Receipt_State) {
            // Each receipt row sets receiptFlg and shows the chosen icon on its own row only, so
            // exactly one mode looks selected.
            receiptFlg = 1;
            iv_state.setImageResource(R.mipmap.icon_choose);
            iv_text.setImageResource(R.mipmap.icon_nochoose);
            iv_no.setImageResource(R.mipmap.icon_nochoose);
        } else if (view == ll_Receipt_Text) {
            receiptFlg = 2;
            iv_state.setImageResource(R.mipmap.icon_nochoose);
            iv_text.setImageResource(R.mipmap.icon_choose);
            iv_no.setImageResource(R.mipmap.icon_nochoose);
        } else if (view == ll_Receipt_No) {
            receiptFlg = 0;
            iv_state.setImageResource(R.mipmap.icon_nochoose);
            iv_text.setImageResource(R.mipmap.icon_nochoose);
            iv_no.setImageResource(R.mipmap.icon_choose);
        }
    }

    private void readFile() {
        Intent intent = new Intent();
        // The explorer starts at the external storage root and returns the chosen file in the
        // "path" extra under FILE_SELECT_CODE.
        intent.putExtra("explorer_title", "Open from dir");
        intent.putExtra("path", Environment.getExternalStorageDirectory().getAbsolutePath());
        intent.setClass(SchoolPassPublishActivity.this, ExplorerFile.class);
        startActivityForResult(intent, FILE_SELECT_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE) {
            // An empty grantResults, which happens when the request is interrupted, falls into the
            // denied branch and shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readLocalMedia();
                photoPopupWindow.showAtLocation(ll_addImg, Gravity.BOTTOM, 0, 0);
            } else {
                ToastUtil.showShort(SchoolPassPublishActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_READ_FILE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readFile();
            } else {
                ToastUtil.showShort(SchoolPassPublishActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }

        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(SchoolPassPublishActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data means no file came back, and nothing changes.
        if (requestCode == FILE_SELECT_CODE) {
            if (data != null) {
                String filePath = data.getStringExtra("path");
                FileEntity fileEntity = new FileEntity();
                fileEntity.setFilePath(filePath);
                if (filePath != null) {
                    File file = new File(filePath);
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        // available() on a freshly opened file stream is taken as the file size.
                        // The limit is 2 * 1024 * 1024 = 2,097,152 bytes and uses >=, so a file of
                        // exactly that size is rejected while one of 2,097,151 bytes is added.
                        long fileSize = fileInputStream.available();
                        fileEntity.setFileSize(fileSize + "");
                        if (fileSize >= (2 * 1024 * 1024)) {
                            ToastUtil.showShort(SchoolPassPublishActivity.this, getResources().getString(R.string.selecter_file_cannot_exceed_size));
                        } else {
                            fileList.add(fileEntity);
                            fileAdapter.setFileList(fileList);
                            fileAdapter.notifyDataSetChanged();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether the file was added or rejected, so visibility always follows the
                // current list.
                ifShowFileLayout();
            }
        }
        // 获取拍照图片(没有压缩)
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                LocalMedia imgMedia = new LocalMedia();
                imgMedia.setPath(cameraPath);
                selectPictureList.add(imgMedia);
                imgAdapter.setImgList(selectPictureList);
                imgAdapter.notifyDataSetChanged();
                ifShowImgLayout();
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        }

        // 选择人员接收
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            String jsonString = data.getStringExtra("json_string");
            choosePeopleJson = jsonString;
            try {
                List<LevelData> levelDatas = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(levelDatas);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An open image popup absorbs the back press; otherwise the screen closes.
        if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
            photoPopupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * 选择图片弹出框
     */
    private void showAddImgPopup() {
        View menuView = LayoutInflater.from(this).inflate(R.layout.popup_choosephoto, null);
        // 创建PopupWindow实例
        photoPopupWindow = new PopupWindow(menuView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 设置允许在外点击消失
        photoPopupWindow.setOutsideTouchable(true);
        //选择最近图片
        HListview = ButterKnife.findById(menuView, R.id.HListview);
        RelativeLayout rl_bg = ButterKnife.findById(menuView, R.id.rl_bg);
        rl_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });
        tv_cancle = ButterKnife.findById(menuView, R.id.tv_cancle);
        tv_photo = ButterKnife.findById(menuView, R.id.tv_photo);
        tv_confirm = ButterKnife.findById(menuView, R.id.tv_confirm);
        tv_takepictures = ButterKnife.findById(menuView, R.id.tv_takepictures);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_confirm.setVisibility(View.GONE);
                tv_photo.setVisibility(View.VISIBLE);
                // 刷新图片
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
            public void onClick(View v) {
                // The picker config is rebuilt on every tap from the current selection. The result
                // goes to resultCallback, which replaces the selection instead of appending to it.
                PictureConfig.init(PictureSelectorConfig.getConfig(SchoolPassPublishActivity.this, false, selectPictureList, 9));
                PictureConfig.getPictureConfig().openPhoto(SchoolPassPublishActivity.this, resultCallback);
            }
        });
        tv_takepictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission this requests it, and startOpenCamera runs from
                // onRequestPermissionsResult after a grant.
                boolean ispermission = PermissionsChecker.checkPermission(SchoolPassPublishActivity.this, Manifest.permission.CAMERA);
                if (ispermission) {
                    startOpenCamera();
                } else {
                    ActivityCompat.requestPermissions(SchoolPassPublishActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                }
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                    photoPopupWindow.dismiss();
                }
            }
        });
        //初始化最近照片适配器
        recentPhotoAdapter = new ChooseRecentPhotoAdapter(this);
        HListview.setAdapter(recentPhotoAdapter);
        recentPhotoAdapter.setOnClickChooseListener(new ChooseRecentPhotoAdapter.onClickChooseListener() {
            @Override
            public void onClick() {
                //遍历集合，选中的是哪一张照片
                recentSelectList.clear();
                // recentSelectList is rebuilt from scratch on each tap, so it always holds exactly
                // the photos currently checked, in list order.
                for (int i = 0; i < recentPictureList.size(); i++) {
                    if (recentPictureList.get(i).getIsChecked()) {
                        recentSelectList.add(recentPictureList.get(i));
                    }
                }
                // While something is checked, Confirm replaces the album button. Confirm adds the
                // checked photos to the selection and shows it in the preview strip.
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
     * 拍照
     */
    public void startOpenCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, nothing starts and no message is shown.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时图片文件
            File file = FileUtils.createCameraFile(this, 1);
            // Recorded before launch because the camera result carries no path; onActivityResult
            // reads this field instead.
            cameraPath = file.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //通过FileProvider创建一个content类型的Uri
                imageUri = FileProvider.getUriForFile(mContext, authority, file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, 99);
        }
    }

    /**
     * 读取系统图库
     */
    private void readLocalMedia() {

        new LocalMediaLoader(SchoolPassPublishActivity.this, 1).loadAllImage(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Only the first folder the loader returns becomes the recent list. With no
                // folders, the previous list and adapter contents stay as they were.
                if (folders.size() > 0) {
                    LocalMediaFolder folder = folders.get(0);
                    recentPictureList = folder.getImages();
                    recentPhotoAdapter.setImgList(recentPictureList);
                    recentPhotoAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * 图片压缩
     */
    private void compressImg(List<LocalMedia> pictureList) {
        // The button is disabled and the spinner shown here; publish's success or fail callback
        // turns them back. If a compression callback gets a null or empty list, nothing is posted
        // and both stay as set here.
        publishBtn.setClickable(false);
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(SchoolPassPublishActivity.this, config, pictureList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    // 图片压缩成功，再上传数据
                    publish(titleStr, contentStr, receiptFlg, Integer.parseInt(labelId), choosePeopleJson, images, fileList);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                if (images != null && images.size() > 0) {
                    // 图片压缩失败，再上传数据
                    publish(titleStr, contentStr, receiptFlg, Integer.parseInt(labelId), choosePeopleJson, images, fileList);
                }
            }
        }).compress();
    }

    /**
     * 发布
     */
    private void publish(String title, String content, int receipt, int labelId, String user, List<LocalMedia> pictures, List<FileEntity> files) {
        // With pictures, compressImg has already disabled the button, so this only covers the path
        // with no images. In that case before() shows the spinner.
        if (pictures == null || pictures.size() <= 0) {
            publishBtn.setClickable(false);
        }

        HttpPost.getStringData(SchoolPassPublishActivity.this, CampusPassApiPresent.getSchoolPassPublishParams(title, content, receipt, labelId, user, pictures, files), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                // Both callbacks re-enable the button and close the spinner before handling the
                // reply, so a failure leaves the form ready to submit again.
                publishBtn.setClickable(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity toastEntity = FastJsonTo.StringToObject(SchoolPassPublishActivity.this, jsonData, ToastEntity.class);
                // Success depends on the parsed reply's getIsInfo flag. A null parse result or a
                // false flag counts as failure and keeps the screen open with the form intact.
                if (toastEntity != null && toastEntity.getIsInfo()) {
                    ToastUtil.showShort(SchoolPassPublishActivity.this, "发布成功!");
                    // 发送广播刷新数据
                    Intent intent = new Intent();
                    // The local broadcast with this action reaches receivers in this app
                    // registered for the same action string, which can then reload their lists.
                    intent.setAction("com.schoolpass.publish");
                    LocalBroadcastManager.getInstance(SchoolPassPublishActivity.this).sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtil.showShort(SchoolPassPublishActivity.this, "发布失败!");
                }
            }

            @Override
            public void fail(String data) {
                publishBtn.setClickable(true);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Shows whatever message HttpPost passes to fail.
                ToastUtil.showShort(SchoolPassPublishActivity.this, data);
            }

            @Override
            public void before() {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    /**
     * 选择相册图片回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> images) {
            // Clears before adding, so the picker's result replaces the whole selection, including
            // photos added through Confirm or the camera.
            selectPictureList.clear();
            selectPictureList.addAll(images);
            imgAdapter.setImgList(selectPictureList);
            imgAdapter.notifyDataSetChanged();
            ifShowImgLayout();
            if (photoPopupWindow != null && photoPopupWindow.isShowing()) {
                photoPopupWindow.dismiss();
            }
        }
    };

}
