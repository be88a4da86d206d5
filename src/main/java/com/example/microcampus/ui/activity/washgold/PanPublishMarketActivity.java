/*
 * Lets the user create or edit a market listing with a category, phone, location, price, title,
 * description and up to four pictures, then posts it. When an id arrives in the extras, loadData
 * first fetches the existing listing into gold and then the category list, and setData copies both
 * into the views. Picking a category or an address comes back through onActivityResult, which
 * writes into gold, while the camera and the gallery add entries to localMediaList. On submit,
 * onClick checks each field and copies it into gold. compressImg then separates server URLs from
 * local files and compresses the local ones, and submitData sends gold with those files and opens
 * a success dialog built from the returned ret value.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.basic.base.BaseAppManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.dialog.PublishSuccessDialog;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanPublishEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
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

/**
 * @Description 集市发布
 **/
public class PanPublishMarketActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the address picker. Its reply is only accepted when the picker answers with
     * RESULT_CODE (102), not with RESULT_OK.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 102;
    TextureMapView mMapView;
    RelativeLayout rlPublishMarketTypeParent;
    EditText etPublishMarketMoney;
    TextView tvPublishMarketType;

    RelativeLayout rlPublishMarketAddress;


    EditText etPublishMarketPhone;
    BaiduMap mBaiduMap;
    /**
     * Request code for the category picker, whose reply carries an index into mTypeList.
     */
    private final int GET_TYPE_CODE = 11;
    /**
     * The listing being built. It stays null until edit data loads or until the user picks a
     * category or address or submits; each of those paths creates it if needed.
     */
    private GoldPanningInfoEntity gold;
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Listing id from the extras. When it is empty the screen creates a new listing; otherwise it
     * loads that listing for editing, and the id is also sent with the submission.
     */
    private String id;
    NoScrollGridView sgvPublishMarketPic;
    EditText etPublishMarketTitle;
    TextView tvPublishMarketTitleCount;
    EditText etPublishMarketDes;
    TextView tvPublishMarketDesCount;
    TextView tvPublishMarketSubmit;
    private PublishSuccessDialog publishSuccessDialog;
    private PanPublishEntity panPublishEntity;
    private ArrayList<ClassifyEntity> mTypeList;
    /**
     * Stays empty until an address is known, and submission is refused while it is empty.
     */
    private String address = "";
    private double addressLatitude;
    private double addressLongitude;
    private PicPanPublishAdapter mPicAdapter;
    /**
     * Pictures shown in the grid. Entries loaded from the server hold http URLs as their path,
     * while entries from the camera or gallery hold local file paths.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    private ProgressDialog dialog;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish_market;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Null when no id was passed; loadData uses TextUtils.isEmpty, so it treats null and empty
        // the same way.
        id = extras.getString("id");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo path if the process dies while the camera app is in front,
        // because onActivityResult needs it to add the picture.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the key is absent, the current value is kept.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_market_publish);
        mTypeList = new ArrayList<>();
        publishSuccessDialog = new PublishSuccessDialog(this);
        // Both buttons call setResult(111) when PreActivity() is a MyReleaseActivity. onDetail
        // then replaces this screen with the detail page for the given id instead of just
        // finishing.
        publishSuccessDialog.setOnClickListener(new PublishSuccessDialog.onClickListener() {
            @Override
            public void onFinish() {
                if (MyReleaseActivity.class.equals(BaseAppManager.getAppManager().PreActivity().getClass())) {
                    setResult(111);
                }
                finish();
            }

            @Override
            public void onDetail(String id) {
                if (MyReleaseActivity.class.equals(BaseAppManager.getAppManager().PreActivity().getClass())) {
                    setResult(111);
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                readyGoThenKill(ReleaseSeviceFleaInfoActivity.class, bundle);
            }
        });
        // The adapter works on localMediaList itself, so every change to that list must be
        // followed by notifyDataSetChanged. The 4 is the picture limit.
        mPicAdapter = new PicPanPublishAdapter(this, localMediaList, 4);
        sgvPublishMarketPic.setAdapter(mPicAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int type) {
                // Type 0 opens the camera and type 1 opens the gallery.
                if (type == 0) {
                    // Without the camera permission, a request goes out first, and
                    // onRequestPermissionsResult opens the camera once the user grants it.
                    if (ContextCompat.checkSelfPermission(PanPublishMarketActivity.this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // 还没有获得相机权限，先要获得权限
                        ActivityCompat.requestPermissions(PanPublishMarketActivity.this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        // 已经获得了权限
                        startOpenCamera();
                    }
                } else if (type == 1) {
                    // Opens the gallery with a fresh empty selection and a maximum of four.
                    // resultCallback then trims the result against the pictures already in the
                    // grid.
                    List<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PanPublishMarketActivity.this, true, selectList, 4));
                    PictureConfig.getPictureConfig().openPhoto(PanPublishMarketActivity.this, resultCallback);
                }
            }
        });
        mPicAdapter.setOnClickListener(new PicPanPublishAdapter.onItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Ignores a position that no longer exists after the list has shrunk.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mPicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicClick(int position) {
                // A position equal to the list size is the extra cell after the last picture, and
                // it opens the photo source menu. Taps on existing pictures do nothing here.
                if (position == localMediaList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(PanPublishMarketActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(sgvPublishMarketPic);
                }
            }
        });
        etPublishMarketTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length out of 50; for example, a 12-character title shows
                // "12/50".
                if (!TextUtils.isEmpty(s)) {
                    tvPublishMarketTitleCount.setText(s.length() + "/50");
                } else {
                    tvPublishMarketTitleCount.setText("0/50");
                }
            }
        });
        etPublishMarketDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (!TextUtils.isEmpty(s)) {
                    // Works like the title counter but against 200.
                    tvPublishMarketDesCount.setText(s.length() + "/200");
                } else {
                    tvPublishMarketDesCount.setText("0/200");
                }
            }
        });
        rlPublishMarketTypeParent.setOnClickListener(this);

        rlPublishMarketAddress.setOnClickListener(this);
        tvPublishMarketSubmit.setOnClickListener(this);
        setMapView();
    }

    /**
     * Sets the map up hidden, at zoom 17 and without zoom buttons. setLocation makes it visible
     * once there is a point to show.
     */
    private void setMapView() {
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();//获取到百度地图
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);//为true允许移动地图，为false不允许移动地图
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    private void setLocation(double latitude, double longitude) {
        // Clears the previous marker so that only the current address is pinned.
        mBaiduMap.clear();
        LatLng mLatLng = new LatLng(latitude, longitude);
        //根据经纬度移动地图
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(mLatLng);
        //Map展示位置
        mBaiduMap.animateMapStatus(statusUpdate);
        //Marker 显示位置
        OverlayOptions options = new MarkerOptions()
                .position(mLatLng)  //设置marker的位置
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        //通过MarkerOptions.extraInfo()方法可以存入其他额外数据
        mBaiduMap.addOverlay(options);
        // The map stays hidden until the first call, so a new listing shows no map until an
        // address is picked.
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadData() {
        // In edit mode the listing is fetched first and the categories second, so setData sees
        // both. A new listing fetches only the categories.
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("3", id, 1), new SuccessLoadingListenter() {

                @Override
                public void success(String json) {
                    showSuccess();
                    // Parses the "info" field. A null result ends in the error state, and in that
                    // case the category list is never requested.
                    gold = FastJsonTo.StringToObject(PanPublishMarketActivity.this, json, GoldPanningInfoEntity.class, "info");//用FastJson将string转化为实体
                    if (gold != null) {
                        getSelect();
                    } else {
                        showError("");
                    }
                }

                @Override
                public void fail(String ret) {
                    showError(ret);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        } else {
            getSelect();
        }
    }

    private void getSelect() {
        // When this response parses to null, the screen shows its error state and setData does not
        // run. As a result, panPublishEntity is never null inside setData.
        HttpPost.getStringData(this, ApiPresent.getGpInfoSelect("3"), new SuccessLoadingListenter() {

            @Override
            public void success(String json) {
                showSuccess();
                panPublishEntity = FastJsonTo.StringToObject(PanPublishMarketActivity.this, json, PanPublishEntity.class);//用FastJson将string转化为实体
                if (panPublishEntity != null) {
                    setData();
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String ret) {
                showError(ret);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setData() {
        // Runs only in edit mode and copies the loaded listing into the form, using empty text for
        // any missing value.
        if (gold != null) {
            if (!TextUtils.isEmpty(gold.getMobile())) {
                etPublishMarketPhone.setText(gold.getMobile());
            } else {
                etPublishMarketPhone.setText("");
            }
            // The address and the map come from the listing's stored coordinates. addressLatitude
            // and addressLongitude stay unset, but submission reads gold, which already holds
            // these values.
            address = gold.getAddress_to();
            setLocation(gold.getAddress_to_lat(), gold.getAddress_to_lng());
            if (!TextUtils.isEmpty(gold.getAmount())) {
                etPublishMarketMoney.setText(gold.getAmount());
            } else {
                etPublishMarketMoney.setText("");
            }
            if (!TextUtils.isEmpty(gold.getTitle())) {
                etPublishMarketTitle.setText(gold.getTitle());
            } else {
                etPublishMarketTitle.setText("");
            }
            if (!TextUtils.isEmpty(gold.getContent())) {
                etPublishMarketDes.setText(gold.getContent());
            } else {
                etPublishMarketDes.setText("");
            }
            // Server pictures become LocalMedia entries whose path is their URL, so compressImg
            // later passes them through unchanged as http entries.
            if (gold.getImg() != null) {
                for (int i = 0; i < gold.getImg().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(gold.getImg().get(i));
                    localMediaList.add(localMedia);
                }
                mPicAdapter.notifyDataSetChanged();
            }
        }
        if (panPublishEntity.getType_list() != null) {
            // Shows the name of the category whose id equals the listing's style id. With no
            // match, the label keeps its layout text.
            if (gold != null && !TextUtils.isEmpty(gold.getStyle_id())) {
                for (int i = 0; i < panPublishEntity.getType_list().size(); i++) {
                    if (gold.getStyle_id().equals(panPublishEntity.getType_list().get(i).getId())) {
                        tvPublishMarketType.setText(panPublishEntity.getType_list().get(i).getName());
                    }
                }
            }
            // mTypeList is the list handed to the picker and indexed by its reply, so its order
            // must stay the server order.
            mTypeList.addAll(panPublishEntity.getType_list());
            rlPublishMarketTypeParent.setOnClickListener(this);
        }
        tvPublishMarketSubmit.setOnClickListener(this);
    }

    /**
     * Request code that onRequestPermissionsResult checks for.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    /**
     * Absolute path of the file the camera writes to. It stays empty until startOpenCamera runs.
     */
    private String cameraPath = "";

    public void startOpenCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app on the device can take pictures.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // 创建临时文件
            File cameraFile = FileUtils.createCameraFile(this, 1);
            // The path is recorded before launching so that onActivityResult (request 99) can add
            // the picture afterwards.
            cameraPath = cameraFile.getAbsolutePath();
            // 跳转到调用系统相机
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String authority = getPackageName() + ".provider";
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, authority, cameraFile));
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            startActivityForResult(takePictureIntent, 99);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a camera result, the file at cameraPath is added to the grid as a local picture.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            localMediaList.add(localMedia);
            mPicAdapter.notifyDataSetChanged();
        } else if (requestCode == GET_TYPE_CODE && resultCode == RESULT_OK) {
            // The position defaults to 0 when absent. The chosen category's id goes into gold's
            // style id, which submit requires.
            if (data.getExtras() != null) {
                int position = data.getExtras().getInt("position", 0);
                tvPublishMarketType.setText(mTypeList.get(position).getName());
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                gold.setStyle_id(mTypeList.get(position).getId());
            }
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // The coordinates default to 0 when missing. The address text, the map marker and gold
            // are all updated from the same reply.
            addressLatitude = data.getDoubleExtra("latitude", 0);
            addressLongitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(addressLatitude, addressLongitude);
            if (gold == null) {
                gold = new GoldPanningInfoEntity();
            }
            gold.setAddress_to(address);
            gold.setAddress_to_lat(addressLatitude);
            gold.setAddress_to_lng(addressLongitude);
        }
    }

    /**
     * 选择图片回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback =
            new PictureConfig.OnSelectResultCallback() {
                @Override
                public void onSelectSuccess(List<LocalMedia> resultList) {
                    // Adds the selected pictures in order until the grid holds four. For example,
                    // with two existing pictures and three selected, only the first two selected
                    // are kept.
                    for (int i = 0; i < resultList.size(); i++) {
                        if (localMediaList.size() < 4) {
                            localMediaList.add(resultList.get(i));
                        }
                    }
                    mPicAdapter.notifyDataSetChanged();
                }
            };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // The camera opens only if the first result is granted. An empty result array, as
                // when the permission dialog is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }
            }
            break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.rl_publish_market_type_parent:
                bundle = new Bundle();
                bundle.putBoolean("IS_NEED_CHANGE_COLOR", false);
                bundle.putSerializable("PUBLISH_TYPE_LIST", mTypeList);
                bundle.putString("PUBLISH_TYPE_TITLE", getString(R.string.pan_home_sub_title_market_type));
                readyGoForResult(PublishTypeSelectActivity.class, GET_TYPE_CODE, bundle);
                break;
            case R.id.rl_pan_publish_market_address:
                BaseTools.closeKeyBord(this);
                readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
                break;
            case R.id.tv_publish_market_submit:
                // The checks run in screen order and stop at the first failure with a toast.
                // Values that already passed stay written to gold, and a later attempt overwrites
                // them.
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                if (TextUtils.isEmpty(gold.getStyle_id())) {
                    ToastUtil.showShort(this, "选择跳蚤市场分类");
                    return;
                }
                if (TextUtils.isEmpty(etPublishMarketPhone.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketPhone.getHint().toString());
                    return;
                }
                String mobile = etPublishMarketPhone.getText().toString().trim();
                // Accepts only an 11-character entry starting with "1". For example, "1" followed
                // by ten more characters passes, while a 10-character entry or one starting with
                // "2" fails. The other characters are not checked here.
                if (mobile.length() != 11 || !mobile.substring(0, 1).equals("1")) {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                gold.setMobile(mobile);
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(this, "选择地址");
                    return;
                }
                // The amount is stored on gold as the raw field text.
                if (TextUtils.isEmpty(etPublishMarketMoney.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketMoney.getHint().toString());
                    return;
                }
                gold.setAmount(etPublishMarketMoney.getText().toString());
                if (TextUtils.isEmpty(etPublishMarketTitle.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketTitle.getHint().toString());
                    return;
                }
                gold.setTitle(etPublishMarketTitle.getText().toString());
                if (TextUtils.isEmpty(etPublishMarketDes.getText().toString())) {
                    ToastUtil.showShort(this, etPublishMarketDes.getHint().toString());
                    return;
                }
                gold.setContent(etPublishMarketDes.getText().toString());
                // At least one picture is required before anything is compressed or sent.
                if (localMediaList == null || localMediaList.size() == 0) {
                    ToastUtil.showShort(this, "至少添加一张图片");
                    return;
                }
                compressImg(localMediaList);
                break;
        }
    }

    private void compressImg(List<LocalMedia> selectList) {
        // One progress dialog is created once and reused on later submits.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
        }
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.show();
        // pic collects the local files that need compressing. Paths starting with "http" are
        // already on the server and go straight into gold's img list as URLs. That list is cleared
        // first so that a repeated submit does not duplicate them.
        List<LocalMedia> pic = new ArrayList<>();
        if (gold.getImg() != null) {
            gold.getImg().clear();
        } else {
            ArrayList<String> imgs = new ArrayList<>();
            gold.setImg(imgs);
        }
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getPath().length() >= 4 && selectList.get(i).getPath().substring(0, 4).equals("http")) {
                gold.getImg().add(selectList.get(i).getPath());
            } else {
                pic.add(selectList.get(i));
            }
        }
        // Submission goes ahead even when compression fails, using the image list the compressor
        // hands back in its error callback.
        if (pic.size() > 0) {
            CompressConfig config = CompressConfig.ofDefaultConfig();
            config.enablePixelCompress(true);//是否开启像素压缩
            config.enableQualityCompress(true);//是否开启质量压缩
            CompressImageOptions.compress(this, config, pic, new CompressInterface.CompressListener() {
                @Override
                public void onCompressSuccess(List<LocalMedia> pic) {
                    dialog.dismiss();
                    submitData(pic);
                }

                @Override
                public void onCompressError(List<LocalMedia> images, String msg) {
                    dialog.dismiss();
                    submitData(images);
                }
            }).compress();
        } else {
            // When every picture is a server URL, there is nothing to upload, so null is passed
            // for the files.
            dialog.dismiss();
            submitData(null);
        }
    }

    private void submitData(List<LocalMedia> localMediaList) {
        // The id is sent along and is empty for a new listing. A reply counts as success only if
        // it parses and has a non-empty ret, which the success dialog receives; otherwise a
        // publish-failed toast appears.
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpInfo("3", id, gold, localMediaList), new SuccessListenter() {

            @Override
            public void success(String json) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(PanPublishMarketActivity.this, json, ToastEntity.class);
                if (toastEntity != null && !TextUtils.isEmpty(toastEntity.getRet())) {
                    publishSuccessDialog.showDialog(toastEntity.getRet());
                } else {
                    ToastUtil.showShort(PanPublishMarketActivity.this, "发布失败");
                }
            }

            @Override
            public void fail(String ret) {
                ToastUtil.showShort(PanPublishMarketActivity.this, ret);
            }
        });
    }

    @Override
    protected void onPause() {
        // The map view receives the activity's pause, resume and destroy events so that it can
        // pause, resume and release itself in step.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // The field is cleared after the map is destroyed, so any later use of mMapView would
        // fail.
        mMapView = null;
        super.onDestroy();
    }
}
