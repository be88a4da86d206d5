/*
 * Shows one face-to-face sign-in record on a Baidu map and lets the user either sign in or, when
 * the record is their own, close it. The entity and its list position come from the extras.
 * initViewsAndEvents sets the action button from the entity's date, ownership and closed flags,
 * and setMapView then reads that button to choose between only marking the sign point and also
 * starting location updates every second. MyLocationListenner keeps the latest fix in ll, which
 * toSign checks against the check radius before posting. Both the sign-in and close paths return
 * the updated entity and position with SignListOneActivity.RESULTCODE.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.droidlover.basic.base.BaseAppManager;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.dialog.SignSuccessDialog;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignSuccessReturn;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MapUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

/**
 * Acts as the listener for both the success dialog's dismiss callback and the GPS dialog's two
 * buttons.
 */
public class SignFaceToFaceActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener,GPSDialog.OnClickListener{
    @BindView(R.id.tv_face_to_face_sign_title)
    TextView tvFaceToFaceSignTitle;
    @BindView(R.id.framelayout_face_to_face_sign_map)
    MapView mMapView;
    @BindView(R.id.iv_face_to_face_sign_state)
    ImageView ivFaceToFaceSignState;
    @BindView(R.id.tv_face_to_face_sign_sign)
    TextView tvFaceToFaceSignSign;
    @BindView(R.id.tv_sign_face_to_face_publisher)
    TextView tvFaceToFaceSignPublisher;
    @BindView(R.id.ll_sign_face_to_face_publisher)
    LinearLayout llFaceToFaceSignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Held in fields so the anonymous button listeners of showDialog and showDialog2 can dismiss
     * the dialog that owns them.
     */
    private Dialog dialog,dialog2;
    SignEntity signEntity;
    /**
     * Index taken from the extras and returned unchanged in every result bundle beside the updated
     * entity.
     */
    private int position=0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_face_to_face;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The entity is read without a null check here. A missing "position" falls back to 0.
        signEntity= (SignEntity) extras.getSerializable("signEntity");
        position=extras.getInt("position",0);
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.face_to_face_sign);
        setGrayTitleShow();
        // Built up front. toSign still rebuilds it if the field is null when a sign-in succeeds.
        signSuccessDialog=new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);
        // The publisher row is shown only when there is an entity with a non-empty publisher.
        // Otherwise the row is hidden and its text cleared.
        if (signEntity!=null&& !TextUtils.isEmpty(signEntity.getPublisher())) {
            llFaceToFaceSignPublisher.setVisibility(View.VISIBLE);
            tvFaceToFaceSignPublisher.setText(signEntity.getPublisher());
        }else{
            llFaceToFaceSignPublisher.setVisibility(View.GONE);
            tvFaceToFaceSignPublisher.setText("");

        }
        if (signEntity!=null&& !TextUtils.isEmpty(signEntity.getName())){
            tvFaceToFaceSignTitle.setText(signEntity.getName());
        }else{
            tvFaceToFaceSignTitle.setText("");
        }
        gpsDialog=new GPSDialog(this);
        gpsDialog.setOnClickListener(this);

        // An empty sign-in date leaves the action button visible. For the owner (is_my == 1) it
        // becomes a close control that is disabled once is_close is 1. For anyone else it reads
        // "sign".
        if (TextUtils.isEmpty(signEntity.getSign_in_date())){
            ivFaceToFaceSignState.setVisibility(View.GONE);
            tvFaceToFaceSignSign.setVisibility(View.VISIBLE);
            ivReposition.setVisibility(View.VISIBLE);
            tvFaceToFaceSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
            if (signEntity.getIs_my()==1){
                if (signEntity.getIs_close()==1){
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvFaceToFaceSignSign.setText(R.string.had_close);
                    tvFaceToFaceSignSign.setEnabled(false);
                }else{
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                    tvFaceToFaceSignSign.setText(R.string.close_sign);
                    tvFaceToFaceSignSign.setEnabled(true);
                }
            }else{
                tvFaceToFaceSignSign.setText(R.string.sign);
                tvFaceToFaceSignSign.setEnabled(true);
            }
        }else{
            tvFaceToFaceSignSign.setVisibility(View.GONE);
            ivReposition.setVisibility(View.GONE);
            ivFaceToFaceSignState.setVisibility(View.VISIBLE);
            ivFaceToFaceSignState.setImageResource(R.mipmap.ic_had_sign);
            if (signEntity.getIs_my()==1){
                tvFaceToFaceSignSign.setVisibility(View.VISIBLE);
                ivReposition.setVisibility(View.VISIBLE);
                if (signEntity.getIs_close()==1){
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvFaceToFaceSignSign.setText(R.string.had_close);
                    tvFaceToFaceSignSign.setEnabled(false);
                }else{
                    tvFaceToFaceSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                    tvFaceToFaceSignSign.setText(R.string.close_sign);
                    tvFaceToFaceSignSign.setEnabled(true);
                }
            }
        }
        // Must run after the button setup, because setMapView decides on location tracking from
        // the button's visibility and text.
        setMapView();
    }

    private void setMapView() {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams(); //取地图控件当前的布局参数
        // Makes the map square: its height is set to the screen width.
        linearParams.height = ScreenUtil.getScreenWidth();// 地图高度设为屏幕宽度
        mMapView.setLayoutParams(linearParams); //应用设置好的布局参数
        mMapView.showZoomControls(false);
        //地图状态
        mBaiduMap=mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        //定位图片比例尺自己控制
        MapStatus mapStatus=new MapStatus.Builder().zoom(17.0f).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // Tracking starts only when the button is visible and reads "sign". For example, a
        // non-owner with no sign-in date gets the marker plus updates, while an owner sees "close"
        // or "closed" and gets only the marker.
        if (tvFaceToFaceSignSign.getVisibility()==View.VISIBLE&&getString(R.string.sign).equals(tvFaceToFaceSignSign.getText().toString().trim())) {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
            initLocation();
        }else{
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }
    }
    /**
     * 在地图上标记签到地点
     */
    private void setLocation(double latitude,double longitude) {
        //更新当前地图状态
        LatLng ll = new LatLng(latitude,longitude);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        //更新定位点
        OverlayOptions option = new MarkerOptions()
                .position(ll)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_gcoding));
        //在图层当中添加本定位点
        mBaiduMap.addOverlay(option);
    }
    //定位SDK的核心类
    LocationClient mLocClient;
    //定位监听
    public MyLocationListenner myListener = new MyLocationListenner();
    //百度地图
    BaiduMap mBaiduMap;
    //定位是否从新定位
    boolean isFirstLoc = true;

    /**
     * 初始化定位设置.
     */
    private void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        //设置打开自动定位，1s更新一次定位点
        int span = 1000;
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(span);
        //GPS作为定位依据
        option.setOpenGps(true);
        mLocClient.setLocOption(option);
        //启动定位
        if(PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)){
            mLocClient.start();
        }else{
            HelpActivity.startActivityForResult(this,PermissonsConstant.P_REQUEST_CODE,PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }
    /**
     * Receives each fix from mLocClient. It updates the my-location dot, stores the position in
     * ll, and recentres only when isFirstLoc is set.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || mMapView == null) {
                ivReposition.setClickable(true);
                tvFaceToFaceSignSign.setClickable(true);
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Overwritten on every fix, so toSign always measures from the newest position.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLoc) {
              isFirstLoc = false;
                MapStatus.Builder build = new MapStatus.Builder();
                // The zoom comes from MapUtil.setZoom, given the user's position and the sign
                // point. The target is the user's own position.
                build.target(ll).zoom(MapUtil.setZoom(ll,new LatLng(signEntity.getLatitude(),signEntity.getLongitude())));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(build.build()));
                ivReposition.setClickable(true);
                tvFaceToFaceSignSign.setClickable(true);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }
    /**
     * Request code for the system location-settings screen opened by openGPS.
     */
    public static final int OPENGPS_REQUETCODE=0x0b;
    /**
     * Null until the first fix arrives. toSign refuses to submit while it is null.
     */
    private LatLng ll;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==PermissonsConstant.P_REQUEST_CODE&&resultCode==HelpActivity.PERMISSIONS_GRANTED){
            mLocClient.start();
        }
        // On return from location settings, GPS is checked again and the dialog is shown again if
        // it is still off.
        if (requestCode==OPENGPS_REQUETCODE&&resultCode==RESULT_OK){
            if (!BaseTools.isOPen(this)){
                gpsDialog.showDialog();
            }
        }
    }
    @OnClick({R.id.iv_Reposition, R.id.tv_face_to_face_sign_sign,R.id.tv_sign_face_to_face_seePeopele})
    public void onClick(View v) {
        switch (v.getId()) {
            // Only acts once a fix has been handled. It raises isFirstLoc so the next fix
            // recentres the map, and blocks both controls until that fix re-enables them.
            case R.id.iv_Reposition:
                //重新定位
                if (!isFirstLoc){
                    ToastUtil.showShort(SignFaceToFaceActivity.this,getResources().getString(R.string.sign_reposition));
                    isFirstLoc=true;
                    ivReposition.setClickable(false);
                    tvFaceToFaceSignSign.setClickable(false);
                }
                break;
            case R.id.tv_face_to_face_sign_sign:
                //发布者可关闭签到，其他人进行签到
                if(signEntity.getIs_my()==1) {
                    showDialog();
                }else{
                    //进行签到
                    toSign();
                }
                break;
            case R.id.tv_sign_face_to_face_seePeopele:
                //查看签到人员列表
                Bundle bundle = new Bundle();
                bundle.putSerializable("signEntity",signEntity);
                // Passes the entity with type 2 to the people list.
                bundle.putInt("type",2);
                readyGo(SignPeopleListActivity.class,bundle);
                break;
        }
    }
    @Override
    public void onClickFinish() {
        finish();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClickEnsure() {
        //跳转到系统打开GPS
        openGPS();
    }

    @Override
    public void onClickCancle() {
        //点击取消关闭当前页面
        finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the page, including after the settings screen, so the GPS dialog
        // reappears while location is off.
        mMapView.onResume();
        if (!BaseTools.isOPen(this)){
            gpsDialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client exists only when tracking was started in setMapView.
        if(mLocClient!=null){
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling the map view makes any later location callback take the early return in
        // onReceiveLocation.
        mMapView=null;
        super.onDestroy();
    }

    /**
     * 关闭签到
     */
    private void closeSign(){
        FunctionParams param= SignApiPresent.closeSignIn(signEntity);
        HttpPost.getDataDialog(this, param, new SuccessListenter() {
            @Override
            public void success(String json) {
                try{
                    EntityPojo returnData = JSON.parseObject(json, EntityPojo.class);
                    if (returnData.ret.equals("200")){
                        Boolean result=JSON.parseObject(returnData.data.toString(), Boolean.class);
                        if (result){
                            signEntity.setIs_close(1);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("signEntity",signEntity);
                            bundle.putInt("position",position);
                            readyGoBackResult(SignListOneActivity.RESULTCODE,bundle);
                            finish();
                        }
                    }else{
                        ToastUtil.showShort(SignFaceToFaceActivity.this,returnData.getMsg());
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    ToastUtil.showShort(SignFaceToFaceActivity.this,getString(R.string.error_parse_data_error));
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(SignFaceToFaceActivity.this,msg);
            }
        });
    }
    SignSuccessDialog signSuccessDialog;
    private GPSDialog gpsDialog;
    /**
     * 去签到
     */
    private void toSign(){
        LatLng element=new LatLng(signEntity.getLatitude(),signEntity.getLongitude());
        if (ll==null){
            ToastUtil.showShort(SignFaceToFaceActivity.this,getString(R.string.now_location));
            return;
        }
        if (DistanceUtil.getDistance(ll,element)>signEntity.getCheck_radius()){
            TipsDialog tipsDialog=new TipsDialog(this);
            tipsDialog.showDialog("",getString(R.string.sign_address_is_error));
            return;
        }
        //在范围内可以签到--提交数据
        FunctionParams jsonparam= SignApiPresent.addSignInData(signEntity);
        HttpPost.getDataDialog(this, jsonparam, new SuccessListenter() {
            @Override
            public void success(String json) {
                SignSuccessReturn  signSuccessReturn =FastJsonTo.StringToObject(SignFaceToFaceActivity.this,json,SignSuccessReturn.class);
                // Nothing more happens when the reply cannot be converted to SignSuccessReturn.
                if (signSuccessReturn !=null) {
                    if (signSuccessDialog==null){
                        signSuccessDialog=new SignSuccessDialog(SignFaceToFaceActivity.this);
                    }
                    // The success dialog is shown only while this activity is still registered
                    // with the app manager.
                    if (BaseAppManager.getAppManager().haveActivity(SignFaceToFaceActivity.class)) {
                        signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                    }
                    // The server's sign-in time is stored through BaseTools.GetSStoHM before the
                    // entity is returned. The page is not finished here.
                    signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("signEntity",signEntity);
                    bundle.putInt("position",position);
                    readyGoBackResult(SignListOneActivity.RESULTCODE,bundle);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(SignFaceToFaceActivity.this,msg);
            }
        });
    }

    /**
     * 判断是否关闭签到
     */
    public void showDialog() {
        dialog = new AlertDialog.Builder(this).create();
        // show() comes first so the window exists. The custom dialog_is_no layout then replaces
        // the alert's own content.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setContentView(R.layout.dialog_is_no);
            TextView dialog_title = window.findViewById(R.id.txt_title);
            TextView dialog_msg = window.findViewById(R.id.txt_msg);
            // Caps the message at the screen height minus 200 dp. Longer text scrolls inside the
            // view.
            dialog_msg.setMaxHeight(ScreenUtil.getScreenHeight()-ScreenUtil.dp2px(200));//设置dialog的最大高度，超过自加滚动条
            dialog_msg.setMovementMethod(ScrollingMovementMethod.getInstance());//设置滚动条可用
            TextView btn_ensure = window.findViewById(R.id.btn_ensure);
            TextView btn_cancel = window.findViewById(R.id.btn_cancle);
            dialog_title.setText(R.string.tips);
            dialog_msg.setText(R.string.is_close_sign);
            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    showDialog2();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
        }
    }
    /**
     * Second confirmation: it warns that nobody can sign in once the sign-in is closed. Only
     * btn_ensure (labelled "ensure close") calls closeSign.
     */
    public void showDialog2() {
        dialog2 = new AlertDialog.Builder(this).create();
        dialog2.show();
        Window window = dialog2.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
            window.setContentView(R.layout.dialog_is_no);
            TextView dialog_title = window.findViewById(R.id.txt_title);
            TextView dialog_msg = window.findViewById(R.id.txt_msg);
            dialog_msg.setMaxHeight(ScreenUtil.getScreenHeight()-ScreenUtil.dp2px(200));//设置dialog的最大高度，超过自加滚动条
            dialog_msg.setMovementMethod(ScrollingMovementMethod.getInstance());//设置滚动条可用
            TextView btn_ensure = window.findViewById(R.id.btn_ensure);
            TextView btn_cancel = window.findViewById(R.id.btn_cancle);
            dialog_title.setText(R.string.tips);
            dialog_msg.setText(R.string.close_sign_cantnot_sign);
            // Reuses the first dialog's layout, changing the message and relabelling both buttons.
            btn_ensure.setText(R.string.ensure_close);
            btn_ensure.setTextColor(getResources().getColor(R.color.main_black_9));
            btn_cancel.setText(R.string.i_think);
            btn_ensure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    closeSign();
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();

                }
            });
        }
    }


    /**
     * 跳转 系统GPS界面
     */
    private void openGPS() {
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }
}
