/*
 * Builds a QR code image in the background and shows it in this fragment. A worker thread prefixes
 * Constants.APAY_ID with "aP,", passes it through ImUtils.encodeImAdd, and encodes it at 200dp
 * with the ic_app_qrcode logo. It then hands the bitmap to the UI thread, which sets it on the
 * image view and ends the loading state. When the id is empty, nothing is encoded and no loading
 * state is shown.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;

public class TjcjdxStudentQrCodeFragment extends BaseFragment {
    /**
     * Filled by TjcjdxStudentQrCodeFragment_ViewBinding from the inflated layout; the UI-thread
     * callback writes the finished bitmap here.
     */
    ImageView ivTjcjdxStudentQrCode;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_student_qrcode;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViewsAndEvents() {
        if (!TextUtils.isEmpty(Constants.APAY_ID)) {
            showLoading();
            // Resources are fetched on the main thread and captured for the worker thread.
            final Resources res = getResources();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Bitmap logo = BitmapFactory.decodeResource(res, R.mipmap.ic_app_qrcode);
                    // Side length in pixels, for example 600 on a screen with density 3.
                    int size = ScreenUtil.dp2px(200.0F);
                    final Bitmap qrPic = QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd("aP," + Constants.APAY_ID), size, Color.BLACK, Color.WHITE, logo);
                    // Returns null once the fragment is detached, so a QR code finished after
                    // leaving the screen is dropped.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivTjcjdxStudentQrCode.setImageBitmap(qrPic);
                            showSuccess();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Stores the given id in the fragment arguments under the key "id".
     */
    public static Fragment getFragment(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        TjcjdxStudentQrCodeFragment fragment = new TjcjdxStudentQrCodeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
