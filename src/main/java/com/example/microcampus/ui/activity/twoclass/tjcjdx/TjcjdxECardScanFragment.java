/*
 * Scans QR codes with the camera and turns a matching code into a check-in request for the
 * activity whose id the fragment was created with. A decoded string must start with the
 * 5-character prefix ECard. The rest is parsed as JSON into an ECardEntity, its timestamp is
 * checked for age, and its id is compared with the stored id before the request is posted.
 * Spotting is stopped on each decode, and each rejection in this fragment restarts it, so scanning
 * goes on until a check succeeds and the host activity is finished with RESULT_OK. A Baidu
 * location client runs alongside and stores the latest coordinates in two fields.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.app.Activity;
import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import org.greenrobot.eventbus.EventBus;

public class TjcjdxECardScanFragment extends BaseFragment implements QRCodeView.Delegate {

    @BindView(R.id.zv_sign_scan_view)
    ZXingView zvSignScanView;
    @BindView(R.id.rl_sign_scan_scan)
    RelativeLayout rlSignScanScan;
    @BindView(R.id.tv_sign_scan_star_scan)
    TextView tvSignScanStarScan;

    /**
     * Id passed in through getFragment's arguments; a scanned code is accepted only when its id
     * equals this value, and it stays empty when no arguments were set.
     */
    private String cid = "";

    //定位
    LocationClient mLocClient;
    /**
     * Latest coordinates from the location listener, zero until a first fix arrives.
     */
    private double latitude = 0;
    private double longitude = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_scan;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the id put there by getFragment, then hands decode results to this fragment
        // through the QRCodeView delegate.
        Bundle bundle = getArguments();
        if (bundle != null) {
            cid = bundle.getString("id");
        }
        zvSignScanView.setDelegate(this);
        rlSignScanScan.setVisibility(View.VISIBLE);
        tvSignScanStarScan.setVisibility(View.GONE);
        zvSignScanView.getScanBoxView().setScanLineColor(getResources().getColor(TwoClassUtil.ZView()));
        zvSignScanView.getScanBoxView().setCornerColor(getResources().getColor(TwoClassUtil.ZView()));
        initLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Camera, scan frame and spotting are started on every onStart, so scanning resumes each
        // time the fragment starts again.
        zvSignScanView.startCamera();
        zvSignScanView.showScanRect();
        zvSignScanView.startSpot();
    }

    /**
     * Factory for the fragment: the id goes into the "id" argument, which initViewsAndEvents
     * copies into cid.
     */
    public static Fragment getFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TjcjdxECardScanFragment fragment = new TjcjdxECardScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner view and stops the location client; mLocClient is set in
        // initLocation, so this relies on initViewsAndEvents having run first.
        zvSignScanView.onDestroy();
        mLocClient.stop();
        super.onDestroyView();
    }


    /**
     * 震动
     */
    private void vibrate() {
        // Vibrates for 200 ms as feedback after a successful check.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    /**
     * 扫码成功
     */
    @Override
    public void onScanQRCodeSuccess(String result) {
        // Spotting is stopped before the result is checked, so no second decode arrives while this
        // one is handled; each branch below either restarts it or passes on to signIn.
        zvSignScanView.stopSpot();
        // The result must be longer than the 5-character prefix: for "ECard{...}" the prefix
        // matches and "{...}" goes to signIn, while a bare "ECard" or an empty result restarts
        // spotting with no message.
        if (!TextUtils.isEmpty(result) && result.length() > 5) {
            if ("ECard".equals(result.substring(0, 5))) {
                signIn(result.substring(5, result.length()));
            } else {
                ToastUtil.showCenter(getActivity(), "请扫描对应的早打卡");
                zvSignScanView.startSpot();
            }
        } else {
            zvSignScanView.startSpot();
        }
    }

    /**
     * 签到扫码过程方法
     */
    private void signIn(String str) {
        // A string that is not valid JSON, or one that gives a null entity, only restarts spotting.
        ECardEntity temp;
        try {
            temp = JSON.parseObject(str, ECardEntity.class);
        } catch (Exception e) {
            temp = null;
        }
        if (temp == null) {
            zvSignScanView.startSpot();
            return;
        }

        if (!TextUtils.isEmpty(temp.getTimestamp())) {
            // The timestamp is read as whole seconds; a non-numeric value only restarts spotting.
            int time;
            try {
                // Integer.parseInt also throws for numbers beyond the int range, so those take the
                // same path as non-numeric text.
                time = Integer.parseInt(temp.getTimestamp());
            } catch (NumberFormatException e) {
                zvSignScanView.startSpot();
                return;
            }
            // Codes older than 30 seconds are refused, e.g. a code stamped 1000 read at 1031 is
            // too old while one read at 1030 is accepted; spotting restarts after this message.
            if (System.currentTimeMillis() / 1000 - time > 30) {
                ToastUtil.showCenter(getContext(), "二维码已过期，请重新扫描");
                zvSignScanView.startSpot();
            } else {
                // This branch also takes a timestamp later than the device clock, since the
                // difference is then negative.
                setCheck(temp);
            }
        } else {
            // A code with no timestamp skips the age check entirely.
            setCheck(temp);
        }
    }


    private void setCheck(final ECardEntity temp) {
        // The code's id has to equal the id the fragment was opened with; a mismatch shows a
        // message and restarts spotting.
        if (cid.equals(temp.getId())) {
            // Posts the check with the code's id, sn, type and name; the response is read as a
            // single string and only "1" counts as success.
            TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.Check(temp.getId(), temp.getSn(), temp.getType(), temp.getName()), new SuccessListenter() {
                @Override
                public void success(String result) {
                    String message = FastJsonTo.StringToObject1(getActivity(), result, String.class);
                    if (!TextUtils.isEmpty(message) && "1".equals(message)) {
                        // On success: vibrate, report RESULT_OK to the host activity, post
                        // ClockMessage(1) on the default EventBus for its subscribers, then finish
                        // the activity.
                        vibrate();
                        getActivity().setResult(Activity.RESULT_OK);
                        EventBus.getDefault().post(new ClockMessage(1));
                        getActivity().finish();
                    } else {
                        // Any other answer restarts spotting without a message.
                        zvSignScanView.startSpot();
                    }

                }

                @Override
                public void fail(String result) {
                    // A failed request restarts spotting and shows the failure text it came with.
                    zvSignScanView.startSpot();
                    ToastUtil.showCenter(getActivity(), result);
                }
            });
        } else {
            ToastUtil.showCenter(getActivity(), "请扫描对应的打卡活动");
            zvSignScanView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // Camera open errors are only logged; the camera is not reopened here.
        LogUtil.e("AltBeaconParser", getString(R.string.error_opening_camera));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * 解码
     */
    public static String decodeImAdd(String imAdd) {
        // Decodes Base64 with the default flags and builds a String from the bytes with the
        // platform default charset; null, empty input or a decode giving no bytes returns the
        // empty string.
        if (!TextUtils.isEmpty(imAdd)) {
            byte[] bytes = Base64.decode(imAdd, Base64.DEFAULT);
            if (bytes != null && bytes.length > 0) {
                return new String(bytes);
            }
        }
        return "";
    }


    /**
     * 初始化百度地图定位
     */
    private void initLocation() {
        // The client is built on the application context and gets its listener and options before
        // start; with a 1000 ms scan span it asks for a fix about every second while running.
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(mBDLocationListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
        option.setScanSpan(1000); // 设置发起定位请求的间隔时间为1s
        option.setOpenGps(true); // 使用gps
        option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
        mLocClient.setLocOption(option);

        // Without the location permissions the client is configured but not started here;
        // HelpActivity is opened for a result with P_REQUEST_CODE instead.
        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start(); // 开始定位
        } else {
            HelpActivity.startActivityForResult(getActivity(), PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }

    }

    private BDLocationListener mBDLocationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, keeping the last coordinates.
            if (location == null)
                return;
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };

}
