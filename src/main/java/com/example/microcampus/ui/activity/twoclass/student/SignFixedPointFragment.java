/*
 * Runs a fixed-point sign-in screen. It fetches the sign task for the id argument, marks the task
 * point on a Baidu map with user gestures turned off, and tracks the device with a location client
 * polling every second. Each fix updates ll, and tapping the radar button compares ll with the
 * task point, then shows a failure state or submits the sign-in. The first fix, or a point picked
 * in TrimMapActivity, sets latitude, longitude and address; these are shown, reported to the host
 * through onGetSignInfoListener, and sent with the sign request. The host activity must implement
 * that listener, or onAttach throws ClassCastException.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.entity.SignInfoEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MapUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.RadarScanView;
import com.example.microcampus.widget.RenderingView;

public class SignFixedPointFragment extends BaseFragment implements GPSDialog.OnClickListener, View.OnClickListener {

    @BindView(R.id.tv_sign_fixed_point_date)
    TextView tvSignFixedPointDate;
    @BindView(R.id.tv_sign_fixed_point_sign_address)
    TextView tvSignFixedPointSignAddress;
    @BindView(R.id.map_view)
    MapView mMapView;
    //编辑
    @BindView(R.id.tv_sign_fixed_point_trim)
    TextView tvSignFixedPointTrim;
    @BindView(R.id.tv_sign_fixed_point_address)
    TextView tvSignFixedPointAddress;
    @BindView(R.id.rsv_sign_fixed_point_sign)
    RadarScanView rsvSignFixedPointSign;
    @BindView(R.id.tv_sign_fixed_point_hint)
    TextView tvSignFixedPointHint;
    @BindView(R.id.iv_sign_fixed_point_icon)
    ImageView ivSignFixedPointIcon;
    @BindView(R.id.tv_sign_fixed_point_timp)
    TextView tvSignFixedPointTime;
    @BindView(R.id.iv_sign_fixed_point_tick)
    RenderingView ivSignFixedPointTick;
    /**
     * Prompts for the system location switch: confirm opens the settings screen, cancel closes the
     * host activity.
     */
    private GPSDialog dialog;
    private SignInfoEntity signInfoEntity;
    /**
     * Stays empty when no arguments are given; it is sent as the task id in both the info and sign
     * requests.
     */
    private String cid = "";
    /**
     * Latest device fix, replaced on every callback; it is null until the first fix, which blocks
     * the sign tap.
     */
    private LatLng ll;
    /**
     * Stays 0 until sign info loads, so before then any positive distance fails; it is also passed
     * to TrimMapActivity as "size".
     */
    private int radius = 0;

    //百度地图
    BaiduMap mBaiduMap;
    boolean isFirstLoc = true;
    private String address;
    /**
     * Coordinates sent with the sign request; they come from the first fix or the edited point,
     * not from ll, which keeps moving.
     */
    private double latitude;
    private double longitude;
    private onGetSignInfoListener listener;

    /**
     * REQUEST_CODE starts TrimMapActivity, and only a reply carrying RESULT_CODE is treated as a
     * picked point.
     */
    public static final int REQUEST_CODE = 111;
    public static final int RESULT_CODE = 112;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_fixed_point;
    }

    @Override
    protected void initViewsAndEvents() {

        if (getArguments() != null) {
            cid = getArguments().getString("id");
        }
        dialog = new GPSDialog(getContext());
        dialog.setOnClickListener(this);

        tvSignFixedPointTrim.setOnClickListener(this);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rsvSignFixedPointSign.getLayoutParams();
        //签到按钮的大小
        params.width = ScreenUtil.getScreenWidth() * 2 / 5;
        // The button is a square two-fifths of the screen width wide, for example 432 px on a 1080
        // px screen.
        params.height = ScreenUtil.getScreenWidth() * 2 / 5;
        rsvSignFixedPointSign.setLayoutParams(params);
        rsvSignFixedPointSign.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == tvSignFixedPointTrim) {
            Bundle bundle = new Bundle();
            bundle.putInt("size", radius);
            readyGoForResult(TrimMapActivity.class, REQUEST_CODE, bundle);

        } else if (view == rsvSignFixedPointSign) {
            // With no fix yet the tap only shows a toast.
            if (this.ll == null) {
                ToastUtil.showShort(getActivity(), getString(R.string.now_location));
                return;
            }

            // If sign info has not loaded or failed to parse, the tap is ignored.
            if (signInfoEntity == null) {
                return;
            }

            //判断距离是否在签到范围之内
            LatLng signLl = new LatLng(signInfoEntity.getLat(), signInfoEntity.getLng());
            // DistanceUtil gives metres, and the result is compared directly with radius; for
            // example, 120 m away with radius 100 takes the failure branch.
            double distance = DistanceUtil.getDistance(this.ll, signLl);
            if (distance > radius) {
                // After a failed range check the button stops taking clicks, so this screen cannot
                // try again.
                rsvSignFixedPointSign.setClickable(false);
                tvSignFixedPointHint.setText("签到失败");
                rsvSignFixedPointSign.setScanBmp(R.mipmap.bg_two_red);
                ivSignFixedPointIcon.setVisibility(View.GONE);
                tvSignFixedPointTime.setVisibility(View.GONE);
                ivSignFixedPointTick.setVisibility(View.GONE);
            } else {
                //签到请求
                signIn();
            }
        }
    }

    @Override
    protected void loadData() {
        // The map is set up before the request so that mBaiduMap exists when the success callback
        // calls setLocation.
        setMapView();
        TwoClassHttpPost.getStringData(getActivity(), TwoClassApiPresent.getSignInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                // Assigned even when null, which keeps the sign tap inert.
                signInfoEntity = FastJsonTo.StringToObject(getActivity(), s, SignInfoEntity.class);
                if (signInfoEntity != null) {
                    tvSignFixedPointDate.setText(BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_start()) + "--" + BaseTools.GetSStoYMDTHSlash(signInfoEntity.getSign_in_end()));
                    tvSignFixedPointSignAddress.setText(signInfoEntity.getAddress());
                    setLocation(signInfoEntity.getLat(), signInfoEntity.getLng());
                    radius = signInfoEntity.getRadius();
                }

            }

            @Override
            public void fail(String s) {
                // On failure the content is still shown, with a toast instead of an error page.
                showSuccess();
                ToastUtil.showShort(getActivity(), s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setMapView() {
        // Returning false consumes nothing, so touches still reach the map view.
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                motionEvent.getAction();
                return false;
            }
        });
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();

        // Users cannot pan or zoom; the camera moves only through setLocation and the first fix.
        mBaiduMap.getUiSettings().setAllGesturesEnabled(false);

        // Turns on the location layer so that setMyLocationData draws the device on the map.
        mBaiduMap.setMyLocationEnabled(true);
        initLocation();
    }

    private void setLocation(double latitude, double longitude) {

        // Clearing leaves a single marker; after a point is picked in TrimMapActivity, this also
        // removes the task-point marker.
        mBaiduMap.clear();
        //设置缩放级别并移动到签到点
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));

        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate u2 = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(u2);

        //定位点
        OverlayOptions options = new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_gcoding));
        mBaiduMap.addOverlay(options);
    }


    private void initLocation() {
        // The application context keeps the client from holding the activity.
        mLocClient = new LocationClient(getActivity().getApplicationContext());


        mLocClient.registerLocationListener(mBDLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setOpenGps(true);//可选，设置是否使用gps，默认false，使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        mLocClient.setLocOption(option);

        // Without the permissions, HelpActivity asks for them, and location starts once
        // onActivityResult sees PERMISSIONS_GRANTED.
        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(getActivity(), PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    public static final int OPENGPS_REQUETCODE = 11;

    //弹窗点击事件---确定
    @Override
    public void onClickEnsure() {
        openGPS();


    }

    //弹窗点击事件---取消
    @Override
    public void onClickCancle() {
        // Signing in needs location, so declining leaves the screen.
        getActivity().finish();
    }


    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()
        mMapView.onResume();
        super.onResume();
        // Back from the permission screen: start the client once the map permissions are held.
        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        }
        // The location switch is checked again on every resume, so coming back from settings with
        // it still off shows the dialog again.
        if (!BaseTools.isOPen(getActivity())) {
            dialog.showDialog();
        }
    }

    /**
     * onResume and onActivityResult call start on this without a null check, so initLocation must
     * have run first.
     */
    LocationClient mLocClient;

    @Override
    public void onDestroyView() {
        // Updates are unregistered and stopped before the map is destroyed, so no later callback
        // draws on a released map.
        if (mLocClient != null) {
            // 取消注册监听
            mLocClient.unRegisterLocationListener(mBDLocationListener);
            // 停止定位
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        mMapView.onDestroy();
        // Nulling the map lets any late location callback return early at its null check.
        mMapView = null;
        super.onDestroyView();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        listener = (onGetSignInfoListener) activity;
    }

    public static Fragment getFragment(int type, String cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("id", cid);
        Fragment fragment = new SignFixedPointFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    //打开gps设置界面
    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // When the permission screen returns PERMISSIONS_GRANTED, location starts and no other
        // branch runs.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
            return;
        }

        if (requestCode == OPENGPS_REQUETCODE) {
            //再次检测是否打开了GPS
            if (resultCode == Activity.RESULT_OK) {
                if (!BaseTools.isOPen(getActivity())) {
                    //未打开位置开关，可能导致定位失败或定位不准，提示用户或做相应处理
                    dialog.showDialog();
                }
            }
        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Each coordinate defaults to 0 if the extra is missing.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(latitude, longitude);
            // The host is given the edited point, just as it is given the first fix.
            if (listener != null) {
                listener.onGetLatitude(latitude);
                listener.onGetLongitude(longitude);
            }
            tvSignFixedPointAddress.setText(address);
        }
    }

    private BDLocationListener mBDLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Guards callbacks that arrive after onDestroyView has nulled the map.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // The distance check at tap time uses this value, refreshed about once a second.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix sets the coordinates to submit, updates the address and moves the
            // camera; later fixes just update ll and the location layer.
            if (isFirstLoc) {
                isFirstLoc = false;

                latitude = location.getLatitude();
                longitude = location.getLongitude();
                address = location.getAddrStr();
                // The address text is set through the handler rather than directly inside the
                // location callback.
                handler.sendEmptyMessage(1);

                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(MapUtil.setZoom(ll, new LatLng(latitude, longitude)));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                if (listener != null) {
                    listener.onGetLatitude(latitude);
                    listener.onGetLongitude(longitude);
                }

            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {


        }
    };

    /**
     * The handler uses the looper of the thread that creates the fragment, and message 1 shows the
     * current address.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                tvSignFixedPointAddress.setText(address);
            }
        }
    };

    public interface onGetSignInfoListener {
        void onGetLatitude(double latitude);

        void onGetLongitude(double longitude);
    }

    private void signIn() {
        // Sends the stored latitude and longitude, which are the first fix or the edited point,
        // not the live ll.
        TwoClassHttpPost.getDataDialog(SignFixedPointFragment.this, TwoClassApiPresent.signSubmit(cid, longitude, latitude, ""), new SuccessListenter() {
            @Override
            public void success(String s) {
                // The button is disabled once the server replies, whether the sign-in succeeded or
                // not.
                rsvSignFixedPointSign.setClickable(false);
                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), s, ToastEntity.class);
                // Only a parsed reply with ret "1" counts as success; a null entity or any other
                // code shows the failure state.
                if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                    ivSignFixedPointTick.setVisibility(View.VISIBLE);
                    ivSignFixedPointTick.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_two_white_tick));
                    tvSignFixedPointHint.setText("签到成功");
                    rsvSignFixedPointSign.setScanBmp(TwoClassUtil.signBtnBg());
                    ivSignFixedPointIcon.setVisibility(View.GONE);
                    tvSignFixedPointTime.setVisibility(View.VISIBLE);
                    tvSignFixedPointTime.setText(BaseTools.GetSStoYMDTHSlash(String.valueOf(BaseTools.getNowTime())) + "签到成功");
                    // Sets the host's result to RESULT_OK so that the screen that opened it can
                    // tell a sign-in happened.
                    getActivity().setResult(Activity.RESULT_OK);
                } else {
                    tvSignFixedPointHint.setText("签到失败");
                    rsvSignFixedPointSign.setScanBmp(R.mipmap.bg_two_red);
                    ivSignFixedPointTick.setVisibility(View.GONE);
                    ivSignFixedPointIcon.setVisibility(View.GONE);
                    tvSignFixedPointTime.setVisibility(View.GONE);
                }
            }

            @Override
            public void fail(String s) {
                // A request failure only shows a toast and leaves the button clickable, so the
                // user can tap again.
                ToastUtil.showShort(getActivity(), s);
            }
        });
    }
}
