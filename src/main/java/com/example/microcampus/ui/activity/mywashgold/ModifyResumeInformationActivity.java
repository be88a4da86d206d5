/*
 * Shows a resume's personal details and lets the user replace the avatar and the phone number
 * before posting them back. The resume arrives as the "resume" extra, and loadData fills the views
 * from it. A new avatar comes either from the camera (request code 99, with the target file kept
 * in cameraPath) or from the gallery picker followed by compression. Both paths end with the
 * image's local path in modifyPath. A new phone number comes back from ResumePhoneModifyActivity
 * under request code 110 and is stored in mPhone. save sends modifyPath and mPhone; on a result of
 * "1" it returns the updated resume with result code 1001 and closes.
 */
package com.example.microcampus.ui.activity.mywashgold;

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
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.ResumeDetailsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleImageView;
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
 * 修改简历信息个人信息
 */
public class ModifyResumeInformationActivity extends BaseActivity {

    /**
     * Built in initViewsAndEvents with the camera and gallery listener; onViewClicked shows it
     * below the tapped avatar view.
     */
    private PhotoDialogWindow photoDialogWindow;
    /**
     * 选着图片
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 0x0001;
    /**
     * 选择拍照
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 0x0003;
    CircleImageView ivResumeAvatar;
    TextView tvResumeName;
    TextView tvResumeSex;
    TextView tvResumeBirthday;
    TextView tvResumePhone;
    TextView tvResumeModifySave;
    /**
     * Phone number that save sends. It stays empty until loadData finds one in the resume or a new
     * number comes back from request 110.
     */
    private String mPhone = "";
    private ProgressDialog dialog;
    /**
     * 简历信息
     */
    private ResumeDetailsEntity resumeDetailsEntity;
    /**
     * 上传的图片地址
     */
    private String modifyPath = "";
    /**
     * 拍照图片地址
     */
    private String cameraPath = "";
    /**
     * 选着的图片
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();

    /**
     * 选着图片回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // The picker result replaces the shared list wholesale, and compressImg then uses only
            // its first entry.
            picEntityList.clear();
            picEntityList.addAll(resultList);
            /***查看是否压缩*/
            if (picEntityList.size() > 0) {
                // An empty selection leaves modifyPath and the avatar unchanged.
                compressImg(picEntityList);
            }
        }
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without a "resume" entry loadData leaves the fields as they are, and a successful save
        // just closes the screen.
        resumeDetailsEntity = (ResumeDetailsEntity) extras.getSerializable("resume");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera app writes to the file at cameraPath, and this activity may be destroyed
        // meanwhile. Saving the path lets onActivityResult find the photo after the activity is
        // recreated.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The default keeps the current value when the bundle has no such key.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_resume_information;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.modify_resume);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 is the camera, which needs the runtime CAMERA permission first. If
                // the permission is missing, the request is made and onRequestPermissionsResult
                // opens the camera once it is granted.
                if (position == 0) {
                    int hasPermission = ContextCompat.checkSelfPermission(ModifyResumeInformationActivity.this,
                            Manifest.permission.CAMERA);
                    if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ModifyResumeInformationActivity.this,
                                new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (position == 1) {
                    // Position 1 opens the gallery picker. The list is cleared before it is handed
                    // to the picker config, and resultCallback receives the choice.
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(ModifyResumeInformationActivity.this, true, picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(ModifyResumeInformationActivity.this, resultCallback);
                }
            }
        });


    }

    @Override
    protected void loadData() {
        // With no resume extra, the views keep their layout defaults.
        if (resumeDetailsEntity != null) {
            ILFactory.getLoader().loadNet(ivResumeAvatar, resumeDetailsEntity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            if (!TextUtils.isEmpty(resumeDetailsEntity.getName())) {
                tvResumeName.setText(resumeDetailsEntity.getName());
            } else {
                tvResumeName.setText("");
            }
            if (!TextUtils.isEmpty(resumeDetailsEntity.getBirth_date())) {
                tvResumeBirthday.setText(BaseTools.GetSStoYM(resumeDetailsEntity.getBirth_date()));
            } else {
                tvResumeBirthday.setText("");
            }
            if (!TextUtils.isEmpty(resumeDetailsEntity.getMobile())) {
                mPhone = resumeDetailsEntity.getMobile();
                tvResumePhone.setText(mPhone);
            } else {
                // The placeholder text is only displayed. mPhone stays empty, so the save check
                // still requires a phone or avatar change.
                tvResumePhone.setText("未填写");
            }
            // A sex value of 1 shows female; any other value, including 0, shows male.
            if (resumeDetailsEntity.getSex() == 1) {
                tvResumeSex.setText(getString(R.string.female));
            } else {
                tvResumeSex.setText(getString(R.string.male));
            }
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_resume_avatar:
            // Both avatar views open the same photo dialog, anchored below whichever one was
            // tapped.
            case R.id.iv_resume_avatar_right:
                if (photoDialogWindow == null)
                    photoDialogWindow = new PhotoDialogWindow(ModifyResumeInformationActivity.this);
                photoDialogWindow.showAsDropDown(view);
                break;
            case R.id.tv_resume_phone:
                readyGoForResult(ResumePhoneModifyActivity.class, 110);
                break;
            case R.id.tv_resume_modify_save:
                // Saving needs a phone number or a new avatar path. loadData also copies a stored
                // mobile number into mPhone, so a resume that already has one passes this check
                // and sends that number unchanged.
                if (TextUtils.isEmpty(mPhone) && TextUtils.isEmpty(modifyPath)) {
                    ToastUtil.showShort(this, "请修改手机号或者头像再保存");
                    return;
                }
                save();
                break;
        }
    }

    /**
     * 保存
     */
    private void save() {
        // getDataDialog posts the request, and the success callback still has to check the
        // server's result field.
        HttpPost.getDataDialog(this, ApiPresent.EditResumeInfo(modifyPath, mPhone), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity entity = FastJsonTo.StringToObject(ModifyResumeInformationActivity.this, data, ToastEntity.class);
                // Only a non-null entity whose result is exactly "1" counts as saved. Anything
                // else, including data that cannot be parsed, shows the failure toast.
                if (entity != null && !TextUtils.isEmpty(entity.getResult()) && entity.getResult().equals("1")) {
                    // With no resume to update there is nothing to hand back, so the screen closes
                    // without a result bundle.
                    if (resumeDetailsEntity == null) {
                        finish();
                        return;
                    }
                    if (!TextUtils.isEmpty(mPhone)) {
                        resumeDetailsEntity.setMobile(mPhone);
                    }
                    // The server returns the stored avatar URL, which replaces the local path. An
                    // empty URL keeps the old avatar.
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        resumeDetailsEntity.setAvatar(entity.getUrl());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("resume", resumeDetailsEntity);
                    // The caller receives the updated resume under "resume" with result code 1001.
                    readyGoBackResult(1001, bundle);
                    finish();
                } else {
                    ToastUtil.showShort(ModifyResumeInformationActivity.this, "保存失败");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ModifyResumeInformationActivity.this, error);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 110 is the request code used for ResumePhoneModifyActivity. An empty returned phone
        // number is ignored.
        if (requestCode == 110 && resultCode == ResumePhoneModifyActivity.RESULT_CODE) {
            String phone = data.getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                tvResumePhone.setText(phone);
                mPhone = phone;
            }
        }
        // 99 is the camera request. The cameraPath check covers a result that arrives with no
        // captured file path, and the photo is shown straight from the local file.
        if (requestCode == 99 && resultCode == RESULT_OK && !TextUtils.isEmpty(cameraPath)) {
            modifyPath = cameraPath;
            ILFactory.getLoader().loadNet(ivResumeAvatar,
                    modifyPath, new ILoader.Options(R.mipmap.head_icon));
        }
    }

    /**
     * 开启相机
     */
    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app handles image capture, nothing is launched and cameraPath keeps its previous
        // value.
        if (intent.resolveActivity(this.getPackageManager()) != null) {
            File photoFile = FileUtils.createCameraFile(this, 1);
            cameraPath = photoFile.getAbsolutePath();
            String authority = this.getPackageName() + ".provider";
            // From API 23 on, the file is shared through a content Uri from FileProvider under the
            // package name plus ".provider"; older versions get a plain file Uri.
            Uri photoUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(mContext, authority, photoFile) : Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // The result for request code 99 is handled in onActivityResult.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // An empty grantResults array, as when the request is cancelled, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(ModifyResumeInformationActivity.this, getResources().getString(R.string.Permission_Denied));
                }
                break;
            }
            default:
        }
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    /**
     * 压缩图片
     */
    private void compressImg(final List<LocalMedia> mSelectList) {
        // The progress dialog is created once and reused for later compressions.
        if (dialog == null)
            dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.show();
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(this, config, mSelectList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                dialog.dismiss();
                // Only the first image is used: its compressed path if compression ran, otherwise
                // its original path.
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        modifyPath = images.get(0).getCompressPath();
                    } else {
                        modifyPath = images.get(0).getPath();
                    }
                    ILFactory.getLoader().loadNet(ivResumeAvatar,
                            modifyPath, new ILoader.Options(R.mipmap.head_icon));
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // A compression error still sets the avatar from the same first image. A failure
                // therefore falls back to the uncompressed file instead of dropping the selection.
                dialog.dismiss();
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        modifyPath = images.get(0).getCompressPath();
                    } else {
                        modifyPath = images.get(0).getPath();
                    }
                    ILFactory.getLoader().loadNet(ivResumeAvatar,
                            modifyPath, new ILoader.Options(R.mipmap.head_icon));
                }
            }
        }).compress();
    }
}
