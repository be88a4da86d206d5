/*
 * Collects a feedback form in which the user picks one of five categories, types text, may attach
 * photos from the camera or the gallery, and then submits it. Tapping a category sets choose and
 * restyles the five labels. Photos from either source go into picEntityList, which backs the
 * horizontal picture strip, and the list's size decides whether that strip is shown. Submitting
 * with no text only shows a notice; otherwise any pictures are compressed first and then passed to
 * publish, which posts the category number, the text and the pictures, and closes the screen when
 * the server answers with ret "200". The camera file path is kept across instance-state saves so
 * that a returned shot can still be found.
 */
package com.example.microcampus.ui.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.leave.LeaveImgAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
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
 * 意见反馈
 */
public class OpinionActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the camera permission prompt; onRequestPermissionsResult matches on it to
     * start the camera after a grant.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    @BindView(R.id.tv_opinion_type_1)
    TextView tvType1;
    @BindView(R.id.tv_opinion_type_2)
    TextView tvType2;
    @BindView(R.id.tv_opinion_type_3)
    TextView tvType3;
    @BindView(R.id.tv_opinion_type_4)
    TextView tvType4;
    @BindView(R.id.tv_opinion_type_5)
    TextView tvType5;
    @BindView(R.id.rl_opinion_img)
    RelativeLayout rlOpinionImg;
    @BindView(R.id.et_opinion_content)
    EditText etContent;
    @BindView(R.id.tv_opinion_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView_opinion_img)
    RecyclerView rv_img;
    private ProgressDialog dialog;
    private PhotoDialogWindow photoDialogWindow;
    /**
     * The five category labels in order; a label's index in this list equals the choose value it
     * selects.
     */
    private List<TextView> mList;
    /**
     * Index of the selected category, 0 to 4, starting at the first label; publish sends it plus
     * one, so the third label gives "3".
     */
    private int choose = 0;
    /**
     * Absolute path of the file the camera app is told to write to; it is set just before the
     * capture starts and read back in onActivityResult.
     */
    private String cameraPath = "";
    /**
     * Pictures to be sent, shared by reference with picAdapter, so every change here must be
     * followed by notifyDataSetChanged and setVisibility to stay on screen.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    private LeaveImgAdapter picAdapter;
    //图片选择后的回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        // Appends the chosen pictures to whatever is already listed instead of replacing it, so
        // gallery picks and camera shots add up.
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            //resultList就是返回的图片集合，可在界面上回显，或者其他跟图片相关的展示。
            picEntityList.addAll(resultList);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_opinion;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.setting_opinion);
        //初始化加载框
        dialog = new ProgressDialog(OpinionActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        // Must be filled before setTypeStyle runs, since the styling walks this list.
        mList = new ArrayList<>();
        mList.add(tvType1);
        mList.add(tvType2);
        mList.add(tvType3);
        mList.add(tvType4);
        mList.add(tvType5);
        setTypeStyle();
        tvType1.setOnClickListener(this);
        tvType2.setOnClickListener(this);
        tvType3.setOnClickListener(this);
        tvType4.setOnClickListener(this);
        tvType5.setOnClickListener(this);
        rlOpinionImg.setOnClickListener(this);

        photoDialogWindow = new PhotoDialogWindow(OpinionActivity.this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int choosetag) {
                if (choosetag == 0) {
                    if (ContextCompat.checkSelfPermission(OpinionActivity.this,
                            Manifest.permission.CAMERA) !=
                            PackageManager
                                    .PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(OpinionActivity.this, new String[]{Manifest
                                        .permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (choosetag == 1) {
                    // A fresh empty list each time means the selector opens with nothing
                    // preselected; the chosen pictures arrive through resultCallback.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(OpinionActivity.this, true,
                            selectList, 9));
                    PictureConfig.getPictureConfig().openPhoto(OpinionActivity.this, resultCallback);

                }
            }
        });
        rv_img.setLayoutManager(new LinearLayoutManager(OpinionActivity.this, LinearLayoutManager.HORIZONTAL,
                false));
        // The adapter holds the same list object as picEntityList, so additions and removals show
        // up after notifyDataSetChanged.
        picAdapter = new LeaveImgAdapter(picEntityList, "1");
        rv_img.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new LeaveImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The size check stops a position from a stale view from pointing past the end of
                // the list.
                if (picEntityList.size() > position) {
                    picEntityList.remove(position);
                    picAdapter.notifyDataSetChanged();
                    setVisibility();
                }
            }

            @Override
            public void onViewPicture(int position) {
                if (picEntityList != null && picEntityList.size() > 0) {
                    PictureConfig.getPictureConfig().externalPicturePreview(OpinionActivity.this, position,
                            picEntityList);
                }
            }
        });
        // Hides the strip on first display, while the list is still empty.
        setVisibility();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is required; the category defaults to the first label and pictures
                // are optional.
                if (TextUtils.isEmpty(etContent.getText())) {
                    ToastUtil.showShort(OpinionActivity.this, getString(R.string.setting_opinion_content_notice));
                    return;
                }
                // With pictures, posting waits for compression to finish; without them, publish is
                // called at once with the empty list.
                if (picEntityList != null && picEntityList.size() > 0) {
                    compressImg(picEntityList);
                } else {
                    publish(picEntityList);
                }

            }
        });
    }

    /**
     * Shows the spinner, then compresses each picture by pixels and quality with the library's
     * default settings and hands the resulting list to publish. Both callbacks post whatever list
     * they receive, so a compression error still submits; a null or empty list posts nothing.
     */
    private void compressImg(List<LocalMedia> result) {

        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(OpinionActivity.this, config, result, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    publish(images);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String error) {
                if (images != null && images.size() > 0) {
                    publish(images);
                }
            }
        }).compress();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that if the activity is recreated while the camera app is in front,
        // onActivityResult still knows which file holds the shot.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current value when the key is absent.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected void loadData() {

    }

    //提交
    private void publish(List<LocalMedia> result) {
        // Shows the spinner only if compressImg has not already shown it, then posts choose + 1 as
        // the category (the second label gives "2"), the current text and the given pictures.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        HttpPost.getStringData(OpinionActivity.this, ApiPresent.getOpinion(String.valueOf(choose + 1),
                etContent.getText().toString(), result), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A null parse result and any ret other than "200" both count as failure; the
                // server's msg is shown when present, else a generic notice. Only on success does
                // the activity finish.
                EntityPojo entity = FastJsonTo.StringToEntityPojo(OpinionActivity.this, result);
                if (entity != null) {
                    if ("200".equals(entity.getRet())) {
                        ToastUtil.showShort(OpinionActivity.this, getString(R.string.notice_success));
                        finish();
                    } else {
                        if (!TextUtils.isEmpty(entity.getMsg())) {
                            ToastUtil.showShort(OpinionActivity.this, entity.getMsg());
                        } else {
                            ToastUtil.showShort(OpinionActivity.this, getString(R.string.notice_fail));
                        }
                    }
                } else {
                    ToastUtil.showShort(OpinionActivity.this, getString(R.string.notice_fail));
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String msg) {
                // A network failure dismisses the spinner and shows the given message, and the
                // form stays filled so the user can try again.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(OpinionActivity.this, msg);
            }
        });
    }

    //隐藏、显示图片显示框
    private void setVisibility() {
        // The strip is set to GONE rather than INVISIBLE, so it takes no room while the list is
        // empty.
        if (picEntityList != null && picEntityList.size() > 0) {
            rv_img.setVisibility(View.VISIBLE);
        } else {
            rv_img.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no installed app can handle ACTION_IMAGE_CAPTURE.
     */
    public void startOpenCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有可以处理拍照的应用
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // A new file is created for each capture, and its path goes into cameraPath before
            // launch so the result handler can find it.
            File tempFile = FileUtils.createCameraFile(this, 1);
            cameraPath = tempFile.getAbsolutePath();
            String authority = getPackageName() + ".provider";
            // From API 23 on, the file is shared as a content URI through FileProvider, whose
            // authority (the package name plus ".provider") must match a provider declared for the
            // app; older versions pass a plain file URI.
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    FileProvider.getUriForFile(mContext, authority, tempFile) : Uri.fromFile(tempFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 99 is the request code onActivityResult checks to recognise camera results.
            startActivityForResult(cameraIntent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves the list unchanged; only on RESULT_OK is the
        // written file added as a new picture.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            // 拿到capture回来的图片
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.add(localMedia);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // grantResults can be empty when the prompt is interrupted, so its length is
                // checked before the first entry is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(OpinionActivity.this,
                            getResources().getString(R.string.Permission_Denied));
                }
                break;
            }
        }

        // Other request codes pass through to the superclass untouched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //类型样式切换
    private void setTypeStyle() {
        // Only the label at index choose gets the red background and white text; every other label
        // gets the gray bordered drawable and black text.
        for (int i = 0; i < mList.size(); i++) {
            TextView tx = mList.get(i);
            if (i == choose) {
                tx.setBackgroundColor(getResources().getColor(R.color.red));
                tx.setTextColor(getResources().getColor(R.color.main_white));
            } else {
                tx.setBackgroundResource(R.drawable.bg_rect_gray_edge);
                tx.setTextColor(getResources().getColor(R.color.main_black));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each category tap stores its index and restyles all five labels at once.
        switch (v.getId()) {
            case R.id.tv_opinion_type_1:
                choose = 0;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_2:
                choose = 1;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_3:
                choose = 2;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_4:
                choose = 3;
                setTypeStyle();
                break;
            case R.id.tv_opinion_type_5:
                choose = 4;
                setTypeStyle();
                break;
            case R.id.rl_opinion_img:
                // Closes the soft keyboard first so it does not cover the photo menu, which drops
                // down under the picture area.
                if (BaseTools.isSoftShowing(OpinionActivity.this)) {
                    BaseTools.closeKeyBord(OpinionActivity.this);
                }
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(OpinionActivity.this);
                }
                photoDialogWindow.showAsDropDown(rlOpinionImg);
                break;

            default:
                break;
        }
    }
}
