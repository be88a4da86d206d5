/*
 * Screen for filling in and sending a leave request, with a leave type, a start and end time, a
 * day count, a reason, approver and copy lists, and optional photos. The leave types are loaded
 * from the server in loadData, and the chosen one is kept in applyType. Start and end times come
 * from one shared DateSelectWindow; is_start tells its callback which field to fill. Photos come
 * from the camera (request 99) or the picture selector and are kept in picEntityList. On submit,
 * the fields are checked, any photos are compressed, and the request is posted. A result of
 * "success" sends a local broadcast and closes the screen.
 */
package com.example.microcampus.ui.activity.leave;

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
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.ApplyTypeSelectWindow;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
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

import butterknife.BindView;

/**
 * 请假申请
 */

public class LeaveInitiateActivity extends BaseActivity implements View.OnClickListener {

    //选择人员返回Code
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * Request code whose HIERARCHY_RESULT_CODE result fills the copy list; REQUEST_CODE2 below
     * fills the approver list in the same way.
     */
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_CODE2 = 200;
    //读写权限
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    //相机权限
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    /**
     * Fields bound here are filled by LeaveInitiateActivity_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_leave_initiate_leave_type)
    TextView tv_leave_type;
    @BindView(R.id.tv_leave_initiate_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_leave_initiate_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_leave_initiate_submit)
    TextView tv_submit;
    @BindView(R.id.tv_leave_initiate_leave_days)
    TextView tv_leave_days;
    @BindView(R.id.et_leave_initiate_leave_reason)
    EditText et_leave_reason;
    @BindView(R.id.recyclerView_leave_initiate_img)
    RecyclerView rv_img;
    @BindView(R.id.rv_leave_initiate_approver_recyclerView)
    RecyclerView rv_approver;
    @BindView(R.id.recyclerView_leave_initiate_copy_person)
    RecyclerView rv_copy_person;
    @BindView(R.id.iv_leave_initiate_photograph)
    ImageView iv_photograph;

    /**
     * Raw JSON strings returned through onActivityResult; publish sends them unchanged, so they
     * stay null until a result arrives.
     */
    private String json_copy;
    private String json_approver;
    /**
     * Shared by the image adapter, the camera result, the gallery callback and submit; each change
     * must be followed by notifyDataSetChanged and setVisibility.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    private LeaveImgAdapter picAdapter;
    private DateSelectWindow window;
    private ApplyTypeSelectWindow applyTypeSelectWindow;
    private PhotoDialogWindow photoDialogWindow;

    private String start_time;
    private String end_time;
    private String days;
    private String reason;
    /**
     * Set only by the type picker's callback; submit refuses to go on while it is null or has an
     * empty id.
     */
    private SchoolsEntity applyType;
    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private LeveDataItemMoreTwoAdapter leveDataItemMoreTwoAdapter;
    private ProgressDialog dialog;

    /**
     * Set by onClick before the date window opens, so the single window's callback knows whether
     * the picked time is the start or the end.
     */
    private boolean is_start = true;
    private List<SchoolsEntity> applyTypelist = new ArrayList<>();

    /**
     * Path of the file the camera app writes into; saved across recreation because the activity
     * can be destroyed while the camera is open.
     */
    private String cameraPath = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_initiate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera path so that a recreated activity can still add the photo when result
        // 99 comes back.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the current value when the key is absent.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The same spinner serves both image compression and the network post, and tapping outside
        // it does not close it.
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.leave));
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_img.setLayoutManager(linearLayoutManager);

        // Both person lists use a 5-column grid; the 4 passed to each adapter goes to an unshown
        // constructor and is left as is.
        rv_copy_person.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rv_copy_person.setAdapter(leveDataItemMoreAdapter);

        rv_approver.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreTwoAdapter = new LeveDataItemMoreTwoAdapter(this, 4);
        rv_approver.setAdapter(leveDataItemMoreTwoAdapter);
        tv_end_time.setOnClickListener(this);
        tv_start_time.setOnClickListener(this);
        tv_leave_type.setOnClickListener(this);
        iv_photograph.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // The adapter holds the same list object, so adding or removing from picEntityList is what
        // it displays.
        picAdapter = new LeaveImgAdapter(picEntityList, "1");
        rv_img.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new LeaveImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The size check skips a click on a position the list no longer has.
                if (picEntityList.size() > position) {
                    picEntityList.remove(position);
                    picAdapter.notifyDataSetChanged();
                    setVisibility();
                }
            }

            @Override
            public void onViewPicture(int position) {
                // Preview opens only when there is at least one picture.
                if (picEntityList != null && picEntityList.size() > 0) {
                    PictureConfig.getPictureConfig().externalPicturePreview(LeaveInitiateActivity.this, position, picEntityList);
                }
            }
        });
        setVisibility();

        window = new DateSelectWindow(this);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                // Editing the start time: when an end time is already shown, the new start must
                // pass both BaseTools checks against it before it is accepted and the day count is
                // recomputed. Each failing check shows its own toast and leaves both fields
                // unchanged.
                if (is_start) {
                    String end = tv_end_time.getText().toString();
                    if (!TextUtils.isEmpty(end)) {
                        if (BaseTools.TimeCompare(time, end)) {
                            if (BaseTools.TimeCompares(time, end)) {
                                tv_start_time.setText(time);
                                tv_leave_days.setText(BaseTools.formatTime(time, end));
                            } else {
                                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_time));
                            }
                        } else {
                            ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_greater_than));
                        }
                    } else {
                        // With no end time yet there is nothing to compare, so the start is taken
                        // as is and the day count is not filled until both ends exist.
                        tv_start_time.setText(time);
                    }
                } else {
                    // Mirror of the start branch, with the stored start time as the first argument
                    // and the new end time as the second.
                    String start = tv_start_time.getText().toString();
                    if (!TextUtils.isEmpty(start)) {
                        if (BaseTools.TimeCompare(start, time)) {
                            if (BaseTools.TimeCompares(start, time)) {
                                tv_end_time.setText(time);
                                tv_leave_days.setText(BaseTools.formatTime(start, time));
                            } else {
                                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_time));
                            }
                        } else {
                            ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_less_than));
                        }
                    } else {
                        tv_end_time.setText(time);
                    }
                }
            }
        });

        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int index) {
                // Index 0 takes a photo and index 1 opens the gallery; without camera permission
                // the request goes out first and onRequestPermissionsResult opens the camera once
                // it is granted.
                if (index == 0) {
                    if (ContextCompat.checkSelfPermission(LeaveInitiateActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        //申请相机权限
                        ActivityCompat.requestPermissions(LeaveInitiateActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (index == 1) {
                    // A fresh empty list is passed each time, so the selector starts with nothing
                    // chosen and its results are appended by resultCallback.
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(LeaveInitiateActivity.this, true, list, 9));
                    PictureConfig.getPictureConfig().openPhoto(LeaveInitiateActivity.this, resultCallback);
                }
            }
        });

    }

    /**
     * Appends rather than replaces, so gallery picks add to earlier camera shots and picks.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picEntityList.addAll(resultList);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void loadData() {
        // The type list is fetched once here; until it arrives the type field does nothing when
        // tapped.
        getApplyType();
    }

    /**
     * Hides the image strip whenever the list is empty, so an empty strip takes no space.
     */
    private void setVisibility() {
        if (picEntityList != null && picEntityList.size() > 0) {
            rv_img.setVisibility(View.VISIBLE);
        } else {
            rv_img.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the leave types from the "data" entry of the response and builds the picker window for
     * them. The picker's callback stores the chosen entry by its index in applyTypelist.
     */
    private void getApplyType() {
        HttpPost.getStringData(this, ApplyApiPresent.getApplyTypeData(), new SuccessLoadingListenter() {
            @Override
            public void success(String successData) {
                showSuccess();
                applyTypelist = FastJsonTo.StringToList(LeaveInitiateActivity.this, successData, SchoolsEntity.class, "data");
                applyTypeSelectWindow = new ApplyTypeSelectWindow(LeaveInitiateActivity.this, applyTypelist);
                applyTypeSelectWindow.setOnTypeItemClickListener(new ApplyTypeSelectWindow.OnTypeItemClickListener() {
                    @Override
                    public void onClickComPop(int index) {
                        applyType = applyTypelist.get(index);
                        tv_leave_type.setText(applyType.getName());
                    }
                });
            }

            @Override
            public void fail(String failInfoData) {
                showError(failInfoData);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard first so a popup or toast is not covered by it.
        BaseTools.closeKeyBord(this);
        if (v == tv_end_time) {
            // is_start must be set before the window is shown, because the callback reads it when
            // a time is picked.
            is_start = false;
            if (window == null) {
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(v);
        } else if (v == tv_start_time) {
            is_start = true;
            if (window == null) {
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(v);
        } else if (v == tv_leave_type) {
            // Does nothing while the type list is empty, as before the load has finished.
            if (applyTypelist != null && applyTypelist.size() > 0) {
                if (applyTypeSelectWindow == null) {
                    applyTypeSelectWindow = new ApplyTypeSelectWindow(LeaveInitiateActivity.this, applyTypelist);
                }
                applyTypeSelectWindow.showAsDropDown(v);
            }
        } else if (v == iv_photograph) {
            if (photoDialogWindow == null) {
                photoDialogWindow = new PhotoDialogWindow(this);
            }
            photoDialogWindow.showAsDropDown(iv_photograph);
        } else if (v == tv_submit) {
            // Values are copied into fields here because publish reads them later, possibly after
            // compression has finished.
            start_time = tv_start_time.getText().toString();
            end_time = tv_end_time.getText().toString();
            days = tv_leave_days.getText().toString();
            reason = et_leave_reason.getText().toString();
            // Checks run in a fixed order (type, start, end, days, reason, approvers) and stop at
            // the first missing value with its own toast; copy persons and photos are optional.
            if (applyType == null || TextUtils.isEmpty(applyType.getId())) {
                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_please_select_leave_type));
                return;
            }
            if (TextUtils.isEmpty(start_time)) {
                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_please_select_start_time));
                return;
            } else if (TextUtils.isEmpty(end_time)) {
                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_please_select_end_time));
                return;
            } else if (TextUtils.isEmpty(days)) {
                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_leave_days_));
                return;
            } else if (TextUtils.isEmpty(reason)) {
                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_leave_reason_));
                return;
            } else if (leveDataItemMoreTwoAdapter.getDataSource().size() == 0) {
                ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.input_please_add_approver));
                return;
            }
            // With photos, compression runs first and calls publish itself; without them the empty
            // list goes straight to publish.
            if (picEntityList != null && picEntityList.size() > 0) {
                compressImg(picEntityList);
            } else {
                publish(picEntityList);
            }
        }
    }

    /**
     * Shows the wait dialog, compresses the chosen images with pixel and quality compression, then
     * publishes what the library returns.
     */
    private void compressImg(final List<LocalMedia> selectList) {
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(this, config, selectList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    publish(images);
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // On error, whatever images the library hands back are still published.
                if (images != null && images.size() > 0) {
                    publish(images);
                }
            }
        }).compress();

    }

    /**
     * Posts the request with the values copied in onClick and the given image list. applyType is
     * not null here because onClick has checked it.
     */
    private void publish(List<LocalMedia> picList) {
        HttpPost.getStringData(this, ApplyApiPresent.getAddApplyData(applyType.getId(), days, start_time, end_time, reason, json_approver, json_copy, picList), new SuccessLoadingListenter() {
            @Override
            public void success(String successData) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The response body is parsed as a single string; only "success" closes the
                // screen.
                String status = FastJsonTo.StringToObject(LeaveInitiateActivity.this, successData, String.class);
                if ("success".equals(status)) {
                    ToastUtil.showShort(LeaveInitiateActivity.this, getString(R.string.success));
                    // The local broadcast lets other screens listening for this action refresh,
                    // and result code 2 tells the caller the request was sent.
                    Intent intent = new Intent("com.leave_home");
                    LocalBroadcastManager.getInstance(LeaveInitiateActivity.this).sendBroadcast(intent);
                    setResult(2);
                    finish();
                }
            }

            @Override
            public void fail(String failInfoData) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Shows the failure text as given by the HTTP layer.
                Toast.makeText(LeaveInitiateActivity.this, failInfoData, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void before() {
                // The dialog may already be up from compression, so it is shown only if hidden.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择抄送人
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            // The chosen persons come back as a JSON array of LevelData; a parse error shows a
            // toast and leaves the adapter's previous data.
            json_copy = data.getStringExtra("json_string");
            try {
                List<LevelData> levelDatas = JSON.parseArray(json_copy, LevelData.class);
                leveDataItemMoreAdapter.setData(levelDatas);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
        //选择审批人
        if (requestCode == REQUEST_CODE2 && resultCode == HIERARCHY_RESULT_CODE) {
            // The approver list filled here is what submit checks for at least one entry.
            json_approver = data.getStringExtra("json_string");
            try {
                List<LevelData> levelDatas = JSON.parseArray(json_approver, LevelData.class);
                leveDataItemMoreTwoAdapter.setData(levelDatas);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
        // Request 99 is the camera capture started in startOpenCamera; the photo is read from
        // cameraPath, not from the Intent.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            picEntityList.add(media);
            setVisibility();
            picAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the target file first so its path is known before the camera runs, then starts the
     * capture with request code 99.
     */
    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no app able to handle the capture intent, nothing happens and no message is shown.
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 创建存放照片的文件
            File file = FileUtils.createCameraFile(this, 1);
            //拍照的路径
            cameraPath = file.getAbsolutePath();
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws.
            String authority = getPackageName() + ".provider";
            // 6.0及以上通过FileProvider提供文件地址
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 把文件地址转换成Uri格式
                Uri imageUri = FileProvider.getUriForFile(mContext, authority, file);
                // 设置系统相机拍摄照片完成后图片文件的存放地址
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                // Below Android 6.0 the plain file Uri is passed to the camera.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            }
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Only the camera request is handled here; a denial or an empty grant array shows a toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();
            } else {
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
