/*
 * Shows a web page in a KYWebView and links it to native features: script calls on the "android"
 * bridge, video links the page navigates to, location prompts and file uploads. When the page asks
 * for a file, the chrome client stores the page's callback in uploadMessage or uploadMessageAboveL
 * and shows WebPhotoDialogWindow. onClose then starts the camera or gallery, or cancels, and
 * onActivityResult passes the chosen Uri back and clears the callback. Share keeps an
 * ImNewsMessage in a field and opens a contact picker. The REQUEST_FORWARD_CODE result sends that
 * message to the chosen contacts. The page loaded is the url read from the extras.
 */
package com.example.microcampus.ui.activity.other;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.WebPhotoDialogWindow;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.activity.im.ImForwardActivity;
import com.example.microcampus.ui.baichuan.ImNewsMessage;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.KYWebView;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class WebH5ViewActivity extends BaseActivity implements WebPhotoDialogWindow.OnClickListener {
    /**
     * These request codes tell the gallery, camera and forward results apart in onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 128;
    private static final int FILE_CAMERA_RESULT_CODE = 129;
    private static final int REQUEST_FORWARD_CODE = 101;

    @BindView(R.id.kyWebView)
    KYWebView kyWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_web_close)
    TextView tvWebClose;
    private String url;
    private ImNewsMessage imNewsMessage;
    private WebPhotoDialogWindow photoDialogWindow;
    /**
     * Only one of these callbacks is set per request. uploadMessage takes a single Uri from the
     * openFileChooser overloads, and uploadMessageAboveL takes an array from onShowFileChooser.
     * Every path that answers a callback also nulls it, so the same request is never answered
     * twice.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * This is the path handed to the camera as EXTRA_OUTPUT. onActivityResult falls back to it
     * when the camera result carries no data Uri.
     */
    private String cameraFielPath;
    private List<ImContactsEntity> mHosList;
    /**
     * This list is shared across forwards and emptied at the start of every send completion, so it
     * only holds the latest send's failures.
     */
    private List<ImContactsEntity> sendFailList = new ArrayList<>();

    /**
     * 获取Bundle数据
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        // The same url is loaded into the page, recorded as the source of shared items and
        // compared in doUpdateVisitedHistory to detect the start page.
        url = extras.getString("url");
    }

    @Override
    protected void initViewsAndEvents() {
        tvWebClose.setVisibility(View.VISIBLE);
        tvWebClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebViewSettings();
        photoDialogWindow = new WebPhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(this);
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_web_h5_view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both back branches consume the key, so back walks the web history first and closes the
        // activity only once there is nothing to go back to. Other keys return false and keep
        // their default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && kyWebView.canGoBack()) {
            kyWebView.goBack(); //goBack()表示返回WebView的上一页面

            return true;
        }
        if ((keyCode == KeyEvent.KEYCODE_BACK) && !kyWebView.canGoBack()) {
            finish();

            return true;
        }
        return false;
    }

    private void initWebViewSettings() {

        kyWebView.enablecrossdomain41();
        kyWebView.getSettings().setAllowFileAccess(true);
        kyWebView.getSettings().setJavaScriptEnabled(true);
        // Page script can call the public @JavascriptInterface methods below (Share, Back,
        // Jiaojuan) as methods of a global object named android.
        kyWebView.addJavascriptInterface(this, "android");
        kyWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The setting is looked up by reflection and explicitly set to false on API 16 and
                // up. Any reflection failure is only printed, and setup continues.
                Method method = kyWebView.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (method != null) {
                    method.invoke(kyWebView.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();

        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        /**
         * 缓存
         */
        kyWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
        kyWebView.getSettings().setAppCacheEnabled(true);
        kyWebView.getSettings().setDomStorageEnabled(true); // 开启 DOM storage 功能
        kyWebView.getSettings().setDatabaseEnabled(true);  //开启 database storage 功能
        kyWebView.getSettings().setBuiltInZoomControls(false); // 不使用内置缩放控件

        kyWebView.setWebChromeClient(new HelloWebChromeClient());
        kyWebView.setWebViewClient(new HelloWebViewClient());
        // This listener handles back on key down only while history exists. Otherwise it returns
        // false, so the key reaches onKeyDown, which finishes the activity.
        kyWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        if (kyWebView.canGoBack()) {
                            kyWebView.goBack();
                            return true;
                        }
                    }
                }
                return false;
            }
        });

        kyWebView.loadUrl(url); // 加载页面
        // getDir returns a private app directory named "database". The path is logged and then
        // used for the geolocation database, and these geolocation settings are applied after
        // loadUrl is called.
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        Log.e("地址", dir);
        kyWebView.getSettings().setGeolocationDatabasePath(dir);
        //允许当前网页使用GPS定位
        kyWebView.getSettings().setGeolocationEnabled(true);
    }

    @Override
    public void onClose(int type) {
        // Type 0 opens the camera, 1 opens the gallery and 2 cancels. On cancel, any pending
        // callback is answered with null so the page is not left waiting on the chooser. Any other
        // value leaves the callbacks pending.
        if (type == 0) {
            takeCamera();
        }
        if (type == 1) {
            takePhoto();
        }
        if (type == 2) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
        }
    }

    private class HelloWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            // Because && binds tighter than ||, history is cleared when the route after "/#/" is
            // exactly Score or Home, or when the url equals the start url. For example, "…/#/Home"
            // splits into two parts and clears, while "…/#/Home/1" or a url with two "/#/" does
            // not. After a clear, back finishes the activity instead of returning to earlier
            // routes.
            String[] split = url.split("/#/");
            if (split.length == 2 && split[1].equals("Score") || url.equals(
                    WebH5ViewActivity.this.url)) {
                view.clearHistory();//清除历史记录
            }
            if (split.length == 2 && split[1].equals("Home") || url.equals(
                    WebH5ViewActivity.this.url)) {
                view.clearHistory();//清除历史记录
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("xmg://bofang_?")) {
                String videoUrl = url.substring(url.indexOf("_?") + 2);
                if (!TextUtils.isEmpty(videoUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoUrl", videoUrl);
                    readyGo(VideoPlayerActivity.class, bundle);
                }
                return true;
            }
            return false;
        }
    }

    private class HelloWebChromeClient extends WebChromeClient {

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        /**
         * The page's origin is shown in a dialog that cannot be dismissed without a choice. OK
         * grants and cancel denies. The retain argument is false, so the answer is not remembered
         * and the page is asked again next time.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(String origin,
                                                       GeolocationPermissions.Callback callback) {
            // 询问用户是否允许获得位置
            final String geoOrigin = origin;
            final GeolocationPermissions.Callback geoCallback = callback;
            new AlertDialog.Builder(WebH5ViewActivity.this)
                    .setMessage(origin + " 请求获取您的位置")
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            geoCallback.invoke(geoOrigin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            geoCallback.invoke(geoOrigin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType,
                                    String capture) {
            uploadMessage = valueCallback;
            openImageChooserActivity();
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView mWebView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the app now owns filePathCallback, which must later
            // be answered through onClose or onActivityResult.
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Progress runs from 0 to 100. At 100 the bar is hidden; below that it is shown if
            // needed and given the current value.
            if (progress == 100) {
                progressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (View.VISIBLE != progressBar.getVisibility()) {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                progressBar.setProgress(progress);
            }
            super.onProgressChanged(view, progress);
        }

    }

    private void openImageChooserActivity() {
        // The dialog is anchored below the web view, and the user's choice comes back through
        // onClose.
        photoDialogWindow.showAsDropDown(kyWebView);
    }

    private void takePhoto() {
        // Despite the name, this opens a picker for any openable image, and its result arrives
        // under FILE_CHOOSER_RESULT_CODE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(
                Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void takeCamera() {
        // The current millisecond count makes the file name differ on each call, so one capture
        // does not overwrite an earlier one.
        cameraFielPath = Constants.PATH_DOWNLOAD + "upload" + System.currentTimeMillis() + ".jpg";
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(cameraFielPath)));
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(Intent intent) {
        // A null intent leaves results null, which the page treats as a cancelled choice. A
        // ClipData selection fills one Uri per item, but a non-null data string then replaces it.
        // For example, three clip items plus a data string deliver a single Uri. Callers must make
        // sure uploadMessageAboveL is set.
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    @JavascriptInterface
    public void Share(String lodgeType, String summary, String itemId, String itemTitle,
                      String itemPrice, String itemTags, String itemContent, String itemPic) {
        // The share is refused only when item id, title, content, picture and the page url are all
        // empty. Here url is the activity field, not one of the parameters.
        if (TextUtils.isEmpty(itemId) && TextUtils.isEmpty(itemTitle) && TextUtils.isEmpty(
                itemContent) && TextUtils.isEmpty(itemPic) && TextUtils.isEmpty(url)) {
            ToastUtil.showShort(this, getResources().getString(R.string.forward_not));
            return;
        }
        // The message waits in this field until the forward result arrives, and each Share call
        // replaces it.
        imNewsMessage = new ImNewsMessage();
        imNewsMessage.setItemId(itemId);//帖子id
        imNewsMessage.setItemTitle(itemTitle);//帖子标题
        imNewsMessage.setItemContent(itemContent);//帖子内容
        imNewsMessage.setItemType("3");//url 页面类型
        imNewsMessage.setItemPic(itemPic);
        imNewsMessage.setItemFromIn(url);
        readyGoForResult(ImForwardActivity.class, REQUEST_FORWARD_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The picker returns the chosen contacts under "SQUARE_SELECT_CONTACTS_ENTITY". The
        // completion collects the contacts whose isSendSuccess is false. Any failure shows a
        // dialog with the full list; otherwise a success toast is shown. A null or empty
        // completion list shows nothing.
        if (requestCode == REQUEST_FORWARD_CODE && resultCode == RESULT_OK) {
            mHosList =
                    (List<ImContactsEntity>) intent.getSerializableExtra(
                            "SQUARE_SELECT_CONTACTS_ENTITY");
            if (mHosList != null && mHosList.size() > 0) {
                ImUtils.sendNewsMessage(mHosList, imNewsMessage,
                        new ImUtils.OnCustomMessageSendComplete() {
                            @Override
                            public void onSendComplete(List<ImContactsEntity> imContactsEntityList) {
                                sendFailList.clear();
                                if (imContactsEntityList != null && imContactsEntityList.size() > 0) {
                                    for (int i = 0; i < imContactsEntityList.size(); i++) {
                                        boolean sendSuccess =
                                                imContactsEntityList.get(i).isSendSuccess();
                                        if (!sendSuccess) {
                                            sendFailList.add(imContactsEntityList.get(i));
                                        }
                                    }

                                    if (sendFailList != null && sendFailList.size() > 0) {
                                        Utils.showForwardFailDialog(WebH5ViewActivity.this,
                                                imContactsEntityList);
                                    } else {
                                        ToastUtil.showShort(WebH5ViewActivity.this,
                                                getResources().getString(R.string.forward_success));
                                    }
                                }
                            }
                        });
            }
        }

        // Forward results fall through to here as well, and return at this point when no upload is
        // pending.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
        //没有文件选择（点击返回键）
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }

        // The data Uri is preferred; otherwise the file at cameraFielPath is used if it exists. If
        // neither is available, null is delivered, wrapped as a one-element array for the array
        // callback. The array callback takes priority when both are set.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            Uri fileUri = null;
            if (intent != null && intent.getData() != null) {
                fileUri = intent.getData();
            }
            if (fileUri == null && FileUtil.fileExists(cameraFielPath)) {
                fileUri = Uri.fromFile(new File(cameraFielPath));
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{fileUri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(fileUri);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {

            // The array callback goes through onActivityResultAboveL, which handles multiple
            // selection. The single callback gets only the data Uri.
            Uri dataUri = null;
            if (intent != null) {
                dataUri = intent.getData();
            }
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(dataUri);
                uploadMessage = null;
            }
        }
    }

    @JavascriptInterface
    public void Back() {
        finish();
    }

    @JavascriptInterface
    public void Jiaojuan() {
        if (!BaseTools.isNetworkConnected(this)) {
            ToastUtil.showShort(this, getString(R.string.error_please_check_network));
            finish();
        }
    }

}
