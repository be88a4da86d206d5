/*
 * Collects a feedback text and up to three photos for a sign-in and posts them to one of two
 * backends. Submitting runs onClick, then compressImg when photos are attached, then publish. The
 * photos come from the gallery or the camera. publish uses the sign feedback API when a SignEntity
 * extra was given and the TwoClass API keyed by the "id" extra otherwise. bitmapEntityList is
 * shared by the photo grid adapter, the photo count label and the upload. cameraPath carries the
 * capture file path across the camera round trip and survives recreation through saved state. The
 * progress dialog is shown before compression and dismissed in publish's callbacks.
 */
package com.example.microcampus.ui.activity.sign;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.microtopic.PicAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 签到-反馈
 */
public class SignFeedBackActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * These view fields are assigned by SignFeedBackActivity_ViewBinding and cleared by its
     * unbind.
     */
    NoScrollGridView gv_upload_photos;
    EditText et_remarks;
    TextView tv_input_num;
    TextView tv_evidence_num;
    ImageView iv_back;
    TextView tv_right;
    
    private PicAdapter gv_adapter;
    private PhotoDialogWindow photoDialogWindow;
    /**
     * The same list object is handed to PicAdapter, so every change here must be followed by
     * notifyDataSetChanged and a refresh of tv_evidence_num.
     */
    private List<LocalMedia> bitmapEntityList = new ArrayList<>();
    
    /**
     * Coordinates from the "Latitude" and "Longitude" extras, 0 when absent; they are sent as
     * given with the feedback.
     */
    private double latitude;
    private double longitude;
    /**
     * Used only on the TwoClass path; getString replaces the initial "" with null when the "id"
     * extra is missing.
     */
    private String cid = "";
    /**
     * Set just before the camera starts and read when its result arrives; it is saved in instance
     * state because the activity can be recreated while the camera app is in front.
     */
    private String cameraPath = "";
    
    private SignEntity signEntity;
    private ProgressDialog dialog;
    
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;//读取sd卡
    /**
     * Request code matched in onRequestPermissionsResult to continue with startOpenCamera after
     * the user answers.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;//打开相机
    
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_feedback;
    }
    
    @Override
    protected void getBundleExtras(Bundle bundle) {
        signEntity = (SignEntity) bundle.getSerializable("signEntity");
        latitude = bundle.getDouble("Latitude", 0);
        longitude = bundle.getDouble("Longitude", 0);
        cid = bundle.getString("id");
        
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key was never saved.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }
    
    @Override
    protected void initViewsAndEvents() {
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// spinner style
        dialog.setMessage(getString(R.string.wait_dialog_title));
        // Starts with no photos; the adapter below wraps this same list.
        bitmapEntityList.clear();
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        tv_right.setBackgroundResource(TwoClassUtil.bgColorEnroll());
        gv_adapter = new PicAdapter(this, bitmapEntityList, 3);
        gv_upload_photos.setAdapter(gv_adapter);
        et_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            
            }
            
            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current character count, for example "12" after twelve
                // characters, and "0" once the field is emptied.
                if (!TextUtils.isEmpty(editable)) {
                    tv_input_num.setText(String.valueOf(editable.length()));
                } else {
                    tv_input_num.setText(String.valueOf(0));
                }
            }
        });
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int type) {
                // Type 0 is the camera: without CAMERA permission it asks first, and a grant then
                // reaches startOpenCamera through onRequestPermissionsResult.
                if (type == 0) {
                    // 检查权限(Android6.0以上版本拍照需要)
                    if (ContextCompat.checkSelfPermission(SignFeedBackActivity.this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SignFeedBackActivity.this,
                                new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                // Type 1 opens the gallery picker with a fresh empty list each time; the chosen
                // images arrive in resultCallback, which appends them.
                if (type == 1) {
                    List<LocalMedia> mList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(SignFeedBackActivity.this, true, mList, 3));
                    PictureConfig.getPictureConfig().openPhoto(SignFeedBackActivity.this, resultCallback);
                }
            }
        });
        
        gv_adapter.setOnClickListener(new PicAdapter.onItemClickListener() {
            @Override
            public void onPicClick(int position) {
                //判断是否是添加图标
                if (position == bitmapEntityList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(SignFeedBackActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(gv_upload_photos);
                }
            }
            
            @Override
            public void onDeleteClick(int position) {
                // The bounds check makes a delete on the add tile, or on a position no longer in
                // the list, do nothing.
                if (bitmapEntityList.size() > position) {
                    bitmapEntityList.remove(position);
                    gv_adapter.notifyDataSetChanged();
                    tv_evidence_num.setText(bitmapEntityList.size() + "");
                }
            }
        });
    }
    
    @Override
    protected void loadData() {
    
    }
    
    @Override
    public void onClick(View v) {
        if (v == iv_back) {//关闭界面
            BaseTools.closeKeyBord(this);
            finish();
        } else if (v == tv_right) {//提交反馈
            BaseTools.closeKeyBord(this);
            String content = et_remarks.getText().toString();
            // Text is required but photos are optional; an empty text only shows a toast.
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(this, getString(R.string.sign_feedback_content));
                return;
            }
            // With photos, publish runs from the compression callback; with none, the empty list
            // goes straight to publish.
            if (bitmapEntityList != null && bitmapEntityList.size() > 0) {
                compressImg(bitmapEntityList, content);
            } else {
                publish(bitmapEntityList, content);
            }
        }
        
    }
    
    /**
     * Shows the wait dialog, then compresses by pixels and by quality, and publishes the
     * compressed list on success or the list handed back on error.
     */
    private void compressImg(List<LocalMedia> pstrList, String content) {
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(SignFeedBackActivity.this, config, pstrList,
                new CompressInterface.CompressListener() {
                    @Override
                    public void onCompressSuccess(List<LocalMedia> mlist) {
                        if (mlist != null && mlist.size() > 0) {
                            publish(mlist, content);
                        }
                    }
                    
                    @Override
                    public void onCompressError(List<LocalMedia> images, String msg) {
                        if (images != null && images.size() > 0) {
                            publish(images, content);
                        }
                    }
                }).compress();
    }
    
    /**
     * 提交签到反馈
     *
     * @param pstrList
     */
    private void publish(List<LocalMedia> pstrList, String content) {
        // A record present selects the sign feedback API with the record's id, sign type and
        // formatted day; otherwise the TwoClass API is used with cid. Both paths handle the
        // response the same way.
        if (signEntity != null) {
            HttpPost.getStringData(this, ApiPresent.addSignFeedback(signEntity.getId(),
                    signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay()),
                    longitude, latitude, content, bitmapEntityList.size(), pstrList), new SuccessLoadingListenter() {
                @Override
                public void before() {
                
                }
                
                @Override
                public void success(String result) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The dialog is closed first; the screen finishes only when StringToTrue
                    // accepts the result, so the user stays on it to retry otherwise.
                    if (FastJsonTo.StringToTrue(SignFeedBackActivity.this, result)) {
                        ToastUtil.showShort(SignFeedBackActivity.this, getString(R.string.sign_feedback_success));
                        finish();
                    }
                }
                
                @Override
                public void fail(String error) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // On failure the error text is shown and the entered text and photos are kept.
                    ToastUtil.showShort(SignFeedBackActivity.this, error);
                }
            });
        } else {
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.addFeedback(cid, longitude, latitude, content, bitmapEntityList.size(), pstrList), new SuccessLoadingListenter() {
                @Override
                public void before() {
                
                }
                
                @Override
                public void success(String result) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (FastJsonTo.StringToTrue(SignFeedBackActivity.this, result)) {
                        ToastUtil.showShort(SignFeedBackActivity.this, getString(R.string.sign_feedback_success));
                        finish();
                    }
                }
                
                @Override
                public void fail(String error) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    ToastUtil.showShort(SignFeedBackActivity.this, error);
                }
            });
        }
    }
    
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Appends picks only while fewer than three are held: with two photos and three
            // picked, only the first pick is added, and the rest are dropped.
            for (int i = 0; i < resultList.size(); i++) {
                if (bitmapEntityList.size() < 3) {
                    bitmapEntityList.add(resultList.get(i));
                }
            }
            gv_adapter.notifyDataSetChanged();
            tv_evidence_num.setText(String.valueOf(bitmapEntityList.size()));
        }
    };
    
    /**
     * 调出相机拍照
     */
    public void startOpenCamera() {
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can take the capture intent, nothing happens and cameraPath is not changed.
        if (openCameraIntent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(this, 1);
            // The path is stored before launch because the camera returns no path of its own;
            // onActivityResult rebuilds the photo from this field.
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            // From Android M a FileProvider content URI with the authority "<package>.provider" is
            // passed; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, authority,
                        cameraFile));
            } else {
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            // Request code 99 is the one checked in onActivityResult.
            startActivityForResult(openCameraIntent, 99);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture adds a photo; a cancelled capture adds nothing.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            bitmapEntityList.add(localMedia);
            gv_adapter.notifyDataSetChanged();
            tv_evidence_num.setText(bitmapEntityList.size() + "");
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array, as when the request is cancelled, is treated like a denial
            // and only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(SignFeedBackActivity.this, getResources().getString(R.string.Permission_Denied));
            }
        }
        
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
