/*
 * Shows one face-to-face sign-in record as a read-only screen. The screen holds the record's name,
 * its publisher, a square map centred on the record's coordinates with a marker, and an icon that
 * tells whether it has been signed. initViewsAndEvents expects signEntity to have been set from
 * the "signEntity" bundle extra, fills the text views, then calls setMapView, which configures the
 * map and hands the coordinates to setLocation. The activity's pause, resume and destroy events
 * are forwarded to the MapView so the map follows the activity lifecycle.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 当面签
 */
public class SignFaceToFaceShowActivity extends BaseActivity {
    
    /**
     * These view fields are assigned by SignFaceToFaceShowActivity_ViewBinding from layout ids,
     * and its unbind sets them back to null.
     */
    TextView tvFaceToFaceSignTitle;
    MapView mMapView;
    ImageView ivFaceToFaceSignState;
    TextView tvFaceToFaceSignSign;
    TextView tvSignFaceToFaceSeePeopele;
    TextView tvDormitorySignPublisher;
    LinearLayout llDormitorySignPublisher;
    ImageView ivReposition;
    
    /**
     * The record on display, read from the "signEntity" extra; a missing extra leaves it null.
     */
    SignEntity signEntity;
    
    /**
     * 百度地图控件
     */
    BaiduMap mBaiduMap;
    
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
    
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_face_to_face;
    }
    
    @Override
    protected void getBundleExtras(Bundle bundle) {
        signEntity = (SignEntity) bundle.getSerializable("signEntity");
    }
    
    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.face_to_face_sign);
        setGrayTitleShow();
        // The show screen hides the sign action, the people link and the reposition button, so
        // nothing on it can change the record.
        tvSignFaceToFaceSeePeopele.setVisibility(View.GONE);
        tvFaceToFaceSignSign.setVisibility(View.GONE);
        ivReposition.setVisibility(View.GONE);
        
        // A missing record or empty name blanks the title rather than leaving any text from the
        // layout.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvFaceToFaceSignTitle.setText(signEntity.getName());
        } else {
            tvFaceToFaceSignTitle.setText("");
        }
        // The publisher row is shown only for a non-empty publisher; otherwise the whole row is
        // removed from layout with GONE.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }
        // From here on signEntity must be non-null, because setMapView and the state check read it
        // directly.
        setMapView();
        // An empty sign-in date means not yet signed and picks the "no sign" icon; any non-empty
        // date picks the "had sign" icon.
        if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivFaceToFaceSignState.setImageResource(R.mipmap.ic_no_sign);
        } else {
            ivFaceToFaceSignState.setImageResource(R.mipmap.ic_had_sign);
        }
    }
    
    @Override
    protected void loadData() {
    
    }
    
    private void setMapView() {
        // The cast requires the MapView's parent to be a RelativeLayout; setting the height to the
        // screen width makes the map square.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        linearParams.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(linearParams);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 获取地图实例
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom 17 is applied first, and the later newLatLng update only moves the centre, so the
        // map stays at that zoom.
        MapStatus ms = new MapStatus.Builder().zoom(17).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        
        setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        
    }
    
    /**
     * Pans the map to the given point, then drops a marker there; each call adds another marker,
     * since no overlay is removed.
     */
    private void setLocation(double latitude, double longitude) {
        /**用经纬度设置地图中心点**/
        //设置地图的显示中心（此接口为设置地图显示的中心点，并非定位接口）
        LatLng mLatLng = new LatLng(latitude, longitude);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(mLatLng));
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(
                new MarkerOptions().position(mLatLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
    }
    
    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        // 地图销毁
        mBaiduMap.setMyLocationEnabled(false);
        // The location layer is switched off before the view is destroyed, and the field is then
        // cleared, so nothing in this activity may touch the map after this point.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }
    
}
