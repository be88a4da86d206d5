/*
 * Lets the user rate and comment on each goods item of one order, attach up to four photos per
 * item from the camera or gallery, and submit everything in one request. The order id and goods
 * list come from the intent extras; without them only the toolbar is set up. showPicDialog records
 * one item's photo list and adapter in mCurList and mCurAdapter, so the camera and gallery
 * callbacks add into that item. Tapping the toolbar's right text compresses all attached photos,
 * then doSubmit posts a JSON array of per-item ratings. On status "1" it returns RESULT_OK and
 * finishes.
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.app.Dialog;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.microtopic.PicAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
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
 * 订单评价
 */
public class OrderCommentActivity extends BaseActivity {

    @BindView(R.id.rv_order_comment_list)
    RecyclerView rvComment;
    private String id;
    private List<GoodsEntity> mGoodsList;
    private PhotoDialogWindow photoDialogWindow;
    private Dialog mDialog;
    private OrderCommentAdapter mAdapter;
    private ProgressDialog dialog;
    private List<LocalMedia> mCurList;
    private PicAdapter mCurAdapter;
    private String cameraPath = "";
    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.comment_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.complete);
        // Returns before the adapter, photo window and submit listener exist, so without an id or
        // goods the complete text does nothing.
        if (TextUtils.isEmpty(id) || mGoodsList == null || mGoodsList.size() <= 0) return;
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new OrderCommentAdapter(this, mGoodsList);
        rvComment.setAdapter(mAdapter);

        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int index) {
                // Index 0 opens the camera, asking for the permission first when needed; index 1
                // opens the gallery picker.
                if (index == 0) {
                    if (ContextCompat.checkSelfPermission(OrderCommentActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        //申请CAMERA权限
                        ActivityCompat.requestPermissions(OrderCommentActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (index == 1) {
                    // A new empty selection is passed each time; resultCallback then adds the
                    // picked images into mCurList, capped at four.
                    ArrayList<LocalMedia> mLocalMedia = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(OrderCommentActivity.this, true, mLocalMedia, 4));
                    PictureConfig.getPictureConfig().openPhoto(OrderCommentActivity.this, resultCallback);
                }
            }
        });

        mDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.item_order_comment_window, null);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        mDialog.setContentView(dialogView);//设置布局
        mDialog.setCancelable(true);//可否用back键消除
        mDialog.setCanceledOnTouchOutside(false);//点击外部是否取消
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing this dialog in any way closes the activity.
                finish();
            }
        });
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compressImg();
            }
        });
    }

    private void compressImg(){
        // The progress dialog is created once and reused on later taps.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.show();

        // All items' photos go into one list, so a single compression run covers the whole order.
        List<LocalMedia> images = new ArrayList<>();
        for (GoodsEntity item : mGoodsList) {
            if (item.getMediaList() != null && item.getMediaList().size() > 0) {
                images.addAll(item.getMediaList());
            }
        }

        if (images.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);
            config.enableQualityCompress(true);

            // Success and error both dismiss the dialog and submit, so a compression failure does
            // not block the comment.
            CompressImageOptions.compress(this, config, images, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> images) {
                    dialog.dismiss();
                    doSubmit();
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String error) {
                    dialog.dismiss();
                    doSubmit();
                }
            }).compress();
        } else {
            dialog.dismiss();
            doSubmit();
        }
    }

    private void doSubmit() {
        JSONArray jArry = new JSONArray();
        for (GoodsEntity item : mGoodsList) {
            JSONObject jObj = new JSONObject();
            // Each entry repeats the order id. For example, two items with 2 photos and no photos
            // give cnt 2 and cnt 0.
            jObj.put("oid", id);
            jObj.put("gid", item.getGoods_id());
            jObj.put("star", item.getStar());
            jObj.put("comment", item.getComment());
            if (item.getMediaList() != null) {
                jObj.put("cnt", item.getMediaList().size());
            } else {
                jObj.put("cnt", 0);
            }
            jArry.add(jObj);
        }
        LogUtil.e(TAG,jArry.toJSONString());
        // Both the JSON string and the goods list are passed to the request builder.
        HttpPost.getDataDialog(this, ShopApiPresent.addGpComment(jArry.toJSONString(),mGoodsList), new SuccessListenter() {
            @Override
            public void success(String result) {
                String status = FastJsonTo.StringToObject(OrderCommentActivity.this, result, String.class);
                // Any status other than "1" leaves the screen open and shows no message.
                if (!TextUtils.isEmpty(status) && status.equals("1")) {
                    ToastUtil.showShort(OrderCommentActivity.this, getString(R.string.comment_success));
                    OrderCommentActivity.this.setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        // The goods list arrives as a Serializable extra under the key "entity".
        mGoodsList = (List<GoodsEntity>) extras.getSerializable("entity");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that if the activity is recreated while the camera app is open,
        // onActivityResult still knows the photo file.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keeps the current value when the saved state has no entry for the key.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            for (int i = 0; i < resultList.size(); i++) {
                // Picks beyond four are dropped. For example, with 3 photos already attached and 3
                // picked, only the first pick is added.
                if (mCurList.size() < 4) {
                    mCurList.add(resultList.get(i));
                }
            }
            mCurAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_comment;
    }

    public void showPicDialog(View view, List<LocalMedia> localList, PicAdapter adapter) {
        // The list and adapter are only set together, and the window opens only when both are
        // present.
        if (localList != null && adapter != null) {
            mCurList = localList;
            mCurAdapter = adapter;
            photoDialogWindow.showAsDropDown(view);
        }
    }

    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // The path is saved before launch because onActivityResult builds the photo from
            // cameraPath, not from the returned intent.
            File photoFile = FileUtils.createCameraFile(this, 1);
            cameraPath = photoFile.getAbsolutePath();
            String packageName = this.getPackageName();
            String authority = packageName + ".provider";//provider的值和AndroidManifest.xml中定义的provider中的android:authorities值保持一致
            Uri imageUri;
            // From API 23 the camera gets a FileProvider content URI, and older versions get a
            // plain file URI.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                imageUri = FileProvider.getUriForFile(mContext, authority, photoFile);
            } else {
                imageUri = Uri.fromFile(photoFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 99 is matched in onActivityResult.
            startActivityForResult(intent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            // Applies the same four-photo limit as the gallery path.
            if (mCurList.size() < 4) {
                mCurList.add(localMedia);
            }
            mCurAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA:
                // An empty grantResults array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(OrderCommentActivity.this, getResources().getString(R.string.Permission_Denied));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
