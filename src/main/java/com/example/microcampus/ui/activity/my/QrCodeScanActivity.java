/*
 * Reads QR codes, either live from the camera or from a picture chosen in the gallery, and routes
 * the decoded text to another screen. Camera scans and picked pictures both end in
 * onScanQRCodeSuccess. Web links open special screens, a PC login check, or the web view. Other
 * text is decoded as a flag and id pair and opens a person or group page; anything unrecognised
 * also goes to the web view. Gallery access goes through a permission check, and picture decoding
 * runs on a worker thread, posting its outcome back to the UI thread.
 */
package com.example.microcampus.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.im.ImGroupIntroduceActivity;
import com.example.microcampus.ui.activity.login.PCLoginActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.activity.twoclass.student.HistoryMuseumDetailActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassVoiceAndVideoActivity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.RGBLuminanceSource;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.Hashtable;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class QrCodeScanActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.tv_qrcode_scan_mine)
    TextView tvMine;
    /**
     * Request code for the gallery picker. onActivityResult checks it after handling the
     * permission request code.
     */
    private int PICK_PHOTO = 1;
    /**
     * Written on the UI thread from the picker result, then read by the decoding worker thread.
     */
    private String photoPath;
    /**
     * Holds the last picture decoded from the gallery, scaled down for scanning.
     */
    private Bitmap scanBitmap;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.qrcode_scan);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.title_color));
        // The right toolbar button shows the album text, and this activity's onClick handles it.
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(getString(R.string.album));
        tvToolbarRight.setOnClickListener(this);

        // The scanner view reports results and camera errors to this activity's delegate methods.
        mQRCodeView.setDelegate(this);
        tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching to the user's own code replaces this screen through readyGoThenKill.
                readyGoThenKill(QrCodeMineActivity.class);
            }
        });

    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onStart() {
        // The camera is started on every onStart and stopped on every onStop, so it is held only
        // while the screen is visible.
        super.onStart();
        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot(); // 开始识别
    }


    @Override
    protected void onStop() {
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    /**
     * A short 200 ms buzz. Only the person and group branches of the routing call it.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.e("扫描结果-->", result);
        mQRCodeView.stopSpot();
        if (TextUtils.isEmpty(result)) {
            // 继续扫描
            mQRCodeView.startSpot();
        } else {
            // The length check keeps substring from throwing on input of four characters or fewer.
            if (result.length() > 4 && result.substring(0, 4).equals("http")) {  // 字符串里面有网址或者网址路径
                String userId = "";
                String microApp = "";
                String type = "";
                // For example, text ending in position=x&a=y&b=z splits into three parts, giving
                // type x, userId y and microApp z; each value is taken after the last '=' of its
                // part. Any other part count leaves all three empty.
                if (result.contains("position")) {
                    String substring = result.substring(result.lastIndexOf("position"));
                    String[] split = substring.split("&");
                    if (split.length == 3) {
                        type = split[0].substring(split[0].lastIndexOf("=") + 1);
                        userId = split[1].substring(split[1].lastIndexOf("=") + 1);
                        microApp = split[2].substring(split[2].lastIndexOf("=") + 1);
                    }

                }


                // lastUrl is everything after the final '=' of the whole text, so text ending in
                // state=login gives login.
                String lastUrl = result.substring(result.lastIndexOf("=") + 1);
                // 对type = wxyhm 的额外处理
                if (type.equals("wxyhm")) {
                    // microApp 1 or 2 opens the voice and video screen with that value as its
                    // type. Any other value, including empty, opens the museum detail screen with
                    // the id alone.
                    if (microApp.equals("1") || microApp.equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userId);
                        bundle.putString("type", microApp);
                        readyGo(TwoClassVoiceAndVideoActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", userId);
                        readyGo(HistoryMuseumDetailActivity.class, bundle);
                    }
                } else {
                    // 对PC登陆的处理
                    if ("login".equals(lastUrl)) {
                        // The token lies between accessToken= (12 characters, hence the +12) and
                        // the last '&'. For example, ...accessToken=abc&state=login gives abc.
                        String tokenValue = result.substring(result.lastIndexOf("accessToken=") + 12, result.lastIndexOf("&"));
                        isPCLogin(tokenValue);
                    } else {
                        // Any other http text opens in the web view unchanged.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", result);
                        readyGo(WebViewActivity.class, bundle);
                    }
                }

            } else {
                // 解析用户的二维码编号,跳转到对应的页面
                String qrResultDe = ImUtils.decodeImAdd(result);
                if (!TextUtils.isEmpty(qrResultDe)) {
                    String[] decodeResArray = qrResultDe.split(",");
                    // Exactly two comma-separated parts are required. For example, text decoding
                    // to the people flag followed by ,42 opens DynamicStateActivity with code 42
                    // and closes the scanner. Text with no comma or with extra commas falls
                    // through to the web view.
                    if (decodeResArray.length == 2) {
                        switch (decodeResArray[0]) {
                            case QrCodeActivity.QR_ADD_PEOPLE_FLAG:
                                vibrate();
                                Intent intent = new Intent(QrCodeScanActivity.this, DynamicStateActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("code", decodeResArray[1]);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                finish();
                                break;
                            case QrCodeActivity.QR_ADD_GROUP_FLAG:
                                vibrate();
                                Intent intent1 = new Intent(QrCodeScanActivity.this, ImGroupIntroduceActivity.class);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("SQUARE_GROUP_ID", decodeResArray[1]);
                                intent1.putExtras(bundle1);
                                startActivity(intent1);
                                finish();
                                break;
                            default:
                                // 继续扫描
                                mQRCodeView.startSpot();
                                break;
                        }

                    } else {
                        // Text that decodes but is not a flag and id pair is opened in the web
                        // view as the raw scan text.
                        Bundle bundle = new Bundle();
                        bundle.putString("url", result);
                        readyGo(WebViewActivity.class, bundle);
                    }

                } else {
                    // Text that cannot be decoded is also handed to the web view unchanged.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", result);
                    readyGo(WebViewActivity.class, bundle);
                }

            }
        }


    }

    /**
     * Confirms a PC login with the server. It sends the token read from the code, the fixed state
     * login, and the current user's token. The reply is JSON whose code field picks the outcome.
     */
    private void isPCLogin(final String accessToken) {

        HttpParams params = new HttpParams();
        params.put("accessToken", accessToken);
        params.put("state", "login");
        params.put("userToken", Constants.TOKEN);
        OkGo.get("https://login.campus.example/oauth/base/oauthbyauthorizationcode?").tag(this).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.optString("code");
                    // 200 opens the PC login screen with the same token and finishes the scanner.
                    // 201 and 203 have their own messages. Any other code, a missing code or an
                    // unparsable body shows the generic error.
                    if ("200".equals(code)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("accessToken", accessToken);
                        readyGoThenKill(PCLoginActivity.class, bundle);

                    } else {
                        if ("201".equals(code)) {
                            ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.check_do_not_have_this_user));
                        } else if ("203".equals(code)) {
                            ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.code_has_expired_scan_again));
                        } else {
                            ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.code_error));
                        }

                    }
                } catch (Exception e) {
                    ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.code_error));
                }
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera failure is only logged; nothing is shown to the user.
        LogUtil.e(TAG, getString(R.string.error_opening_camera));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            // Returning from the permission help screen with PERMISSIONS_GRANTED opens the gallery
            // picker. The picker's result comes back here under PICK_PHOTO.
            case PermissonsConstant.P_REQUEST_CODE:
                if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                    this.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
                }
                break;
        }

        // The picked image's file path is read from the DATA column of the returned content Uri.
        // Utils.getPath serves as the fallback when that column holds null.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
            if (cursor.moveToFirst()) {
                int cindex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                photoPath = cursor.getString(cindex);
                if (photoPath == null) {
                    photoPath = Utils.getPath(getApplicationContext(), data.getData());
                }
            }
            cursor.close();
            // Decoding reads and scans a file, so it runs on a worker thread. Both outcomes switch
            // back to the UI thread, and a found code is routed through onScanQRCodeSuccess
            // exactly like a camera scan.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Result result = scanningImage(photoPath);
                    if (result == null) {
                        // 子线程不能有 Toast，切换到主线程显示
                        QrCodeScanActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showShort(QrCodeScanActivity.this, getString(R.string.mistake_picture_format));
                            }
                        });
                    } else {
                        // result.toString() yields the decoded text, and recode repairs its
                        // character set before routing.
                        final String recode = recode(result.toString());
                        QrCodeScanActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onScanQRCodeSuccess(recode);
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * If every character fits ISO-8859-1, the text is taken as GB2312 bytes that were read as
     * ISO-8859-1, and it is decoded again so Chinese content becomes readable. Pure ASCII comes
     * out identical. Text with characters outside ISO-8859-1 is returned unchanged. An unsupported
     * encoding returns an empty string, which makes onScanQRCodeSuccess resume scanning.
     */
    private String recode(String str) {
        String formart = "";

        try {
            boolean ISO = Charset.forName("ISO-8859-1").newEncoder().canEncode(str);
            if (ISO) {
                formart = new String(str.getBytes("ISO-8859-1"), "GB2312");
            } else {
                formart = str;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return formart;
    }

    /**
     * Returns the decoded QR result for an image file, or null for an empty path or when no
     * readable code is found.
     */
    protected Result scanningImage(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 先获取原大小

        // With inJustDecodeBounds set, this pass only fills options with the image size; no pixels
        // are returned.
        scanBitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false; // 获取新的大小
        // Scales by height toward about 200 px. For example, outHeight 1000 gives 5, and 150 gives
        // 0, which is raised to 1 (full size). BitmapFactory rounds inSampleSize down to a power
        // of two, so 5 decodes at one quarter.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        scanBitmap = BitmapFactory.decodeFile(path, options);
        // The luminance source feeds a hybrid binarizer. QRCodeReader then looks only for QR
        // codes, using the UTF-8 hint set above.
        RGBLuminanceSource source = new RGBLuminanceSource(scanBitmap);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            return reader.decode(binaryBitmap, hints);

        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only the toolbar album button uses this listener. With permission already held, the picker
     * opens directly. Otherwise the help screen is started for a result, and onActivityResult
     * opens the picker once it reports PERMISSIONS_GRANTED.
     */
    @Override
    public void onClick(View view) {
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.QR_CODE_PICTURE)) {
            this.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_PHOTO);
        } else {
            Intent i = new Intent(this, HelpActivity.class);
            i.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_PICTURE);
            this.startActivityForResult(i, PermissonsConstant.P_REQUEST_CODE);
        }
    }

    /**
     * A callback pair: one method for a finished add action and one carrying a failure message.
     */
    public interface AddGroupOrPeopleListener {
        void onAddFinish();

        void onAddFail(String message);
    }
}
