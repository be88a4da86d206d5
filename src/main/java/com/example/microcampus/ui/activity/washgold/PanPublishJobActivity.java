/*
 * Runs the form screen for publishing or editing a part-time job post, with type, price, unit,
 * address on a map, end date, title, description, phone and up to four pictures. When started with
 * an "id" extra, loadData first fetches the existing post into gold, then getSelect fetches the
 * type and unit option lists, and setData fills the form and turns on the submit and selector
 * clicks. Pickers, popups and child activities write the user's choices into the shared gold
 * entity as they return. Submitting validates the fields in a fixed order, compresses only local
 * pictures and posts gold plus the compressed images, then shows a success dialog.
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

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.AfterDateSelectWindow;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.dialog.PublishSuccessDialog;
import com.example.microcampus.dialog.SelecAddresstWindow;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.GoldPanningInfoEntity;
import com.example.microcampus.entity.PanPublishEntity;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.MyReleaseActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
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
 * Form activity whose field gold collects every choice; clicks are routed through the single
 * onClick switch below.
 */
public class PanPublishJobActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_publish_job_type)
    TextView tvPublishJobType;
    @BindView(R.id.rl_publish_type_parent)
    RelativeLayout rlPublishTypeParent;
    @BindView(R.id.et_publish_job_priceNum)
    EditText etPublishJobPriceNum;
    @BindView(R.id.tv_publish_job_unit_type)
    TextView tvPublishJobUnitType;
    @BindView(R.id.rl_pan_publish_job_address)
    RelativeLayout rlPublishJobAddress;
    @BindView(R.id.rl_publish_job_unit_type_parent)
    RelativeLayout rlPublishJobUnitTypeParent;
    @BindView(R.id.sgv_publish_job_pic)
    NoScrollGridView sgvPublishJobPic;
    @BindView(R.id.et_publish_job_title)
    EditText etPublishJobTitle;
    @BindView(R.id.tv_publish_job_title_count)
    TextView tvPublishJobTitleCount;
    @BindView(R.id.et_publish_job_des)
    EditText etPublishJobDes;
    @BindView(R.id.tv_publish_job_des_count)
    TextView tvPublishJobDesCount;
    @BindView(R.id.rl_publish_job_end_time_parent)
    RelativeLayout rlPublishJobEndTimeParent;
    @BindView(R.id.tv_publish_job_end_time)
    TextView tvPublishJobEndTime;
    @BindView(R.id.et_publish_job_phone)
    EditText etPublishJobPhone;
    @BindView(R.id.tv_publish_job_submit)
    TextView tvPublishJobSubmit;
    @BindView(R.id.map_pan_publish_job)
    TextureMapView mMapView;
    /**
     * Map controller taken from mMapView in setMapView; setLocation relies on it being set before
     * any location is shown.
     */
    BaiduMap mBaiduMap;
    /**
     * Request code for PublishTypeSelectActivity; its result index is looked up in mTypeList.
     */
    private final int GET_TYPE_CODE = 11;
    private AfterDateSelectWindow endTimeSelectWindow;
    private ArrayList<ClassifyEntity> mTypeList;
    private ProgressDialog dialog;
    private List<SchoolsEntity> mUnitList;
    private PublishSuccessDialog publishSuccessDialog;
    private SelecAddresstWindow unitSelectWindow;
    private PhotoDialogWindow photoDialogWindow;
    private PicPanPublishAdapter mPicAdapter;
    /**
     * Post id from the launching bundle; null or empty means a new post, and it is passed
     * unchanged to both the info fetch and the submit call.
     */
    private String id;
    /**
     * Accumulated form state, created lazily by whichever callback first needs it, so every writer
     * checks for null first.
     */
    private GoldPanningInfoEntity gold;
    /**
     * Option lists from getSelect; setData and the selectors depend on it being non-null, which
     * getSelect checks before calling setData.
     */
    private PanPublishEntity panPublishEntity;

    /**
     * Request code for the address picker, matched only together with RESULT_CODE in
     * onActivityResult.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 102;
    /**
     * Chosen address text; an empty value blocks submit.
     */
    private String address="";
    private double addressLatitude;
    private double addressLongitude;
    /**
     * The same list object is handed to the picture adapter, so adding or removing here and then
     * calling notifyDataSetChanged updates the grid.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * File path the camera writes into; it is kept across recreation so the capture result can
     * still be found.
     */
    private String cameraPath = "";
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan_publish_job;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Builds all dialogs, popups and text watchers; the submit button and selector rows stay
     * inactive until setData attaches their listeners.
     */
    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.pan_home_sub_title_job_publish);
        mTypeList = new ArrayList<>();
        mUnitList = new ArrayList<>();
        // Both dialog actions report result code 111 only when the screen underneath is
        // MyReleaseActivity, so that caller can tell a post was made.
        publishSuccessDialog = new PublishSuccessDialog(this);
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
                // Opens the detail screen for the returned id and finishes this one, so back does
                // not return to the filled form.
                Bundle bundle =new Bundle();
                bundle.putString("id", id);
                readyGoThenKill(ReleaseServiceJobActivity.class, bundle);
            }
        });
        // The 4 is the picture limit used by this adapter, matching the cap in the gallery
        // callback.
        mPicAdapter = new PicPanPublishAdapter(this, localMediaList, 4);
        sgvPublishJobPic.setAdapter(mPicAdapter);
        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                // Position 0 is the camera and 1 is the gallery; without the camera permission the
                // request goes out and startOpenCamera runs later from onRequestPermissionsResult.
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(PanPublishJobActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(PanPublishJobActivity.this,
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                } else if (position == 1) {
                    // The gallery starts from a fresh empty selection with limit 4; results arrive
                    // in resultCallback, which caps the total again against pictures already
                    // present.
                    ArrayList<LocalMedia> selectList = new ArrayList<>();
                    PictureConfig.init(PictureSelectorConfig.getConfig(PanPublishJobActivity.this, true, selectList, 4));
                    PictureConfig.getPictureConfig().openPhoto(PanPublishJobActivity.this, resultCallback);
                }
            }
        });
        mPicAdapter.setOnClickListener(new PicPanPublishAdapter.onItemClickListener() {
            @Override
            public void onPicClick(int position) {
                // Only a tap on the position one past the last picture opens the photo dialog;
                // taps on existing pictures do nothing here.
                if (position == localMediaList.size()) {
                    if (photoDialogWindow == null) {
                        photoDialogWindow = new PhotoDialogWindow(PanPublishJobActivity.this);
                    }
                    photoDialogWindow.showAsDropDown(sgvPublishJobPic);
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Size check guards against a stale position after the list has changed, for
                // example a double tap on delete.
                if (localMediaList.size() > position) {
                    localMediaList.remove(position);
                    mPicAdapter.notifyDataSetChanged();
                }
            }
        });
        endTimeSelectWindow = new AfterDateSelectWindow(this);
        endTimeSelectWindow.setOnItemClickListener(new AfterDateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                // An empty time leaves the label untouched, but the end date on gold is still
                // overwritten with the converted value.
                if (!TextUtils.isEmpty(time)) {
                    tvPublishJobEndTime.setText(time);
                }
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                // Submit checks the label text, not this stored value, so both must be kept in
                // step.
                gold.setEnd_date(BaseTools.YMDToString(time));
            }
        });
        etPublishJobTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows a live count against 50, for example "12/50" after twelve characters; the
                // limit itself is not enforced here.
                if (!TextUtils.isEmpty(editable)) {
                    tvPublishJobTitleCount.setText(editable.length() + "/50");
                } else {
                    tvPublishJobTitleCount.setText("0/50");
                }
            }
        });
        etPublishJobDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter for the description, measured against 200.
                if (!TextUtils.isEmpty(editable)) {
                    tvPublishJobDesCount.setText(editable.length() + "/200");
                } else {
                    tvPublishJobDesCount.setText("0/200");
                }
            }
        });
        unitSelectWindow = new SelecAddresstWindow(this);
        unitSelectWindow.setOnTypeItemClickListener(new SelecAddresstWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                // The popup position indexes mUnitList, which setData fills from the server list;
                // the display name goes to the label and the unit id to gold.
                tvPublishJobUnitType.setText(mUnitList.get(position).getName());
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                gold.setUnit(mUnitList.get(position).getId());
            }
        });
        rlPublishJobAddress.setOnClickListener(this);
        // Map setup is done here, but it stays hidden until setLocation shows it.
        setMapView();
        rlPublishJobEndTimeParent.setOnClickListener(this);
    }

    /**
     * Fixes zoom at 17 with no zoom buttons; the map is GONE so no empty map shows before an
     * address exists.
     */
    private void setMapView() {
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.zoom(17f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Recenters the map on one point and marks it; clear removes the previous marker, so only one
     * marker shows after repeated picks.
     */
    private void setLocation(double latitude, double longitude) {
        mBaiduMap.clear();
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory
                .newLatLng(latLng);
        mBaiduMap.animateMapStatus(statusUpdate);
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_gcoding)));
        // First call reveals the map that setMapView hid.
        mMapView.setVisibility(View.VISIBLE);
    }

    /**
     * Edit mode makes two chained requests, info then options; a new post makes only the options
     * request, so setData always runs after panPublishEntity is loaded.
     */
    @Override
    protected void loadData() {
        if (!TextUtils.isEmpty(id)) {
            HttpPost.getStringData(this, MyGoldApiPresent.GetGpInfo("1", id, 1), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();
                    // The record is read from the "info" key of the response; a null result shows
                    // the error state and stops, so the options are never loaded.
                    gold = FastJsonTo.StringToObject(PanPublishJobActivity.this, result, GoldPanningInfoEntity.class, "info");
                    if (gold != null) {
                        getSelect();
                    } else {
                        showError("");
                    }
                }

                @Override
                public void fail(String msg) {
                    showError(msg);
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

    /**
     * Loads the type and unit lists; on success setData runs with whatever gold holds, which is
     * null for a new post.
     */
    private void getSelect() {
        HttpPost.getStringData(this, ApiPresent.getGpInfoSelect("1"), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                panPublishEntity = FastJsonTo.StringToObject(PanPublishJobActivity.this, result, PanPublishEntity.class);
                if (panPublishEntity != null) {
                    setData();
                } else {
                    showError("");
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Fills the form from gold when editing, then copies the option lists and enables the selector
     * and submit clicks; calling it twice would append duplicate options and pictures.
     */
    private void setData() {
        if (gold != null) {
            if (!TextUtils.isEmpty(gold.getMobile())) {
                etPublishJobPhone.setText(gold.getMobile());
            } else {
                etPublishJobPhone.setText("");
            }
            // Edit mode sets address and the map from gold, but not addressLatitude and
            // addressLongitude; submit sends gold, which already holds the saved coordinates.
            address = gold.getAddress_to();
            setLocation(gold.getAddress_to_lat(), gold.getAddress_to_lng());
            if (!TextUtils.isEmpty(gold.getEnd_date())) {
                tvPublishJobEndTime.setText(BaseTools.GetSStoYMD(gold.getEnd_date()));
            } else {
                tvPublishJobEndTime.setText("");
            }
            if (!TextUtils.isEmpty(gold.getAmount())) {
                etPublishJobPriceNum.setText(gold.getAmount());
            } else {
                etPublishJobPriceNum.setText("");
            }
            if (!TextUtils.isEmpty(gold.getUnit_nm())) {
                tvPublishJobUnitType.setText(gold.getUnit_nm());
            } else {
                tvPublishJobUnitType.setText("");
            }
            if (!TextUtils.isEmpty(gold.getTitle())) {
                etPublishJobTitle.setText(gold.getTitle());
            } else {
                etPublishJobTitle.setText("");
            }

            if (!TextUtils.isEmpty(gold.getContent())) {
                etPublishJobDes.setText(gold.getContent());
            } else {
                etPublishJobDes.setText("");
            }
            // Server pictures are added as LocalMedia whose path is the stored string; compressImg
            // later treats paths starting with "http" as already uploaded.
            if (gold.getImg() != null) {
                for (int i = 0; i < gold.getImg().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(gold.getImg().get(i));
                    localMediaList.add(localMedia);
                }
                mPicAdapter.notifyDataSetChanged();
            }
        }

        // Each matching type sets the label, so if ids repeat the last match wins.
        if (panPublishEntity.getType_list() != null) {
            if (gold != null&&!TextUtils.isEmpty(gold.getStyle_id())) {
                for (int i = 0; i < panPublishEntity.getType_list().size(); i++) {
                    if (gold.getStyle_id().equals(panPublishEntity.getType_list().get(i).getId())) {
                        tvPublishJobType.setText(panPublishEntity.getType_list().get(i).getName());
                    }
                }
            }
            // mTypeList is also handed whole to the type picker, whose returned position indexes
            // it.
            mTypeList.addAll(panPublishEntity.getType_list());
            rlPublishTypeParent.setOnClickListener(this);
        }
        if (panPublishEntity.getUnit_list() != null) {
            mUnitList.addAll(panPublishEntity.getUnit_list());
            rlPublishJobUnitTypeParent.setOnClickListener(this);
        }
        // Attached last so submit cannot run before the options and any existing post are in
        // place.
        tvPublishJobSubmit.setOnClickListener(this);
    }

    /**
     * Reads the post id; no id means a new post.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    /**
     * Saves cameraPath because the camera app may cause this activity to be recreated before the
     * result arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    /**
     * Restores the path, keeping the current value if none was saved.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    /**
     * Does nothing if no app can take pictures. The output file path is recorded before launch
     * because the camera result carries no path and onActivityResult reads cameraPath instead.
     */
    public void startOpenCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = FileUtils.createCameraFile(PanPublishJobActivity.this, 1);
            cameraPath = photoFile.getAbsolutePath();
            Uri imageUri;
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws.
            String authority = getPackageName() + ".provider";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //通过FileProvider创建一个content类型的Uri
                imageUri = FileProvider.getUriForFile(mContext, authority, photoFile);
            } else {
                imageUri = Uri.fromFile(photoFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // 99 is the request code checked first in onActivityResult.
            startActivityForResult(takePictureIntent, 99);
        }
    }

    /**
     * Dispatches on the request and result code pair; a cancelled or unmatched result changes
     * nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The captured photo is taken from cameraPath, since it was written to the file passed as
        // EXTRA_OUTPUT.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            localMediaList.add(localMedia);
            mPicAdapter.notifyDataSetChanged();
        } else if (requestCode == GET_TYPE_CODE && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                // Missing extras leave the type unchanged; a missing "position" defaults to 0, the
                // first type.
                int position = data.getExtras().getInt("position", 0);
                tvPublishJobType.setText(mTypeList.get(position).getName());
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                gold.setStyle_id(mTypeList.get(position).getId());
            }
        } else if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // The address picker answers with RESULT_CODE 102, not RESULT_OK; a missing coordinate
            // falls back to 0.
            addressLatitude = data.getDoubleExtra("latitude", 0);
            addressLongitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(addressLatitude, addressLongitude);
            if (gold == null) {
                gold = new GoldPanningInfoEntity();
            }
            // The address, latitude and longitude are copied into gold so submit sends what the
            // map shows.
            gold.setAddress_to(address);
            gold.setAddress_to_lat(addressLatitude);
            gold.setAddress_to_lng(addressLongitude);
        }
    }

    /**
     * Only the camera request code is handled; a grant opens the camera at once, and any other
     * outcome shows a denial toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
                }
            }

        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Receives gallery picks; adding stops once the list reaches 4, so with 3 pictures present and
     * 2 picked only the first is kept.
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
     * Handles submit, the type row, the address row, the unit row and the end-time row.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks fields in a fixed order and stops at the first failure with a toast; fields
            // that passed are already written into gold, which is harmless because every write is
            // repeated on the next attempt.
            case R.id.tv_publish_job_submit:
                if (gold == null) {
                    gold = new GoldPanningInfoEntity();
                }
                // The type must come from the picker, since only that sets the style id.
                if (TextUtils.isEmpty(gold.getStyle_id())) {
                    ToastUtil.showShort(this, "选择兼职分类");
                    return;
                }
                if (TextUtils.isEmpty(etPublishJobPhone.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobPhone.getHint().toString());
                    return;
                }
                // Trimmed for the format check; the empty check above uses the untrimmed text, so
                // spaces alone pass it and then fail here.
                String phoneNumber = etPublishJobPhone.getText().toString().trim();
                // Accepts only exactly 11 characters starting with "1"; a 10-character entry, or
                // one starting with "2", is rejected.
                if (phoneNumber.length() != 11 || !phoneNumber.substring(0, 1).equals("1")) {
                    Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                    return;
                }
                gold.setMobile(phoneNumber);
                // Address is set by the address picker or by setData when editing.
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort(this, "选择地址");
                    return;
                }
                // Checks the displayed end time, which the date popup or setData fills.
                if (TextUtils.isEmpty(tvPublishJobEndTime.getText().toString())) {
                    ToastUtil.showShort(this, "选择有效时间");
                    return;
                }
                if (TextUtils.isEmpty(etPublishJobPriceNum.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobPriceNum.getHint().toString());
                    return;
                }
                // The amount is stored as typed text.
                gold.setAmount(etPublishJobPriceNum.getText().toString());
                if (TextUtils.isEmpty(gold.getUnit())) {
                    ToastUtil.showShort(this, "选择单位");
                    return;
                }
                if (TextUtils.isEmpty(etPublishJobTitle.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobTitle.getHint().toString());
                    return;
                }
                gold.setTitle(etPublishJobTitle.getText().toString());
                if (TextUtils.isEmpty(etPublishJobDes.getText().toString())) {
                    ToastUtil.showShort(this, etPublishJobDes.getHint().toString());
                    return;
                }
                gold.setContent(etPublishJobDes.getText().toString());

                // At least one picture is required before compression and upload start.
                if (localMediaList == null || localMediaList.size() == 0) {
                    ToastUtil.showShort(this, "至少添加一张图片");
                    return;
                }
                // Further work continues asynchronously in compressImg and submitData.
                compressImg(localMediaList);
                break;
            // Sends the current type list so the picker can return an index into mTypeList.
            case R.id.rl_publish_job_type_parent:
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_NEED_CHANGE_COLOR", true);
                bundle.putSerializable("PUBLISH_TYPE_LIST", mTypeList);
                bundle.putString("PUBLISH_TYPE_TITLE", getString(R.string.pan_home_sub_title_job_type));
                readyGoForResult(PublishTypeSelectActivity.class, GET_TYPE_CODE, bundle);
                break;
            // Closes the keyboard, then opens the address picker; its answer arrives under
            // REQUEST_CODE.
            case R.id.rl_pan_publish_job_address:
                BaseTools.closeKeyBord(this);
                readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
                break;
            // Refreshes the popup with the current units each time, since mUnitList is filled only
            // after loading.
            case R.id.rl_publish_job_unit_parent:
                Utils.operateKeyboard(this);
                if (unitSelectWindow == null) {
                    unitSelectWindow = new SelecAddresstWindow(this);
                }
                unitSelectWindow.setListData(mUnitList);
                unitSelectWindow.showAsDropDown(view);
                break;
            // The popup is created in initViewsAndEvents, so the null check only guards against
            // its absence.
            case R.id.rl_publish_job_end_time_parent:
                if (endTimeSelectWindow != null) {
                    endTimeSelectWindow.showAsDropDown(view);
                }
                break;
        }
    }

    /**
     * Splits pictures into already uploaded and local: paths starting with "http" go straight into
     * gold's image list, and the rest are compressed before upload.
     */
    private void compressImg(List<LocalMedia> list) {
        if (dialog == null)
            dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.wait_dialog_title));
        dialog.show();
        // gold's image list is emptied first, so repeated submits do not pile up duplicate URLs.
        List<LocalMedia> imgList = new ArrayList<>();
        if (gold.getImg() != null) {
            gold.getImg().clear();
        } else {
            ArrayList<String> strings = new ArrayList<>();
            gold.setImg(strings);
        }
        for (int i = 0; i < list.size(); i++) {
            // The length check stops substring from throwing on paths shorter than 4 characters.
            if (list.get(i).getPath().length() >= 4 && list.get(i).getPath().substring(0, 4).equals("http")) {
                gold.getImg().add(list.get(i).getPath());
            } else {
                imgList.add(list.get(i));
            }
        }
        // For example, editing a post with 3 server pictures and no new ones gives 3 URLs and no
        // local files, so the post is sent at once with null images.
        if (imgList.size() <= 0) {
            dialog.dismiss();
            submitData(null);
            return;
        }
        // 压缩配置基类
        CompressConfig config = CompressConfig.ofDefaultConfig();
        // Both pixel and quality compression are enabled before the compress run.
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        // Success and error both dismiss the progress dialog and submit, so a compression error
        // still sends the list the library hands back.
        CompressImageOptions.compress(this, config, imgList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                dialog.dismiss();
                submitData(images);
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                dialog.dismiss();
                submitData(images);
            }
        }).compress();
    }

    /**
     * Sends gold, the id and the compressed images in one request; the dialog variant of the post
     * call is used here.
     */
    private void submitData(List<LocalMedia> imgList) {
        HttpPost.getDataDialog(this, MyGoldApiPresent.AddGpInfo("1", id, gold, imgList), new SuccessListenter() {

            @Override
            public void success(String result) {
                ToastEntity entity = FastJsonTo.StringToObject(PanPublishJobActivity.this, result, ToastEntity.class);
                // Publishing counts as successful only when the response has a non-empty ret,
                // which the success dialog receives as the id for its detail action.
                if (entity != null && !TextUtils.isEmpty(entity.getRet())) {
                    publishSuccessDialog.showDialog(entity.getRet());
                } else {
                    ToastUtil.showShort(PanPublishJobActivity.this, "发布失败！");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(PanPublishJobActivity.this, msg);
            }
        });
    }

    /**
     * The map view must receive the activity lifecycle calls, and these forward them.
     */
    @Override
    protected void onPause() {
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
        // The view is released after destroy; nothing in this class reads it afterwards.
        mMapView = null;
        super.onDestroy();
    }
}
