/*
 * Shows a QR code for a group. The title, the code content and a name come from the launching
 * extras and fill the header. The content is then encoded together with the group flag on a worker
 * thread, and the finished bitmap is posted back to the UI thread. QrCodeScanActivity matches the
 * flag constants defined here when it reads a code back.
 */
package com.example.microcampus.ui.activity.my;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.microcampus.R;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.szysky.customize.siv.SImageView;

public class QrCodeActivity extends BaseActivity {
    /**
     * These are the prefixes written before the comma in the encoded text. The scanner splits the
     * decoded text on that comma and switches on these exact values, so changing one stops codes
     * made with the old value from being recognised.
     */
    public static final String QR_ADD_PEOPLE_FLAG = "aP";
    public static final String QR_ADD_GROUP_FLAG = "aG";

    @BindView(R.id.iv_qr_code_pic)
    ImageView ivQrCode;
    @BindView(R.id.iv_qr_code_head_pic)
    SImageView ivHeadPic;
    @BindView(R.id.tv_qr_code_name)
    TextView tvName;

    private String title;
    private String qrContent;
    private String icon;
    private String name;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing key leaves its field null. The title then falls back to a string resource, and
        // an empty content skips the code image entirely.
        title = extras.getString("QRCODE_TITLE");
        qrContent = extras.getString("QRCODE_CONTENT");
        icon = extras.getString("QRCODE_HEAD_PIC");
        name = extras.getString("QRCODE_NAME");

    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            toolbarTitle.setText(title);
        } else {
            toolbarTitle.setText(R.string.qr_code_title);
        }

        try {
            // The content is expected to be a numeric group id. A null or non-numeric value makes
            // parseLong throw; the exception is caught, so the head picture is simply not set and
            // setup continues.
            ImUtils.setGroupPic(this, Long.parseLong(qrContent), ivHeadPic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvName.setText(name);

        // With no content, nothing is encoded and the loading state is never entered.
        if (!TextUtils.isEmpty(qrContent)) {
            showLoading();
            // Encoding runs off the main thread, and views are touched only inside runOnUiThread.
            new java.lang.Thread(new Runnable() {
                @Override
                public void run() {
                    // group QR code content: "aG,<group id>", encoded
                    String qrContentEn = ImUtils.encodeImAdd(QR_ADD_GROUP_FLAG + "," + qrContent);
                    // The bitmap is square, 200 dp on a side, converted to pixels for the current
                    // screen.
                    final Bitmap qrpic = QRCodeEncoder.syncEncodeQRCode(qrContentEn, ScreenUtil.dp2px(200));
                    QrCodeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivQrCode.setImageBitmap(qrpic);
                            showSuccess();
                        }
                    });

                }
            }).start();
        }

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {

    }

}
