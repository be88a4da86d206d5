/*
 * Lets a user publish a face-to-face sign-in. The user types a title, picks an address on
 * SignCheckAddressActivity and taps the toolbar's release button. The tap first checks map
 * permission and Bluetooth; the permission screen and Bluetooth request both come back through
 * onActivityResult, which calls publicSign again. publicSign checks title and location, sends the
 * request, and on success starts a beacon advertisement from the returned number, then finishes
 * with a publish result. The map stays hidden until a location is chosen. A GPS dialog appears on
 * every resume while location is off, and cancelling it closes the screen.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.BeaconUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

public class SignPublishFaceActivity extends BaseActivity implements TextWatcher, GPSDialog.OnClickListener {

    /**
     * Request codes: 11 for the system location settings, 101 for the address picker. 102 is the
     * result code the picker must return for its extras to be read.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    private GPSDialog dialog;
    @BindView(R.id.et_sign_publish_title)
    EditText etSignPublishTitle;
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;
    @BindView(R.id.map_sign_publish)
    TextureMapView mMapView;
    BaiduMap mBaiduMap;

    /**
     * A coordinate of 0 means no location was chosen. publicSign refuses to publish while either
     * coordinate is still 0.
     */
    private double lat = 0;
    private double lng = 0;
    private String address;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.face_to_face_sign);
        showRightTV(getString(R.string.release));

        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);

        //添加右上角完成
        tvToolbarRight.setBackgroundResource(R.drawable.btn_select_bg_white_corner_border);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.navigation_text_normal));
        etSignPublishTitle.addTextChangedListener(this);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseTools.closeKeyBord(SignPublishFaceActivity.this);

                //检查百度地图定位权限
                if (PermissionsChecker.checkPermissions(SignPublishFaceActivity.this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
                    //检查蓝牙是否打开
                    int checkResult = BeaconUtil.getInstance().checkBlueToothOpen(SignPublishFaceActivity.this);
                    // Only this result publishes directly. Other results do nothing here; a
                    // Bluetooth request returning with BeaconUtil.Open_Code and RESULT_OK
                    // publishes in onActivityResult.
                    if (checkResult == BeaconUtil.BlueTooth_Support_Open) {
                        publicSign();
                    }
                } else {
                    HelpActivity.startActivityForResult(SignPublishFaceActivity.this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
                }

            }
        });
        setMapView();
    }

    private void publicSign() {
        //发布面对面签到
        String signTitle = etSignPublishTitle.getText().toString().trim();
        // The title is checked again here because publicSign is also reached from
        // onActivityResult, not only from the button.
        if (TextUtils.isEmpty(signTitle)) {
            ToastUtil.showShort(SignPublishFaceActivity.this, getString(R.string.input_activity_theme));
            return;
        }
        // Needs a non-empty address and both coordinates non-zero. Example: lat 30.5 with lng 0
        // shows the select-address message.
        if (!TextUtils.isEmpty(address) && lat != 0 && lng != 0) {
            SignEntity signEntity = new SignEntity();
            // activity_type 1 and sign_in_type 1 are fixed for every entry published from this
            // screen.
            signEntity.setActivity_type(1);//面对面
            signEntity.setName(signTitle);
            signEntity.setSign_in_type(1);
            signEntity.setAddress(address);
            signEntity.setLatitude(lat);
            signEntity.setLongitude(lng);

            HttpPost.getDataDialog(this, SignApiPresent.addActivitySignIn(signEntity, "", 0, ""), new SuccessListenter() {
                @Override
                public void success(String s) {
                    // The response body is parsed as a single string holding the new entry's
                    // number.
                    String numberSecond = FastJsonTo.StringToObject(SignPublishFaceActivity.this, s, String.class);
                    if (!TextUtils.isEmpty(numberSecond)) {
                        //返回的编号转为十六进制，前后两半作为广播参数
                        String hex=Integer.toHexString(Integer.parseInt(numberSecond));
                        String firstNumber=hex.substring(0,hex.length()/2);
                        String twoNumber = hex.substring(hex.length() / 2, hex.length());

                        BeaconUtil.getInstance().startBeaconAdvertise(firstNumber,twoNumber);
                        IsSuccessedToast.makeText(SignPublishFaceActivity.this, true, getString(R.string.publish_success), Toast.LENGTH_SHORT).show();
                        // Returns SignListOneActivity.RESULTCODE_PUBLISH with no data so the
                        // calling screen knows a sign-in was published.
                        readyGoBackResult(SignListOneActivity.RESULTCODE_PUBLISH, null);
                        finish();
                    } else {
                        // A blank number counts as a failed publish; the screen stays open.
                        IsSuccessedToast.makeText(SignPublishFaceActivity.this, false, getString(R.string.publish_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(SignPublishFaceActivity.this, error);
                }
            });
        } else {
            ToastUtil.showShort(SignPublishFaceActivity.this, getString(R.string.select_address_or_location));
        }

    }

    /**
     * The map starts hidden with zoom controls off and zoom level 17. setLocation makes it visible
     * once a location exists.
     */
    private void setMapView() {
        //隐藏缩放图标
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.getUiSettings().setScrollGesturesEnabled(true);
        //地图级别
        float zoomLevel = 17;
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(zoomLevel).build()));

    }

    /**
     * clear removes the previous marker, so only the latest chosen spot is drawn. The parameters
     * shadow the fields of the same name.
     */
    private void setLocation(double lat, double lng) {
        //位置上的图标显示
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding);
        mBaiduMap.clear();
        LatLng ll = new LatLng(lat, lng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        MarkerOptions options = new MarkerOptions().position(ll).icon(bitmapDescriptor);
        mBaiduMap.addOverlay(options);

        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        //标题有输入时，完成背景变红色，字变白色
        String signTitle = etSignPublishTitle.getText().toString().trim();
        // An empty or whitespace-only title greys and disables the release button. Any other title
        // makes it red and enables it.
        if (TextUtils.isEmpty(signTitle)) {
            tvToolbarRight.setBackgroundResource(R.drawable.btn_select_bg_white_corner_border);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.navigation_text_normal));
            tvToolbarRight.setEnabled(false);
        } else {
            tvToolbarRight.setBackgroundResource(R.drawable.btn_select_corner_red);
            tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
            tvToolbarRight.setEnabled(true);
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_publish_face;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @OnClick(R.id.rl_sign_publish_address)
    public void onClick() {
        BaseTools.closeKeyBord(this);
        //选择地址
        readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);

    }

    @Override
    protected void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        // Checked on every resume, so the dialog comes back each time the user returns with
        // location still off.
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时必须调用mMapView.onDestroy()
        mMapView.onDestroy();
        // The field is nulled after destroy, so no map call may follow it.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择地址后的返回
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing extras fall back to 0, which publicSign treats as no location chosen.
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            //在地图上显示所选位置
            setLocation(lat, lng);
        }

        // After the permission screen grants access, this goes straight to publicSign without the
        // Bluetooth check the button performs.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            publicSign();
        }
        if (requestCode == BeaconUtil.Open_Code && resultCode == Activity.RESULT_OK) {
            publicSign();
        }

        // Only a RESULT_OK return from settings is checked; if location is still off, the dialog
        // is shown again.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == Activity.RESULT_OK) {
            //判断是否已经打开GPS
            if (!BaseTools.isOPen(this))
                dialog.showDialog();
        }
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Cancelling the GPS prompt closes the screen rather than staying without location.
        finish();
    }

    /**
     * 打开GPS设置界面
     */
    private void openGPS() {
        // Opens the system location settings; the return comes back under OPENGPS_REQUETCODE.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }
}
