/*
 * Shows the user's sign-in list, fetched with the current location and the set of nearby beacon
 * numbers, and opens the matching sign-in or publish screen when a row or button is tapped.
 * initViewsAndEvents sets up the list, then starts the location client and the beacon scan
 * service. Location fixes update latLng and beacon scans add to beaconList, and a background
 * thread ticks the handler every 30 seconds so that loadData reruns whenever the beacon set has
 * grown. Pull-to-refresh fetches both today and tomorrow, while loadData fetches only today. Child
 * screens report changes through onActivityResult, which reloads the list.
 */
package com.example.microcampus.ui.activity.sign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.entity.BeaconEntity;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignListData;
import com.example.microcampus.http.ErrorUtils;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.BeaconUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.altbeacon.beacon.BeaconConsumer;

/**
 * Acts as beacon service consumer, refresh listener for the list, click listener for the toolbar
 * icon and bottom buttons, and receiver of the GPS dialog's two buttons.
 */
public class SignListOneActivity extends BaseActivity implements BeaconConsumer, XRecyclerView.LoadingListener, View.OnClickListener ,GPSDialog.OnClickListener{
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_sign_list_oneday_tip)
    TextView tvSignListOnedayTip;
    private int page = 1;
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    public static final int OPENGPS_REQUETCODE = 11;
    public static final int REQUETCODE = 101;
    public static final int RESULTCODE = 102;
    public static final int RESULTCODE_PUBLISH = 103;//发布成功
    @BindView(R.id.iv_msg)
    ImageView ivMsg;

    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.ll_linearLayout)
    LinearLayout llLinearLayout;
    SignListItemAdapter signListItemAdapter;

    private GPSDialog dialog;

    //定位成功的经纬度
    private LatLng latLng;
    LocationClient mLocClient;
    /**
     * Row index saved by the item click, so that the permission result can still open the same row
     * after the system dialog returns.
     */
    private int pos;
    /**
     * Beacon numbers seen so far, as decimal strings with no duplicates; every list request sends
     * them.
     */
    List<String> beaconList = new ArrayList<>();
    /**
     * Size of beaconList at the last timer-driven reload; the handler compares the current size
     * against it.
     */
    private int count = 0;
    /**
     * Runs on the main thread, so loadData can touch views. It reloads only when the beacon list
     * has grown since the last reload. With count 0 and two beacons found, count becomes 2 and the
     * list reloads; a later tick that still finds two beacons does nothing.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                if (beaconList.size()>count){
                    count = beaconList.size();
                    loadData();
                }
            }
        }
    };

    /**
     * Keeps the timer thread looping; onDestroy clears it.
     */
    private boolean isLive = true;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * The list, adapter and click handling are set up before initLocation and the beacon scan
     * start, because those produce the location and beacons that later requests send.
     */
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign);
        showRightIV(R.mipmap.ic_calendar);
        ivToolbarRight.setOnClickListener(this);
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        llLinearLayout.setVisibility(View.GONE);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(this);
        signListItemAdapter = new SignListItemAdapter(this);
        xRecyclerView.setAdapter(signListItemAdapter);
        // Checks fine location permission on each tap. If it is missing, the code asks for it and
        // leaves the row index in pos for onRequestPermissionsResult.
        signListItemAdapter.setRecItemClick(new RecyclerItemCallback<SignEntity, SignListItemAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                pos = position;
                if (PermissionsChecker.checkPermission(SignListOneActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    intoSign(position);
                } else {
                    ActivityCompat.requestPermissions(SignListOneActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                }
            }
        });
        initLocation();
        BeaconUtil.getInstance().initBeaconScan(this);
    }

    /**
     * Opens a screen for the tapped row, with its position and entity in the bundle, chosen by
     * sign_in_type and activity_type. Type 2 goes to the dormitory screen. Types 1 and 0 go to the
     * course screen when activity_type is 0 and to the face-to-face screen otherwise. Any other
     * sign_in_type opens nothing. Each screen is started with REQUETCODE so that its result
     * reaches onActivityResult.
     */
    private void intoSign(int position) {
        SignEntity entity = signListItemAdapter.getDataSource().get(position);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("signEntity", entity);
        //跳转相应界面
        if (entity.getSign_in_type() == 2) {
            readyGoForResult(SignDormitoryActivity.class, REQUETCODE, bundle);
        } else if (entity.getSign_in_type() == 1) {
            if (entity.getActivity_type() == 0) {
                readyGoForResult(SignCourseActivity.class, REQUETCODE, bundle);
            } else {
                readyGoForResult(SignFaceToFaceActivity.class, REQUETCODE, bundle);
            }
        } else if (entity.getSign_in_type() == 0) {
            if (entity.getActivity_type() == 0) {
                readyGoForResult(SignCourseActivity.class, REQUETCODE, bundle);
            } else {
                readyGoForResult(SignFaceToFaceActivity.class, REQUETCODE, bundle);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the location request made by a row tap is handled here; a grant opens the row saved
        // in pos.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                intoSign(pos);
            } else {
                // Permission Denied
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Fetches page 1 with the last known position, which stays null until the first fix, and the
     * current beacon list. On success every record is marked as today with setToday(1) and shown.
     * A missing or empty list clears the adapter and shows the empty panel, and a failure shows
     * the error panel.
     */
    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, SignApiPresent.GetSignInData(1, latLng, beaconList), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                showSuccess();
                llLinearLayout.setVisibility(View.GONE);
                SignListData signListData = FastJsonTo.StringToObject(SignListOneActivity.this, jsonData, SignListData.class, "today");
                if (signListData!=null&&signListData.getSignInRecord()!=null&&signListData.getSignInRecord().size()>0){
                    for (int m=0;m<signListData.getSignInRecord().size();m++){
                        signListData.getSignInRecord().get(m).setToday(1);
                    }
                    signListItemAdapter.setData(signListData.getSignInRecord());
                }else {
                    signListItemAdapter.setData(new ArrayList<SignEntity>());
                    llLinearLayout.setVisibility(View.VISIBLE);
                    showEempty("",0);
                }
            }

            @Override
            public void fail(String message) {
                llLinearLayout.setVisibility(View.VISIBLE);
                showError(message);
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }

    /***
     * 一天内的签到
     * 加载更多时间签到
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh requests page 2, whose reply is read for both a today and a tomorrow
        // list. The two are merged in that order, with today rows marked 1 and tomorrow rows
        // marked 2, so 3 today and 2 tomorrow give 5 rows, the first three marked 1. Either part
        // may be missing. refreshComplete runs on both success and failure so the refresh
        // indicator stops, and before() shows no loading view, unlike loadData.
        page = 2;
        HttpPost.getStringData(this, SignApiPresent.GetSignInData(2, latLng, beaconList), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonData) {
                // The one-day tip is hidden once the two-day list has been fetched.
                tvSignListOnedayTip.setVisibility(View.GONE);
                llLinearLayout.setVisibility(View.GONE);
                showSuccess();
                List<SignEntity> list = new ArrayList<>();
                SignListData todaySignListData = FastJsonTo.StringToObject(SignListOneActivity.this, jsonData, SignListData.class, "today");
                SignListData tomorrowSignListData = FastJsonTo.StringToObject(SignListOneActivity.this, jsonData, SignListData.class, "tomorrow");
                if (todaySignListData != null && todaySignListData.getSignInRecord() != null) {
                    for (int i = 0; i < todaySignListData.getSignInRecord().size(); i++) {
                        todaySignListData.getSignInRecord().get(i).setToday(1);
                        list.add(todaySignListData.getSignInRecord().get(i));
                    }
                }
                if (tomorrowSignListData != null && tomorrowSignListData.getSignInRecord() != null) {
                    for (int i = 0; i < tomorrowSignListData.getSignInRecord().size(); i++) {
                        tomorrowSignListData.getSignInRecord().get(i).setToday(2);
                        list.add(tomorrowSignListData.getSignInRecord().get(i));
                    }
                }
                if (list.size()>0){
                    signListItemAdapter.setData(list);
                }else {
                    signListItemAdapter.setData(new ArrayList<SignEntity>());
                    llLinearLayout.setVisibility(View.VISIBLE);
                    showEempty("",0);
                }
                xRecyclerView.refreshComplete();
            }

            @Override
            public void fail(String message) {
                llLinearLayout.setVisibility(View.VISIBLE);
                showError(message);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Empty because loading more is turned off in initViewsAndEvents.
     */
    @Override
    public void onLoadMore() {

    }

    @OnClick({R.id.rl_sign_list_bottom_point, R.id.rl_sign_list_bottom_face})
    @Override
    public void onClick(View view) {

        // The two bottom buttons arrive through the ButterKnife binding. The toolbar icon arrives
        // through the listener set in initViewsAndEvents and is matched by identity after the
        // switch.
        switch (view.getId()) {

            case R.id.rl_sign_list_bottom_point://发布定点签到
                readyGoForResult(SignPublishPointActivity.class, REQUETCODE);
                break;
            // Publishing a face-to-face sign-in needs both advertising support and Bluetooth
            // opened; if either check fails, the same not-supported toast is shown.
            case R.id.rl_sign_list_bottom_face://发布面对面签到
                //判断手机蓝牙是否支持
                if (BeaconUtil.getInstance().checkSupportAdvertise(SignListOneActivity.this)){
                    //检测是否开启蓝牙和它的广播功能，若配置完成，则返回103，否者返回其他值--当配置涉及到蓝牙时，一定要检测，避免问题
                    if (BeaconUtil.getInstance().checkBlueToothOpen(SignListOneActivity.this)
                            !=BeaconUtil.BlueTooth_Support_Open){
                        ToastUtil.showShort(SignListOneActivity.this,getString(R.string.your_device_not_surport_face_to_face));
                    }else {
                        //进入发布面对面签到
                        readyGoForResult(SignPublishFaceActivity.class, REQUETCODE);
                    }
                }else {
                    ToastUtil.showShort(SignListOneActivity.this,getString(R.string.your_device_not_surport_face_to_face));
                }
                break;

        }
        if (view==ivToolbarRight){
            readyGo(SignCourseQueryOneActivity.class);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A changed sign-in and a newly published one both reload the list.
        if (requestCode == REQUETCODE && resultCode == RESULTCODE) {
            //数据变化
            loadData();
        }
        if (requestCode == REQUETCODE && resultCode == RESULTCODE_PUBLISH) {
            //数据变化
            loadData();
        }
        //蓝牙开启请求的返回
        if (requestCode==BeaconUtil.Open_Code&&resultCode==RESULT_OK){
            startBlutooth();
        }

        // If the user comes back from location settings with RESULT_OK while location is still
        // off, the GPS dialog is shown again.
        if (requestCode==OPENGPS_REQUETCODE&&resultCode==RESULT_OK){
            if (!BaseTools.isOPen(this)){
                dialog.showDialog();
            }
        }
        // The permission helper screen reports a grant, so the location client that initLocation
        // held back is started now.
        if (requestCode==PermissonsConstant.P_REQUEST_CODE&&resultCode==HelpActivity.PERMISSIONS_GRANTED){
            mLocClient.start();
        }
    }

    @Override
    public void onBeaconServiceConnect() {
        // Scanning starts only when Bluetooth is supported and open. The list is cleared first so
        // that a reconnect starts from an empty beacon set.
        if (BeaconUtil.getInstance().checkBlueToothOpen(this) == BeaconUtil.BlueTooth_Support_Open){
            beaconList.clear();
            startBlutooth();
        }
    }

    /**
     * Merges each scan batch into beaconList and starts a timer thread that drives the handler's
     * periodic reload check.
     */
    private void startBlutooth() {
        BeaconUtil.getInstance().startBeaconScan(new BeaconUtil.OnScanBeaconResult() {
            @Override
            public void onScanOnce(List<BeaconEntity> beaconEntities) {
                setHaveBeaconEntity(beaconEntities);
            }
        });

        new Thread(new MyThread()).start();
    }

    @Override
    public void onClickEnsure() {
        // The dialog's confirm opens the system location settings, while its cancel closes this
        // screen.
        openGPS();
    }

    @Override
    public void onClickCancle() {
        finish();
    }

    /**
     * Sends a message with what=1 every 30 seconds while isLive is true. The flag is checked only
     * after each sleep, so the loop can send one more message after onDestroy.
     */
    public class MyThread implements Runnable {

        @Override
        public void run() {
            while (isLive){
                try {
                    Thread.sleep(30000);
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Joins the text of each beacon's id2 and id3 and reads the result as hexadecimal, then stores
     * it as decimal text if it is not already present. For example, id2 "1" and id3 "A" give "1A",
     * which is 26 and is stored as "26". A null list is ignored.
     */
    private void setHaveBeaconEntity(List<BeaconEntity> beaconEntityList) {
        if (beaconEntityList != null) {
            for (int i = 0; i < beaconEntityList.size(); i++) {
                //beacon 包括三个参数，UUID，major和minor. 其中major和minor可以判断在哪个教室
                int number = Integer.parseInt(beaconEntityList.get(i).getId2() + beaconEntityList.get(i).getId3(), 16);

                //这里使用十进制
                boolean isExist = false;
                for (int j = 0; j < beaconList.size(); j++) {
                    if ((number + "").equals(beaconList.get(j))) {
                        isExist = true;
                    }
                }
                if (!isExist) {
                    beaconList.add(number + "");
                }
            }
        }
    }

    /**
     * 实现定位回调监听
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Each fix replaces latLng, which the next list request sends; a null location keeps
            // the previous value.
            if (location == null)
                return;

            latLng = new LatLng(location.getLatitude(), location.getLongitude());

        }
    }

    /**
     * Configures high-accuracy location in bd09ll coordinates, with a fix every 30 seconds and no
     * address or POI list. The client starts only if the map permissions are already held.
     * Otherwise the permission helper is opened, and onActivityResult starts the client on a
     * grant.
     */
    private void initLocation(){
        //定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(new MyLocationListenner());
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
        option.setScanSpan(30000);//设置发起定位请求的间隔时间为30000ms
        option.setIsNeedAddress(false);//返回的定位结果不包含地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(false);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        option.setIsNeedLocationPoiList(false);//可选，是否需要周边POI信息
        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集Crash信息
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤GPS仿真结果
        mLocClient.setLocOption(option);

        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(this,PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the timer loop, the location client and the beacon scan. mLocClient is null only
        // if initLocation never ran.
        isLive = false;
        if (null != mLocClient){
            mLocClient.stop();
        }
        //关闭蓝牙扫描服务
        BeaconUtil.getInstance().stopBeaconScan();
        super.onDestroy();
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Started with OPENGPS_REQUETCODE so that onActivityResult can recheck location when the user
     * returns from settings.
     */
    private void openGPS(){
        Intent intent=new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent,OPENGPS_REQUETCODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on every resume, so turning location off while away brings the dialog back.
        if (!BaseTools.isOPen(this)){
            dialog.showDialog();
        }

    }

    /**
     * Empty or null text falls back to the unknown-error string.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        } else {
            tvMsg.setText(R.string.error_unknow);
        }
    }
    @Override
    public void showError(String msg) {
        setMsg(msg);
        // ErrorUtils picks the error icon from the message text.
        ivMsg.setImageResource(ErrorUtils.getErrorImag(this,msg));
    }
    /**
     * An empty message uses the no-data text, and a resid of 0 uses the default empty icon.
     * loadData and onRefresh pass "" and 0, so they always get both defaults.
     */
    public void showEempty(String message, int resid) {
        setMsg(TextUtils.isEmpty(message) ? getString(R.string.not_data) : message);
        if (resid == 0) {
            ivMsg.setImageResource(R.mipmap.icon_empty);
        } else {
            ivMsg.setImageResource(resid);
        }
    }
}
