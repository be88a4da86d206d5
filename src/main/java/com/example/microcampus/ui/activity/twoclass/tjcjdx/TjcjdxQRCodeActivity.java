/*
 * Shows a QR code for one punch-clock entry and renews it every 30 seconds while the screen is
 * alive. The entry id and title come from the extras. loadData and ReData each build an
 * ECardEntity from that id, values in Constants and the current time, encode it on a worker thread
 * and post the bitmap back to the UI thread. That UI step schedules runnable on handler after
 * 30000 ms, and runnable calls ReData, so each new code schedules the next one until onDestroy
 * ends the cycle. Two title-bar actions open the punch record list and the device connection list
 * for the same id.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

public class TjcjdxQRCodeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_tjcjdx_qrcode_pic)
    ImageView ivTjcjdxQrcodePic;
    @BindView(R.id.tv_tjcjdx_qrcode_punch_clock)
    TextView tvTjcjdxQrcodePunchClock;
    /**
     * Entry id placed in every QR code and passed on by both title-bar actions.
     */
    private String id = "";
    /**
     * getBundleExtras replaces this default; Bundle.getString returns null when the "title" key is
     * absent.
     */
    private String title = "二维码扫描";
    /**
     * Created with the activity on the UI thread, so runnable, and the ReData call it makes, run
     * on that thread.
     */
    Handler handler = new Handler();
    /**
     * Set in onDestroy and read in the posted UI step; both run on the UI thread.
     */
    private boolean destroyed = false;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            ReData();
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_qrcode;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        title = extras.getString("title");
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow(title);
        tvTjcjdxQrcodePunchClock.setOnClickListener(this);

        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("连接设备");
        tvTwoClassRight.setOnClickListener(this);


        // Without camera permission, HelpActivity is started for a result with the permission
        // passed as an extra; the lines below still run in either case.
        if (!PermissionsChecker.checkPermissions(this, PermissonsConstant.QR_CODE_CAMERA)) {
            Intent intent = new Intent(this, HelpActivity.class);
            intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
            startActivityForResult(intent, PermissonsConstant.P_REQUEST_CODE);
        }

        //亮度调节
        ScreenUtil.setLight(this, 255);
    }

    @Override
    protected void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new entity is built for each code so its timestamp is current, in whole
                // seconds; for example, 1234567890123 ms becomes "1234567890".
                ECardEntity eCardEntity = new ECardEntity();
                eCardEntity.setId(id);
                eCardEntity.setSn(Constants.SN);
                eCardEntity.setType(Constants.IDENTITY);
                eCardEntity.setName(Constants.NAME);
                eCardEntity.setTimestamp((System.currentTimeMillis() / 1000) + "");
                // The payload is "ECard" followed by the entity's fastjson text, and the bitmap
                // size is 200 dp converted to pixels; encoding happens off the UI thread.
                final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("ECard" + JSON.toJSONString(eCardEntity), ScreenUtil.dp2px(200));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // This check stops a code that finishes after onDestroy from touching the
                        // view or scheduling another refresh.
                        if (destroyed) return;
                        ivTjcjdxQrcodePic.setImageBitmap(qrPic);
                        //延时调用方法
                        handler.postDelayed(runnable, 30000); //延时30s
                    }
                });
            }
        }).start();
    }

    /**
     * Does the same work as loadData each time runnable fires; its UI step schedules runnable
     * again, so the code keeps renewing until the screen is destroyed.
     */
    private void ReData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ECardEntity eCardEntity = new ECardEntity();
                eCardEntity.setId(id);
                eCardEntity.setSn(Constants.SN);
                eCardEntity.setType(Constants.IDENTITY);
                eCardEntity.setName(Constants.NAME);
                eCardEntity.setTimestamp((System.currentTimeMillis() / 1000) + "");
                final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode("ECard" + JSON.toJSONString(eCardEntity), ScreenUtil.dp2px(200));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (destroyed) return;
                        ivTjcjdxQrcodePic.setImageBitmap(qrPic);
                        //延时调用方法
                        handler.postDelayed(runnable, 30000); //延时30s
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresh cycle. A worker thread already running will not post another
        // callback after this.
        destroyed = true;
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onClick(View view) {
        // Picks the action by comparing the view to the two views by identity; a click on any
        // other view does nothing.
        if (view == tvTjcjdxQrcodePunchClock) {
            //打卡记录
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            readyGo(TjcjdxCardRecordActivity.class, bundle);
        } else if (view == tvTwoClassRight) {
            //连接设备
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putInt("type", 1);
            readyGo(TjcjdxConnectBLEListActivity.class, bundle);
        }
    }
}
