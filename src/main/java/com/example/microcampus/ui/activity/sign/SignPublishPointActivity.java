/*
 * Lets a user fill in a fixed-point sign-in activity and post it to the server. Pop-up pickers
 * copy the chosen date, time range and type into labels and fields. An address screen sends
 * coordinates back through onActivityResult, which also receives a JSON list of the people who
 * must sign. publicSign reads all of these, checks them in order, builds a SignEntity and posts
 * it, then closes with a publish result if the post succeeds. The Baidu map stays hidden until a
 * location arrives, and each onResume shows a GPS dialog while location is off; cancelling that
 * dialog closes the screen.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.dialog.SignTypeSelectWindow;
import com.example.microcampus.dialog.TimeSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.IsSuccessedToast;

import java.util.List;

public class SignPublishPointActivity extends BaseActivity implements GPSDialog.OnClickListener{

    /**
     * Holds the selected people shown in the grid. publicSign refuses to publish while its data
     * source is empty.
     */
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;

    @BindView(R.id.et_sign_publish_title)
    EditText etSignPublishTitle;
    @BindView(R.id.tv_sign_publish_date)
    TextView tvSignPublishDate;
    @BindView(R.id.tv_sign_publish_time)
    TextView tvSignPublishTime;
    @BindView(R.id.iv_sign_publish_add_people)
    ImageView ivSignPublishAddPeople;
    @BindView(R.id.recyclerView_sign_publish_add_people)
    RecyclerView recyclerViewSignPublishAddPeople;
    @BindView(R.id.map_sign_publish)
    TextureMapView mMapView;
    @BindView(R.id.ll_sign_publish_add_people1)
    LinearLayout llSignPublishAddPeople1;
    @BindView(R.id.ll_sign_publish_add_people2)
    LinearLayout llSignPublishAddPeople2;
    @BindView(R.id.tv_sign_publish_type)
    TextView tvSignPublishType;
    @BindView(R.id.cb_sign_public_point)
    CheckBox cbSignPublicPoint;
    @BindView(R.id.scl_sign_publish)
    ScrollView sclSignPublish;
    @BindView(R.id.edt_publish_sign_in_radius)
    EditText edtSignInRadius;

    /**
     * Taken from mMapView in setMapView, so setLocation can only run after setMapView.
     */
    BaiduMap mBaiduMap;

    DateSelectWindow dateSelectWindow;
    TimeSelectWindow timeSelectWindow;
    SignTypeSelectWindow signTypeSelectWindow;



    /**
     * Both stay empty until the time picker confirms. They are kept apart from the time label
     * because publicSign checks these fields, not the label text.
     */
    private String star_Time = "";
    private String end_Time = "";
    /**
     * Position index reported by the type picker and sent as the sign-in type. It stays 0 if no
     * type is picked, but publicSign also requires the type label to be non-empty.
     */
    private int sign_in_type = 0;
    /**
     * Set to 1 when the checkbox is checked and 0 otherwise. The starting value of 1 is replaced
     * in initViewsAndEvents by the checkbox's initial state.
     */
    int is_message = 1;
    /**
     * A value of exactly 0 counts as "no location chosen": publicSign rejects the form if either
     * coordinate is 0, and onActivityResult falls back to 0 when an extra is missing.
     */
    private double lat = 0,lng = 0;
    /**
     * Null until the address screen returns a result.
     */
    private String address;

    /**
     * Request code used when opening the system location settings.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    /**
     * Result code that marks the people-list reply. It arrives under REQUEST_CODE and is told
     * apart from the address reply only by this result code.
     */
    public static final int HIERARCHY_RESULT_CODE = 201;

    /**
     * REQUEST_CODE is used for both replies; RESULT_CODE marks the address reply.
     */
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 102;

    private GPSDialog dialog;

    /**
     * Raw JSON of the selected people, sent unchanged with the publish request. It is null until
     * the people reply arrives.
     */
    private String jsonStringPerple;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_publish_point;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        // The dim flag is cleared here and again in onStart.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setGrayTitleShow();
        toolbarTitle.setText(R.string.fixed_point_sign);
        showRightTV(getString(R.string.release));

        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);

        tvToolbarRight.setBackgroundResource(R.drawable.btn_select_corner_red);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        // The release button in the toolbar hides the keyboard before it validates and publishes.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseTools.closeKeyBord(SignPublishPointActivity.this);
                publicSign();
            }
        });


        // The grid shows five people per row.
        recyclerViewSignPublishAddPeople.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        recyclerViewSignPublishAddPeople.setAdapter(leveDataItemMoreAdapter);

        // Must run before any setLocation call, because it sets mBaiduMap.
        setMapView();

        // The picker listeners only copy the user's choice into fields and labels; nothing is
        // checked until publicSign runs.
        timeSelectWindow = new TimeSelectWindow(this, "");
        timeSelectWindow.setOnItemClickListener(new TimeSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String startTime, String endTime) {
                star_Time = startTime;
                end_Time = endTime;
                tvSignPublishTime.setText(startTime + "-" + endTime);
            }
        });

        dateSelectWindow = new DateSelectWindow(this);
        dateSelectWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String dateTime) {
                // The date is kept only as label text, and publicSign reads it back from there.
                tvSignPublishDate.setText(dateTime);
            }
        });

        signTypeSelectWindow = new SignTypeSelectWindow(this);
        signTypeSelectWindow.setOnItemClickListener(new SignTypeSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String type, int typePostion) {
                sign_in_type = typePostion;
                tvSignPublishType.setText(type);
            }
        });

        llSignPublishAddPeople1.setVisibility(View.GONE);
        llSignPublishAddPeople2.setVisibility(View.VISIBLE);


        // Matches is_message to the checkbox's initial state from the layout.
        if (cbSignPublicPoint.isChecked()){
            is_message = 1;
        }else {
            is_message = 0;
        }


        // Any scroll of the form hides the soft keyboard.
        sclSignPublish.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                BaseTools.closeKeyBord(SignPublishPointActivity.this);
            }
        });
    }

    /**
     * Checks the form in this order: title, type, date, time range, radius, location, people. On
     * the first value that is missing it shows a toast and returns, so nothing is sent until every
     * check passes.
     */
    private void publicSign() {

        String titile = etSignPublishTitle.getText().toString().trim();
        if (TextUtils.isEmpty(titile)){
            ToastUtil.showShort(this, getString(R.string.input_activity_theme));
            return;
        }
        String signType = tvSignPublishType.getText().toString().trim();
        if (TextUtils.isEmpty(signType)){
            ToastUtil.showShort(this, getString(R.string.select_activity_type));
            return;
        }
        String date = tvSignPublishDate.getText().toString().trim();
        if (TextUtils.isEmpty(date)){
            ToastUtil.showShort(this, getString(R.string.select_activity_time));
            return;
        }
        if (TextUtils.isEmpty(star_Time) || TextUtils.isEmpty(end_Time)){
            ToastUtil.showShort(this, getString(R.string.select_sign_time));
            return;
        }
        String signRadius = edtSignInRadius.getText().toString().trim();
        if (TextUtils.isEmpty(signRadius)){
            ToastUtil.showShort(this, getString(R.string.input_sign_in_radius));
            return;
        }
        if (TextUtils.isEmpty(address)||lat==0||lng==0){
            ToastUtil.showShort(this, getString(R.string.select_address_or_location));
            return;
        }
        if(leveDataItemMoreAdapter.getDataSource().size()==0){
            ToastUtil.showShort(this, getString(R.string.select_sign_people));
            return;
        }
        // The date label goes through dataToString and GetSStoDate to give a day prefix. That
        // prefix is joined to each picked time with a space and converted again; for example, a
        // start time of "08:00" becomes prefix + " 08:00". start_date is the date label converted
        // on its own.
        String nowData = BaseTools.dataToString(date);
        String substring = BaseTools.GetSStoDate(nowData);
        String start_time= BaseTools.dataToString(substring + " " + star_Time);
        String end_time= BaseTools.dataToString(substring + " " + end_Time);
        String  start_date= BaseTools.dataToString(date);

        SignEntity signEntity = new SignEntity();
        // Activity type is fixed at 0 on this screen.
        signEntity.setActivity_type(0);
        signEntity.setName(titile);
        signEntity.setSign_in_start(start_time);
        signEntity.setSign_in_end(end_time);
        signEntity.setSign_in_type(sign_in_type);
        signEntity.setAddress(address);
        signEntity.setLatitude(lat);
        signEntity.setLongitude(lng);
        // The radius is sent as the trimmed text the user typed; the only check on it is that it
        // is not empty.
        signEntity.setSign_radius(signRadius);

        // The success data is parsed as a String uuid. A non-empty uuid means the activity was
        // published, so the caller gets RESULTCODE_PUBLISH and the screen closes. An empty uuid
        // shows a failure toast and leaves the form open. fail shows the message passed to it.
        HttpPost.getDataDialog(this, SignApiPresent.addActivitySignIn(signEntity, start_date, is_message, jsonStringPerple),new SuccessListenter() {
            @Override
            public void success(String data) {
                String uuid = FastJsonTo.StringToObject(SignPublishPointActivity.this, data,String.class);
                if(!TextUtils.isEmpty(uuid)){
                    IsSuccessedToast.makeText(SignPublishPointActivity.this,true,
                            getString(R.string.publish_success),Toast.LENGTH_SHORT).show();
                    readyGoBackResult(SignListOneActivity.RESULTCODE_PUBLISH,null);
                    finish();
                }else{
                    IsSuccessedToast.makeText(SignPublishPointActivity.this,false,
                            getString(R.string.publish_fail),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(SignPublishPointActivity.this,msg);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The map starts hidden, with zoom controls off and zoom level 17. It only becomes visible
     * once setLocation places a point.
     */
    private void setMapView() {
        mMapView.showZoomControls(false);
        mMapView.setVisibility(View.GONE);
        mBaiduMap = mMapView.getMap();

        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setScrollGesturesEnabled(true);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //设置 缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().zoom(17).build()));
    }

    /**
     * Clears all overlays first so the map shows only the latest marker. It then animates to the
     * point, adds the marker and reveals the map.
     */
    private void setLocation(double lat, double lng) {

        //清除覆盖物
        mBaiduMap.clear();

        // 定义Maker坐标点
        LatLng point = new LatLng(lat, lng);
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.animateMapStatus(msu);

        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point).icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        mMapView.setVisibility(View.VISIBLE);
    }


    /**
     * Every click hides the keyboard first. Each picker is created if its field is null and opened
     * below the clicked view. For the checkbox, the click arrives after the checkbox has toggled,
     * so is_message follows its new state.
     */
    @OnClick({R.id.tv_sign_publish_date, R.id.tv_sign_publish_time, R.id.cb_sign_public_point, R.id.tv_sign_publish_type})
    public void onClick(View v) {
        BaseTools.closeKeyBord(this);
        switch (v.getId()) {
            case R.id.tv_sign_publish_date:
                if (dateSelectWindow == null){
                    dateSelectWindow = new DateSelectWindow(this);
                }
                dateSelectWindow.showAsDropDown(v);
                break;
            case R.id.tv_sign_publish_time:
                if (timeSelectWindow == null){
                    timeSelectWindow = new TimeSelectWindow(this, "");
                }
                timeSelectWindow.showAsDropDown(v);
                break;
            case R.id.tv_sign_publish_type:
                if (signTypeSelectWindow == null){
                    signTypeSelectWindow = new SignTypeSelectWindow(this);
                }
                signTypeSelectWindow.showAsDropDown(v);
                break;
            case R.id.cb_sign_public_point:
                if (cbSignPublicPoint.isChecked()){
                    is_message = 1;
                }else {
                    is_message = 0;
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Opens the address picker under REQUEST_CODE; onActivityResult handles its RESULT_CODE reply.
     */
    @OnClick(R.id.rl_sign_publish_address)
    public void onClick() {
        BaseTools.closeKeyBord(this);
        readyGoForResult(SignCheckAddressActivity.class, REQUEST_CODE);
    }

    @Override
    protected void onPause() {
        // The map view's lifecycle is forwarded so it can pause and resume its rendering along
        // with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        // This check runs on every resume, so coming back from settings with GPS still off shows
        // the dialog again.
        if (!BaseTools.isOPen(this)){
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        // The field is cleared once the map view has been destroyed.
        mMapView = null;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the stored location and moves the map marker. A missing coordinate extra
        // becomes 0, which publicSign treats as unset.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_CODE) {
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            address = data.getStringExtra("address");
            setLocation(lat, lng);
        }

        // The adapter is given the parsed list. The people rows are switched only when that list
        // is non-empty. A parse exception is caught and shown as a toast, leaving jsonStringPerple
        // holding the unparsed string.
        if(requestCode==REQUEST_CODE&&resultCode==HIERARCHY_RESULT_CODE) {
            jsonStringPerple = data.getStringExtra("json_string");
            try {
            List<LevelData> lList = JSON.parseArray(jsonStringPerple, LevelData.class);
            leveDataItemMoreAdapter.setData(lList);

            if(lList!=null && lList.size()>0) {
                llSignPublishAddPeople1.setVisibility(View.GONE);
                llSignPublishAddPeople2.setVisibility(View.VISIBLE);
            }
            }catch (Exception e){
                e.printStackTrace();
                Toast.makeText(this,getString(R.string.error_parse_data_error),Toast.LENGTH_SHORT).show();
            }
        }

        // When the settings screen returns RESULT_OK, GPS is checked again and the dialog reopens
        // if it is still off.
        if (requestCode==OPENGPS_REQUETCODE && resultCode == Activity.RESULT_OK){
            // 设置完成后返回到原来的界面
            boolean openGPS = BaseTools.isOPen(this);
            if (!openGPS){
                dialog.showDialog();
            }
        }
    }

    @Override
    public void onClickEnsure() {
        // 立即开启GPS
        openGPS();
    }

    /**
     * Cancelling the GPS dialog closes the whole screen, so the form cannot be used while location
     * is off.
     */
    @Override
    public void onClickCancle() {
        finish();
    }

    /**
     * 打开GPS设置界面
     */
    private void openGPS() {
        // The reply from the settings screen comes back under OPENGPS_REQUETCODE.
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }
}
