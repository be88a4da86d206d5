/*
 * Shows the detail of one application: it loads the record for the id passed in the launch extras,
 * fills the header, audit state and picture grid, and lets the user resubmit proof pictures,
 * delete the application, file a complaint or view step guides. Data flows from loadData into
 * panAppDetailEntity. setData then uses that record to choose which buttons show and to rebuild
 * localMediaList, the list used by the grid adapter, the camera, the gallery picker and the submit
 * path. New pictures from the camera or gallery are appended to that list. compressImg splits the
 * list into local files and existing server paths, compresses the local ones and hands both to
 * submit, which reloads the record on success. The camera file path is kept in instance state, so
 * a camera result that arrives after the activity is recreated still finds its file.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.AppFailDialog;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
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

import org.greenrobot.eventbus.EventBus;

/**
 * APP 申请详情 -- 审核中、失败、完成、进行中状态
 * */
public class PanAppDetailPersonActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_app_detail_title)
    TextView tvAppDetailTitle;
    @BindView(R.id.tv_app_detail_count)
    TextView tvAppDetailCount;
    @BindView(R.id.iv_app_detail_pic)
    ImageView ivAppDetailPic;
    @BindView(R.id.tv_app_detail_money)
    TextView tvAppDetailMoney;
    @BindView(R.id.tv_app_detail_introduce)
    TextView tvAppDetailIntroduce;
    @BindView(R.id.iv_app_detail_step_1_1)
    ImageView ivAppDetailStep11;
    @BindView(R.id.iv_app_detail_step_1_2)
    ImageView ivAppDetailStep12;
    @BindView(R.id.iv_app_detail_step_1_3)
    ImageView ivAppDetailStep13;
    @BindView(R.id.iv_app_detail_step_1_4)
    ImageView ivAppDetailStep14;
    @BindView(R.id.iv_app_detail_step_2_1)
    ImageView ivAppDetailStep21;
    @BindView(R.id.iv_app_detail_step_2_2)
    ImageView ivAppDetailStep22;
    @BindView(R.id.tv_pan_app_detail_full_copy)
    TextView tvPanAppDetailFullCopy;
    @BindView(R.id.tv_pan_app_detail_full_message)
    TextView tvPanAppDetailFullMessage;
    @BindView(R.id.ngv_pan_app_detail_full_pic)
    NoScrollGridView ngvPanAppDetailFullPic;
    @BindView(R.id.tv_pan_app_detail_full_create_time)
    TextView tvPanAppDetailFullCreateTime;
    @BindView(R.id.tv_pan_app_detail_full_state)
    TextView tvPanAppDetailFullState;
    @BindView(R.id.tv_pan_app_detail_full_state_view)
    TextView tvPanAppDetailFullStateView;
    @BindView(R.id.tv_pan_app_detail_full_delete)
    TextView tvPanAppDetailFullDelete;
    @BindView(R.id.tv_pan_app_detail_full_submit)
    TextView tvPanAppDetailFullSubmit;
    /**
     * Drawable ids for the first and second sets of step images. goStep passes one of these lists
     * to the step viewer, and each index matches the step ImageView that onClick maps to it.
     */
    private ArrayList<Integer> stepList1;
    private ArrayList<Integer> stepList2;
    /**
     * Record for the current id. It is null until the first successful load and is replaced on
     * every reload; setData, onPicClick and the complaint button all read it.
     */
    private PanAppDetailEntity panAppDetailEntity;
    /**
     * Values of getAudit_type that setData switches on: 0 waiting for review, 1 finished, 2
     * failed, 3 in progress. Any other value matches no case, so the state text and the button
     * visibility keep whatever they had before.
     */
    public static final int audit_type_wait = 0;
    public static final int audit_type_ok = 1;
    public static final int audit_type_ng = 2;
    public static final int audit_type_open = 3;
    private PhotoDialogWindow photoDialogWindow;
    private PicStateAdapter mPicAdapter;
    /**
     * Pictures shown in the grid. The same list is handed to mPicAdapter at construction, and each
     * change here is followed by notifyDataSetChanged. Entries loaded from the record hold server
     * paths; entries added on this screen hold local file paths from the camera or picker.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * Absolute path of the file the camera app is told to write into. It is set in
     * startOpenCamera, read in onActivityResult, and saved and restored with instance state so it
     * survives the activity being recreated while the camera is open.
     */
    private String cameraPath = "";
    /**
     * The delete dialog and the progress dialog are built on first use and reused. appFailDialog
     * exists only after a record in the failed state has been shown.
     */
    private AlertDialog deleteDialog;
    private AppFailDialog appFailDialog;
    private ProgressDialog dialog;
    /**
     * Application id from the launch extras; loading, resubmitting and deleting all send it.
     */
    private String id;

    /**
     * Sets up the toolbar, the step image lists, the click wiring and the picture grid. Nothing
     * here depends on the server record; everything that does is left to setData.
     */
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_detail_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.pan_detail_complaint);
        stepList1 = new ArrayList<>();
        stepList1.add(R.mipmap.ic_app_step_1_1);
        stepList1.add(R.mipmap.ic_app_step_1_2);
        stepList1.add(R.mipmap.ic_app_step_1_3);
        stepList1.add(R.mipmap.ic_app_step_1_4);
        stepList2 = new ArrayList<>();
        stepList2.add(R.mipmap.ic_app_step_2_1);
        stepList2.add(R.mipmap.ic_app_step_2_2);
        ivAppDetailStep11.setOnClickListener(this);
        ivAppDetailStep12.setOnClickListener(this);
        ivAppDetailStep13.setOnClickListener(this);
        ivAppDetailStep14.setOnClickListener(this);
        ivAppDetailStep21.setOnClickListener(this);
        ivAppDetailStep22.setOnClickListener(this);
        tvPanAppDetailFullCopy.setOnClickListener(this);
        tvPanAppDetailFullStateView.setOnClickListener(this);
        // The adapter gets the picture list and 4, the same limit the gallery picker and
        // resultCallback use.
        mPicAdapter = new PicStateAdapter(PanAppDetailPersonActivity.this, localMediaList, 4);
        ngvPanAppDetailFullPic.setAdapter(mPicAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int status) {
                // Status 0 is the camera choice: the camera opens directly only if the CAMERA
                // permission is already granted, otherwise the permission is requested and
                // onRequestPermissionsResult continues. Status 1 opens the gallery picker.
                if (status == 0) {
                    if (ContextCompat.checkSelfPermission(PanAppDetailPersonActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PanAppDetailPersonActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (status == 1) {
                    // A fresh empty selection with a limit of 4 is built on each open. Results
                    // come back through resultCallback, which appends them to localMediaList
                    // rather than replacing it.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PanAppDetailPersonActivity.this, true, selectList, 4));

                    PictureConfig.getPictureConfig().openPhoto(PanAppDetailPersonActivity.this, resultCallback);
                }
            }
        });
        mPicAdapter.setOnClickListener(new PicStateAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Guards against a stale position, for example a delete tap that arrives after a
                // reload has cleared the list.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // In the waiting state the grid is read-only: any tap opens the full-screen viewer
                // at that position instead of adding a picture. This reads panAppDetailEntity,
                // which stays null until loadData succeeds; a tap before then does nothing.
                if (panAppDetailEntity == null) {
                    return;
                }
                if (panAppDetailEntity.getAudit_type() == audit_type_wait && localMediaList != null && localMediaList.size() > 0) {
                    ArrayList<String> items = new ArrayList<>();
                    for (int i = 0; i < localMediaList.size(); i++) {
                        items.add(localMediaList.get(i).getPath());
                    }
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("PHOTOLIST", items);
                    bundle.putInt("POSITION", position);
                    readyGo(PhotoEnlargeActivity.class, bundle);
                } else {
                    // Outside the waiting state, only a tap at position equal to the list size,
                    // one past the last picture, opens the camera/gallery popup under the grid.
                    // Taps on existing pictures do nothing here.
                    if (position == localMediaList.size()) {
                        if (photoDialogWindow == null) {
                            photoDialogWindow = new PhotoDialogWindow(PanAppDetailPersonActivity.this);
                        }
                        photoDialogWindow.showAsDropDown(ngvPanAppDetailFullPic);
                    }
                }
            }
        });
        ivAppDetailPic.setOnClickListener(this);
    }

    /**
     * Fetches the record only when an id was supplied; with an empty id the screen stays as built.
     * before() shows the loading view, and success switches to content before parsing. A response
     * whose info field does not parse therefore hides the loading view but fills nothing. submit
     * calls this again to refresh after a resubmit.
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(this, ApiPresent.getGpInfo("2", id, "1"), new SuccessLoadingListenter() {
                @Override
                public void success(String response) {
                    showSuccess();
                    // Reads the object under the info key of the response. A null result leaves
                    // panAppDetailEntity null and the views untouched.
                    panAppDetailEntity = FastJsonTo.StringToObject(PanAppDetailPersonActivity.this, response, PanAppDetailEntity.class, "info");
                    if (panAppDetailEntity != null) {
                        setData();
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
    }

    /**
     * Fills the views from panAppDetailEntity and, by audit state, sets the state text and colour,
     * shows or hides the delete and submit buttons, and locks grid deletion where needed. It also
     * binds the delete, submit and complaint listeners, so it must run after a successful load.
     */
    private void setData() {
        tvAppDetailTitle.setText(panAppDetailEntity.getTitle());
        tvAppDetailCount.setText(getString(R.string.surplus) + panAppDetailEntity.getNum() + getString(R.string.fen));
        ILFactory.getLoader().loadNet(ivAppDetailPic, panAppDetailEntity.getImg(), null);
        tvAppDetailMoney.setText("+" + panAppDetailEntity.getAmount() + getString(R.string.my_wallet_detail_yuan));
        tvAppDetailIntroduce.setText("介绍: " + panAppDetailEntity.getContent());
        // Waiting and finished hide submit and turn off picture deletion. Failed and in-progress
        // show both buttons and leave the adapter's delete flag untouched. Only the failed case
        // shows the reason link and builds appFailDialog from the server's result text.
        switch (panAppDetailEntity.getAudit_type()) {
            case audit_type_wait:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_verify);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.main_black));
                tvPanAppDetailFullDelete.setVisibility(View.GONE);
                tvPanAppDetailFullSubmit.setVisibility(View.GONE);
                mPicAdapter.setIsCanDelete(false);
                break;
            case audit_type_ok:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_finish);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.red));
                tvPanAppDetailFullDelete.setVisibility(View.VISIBLE);
                tvPanAppDetailFullSubmit.setVisibility(View.GONE);
                mPicAdapter.setIsCanDelete(false);
                break;
            case audit_type_ng:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_fail);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.main_black));
                tvPanAppDetailFullStateView.setVisibility(View.VISIBLE);
                appFailDialog = new AppFailDialog(this);
                appFailDialog.init(panAppDetailEntity.getResult());
                tvPanAppDetailFullStateView.setOnClickListener(this);
                tvPanAppDetailFullDelete.setVisibility(View.VISIBLE);
                tvPanAppDetailFullSubmit.setVisibility(View.VISIBLE);
                break;
            case audit_type_open:
                tvPanAppDetailFullState.setText(R.string.pan_app_state_begin);
                tvPanAppDetailFullState.setTextColor(getResources().getColor(R.color.yellow_bg));
                tvPanAppDetailFullDelete.setVisibility(View.VISIBLE);
                tvPanAppDetailFullSubmit.setVisibility(View.VISIBLE);
                break;
        }
        // Runs after the switch, so a flag of 1 hides delete in every state and overrides the
        // VISIBLE set above.
        if (panAppDetailEntity.getApply_is_delete() == 1) {
            tvPanAppDetailFullDelete.setVisibility(View.GONE);
        }
        tvPanAppDetailFullDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm dialog is built once and reused. Confirming calls deleteThis;
                // cancelling only closes the dialog.
                if (deleteDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PanAppDetailPersonActivity.this);
                    builder.setTitle(R.string.delete);
                    builder.setMessage(R.string.delete_hint);
                    builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            deleteThis();
                        }
                    });
                    builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                    deleteDialog = builder.create();
                }
                deleteDialog.show();
            }
        });
        tvPanAppDetailFullSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compressImg();
            }
        });
        // The complaint button gets its listener only here, so a tap before the first successful
        // load does nothing. It sends the record's id with type 2.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", panAppDetailEntity.getId());
                bundle.putString("type", "2");
                readyGo(ComplainActivity.class, bundle);
            }
        });

        // An empty comment clears the text, so a reload never leaves an older message on screen.
        if (!TextUtils.isEmpty(panAppDetailEntity.getApp_comment())) {
            tvPanAppDetailFullMessage.setText(panAppDetailEntity.getApp_comment());
        } else {
            tvPanAppDetailFullMessage.setText("");
        }

        // apply_date is converted to display text by BaseTools before being shown after the label.
        tvPanAppDetailFullCreateTime.setText("创建时间  " + BaseTools.GetSStoStrDate(panAppDetailEntity.getApply_date()));
        // Rebuilds the grid from the record's image paths and drops any unsent local pictures.
        // compressImg later treats paths that start with http as already uploaded.
        localMediaList.clear();
        if (panAppDetailEntity.getApply_img() != null && panAppDetailEntity.getApply_img().size() > 0) {
            for (int i = 0; i < panAppDetailEntity.getApply_img().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(panAppDetailEntity.getApply_img().get(i));
                localMediaList.add(localMedia);
            }
            mPicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends picker results until the list holds 4 and drops the rest. For example, with 3
     * pictures present and 2 picked, only the first picked one is added.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                if (localMediaList.size() < 4) {
                    localMediaList.add(resultList.get(i));
                }
            }
            mPicAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Runs when submit is tapped. An empty list shows a hint toast and sends nothing. Otherwise
     * each picture is sorted by path. A path starting with http is an existing server image and
     * goes to old_img as a string. Anything else, including a path shorter than 4 characters, is a
     * local file and goes to add_img. For example, a path under /storage goes to add_img. Only
     * add_img is compressed.
     */
    private void compressImg() {
        if (localMediaList.size() == 0) {
            ToastUtil.showShort(PanAppDetailPersonActivity.this, getString(R.string.send_pic));
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(PanAppDetailPersonActivity.this);
            dialog.setMessage(getString(R.string.wait_dialog_title));
        }
        dialog.show();
        List<LocalMedia> add_img = new ArrayList<>();
        List<String> old_img = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            if (localMediaList.get(i).getPath().length() < 4 || !localMediaList.get(i).getPath().substring(0, 4).equals("http")) {
                add_img.add(localMediaList.get(i));
            } else {
                old_img.add(localMediaList.get(i).getPath());
            }
        }
        if (add_img.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);
            // Success and error both dismiss the progress dialog and submit the same add_img list,
            // so pictures are still sent when compression fails. submit gets the lists built
            // above, not the images passed back to the listener.
            CompressImageOptions.compress(PanAppDetailPersonActivity.this, config, add_img, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    dialog.dismiss();
                    submit(add_img, old_img);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    dialog.dismiss();
                    submit(add_img, old_img);
                }
            }).compress();
        } else {
            // With only server images left there is nothing to compress, so the lists go straight
            // to submit.
            dialog.dismiss();
            submit(add_img, old_img);
        }
    }

    /**
     * Posts the id, the new pictures and the kept server paths. Result code 111 is set on every
     * success callback, even when ret is not 1. Only ret equal to 1 shows the success toast and
     * calls loadData, which refreshes the state and grid.
     */
    private void submit(List<LocalMedia> addImg, List<String> oldImg) {
        HttpPost.getDataDialog(this, ApiPresent.applyAudit(id, addImg, oldImg), new SuccessListenter() {
            @Override
            public void success(String result) {
                setResult(111);
                String ret = FastJsonTo.StringToObject(PanAppDetailPersonActivity.this, result, String.class, "ret");
                if (!TextUtils.isEmpty(ret) && ret.equals("1")) {
                    ToastUtil.showShort(PanAppDetailPersonActivity.this, getString(R.string.notice_success));
                    loadData();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PanAppDetailPersonActivity.this, error);
            }
        });
    }

    /**
     * Cancels the application with type 2 and the current id. On ret 1 it posts the string 200 on
     * the default EventBus, sets result 111 and closes the screen. Any other ret shows the
     * delete-failed toast, and a response that does not parse does nothing.
     */
    private void deleteThis() {
        HttpPost.getDataDialog(this, MyGoldApiPresent.CancelGpApply("2", id), new SuccessListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(PanAppDetailPersonActivity.this, result, ToastEntity.class);
                if (toastEntity != null) {
                    if ("1".equals(toastEntity.getRet())) {
                        EventBus.getDefault().post("200");
                        setResult(111);
                        finish();
                    } else {
                        ToastUtil.showShort(PanAppDetailPersonActivity.this, getString(R.string.delete_fail));
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PanAppDetailPersonActivity.this, error);
            }
        });
    }

    /**
     * Launches the system camera and has it write to a new file from FileUtils.createCameraFile.
     * If no activity can handle the capture intent, nothing happens. The path is stored before
     * launch because onActivityResult gets only a result code back, not the file.
     */
    public void startOpenCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有摄像头
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            // 设置拍照后图片保存到的文件
            File file = FileUtils.createCameraFile(this, 1);
            cameraPath = file.getAbsolutePath();
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws. From SDK M upward a content URI is passed; below M, a plain file URI.
            String authority = getPackageName() + ".provider";
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(mContext, authority, file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            // The request code 99 used in the launch below is the one onActivityResult checks.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 拍照完成后返回此Activity
            startActivityForResult(cameraIntent, 99);
        }
    }

    /**
     * Adds the captured picture only when the camera reports RESULT_OK, so a cancelled shot leaves
     * the list unchanged. The path comes from cameraPath, which may have been restored from
     * instance state.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(cameraPath);
                localMediaList.add(localMedia);
                mPicAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the camera request code is handled. A grant resumes startOpenCamera. A denial, or an
     * empty result array from an interrupted request, shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) { //获取相机权限回调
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

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_app_detail_full;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * id comes from the id extra; loadData skips the request when it is empty.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    /**
     * Keeps the current value if the saved key is absent.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    /**
     * Routes the shared clicks. The six step images map to a list and index pair for goStep. The
     * reason link opens appFailDialog only if it was built. Copy puts the message text on the
     * clipboard only when there is text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_app_detail_step_1_1:
                goStep(1, 0);
                break;
            case R.id.iv_app_detail_step_1_2:
                goStep(1, 1);
                break;
            case R.id.iv_app_detail_step_1_3:
                goStep(1, 2);
                break;
            case R.id.iv_app_detail_step_1_4:
                goStep(1, 3);
                break;
            case R.id.iv_app_detail_step_2_1:
                goStep(2, 0);
                break;
            case R.id.iv_app_detail_step_2_2:
                goStep(2, 1);
                break;
            case R.id.tv_pan_app_detail_full_state_view:
                if (appFailDialog != null) {
                    appFailDialog.showDialog();
                }
                break;
            case R.id.tv_pan_app_detail_full_copy:
                if (!TextUtils.isEmpty(tvPanAppDetailFullMessage.getText())) {
                    TextUtil.copyClipboard(this, tvPanAppDetailFullMessage.getText().toString());
                    ToastUtil.showShort(this, getString(R.string.copy_success));
                }
                break;
        }
    }

    /**
     * Type 1 sends stepList1; any other type sends stepList2. position is the index of the tapped
     * image. For example, the second image in set 1 sends stepList1 with position 1.
     */
    private void goStep(int type, int position) {
        Bundle bundle = new Bundle();
        if (type == 1) {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList1);
        } else {
            bundle.putIntegerArrayList("APP_DETAIL_STEP_RESOURCE", stepList2);
        }
        bundle.putInt("position", position);
        readyGo(PanAppDetailStepActivity.class, bundle);
    }
}
