/*
 * QR-code sign-in screen for one activity, whose id arrives in the fragment arguments. A ZXing
 * scanner runs while the fragment is started, and a Baidu location client keeps latitude and
 * longitude up to date in the background. When scanned text starts with "TA", the rest is posted
 * along with the activity id and the latest coordinates. A success vibrates, sets RESULT_OK and
 * finishes the host activity. Any other text, a rejected response or a request failure restarts
 * recognition. onStart and onDestroyView call methods on mLocClient, which only initLocation
 * assigns, so initViewsAndEvents must have run before them.
 */
package com.example.microcampus.ui.activity.twoclass.student;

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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ToastEntity;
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

/**
 * @describe二维码签到
 */
public class SignScanFragment extends BaseFragment implements QRCodeView.Delegate {
    @BindView(R.id.zv_sign_scan_view)
    ZXingView zvSignScanView;
    @BindView(R.id.rl_sign_scan_scan)
    RelativeLayout rlSignScanScan;
    @BindView(R.id.tv_sign_scan_star_scan)
    TextView tvSignScanStarScan;
    /**
     * Assigned in initLocation. onStart and onDestroyView dereference it without a null check.
     */
    LocationClient mLocClient;
    private String cid = "";
    /**
     * Both coordinates stay 0 until the first fix arrives, so a scan before then submits 0, 0.
     */
    private double latitude = 0;
    private double longitude = 0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_scan;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With arguments present but no "id" key, getString returns null and replaces the
            // empty default.
            cid = bundle.getString("id");
        }
        zvSignScanView.setDelegate(this);
        rlSignScanScan.setVisibility(View.VISIBLE);
        tvSignScanStarScan.setVisibility(View.GONE);
        // The scan line and the corners both take the colour resource chosen by
        // TwoClassUtil.ZView().
        zvSignScanView.getScanBoxView().setScanLineColor(getResources().getColor(TwoClassUtil.ZView()));
        zvSignScanView.getScanBoxView().setCornerColor(getResources().getColor(TwoClassUtil.ZView()));
        initLocation();

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Back from the permission screen: start the client once the map permissions are held.
        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        }
        // The camera and recognition restart on every start because onStop stops the camera.
        zvSignScanView.startCamera();
        zvSignScanView.showScanRect();
        zvSignScanView.startSpot();
    }

    @Override
    public void onStop() {
        zvSignScanView.stopCamera();
        super.onStop();
    }

    /**
     * 创建带活动 id 的扫码签到页
     */
    public static Fragment getFragment(String cid) {
        Bundle bundle = new Bundle();
        // The key "id" must match the one initViewsAndEvents reads back.
        bundle.putString("id", cid);
        SignScanFragment fragment = new SignScanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner and stops location updates when the view is torn down.
        zvSignScanView.onDestroy();
        mLocClient.stop();
        super.onDestroyView();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms. getContext() must be non-null here, so the fragment has to still be
        // attached.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition is paused while a result is handled, so one code is not submitted twice.
        // Every path that does not finish the activity calls startSpot again.
        zvSignScanView.stopSpot();
        // Example: "TA12345" has the prefix "TA" and submits "12345". Text of exactly "TA" (length
        // 2) is rejected, as is any text with another prefix.
        if (!TextUtils.isEmpty(result) && result.length() > 2) {
            String prefix = result.substring(0, 2);
            if ("TA".equals(prefix)) {
                signIn(result.substring(2, result.length()));
            } else {
                zvSignScanView.startSpot();
            }
        } else {
            zvSignScanView.startSpot();
        }
    }

    /**
     * 签到
     */
    private void signIn(String code) {
        // Posts the activity id, then longitude, latitude and the code, using whatever coordinates
        // the listener last stored.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.signSubmit(cid, longitude, latitude, code), new SuccessListenter() {
            @Override
            public void success(String message) {
                ToastEntity entity = FastJsonTo.StringToObject(getActivity(), message, ToastEntity.class);
                // Only a parsed response whose ret is "1" counts as success. A null entity or any
                // other ret restarts scanning and shows the failure toast.
                if (entity != null && "1".equals(entity.getRet())) {
                    vibrate();
                    // The success toast is skipped only for school "6000" with IDENTITY 0.
                    // Vibration and finishing happen in every successful case.
                    if (!(Constants.SCHOOL_ID.equals("6000") && Constants.IDENTITY == 0)) {
                        ToastUtil.showShort(getActivity(), "签到成功");
                    }
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    zvSignScanView.startSpot();
                    ToastUtil.showShort(getActivity(), "签到失败");
                }
            }

            @Override
            public void fail(String msg) {
                zvSignScanView.startSpot();
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("AltBeaconParser", getString(R.string.error_opening_camera));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Base64-decodes with default flags and builds a String from the bytes with the platform
     * charset. Null or empty input, or input that decodes to no bytes, yields "". Input that is
     * not valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static String decodeImAdd(String imadd) {
        String imaddS = "";
        if (!TextUtils.isEmpty(imadd)) {
            byte[] bytes = Base64.decode(imadd, Base64.DEFAULT);
            if (bytes != null && bytes.length > 0) {
                imaddS = new String(bytes);
            }
        }
        return imaddS;
    }

    private void initLocation() {
        // Uses the application context, not the activity, and registers the listener field before
        // any start.
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(mBDLocationListener);
        //设置一些参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come back in Baidu's bd09ll latitude/longitude system, and are submitted in
        // that system.
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms, so the stored coordinates keep updating while the client
        // runs.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);

        if (PermissionsChecker.checkPermissions(getContext(), PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // Without the map permissions the client is not started here; onStart starts it once
            // the permission screen has granted them.
            HelpActivity.startActivityForResult(getActivity(), PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    private BDLocationListener mBDLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix keeps the previous coordinates.
            if (bdLocation == null) {
                return;
            }
            latitude = bdLocation.getLatitude();    //获取纬度信息
            longitude = bdLocation.getLongitude();    //获取经度信息
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

}
