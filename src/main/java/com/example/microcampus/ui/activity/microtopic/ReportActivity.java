/*
 * Lets the user file a report against another user's content: pick one server-supplied reason,
 * optionally write a remark of up to 200 characters, and attach up to three pictures from the
 * camera or the gallery. loadData fills the reason list, and taps on a reason row record its index
 * in reasonPosition. The picture grid and the reason list show the activity's own list objects, so
 * every change to those lists is followed by notifyDataSetChanged. On submit, attached pictures go
 * through compressImg first, and only its callback calls publish; with no pictures, publish is
 * called directly. A successful report sets CardWallActivity.RESULT_CODE as the result and
 * finishes.
 */
package com.example.microcampus.ui.activity.microtopic;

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
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.ReportReasonEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.callwall.CardWallActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.MyListView;
import com.example.microcampus.widget.NoScrollGridView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for reporting a user or content item, identified by the ids passed in the launch bundle.
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.lv_report_reason_list)
    MyListView lv_reason_list;
    @BindView(R.id.gv_report_upload_photos)
    NoScrollGridView gv_upload_photos;
    @BindView(R.id.et_report_additional_remarks)
    EditText et_remarks;
    @BindView(R.id.tv_report_input_num)
    TextView tv_input_num;
    @BindView(R.id.tv_report_evidence_num)
    TextView tv_evidence_num;
    @BindView(R.id.iv_report_back)
    ImageView iv_back;
    @BindView(R.id.tv_report_right)
    TextView tv_right;

    private String uid; //被举报人id
    private String identity; //被举报人身份
    private String type; //类型
    private String pid; //被举报的内容id
    private PicAdapter gv_adapter;
    private PhotoDialogWindow photoDialogWindow;
    private ReportReasonAdapter lv_adapter;
    /**
     * Attached evidence pictures. The same list object is handed to the grid adapter, so it is
     * mutated in place and never reassigned.
     */
    private List<LocalMedia> bitmapEntityList = new ArrayList<>();
    /**
     * Report reasons from the server. The reason adapter holds this same list, so loadData clears
     * and refills it instead of replacing it.
     */
    private List<ReportReasonEntity> reasonEntityList = new ArrayList<>();
    /**
     * Index into reasonEntityList of the chosen reason; -1 means nothing has been chosen yet.
     */
    private int reasonPosition = -1;
    /**
     * These request codes only route onRequestPermissionsResult; the camera code is the only one
     * requested in this class.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    /**
     * File path the camera app was told to write to. onActivityResult reads it back once request
     * 99 returns.
     */
    private String cameraPath = "";
    /**
     * Spinner shown while pictures compress and upload. It is dismissed in both publish callbacks.
     */
    private ProgressDialog dialog;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // All four values are later sent unchanged to the report endpoint in publish.
        uid = bundle.getString("TO_SEEPEOPLE_ID");
        identity = bundle.getString("TO_SEEPEOPLE_IDENTITY");
        type = bundle.getString("type");
        pid = bundle.getString("t_id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target path if the activity is recreated while the camera app is in
        // front. Without it, onActivityResult would add an empty path.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is the fallback, so a bundle without the key leaves cameraPath as it
        // was.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected void initViewsAndEvents() {
        dialog = new ProgressDialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        //清空集合
        bitmapEntityList.clear();
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // The trailing 3 matches the three-picture cap enforced in resultCallback.
        gv_adapter = new PicAdapter(this, bitmapEntityList,3);
        gv_upload_photos.setAdapter(gv_adapter);
        lv_adapter = new ReportReasonAdapter(this, reasonEntityList);
        lv_reason_list.setAdapter(lv_adapter);
        // Limits the remark to 200 characters and keeps the counter label up to date.
        et_remarks.addTextChangedListener(new MyTextWatcher(et_remarks,200));
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Dialog position 0 is the camera. If permission is missing, the camera opens
                // later from onRequestPermissionsResult once it is granted.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(ReportActivity.this, Manifest.permission.CAMERA)

                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(ReportActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);

                    } else {
                        //打开摄像头
                        startOpenCamera();
                    }
                }

                if (position == 1) {
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    // A fresh empty selection list with a maximum of 3 is built on every open.
                    // Results arrive in resultCallback, which enforces the overall cap.
                    PictureConfig.init(PictureSelectorConfig.getConfig(ReportActivity.this, true, selectList, 3));
                    PictureConfig.getPictureConfig().openPhoto(ReportActivity.this, resultCallback);
                }
            }

        });
        gv_adapter.setOnClickListener(new PicAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int p) {
                // The bounds check ignores stale delete taps for an index that no longer exists.
                if (bitmapEntityList.size() > p) {
                    bitmapEntityList.remove(p);
                    gv_adapter.notifyDataSetChanged();
                    tv_evidence_num.setText(bitmapEntityList.size() + "");
                }
            }

            @Override
            public void onPicClick(int position) {
                // Only a tap one past the last picture (position equal to the list size) opens the
                // photo source dialog. Taps on existing pictures do nothing.
                if (position == bitmapEntityList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(ReportActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(gv_upload_photos);
                }
            }
        });
        lv_adapter.setOnClickListener(new ReportReasonAdapter.onItemClickListener() {
            @Override
            public void onSClick(int position) {
                // The adapter passes the tapped row index, which publish later uses to look up the
                // reason id.
                reasonPosition = position;
            }
        });
    }

    @Override
    protected void loadData() {
        // before shows the loading state; success swaps in the page content and replaces the
        // reasons. An empty or unparsable reply leaves the list empty, so no reason can be chosen.
        HttpPost.getStringData(ReportActivity.this, ApplyApiPresent.getGetReportTypeData(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                reasonEntityList.clear();
                List<ReportReasonEntity> reasonEntityList1 = FastJsonTo.StringToList(ReportActivity.this, data, ReportReasonEntity.class, "reportTypeData");
                if (reasonEntityList1 != null && reasonEntityList1.size() > 0) {
                    reasonEntityList.addAll(reasonEntityList1);
                    lv_adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }


    //从相册选择回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Pictures are added until the total reaches 3, and the rest are dropped. For example,
            // with 2 already attached and 3 selected, only the first selected picture is kept.
            for (int i = 0; i < resultList.size(); i++) {
                if (bitmapEntityList.size() < 3){
                    bitmapEntityList.add(resultList.get(i));
                }
            }
            gv_adapter.notifyDataSetChanged();
            tv_evidence_num.setText(bitmapEntityList.size() + "");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking is skipped in debug builds. The page name depends on type: "1"
        // and "2" each have their own name, and any other value records only the resume/pause
        // pair.
        if (!Constants.DEBUG) {
            if ("1".equals(type)) {
                MobclickAgent.onPageStart("心愿墙-举报");
            } else if ("2".equals(type)) {
                MobclickAgent.onPageStart("微话题-举报");
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must mirror onResume so that every page start recorded there gets a matching end.
        if (!Constants.DEBUG) {
            if ("1".equals(type)) {
                MobclickAgent.onPageEnd("心愿墙-举报");
            } else if ("2".equals(type)) {
                MobclickAgent.onPageEnd("微话题-举报");
            }
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view == iv_back) {
            BaseTools.closeKeyBord(this);
            ReportActivity.this.finish();
        } else if (view == tv_right) {
            BaseTools.closeKeyBord(this);
            // The remark may be empty; only a reason is required.
            String content = et_remarks.getText().toString();
            // Checked before anything else, because publish indexes reasonEntityList with
            // reasonPosition.
            if (reasonPosition == -1) {
                ToastUtil.showShort(this, getString(R.string.please_select_the_reason));
                return;
            }
            // With pictures attached, compression runs first and publish receives the compressed
            // copies rather than the originals.
            if (bitmapEntityList != null && bitmapEntityList.size() > 0) {
                //发布
                compressImg(bitmapEntityList, content);
            } else {
                //发布
                publish(bitmapEntityList, content);
            }
        }
    }


    /**
     * 处理图片
     *
     * @param list
     * @param content
     */
    private void compressImg(List<LocalMedia> list, final String content) {
        // The dialog stays up until a publish callback dismisses it.
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        // Both the success and error callbacks publish with whatever image list they receive. An
        // error callback that still carries images therefore submits the report anyway.
        CompressImageOptions.compress(ReportActivity.this, config, list,
                new CompressInterface.CompressListener() {
                    @Override
                    public void onCompressSuccess(List<LocalMedia> images) {
                        if (images != null && images.size() > 0) {
                            publish(images, content);
                        }

                    }

                    @Override
                    public void onCompressError(List<LocalMedia> images, String error) {
                        if (images != null && images.size() > 0) {
                            publish(images, content);
                        }
                    }
                }).compress();
    }


    /**
     * pics may be empty. reasonPosition must be a valid row of reasonEntityList here.
     */
    private void publish(List<LocalMedia> pics, String content) {
        // Maps the chosen row to its server reason id and sends it with the remark, the reported
        // user's id and identity, the content id, the type and the pictures.
        HttpPost.getStringData(ReportActivity.this, ApplyApiPresent.getAddReport(content
                , reasonEntityList.get(reasonPosition).getId()
                , uid, identity, pid, type, pics), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // The isShowing check covers the no-picture path, where compressImg never showed
                // the dialog.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastEntity toastEntity = FastJsonTo.StringToObject(ReportActivity.this, data, ToastEntity.class);
                // The server reply's isInfo flag decides success. Only on success is the result
                // set and the screen closed, so a failed report can be retried without re-entering
                // anything.
                if (toastEntity.getIsInfo()) {
                    ToastUtil.showShort(ReportActivity.this, getString(R.string.success));
                    //传递的数据
                    setResult(CardWallActivity.RESULT_CODE);
                    finish();

                } else {
                    ToastUtil.showShort(ReportActivity.this, getString(R.string.fail));
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                ToastUtil.showShort(ReportActivity.this, error);
            }

            @Override
            public void before() {
            }
        });

    }

    /**
     * Launches the system camera and has it write a full-size picture to a new file whose path is
     * remembered in cameraPath. If no app can handle the intent, nothing happens.
     */
    public void startOpenCamera() {
        //跳转到调用系统摄像头
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(ReportActivity.this, 1);
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getPackageName() + ".provider"; // 使用共享文件的形式
            Uri uri;
            // From API 23 on, the file is shared through this app's FileProvider under the
            // authority "<package>.provider". Older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                uri = FileProvider.getUriForFile(mContext, authority, cameraFile);

            } else {
                uri = Uri.fromFile(cameraFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Request code 99 links this launch to the branch in onActivityResult.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // A cancelled capture adds nothing. On success, the picture is read from cameraPath
            // rather than from the returned Intent, because EXTRA_OUTPUT was set.
            if (resultCode == RESULT_OK) {
                LocalMedia media = new LocalMedia();
                media.setPath(cameraPath);
                bitmapEntityList.add(media);
                gv_adapter.notifyDataSetChanged();
                tv_evidence_num.setText(bitmapEntityList.size() + "");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // The read-picture code is passed straight to the base class.
            case MY_PERMISSIONS_REQUEST_READ_PICTURE:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //打开摄像头
                    startOpenCamera();
                } else {
                    // A denied or cancelled camera request only shows a toast, and no file is
                    // created.
                    ToastUtil.showShort(ReportActivity.this, getResources().getString(R.string.Permission_Denied));
                }
                break;
        }
    }

    /**
     * Caps an EditText at limit characters by cutting the overflow from the end of the text just
     * inserted, and shows the current length in tv_input_num.
     */
    class MyTextWatcher implements TextWatcher {

        private EditText text;
        private int limit;
        /**
         * Text length before the current edit, captured in beforeTextChanged.
         */
        int before_length;
        /**
         * Start offset of the current edit, captured in onTextChanged.
         */
        int cursor = 0;

        public MyTextWatcher(EditText view, int limit) {
            this.limit = limit;
            text = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            before_length = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            cursor = start;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            tv_input_num.setText(length + "");
            if (length > limit) {
                //删除多余输入的字（不会显示出来）
                int index = length - before_length - (length - limit) + cursor;
                editable.delete(index, cursor + length - before_length);
                // Writes the trimmed text back and puts the cursor where the cut began. The
                // re-entrant call then sees length equal to limit and changes nothing.
                text.setText(editable.toString());
                text.setSelection(index);
            }
        }

    }
}
