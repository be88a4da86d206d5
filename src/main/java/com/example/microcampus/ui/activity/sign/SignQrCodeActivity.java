/*
 * Shows a sign-in QR code and a CODE_128 barcode built from one content string fetched from the
 * server, and keeps reloading that string. A Timer thread posts message 1 to a main-thread Handler
 * every 15 seconds, and the handler calls loadData. On success, loadData builds the QR bitmap in
 * an AsyncTask and the barcode directly, then keeps both in fields. Tapping a small code hides the
 * normal layout and shows an enlarged copy made from those fields: the barcode turned 90 degrees,
 * the QR code scaled 1.5 times. Tapping the enlarged layout switches back, and onDestroy cancels
 * the timer.
 */
package com.example.microcampus.ui.activity.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 签到二维码
 *
 */
public class SignQrCodeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned from the layout by SignQrCodeActivity_ViewBinding and set back to null on unbind,
     * so these are usable only between binding and unbind.
     */
    ImageView ivBarCode;
    ImageView ivQRCode;
    RelativeLayout rlQRCode;
    RelativeLayout rlEnlargeBarCode;
    RelativeLayout rlEnlargeQRCode;
    ImageView ivEnlargeBarCode;
    ImageView ivEnlargeQRCode;
    private Timer timer;
    private TimerTask task;
    /**
     * Used both as the delay before the first timer tick and as the period between ticks, in
     * milliseconds: 15000 ms is 15 seconds.
     */
    private static final int TIME = 15000;
    /**
     * Latest generated codes, null until a load succeeds; onClick checks them before building the
     * enlarged copies.
     */
    private Bitmap barCodeBitmap;
    private Bitmap QRCodeBitmap;

    /**
     * 使用handle定时刷新数据
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // The handler is created while the activity is constructed, on the main thread, so
        // loadData and the view updates it leads to run on the UI thread. Only what == 1 starts a
        // reload.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                loadData();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_qrcode;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.sign_qr_code);

        ivBarCode.setOnClickListener(this);
        ivQRCode.setOnClickListener(this);
        rlEnlargeBarCode.setOnClickListener(this);
        rlEnlargeQRCode.setOnClickListener(this);

        // TimerTask.run executes on the Timer's own thread, which may not touch views, so the task
        // only posts message 1 to the handler.
        timer = new Timer();
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        timer.schedule(task, TIME, TIME);


    }

    /**
     * Switches between rlQRCode and one enlarged layout. The enlarged image is rebuilt from the
     * current field each time it opens, so it matches the latest refresh. If no code has loaded
     * yet, the enlarged layout still appears but no new image is set.
     */
    @Override
    public void onClick(View v) {
        if (v == ivBarCode) {
            rlQRCode.setVisibility(View.GONE);
            rlEnlargeBarCode.setVisibility(View.VISIBLE);
            if (barCodeBitmap != null) {
                // Turning the wide barcode by 90 degrees swaps its size: a 990 x 360 bitmap
                // becomes 360 x 990.
                Bitmap rotated = adjustPhotoRotation(barCodeBitmap, 90);
                ivEnlargeBarCode.setImageBitmap(rotated);
            }

        } else if (v == rlEnlargeBarCode) {
            rlQRCode.setVisibility(View.VISIBLE);
            rlEnlargeBarCode.setVisibility(View.GONE);

        } else if (v == ivQRCode) {
            rlQRCode.setVisibility(View.GONE);
            rlEnlargeQRCode.setVisibility(View.VISIBLE);
            if (QRCodeBitmap != null) {
                // Each side grows by 1.5, so a 540 px QR code becomes 810 px.
                Bitmap enlarged = big(QRCodeBitmap);
                ivEnlargeQRCode.setImageBitmap(enlarged);
            }
        } else if (v == rlEnlargeQRCode) {
            rlQRCode.setVisibility(View.VISIBLE);
            rlEnlargeQRCode.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * Only ret "200" with a non-empty data.qr_code regenerates both codes. Other ret values toast
     * the server message. An exception anywhere in parsing or building, such as a null ret or
     * data, shows the parse-error toast. A request failure goes to showError.
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(this, SignApiPresent.getSignQRCodeContent(),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String s) {
                        try {
                            EntityPojo object = JSON.parseObject(s, EntityPojo.class);
                            if (object.ret.equals("200")) {
                                JSONObject json = JSON.parseObject(object.data.toString());
                                String qr_code = json.getString("qr_code");

                                // An empty qr_code leaves the codes from the previous load on
                                // screen.
                                if (!TextUtils.isEmpty(qr_code)) {
                                    // The QR code is encoded asynchronously, so QRCodeBitmap is
                                    // updated after barCodeBitmap, which is set right away below.
                                    createQRCode(qr_code);
                                    // The bars span the screen width minus 30 dp and are one third
                                    // of the screen width tall. On a 1080 px screen where 30 dp is
                                    // 90 px, that gives 990 x 360. hasText is false, so no text
                                    // strip is added.
                                    barCodeBitmap = createBarCode(SignQrCodeActivity.this, qr_code,
                                            ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30f),
                                            ScreenUtil.getScreenWidth() / 3, false);

                                    ivBarCode.setImageBitmap(barCodeBitmap);
                                }

                            } else {
                                ToastUtil.showShort(SignQrCodeActivity.this, object.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showShort(SignQrCodeActivity.this,
                                    getString(R.string.error_parse_data_error));

                        }
                    }

                    @Override
                    public void fail(String msg) {
                        showError(msg);
                    }
                });
    }

    /**
     * 创建二维码位图
     */
    private void createQRCode(String content) {
        // syncEncodeQRCode runs in doInBackground, off the UI thread, and onPostExecute runs on
        // the UI thread, where the ImageView can be set. The side length is half the screen width:
        // 540 px on a 1080 px screen. A null result shows the failure toast and keeps the previous
        // QRCodeBitmap.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return QRCodeEncoder.syncEncodeQRCode(content, ScreenUtil.getScreenWidth() / 2);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    QRCodeBitmap = bitmap;
                    ivQRCode.setImageBitmap(QRCodeBitmap);
                } else {
                    ToastUtil.showShort(SignQrCodeActivity.this,
                            getString(R.string.to_qr_code_fail));
                }
            }
        }.execute();
    }

    /**
     * With hasText, the bars and a text image of the code are merged, with the text drawn from y =
     * codeHeight, directly under the bars. Without it, only the bars are returned, which is the
     * case loadData uses.
     */
    private Bitmap createBarCode(Context context, String code, int codeWidth, int codeHeight,
                                 boolean hasText) {
        if (hasText) {
            Bitmap tmp = encodeAsBitmap(code, BarcodeFormat.CODE_128, codeWidth, codeHeight);
            //加文字
            Bitmap text = creatCodeBitmap(code, codeWidth + 40, codeHeight, context);
            return mixtureBitmap(tmp, text, new PointF(0, codeHeight));
        } else {
            return encodeAsBitmap(code, BarcodeFormat.CODE_128, codeWidth, codeHeight);
        }
    }

    /**
     * ZXing encodes the content into a BitMatrix, and its modules are copied into a row-major ARGB
     * array, black where a module is set and white elsewhere. The bitmap takes its size from the
     * matrix. If encode throws WriterException, matrix stays null, width and height are 0, and
     * Bitmap.createBitmap rejects the zero size with IllegalArgumentException.
     */
    private Bitmap encodeAsBitmap(String content,
                                  BarcodeFormat format, int codeWidth, int codeHeight) {
        final int WHITE = 0xFFFFFFFF;
        final int BLACK = 0xFF000000;
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(content, format, codeWidth, codeHeight, null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = matrix != null ? matrix.getWidth() : 0;
        int height = matrix != null ? matrix.getHeight() : 0;
        int[] pixels = new int[width * height];

        for (int y = 0; y < height; y++) {
            // Row y starts at index y * width. With width 990, row 2 starts at index 1980.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Draws the text by laying out a TextView that is never attached and returning its drawing
     * cache bitmap. setWidth and setHeight fix the measured size under UNSPECIFIED specs. layout
     * then gives the view that size so buildDrawingCache has an area to draw.
     */
    private Bitmap creatCodeBitmap(String contents, int contentWidth, int contentHeight, Context context) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.
                        MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setText(contents);
        tv.setHeight(contentHeight);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setWidth(contentWidth);
        tv.setDrawingCacheEnabled(true);
        tv.setTextColor(Color.BLACK);
        tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        tv.layout(0, 0, tv.getMeasuredWidth(), tv.getMeasuredHeight());

        tv.buildDrawingCache();
        return tv.getDrawingCache();
    }

    /**
     * Returns null if any argument is null. The canvas is as wide as both widths plus 20 and as
     * tall as both heights; first is drawn at x = 20, and second at fromPoint. From createBarCode,
     * a 990 x 360 bar image and a 1030 x 360 text image give a 2040 x 720 ARGB_4444 result.
     */
    protected static Bitmap mixtureBitmap(Bitmap first, Bitmap second,
                                          PointF fromPoint) {
        if (first == null || second == null || fromPoint == null) {
            return null;
        }
        int marginW = 20;
        Bitmap newBitmap = Bitmap.createBitmap(first.getWidth() + second.getWidth() + marginW,
                first.getHeight() + second.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(first, marginW, 0, null);
        cv.drawBitmap(second, fromPoint.x, fromPoint.y, null);
        cv.save();
        cv.restore();

        return newBitmap;
    }

    /**
     * 旋转图片
     */
    private Bitmap adjustPhotoRotation(Bitmap src, int angle) {
        Matrix m = new Matrix();
        m.setRotate(angle, src.getWidth() / 2.0f, src.getHeight() / 2.0f);
        float targetX;
        float targetY;

        if (angle == 90) {
            targetX = src.getHeight();
            targetY = 0;
        } else {
            targetX = src.getHeight();
            targetY = src.getWidth();
        }
        final float[] values = new float[9];
        m.getValues(values);
        float x1 = values[Matrix.MTRANS_X];
        float y1 = values[Matrix.MTRANS_Y];
        m.postTranslate(targetX - x1, targetY - y1);
        // Width and height are swapped to hold the rotated image.
        Bitmap bm1 = Bitmap.createBitmap(src.getHeight(), src.getWidth(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        Canvas canvas = new Canvas(bm1);
        canvas.drawBitmap(src, m, paint);
        return bm1;
    }

    /**
     * Passing true filters the scaled pixels, and the copy is 1.5 times as wide and as tall as the
     * source.
     */
    private Bitmap big(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postScale(1.5f, 1.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }


}
