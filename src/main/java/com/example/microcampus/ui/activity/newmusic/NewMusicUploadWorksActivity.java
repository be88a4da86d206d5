/*
 * Lets the user publish a work made of a title, one cover image and one video, then uploads them
 * in a fixed chain. A picked video is first re-encoded into a temporary copy, and on success
 * videoPath switches to that copy. Confirming uploads the video to the server (flag "0") or to
 * Qiniu (any other flag). The returned video URL is passed to compressImg, which compresses the
 * cover and calls uploadData. The shared fields videoPath, compressVideoPath, picEntityList and
 * the two isChoose flags carry the selection between the pick callbacks and this upload chain.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.NewMusicUploadWorksDialog;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.newmusic.videocompress.CompressListener;
import com.example.microcampus.ui.activity.newmusic.videocompress.Compressor;
import com.example.microcampus.ui.activity.newmusic.videocompress.InitListener;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FileUtil;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.PostRequest;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 上传作品
 */

public class NewMusicUploadWorksActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.iv_add_img)
    ImageView ivAddImg;
    @BindView(R.id.tv_add_img_title)
    TextView tvAddImgTitle;
    @BindView(R.id.iv_delete_img)
    ImageView ivDeleteImg;
    @BindView(R.id.rl_add_img)
    RelativeLayout rlAddImg;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_video_icon)
    ImageView ivVideoIcon;
    @BindView(R.id.iv_delete_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.rl_add_video)
    RelativeLayout rlAddVideo;
    /**
     * Runs the video re-encode command; its binary is loaded once in initViewsAndEvents before any
     * compressVideo call.
     */
    private Compressor mCompressor;
    /**
     * Non-cancelable spinner shown during compression and uploads, so the user cannot tap confirm
     * while a compression is still running.
     */
    private ProgressDialog progressDialog;
    /**
     * Created lazily on the first Qiniu upload and reused afterwards, so the Configuration built
     * on later calls is ignored.
     */
    private UploadManager uploadManager;
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Declared but not referenced here; only the camera code below is matched in
     * onRequestPermissionsResult.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 3;
    private NewMusicUploadWorksDialog dialog;
    /**
     * Starts as the picked file's path and is replaced by the compressed copy's path only when
     * compression succeeds; both upload paths send whatever it holds at confirm time.
     */
    private String videoPath = "";//视频路径
    /**
     * Both flags gate the confirm button and also block reopening a picker until the matching
     * delete icon resets them.
     */
    private boolean isChooseVideo = false;
    private boolean isChooseImg = false;
    /**
     * Output file handed to the camera app; saved in onSaveInstanceState so it survives the
     * activity being recreated while the camera is open.
     */
    private String cameraPath = "";
    /**
     * Holds at most the single cover image; the gallery picker is configured for one item and the
     * camera result replaces the list with one entry.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    /**
     * Server endpoint for the multipart video upload, read from the "url" extra.
     */
    private String uploadVideoPath = "";

    /**
     * Qiniu upload token and base URL from the extras; the final video URL is QiNiuUrl plus "/"
     * plus the upload key.
     */
    private String QiNiuToken = "";
    private String QiNiuUrl = "";
    /**
     * "0" selects the server upload; any other value, including a missing extra (null), selects
     * Qiniu.
     */
    private String flag = "0";

    /**
     * Target path in Constants.PATH_TEMP with the same file name as the source; compared with
     * videoPath to tell whether the compressed copy is in use.
     */
    private String compressVideoPath = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_upload_works;
    }

    @Override
    protected void initViewsAndEvents() {
        // Loading is asynchronous and only logged; a failed load shows up later as onExecFail when
        // compressVideo runs.
        mCompressor = new Compressor(this);
        mCompressor.loadBinary(new InitListener() {
            @Override
            public void onLoadSuccess() {
                LogUtil.e(TAG, "load library succeed");
            }

            @Override
            public void onLoadFail(String reason) {
                LogUtil.e(TAG, "load library fail:" + reason);
            }
        });

        // The message is reset to this text after each compression because onExecProgress
        // overwrites it with a percentage.
        progressDialog = new ProgressDialog(this);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.wait_dialog_title));


        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarBack.setImageResource(R.mipmap.back_black);
        toolbarTitle.setText("上传作品");
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black_6));
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.confirm);
        tvToolbarRight.setTextColor(getResources().getColor(R.color.main_white));
        tvToolbarRight.setBackgroundResource(R.color.red);
        tvToolbarRight.setBackground(getResources().getDrawable(R.drawable.bg_publish_red));
        tvToolbarRight.setOnClickListener(this);


        // The finish dialog is shown after a successful submit, and its onFinish callback is what
        // returns RESULT_OK to the caller.
        dialog = new NewMusicUploadWorksDialog(NewMusicUploadWorksActivity.this);
        dialog.setListener(new NewMusicUploadWorksDialog.onFinishListener() {
            @Override
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        ivAddImg.setOnClickListener(this);
        ivDeleteImg.setOnClickListener(this);
        ivAddVideo.setOnClickListener(this);
        ivDeleteVideo.setOnClickListener(this);


        // Sizes are derived from the screen width; for a 1080 px screen the cover box becomes 432
        // by 345 (integer division of 432*4/5), and the video box is 720 high.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rlAddImg.getLayoutParams();
        params1.width = ScreenUtil.getScreenWidth() * 2 / 5;
        params1.height = params1.width * 4 / 5;
        rlAddImg.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) rlAddVideo.getLayoutParams();
        params2.height = ScreenUtil.getScreenWidth() * 2 / 3;
        rlAddVideo.setLayoutParams(params2);

        photoDialogWindow = new PhotoDialogWindow(this);
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int i) {
                // Index 0 means take a photo; the camera opens directly when the permission is
                // already granted, otherwise it opens from onRequestPermissionsResult after the
                // user grants it.
                if (i == 0) {//拍照

                    if (ContextCompat.checkSelfPermission(NewMusicUploadWorksActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {

                        //如果没有授权，则请求授权
                        ActivityCompat.requestPermissions(NewMusicUploadWorksActivity.this,

                                new String[]{Manifest.permission.CAMERA},

                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();

                    }
                }
                if (i == 1) {//相册
                    // The list is cleared before the picker starts, so an earlier cover is not
                    // offered as preselected; the result arrives in resultCallback.
                    picEntityList.clear();
                    PictureConfig.init(PictureSelectorConfig.getConfig(NewMusicUploadWorksActivity.this, true, picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(NewMusicUploadWorksActivity.this, resultCallback);
                }
            }
        });
    }

    /**
     * Camera results come back under request code 99, and the photo is written to cameraPath
     * rather than returned in the Intent.
     */
    public void startOpenCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // 创建临时的摄像头文件
            File cameraFile = FileUtils.createCameraFile(this, 1);
            // 跳转到系统的照相机
            cameraPath = cameraFile.getAbsolutePath();
            String authority = this.getPackageName() + ".provider";
            // From API 23 a content URI from the app's FileProvider is passed; older versions get
            // a plain file URI.
            Uri imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? FileProvider.getUriForFile(mContext, authority, cameraFile) : Uri.fromFile(cameraFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 99);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startOpenCamera();

            } else {

                ToastUtil.showShort(NewMusicUploadWorksActivity.this, getResources().getString(R.string.Permission_Denied));
                //Permission Denied
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the video picker started in onClick; the chosen video is resolved, compression
        // starts, and the thumbnail and flags are updated.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            try {
                File file;
                Uri uri = data.getData();
                if (uri.toString().indexOf("file") == 0) {
                    file = new File(new URI(uri.toString()));
                    videoPath = file.getPath();
                    compressVideoPath = getCompressPath(videoPath);
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    // Compression runs through the listener callbacks; the progress dialog stays
                    // up until onExecSuccess or onExecFail dismisses it.
                    compressVideo(videoPath, compressVideoPath);
                    LogUtil.e("视频路径-->", videoPath + "---压缩视频路径-->" + compressVideoPath);
                } else {
                    videoPath = getPath(uri);
                    compressVideoPath = getCompressPath(videoPath);
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    compressVideo(videoPath, compressVideoPath);

                    file = new File(videoPath);
                    LogUtil.e("视频路径11111-->", videoPath + "---压缩视频路径-->" + compressVideoPath);
                }

                // The preview is a representative frame from the selected file.
                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(file.getAbsolutePath());
                Bitmap bitmap1 = media.getFrameAtTime();
                ivAddVideo.setImageBitmap(bitmap1);

                ivVideoIcon.setVisibility(View.VISIBLE);
                ivDeleteVideo.setVisibility(View.VISIBLE);
                // Any exception before this point, for example a null data Intent or a failed
                // query, is only printed, and the video stays unselected.
                isChooseVideo = true;


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
        // The captured photo is wrapped as a LocalMedia so the camera and gallery paths both feed
        // the same single-item picEntityList.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            isChooseImg = true;
            ivDeleteImg.setVisibility(View.VISIBLE);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(localMedia);
            tvAddImgTitle.setText("添加封面图片 " + 1 + "/1");
            ILFactory.getLoader().loadNet(ivAddImg, picEntityList.get(0).getPath(), null);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Any of these keys missing from the extras leaves the matching field null, overwriting
        // its default.
        if (extras != null) {
            uploadVideoPath = extras.getString("url");
            QiNiuToken = extras.getString("QiNiuToken");
            QiNiuUrl = extras.getString("QiNiuUrl");
            flag = extras.getString("flag");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // cameraPath is kept as the fallback when the saved bundle has no value under this key.
        cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
    }

    @Override
    public void onClick(View v) {
        // Checks run in order (title, then cover, then video), and only the first missing item is
        // reported.
        if (v == tvToolbarRight) {
            if (TextUtils.isEmpty(edtTitle.getText().toString().trim())) {
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, "请输入作品名");
                return;
            }
            if (!isChooseImg) {
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, "请添加封面图片");
                return;
            }
            if (!isChooseVideo) {
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, "请添加视频作品");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定发布?");
            builder.setPositiveButton(R.string.ensure,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Both branches end in compressImg and uploadData; they differ only in
                            // where the video file goes.
                            if ("0".equals(flag)) {
                                uploadVideo();
                            } else {
                                uploadVideoWithQiNiu();
                            }
                        }
                    });
            builder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            builder.show();
        } else if (v == ivAddImg) {
            // While a cover is chosen, tapping the image does nothing; the delete icon must be
            // used first.
            if (!isChooseImg) {
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(this);
                }
                photoDialogWindow.showAsDropDown(ivAddImg);
            }
        } else if (v == ivDeleteImg) {
            // Only the flag and the view are reset; picEntityList keeps the old entry until the
            // next pick replaces it.
            isChooseImg = false;
            ivDeleteImg.setVisibility(View.GONE);
            tvAddImgTitle.setText("添加封面图片 " + 0 + "/1");
            ivAddImg.setImageResource(R.mipmap.icon_newmusic_add_img);
        } else if (v == ivAddVideo) {
            // The picker result is handled under request code 111 in onActivityResult.
            if (!isChooseVideo) {
                // 从系统中选择视频，结果在onActivityResult中处理
                Intent intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, 111);
            }
        } else if (v == ivDeleteVideo) {
            isChooseVideo = false;
            ivAddVideo.setImageResource(R.mipmap.icon_newmusic_add_video);
            ivVideoIcon.setVisibility(View.GONE);
            ivDeleteVideo.setVisibility(View.GONE);
            // Deleting the video removes the compressed temp copy from disk. The user's
            // original is kept when compression did not succeed.
            if (compressVideoPath.equals(videoPath)) {
                FileUtil.deleteFile(videoPath);
            }
        }
    }


    /**
     * Queries the MediaStore DATA column for the URI and returns the first row's file path.
     */
    private String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }


    /**
     * Final step of the flow: the title, cover image path and video URL are sent together. A true
     * result shows the finish dialog, and closing it returns RESULT_OK. After that, videoPath is
     * deleted if it is the compressed copy.
     */
    private void uploadData(String imgPath, String videoUrl) {
        // The title is trimmed the same way as in the confirm check, so a whitespace-only title
        // never reaches here.
        HttpPost.getStringData(NewMusicUploadWorksActivity.this, NewMusicApiPresent.AddWork(edtTitle.getText().toString().trim(), imgPath, videoUrl), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                dismissDialog();
                // A null parse result counts as a failure, the same as false.
                Boolean ret = FastJsonTo.StringToObject(NewMusicUploadWorksActivity.this, result, Boolean.class);
                if (ret != null && ret) {
                    if (dialog != null) {
                        dialog.showDialog();
                        if (compressVideoPath.equals(videoPath)) {
                            FileUtil.deleteFile(videoPath);
                        }
                    }
                } else {
                    ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传失败");
                }
            }

            @Override
            public void fail(String msg) {
                dismissDialog();
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, msg);
            }

            @Override
            public void before() {

            }
        });

    }

    /**
     * Called by the gallery picker with the chosen images; only the first is displayed and later
     * uploaded.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> photoList) {

            isChooseImg = true;
            ivDeleteImg.setVisibility(View.VISIBLE);
            picEntityList.clear();
            picEntityList.addAll(photoList);

            tvAddImgTitle.setText("添加封面图片 " + 1 + "/1");
            ILFactory.getLoader().loadNet(ivAddImg, picEntityList.get(0).getPath(), null);
        }

    };

    /**
     * Cover compression is the step between the video upload and uploadData; videoPath here is the
     * uploaded video's URL, not a local file.
     */
    private void compressImg(List<LocalMedia> photoList, String videoPath) {
        //第一步:初始化配置，可以使用默认配置也可以使用自定义配置，比如设置压缩后的图片存储路径等
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);

        //第二步:创建图片压缩器，将配置和待压缩的图片作为参数传入
        CompressImageOptions.compress(this, config, photoList, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                //get compress image result
                if (images != null && images.size() > 0) {
                    // Uses the compressed file when the library marks the image compressed, and
                    // otherwise the original path.
                    if (images.get(0).isCompressed()) {
                        uploadData(images.get(0).getCompressPath(), videoPath);
                    } else {
                        uploadData(images.get(0).getPath(), videoPath);
                    }

                }

            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                //get compress image error result
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        uploadData(images.get(0).getCompressPath(), videoPath);
                    } else {
                        uploadData(images.get(0).getPath(), videoPath);
                    }

                }
            }
        }).compress();
    }

    /**
     * Sends the current videoPath as a multipart file field named "key" to uploadVideoPath, tagged
     * with this activity.
     */
    private void uploadVideo() {

        HttpParams params = new HttpParams();
        File videoF = new File(videoPath);
        params.put("key", videoF);//放入文件

        PostRequest request = OkGo.post(uploadVideoPath)
                .tag(this)
                .params(params);
        request.execute(new StringCallback() {


            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // The response is expected to be a JSON array; the first element's URL becomes
                    // the video URL, and an empty or null array is treated as a failed upload.
                    List<NewMusicHomeEntity> list = JSON.parseArray(s, NewMusicHomeEntity.class);
                    if (list != null && list.size() > 0) {
                        compressImg(picEntityList, list.get(0).getUrl());
                    } else {
                        dismissDialog();
                        ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传视频失败");
                    }
                } catch (Exception e) {
                    dismissDialog();
                    Toast.makeText(NewMusicUploadWorksActivity.this, getResources().getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
                }

            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, e.toString());
                dismissDialog();
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);

                // The dialog is shown when the request starts and dismissed on error, on an empty
                // or unparseable response, or by uploadData.
                if (progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        });

    }

    /**
     * Safe to call repeatedly; it only dismisses a dialog that is currently showing.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Uploads videoPath to Qiniu with the token from the extras and then continues into the cover
     * and submit steps.
     */
    private void uploadVideoWithQiNiu() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }

        // Files above 4096 KB are sent in 2048 KB chunks, for example a 10 MB video goes up as
        // five chunks.
        Configuration config = new Configuration.Builder()
                .chunkSize(2048 * 1024)         // 分片上传时，每片的大小
                .putThreshhold(4096 * 1024)   // 启用分片上传阀值
                .connectTimeout(60)           // 链接超时
                .responseTimeout(60)          // 服务器响应超时
                .recorder(null)              // recorder分片上传时，已上传片记录器
                .recorder(null, null)     // keyGen 分片上传时，生成标识符，用于片记录器区分是那个文件的上传记录
                .zone(Zone.zone1)               // 设置区域，指定不同区域的上传域名、备用域名、备用IP
                .build();
        if (uploadManager == null) {
            uploadManager = new UploadManager(config);
        }
        LogUtil.e("上传时的视频路径-->", videoPath);
        // The key is the current millisecond time followed by the file name, for example
        // "1700000000000a.mp4", so repeated uploads of the same file get distinct keys.
        uploadManager.put(new File(videoPath), System.currentTimeMillis() + getFileName(videoPath), QiNiuToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                try {
                    // Only status 200 continues the chain; any other code, or an exception while
                    // building the URL, ends with a toast.
                    if (info.statusCode == 200) {
                        String fileUrl = QiNiuUrl + "/" + key;
                        compressImg(picEntityList, fileUrl);
                    } else {
                        dismissDialog();
                        ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传失败");
                    }
                } catch (Exception e) {
                    dismissDialog();
                    ToastUtil.showShort(NewMusicUploadWorksActivity.this, "上传失败");
                }
                LogUtil.e("七牛云状态码-->", "" + info.statusCode);
            }
        }, new UploadOptions(null, "video/mp4", true, new UpProgressHandler() {
            @Override
            public void progress(String key, double percent) {
                LogUtil.e("上传视频进度-->", "" + (int) (percent * 100));
            }
        }, null));
    }

    /**
     * Example: "/storage/DCIM/a.mp4" maps to a.mp4 inside Constants.PATH_TEMP, so two videos with
     * the same file name share one temp path.
     */
    public String getCompressPath(String path) {
        String fileName = getFileName(path);
        File file = new File(Constants.PATH_TEMP, fileName);
        return file.getAbsolutePath();
    }

    /**
     * Returns the text after the last "/"; a path with no slash returns unchanged because
     * lastIndexOf gives -1 and the substring starts at 0.
     */
    private String getFileName(String filePath) {
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }


    //压缩视频
    public void compressVideo(final String vPath, final String compressVPath) {
        // Re-encodes to H.264 with AAC stereo audio at 44.1 kHz and 96 kbit/s, scaled to 640x480
        // with a 16:9 display aspect; "-y" overwrites an existing output.
        String command = "-y -i " + vPath + " -strict -2 -vcodec libx264 -preset ultrafast -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -s 640x480 -aspect 16:9 " + compressVPath;
        if (TextUtils.isEmpty(command)) {
            ToastUtil.showShort(NewMusicUploadWorksActivity.this, "请输入命令");
            return;
        }
        if (TextUtils.isEmpty(vPath)) {
            Toast.makeText(NewMusicUploadWorksActivity.this, "视频文件不存在，请先录制视频", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any leftover file at the target from an earlier run is removed before encoding.
        FileUtil.deleteFile(compressVPath);
        mCompressor.execCommand(vPath, command, new CompressListener() {
            @Override
            public void onExecSuccess(String message) {
                progressDialog.setMessage(getString(R.string.wait_dialog_title));
                dismissDialog();
                // From here on, uploads and the delete logic use the compressed copy instead of
                // the original.
                videoPath = compressVPath;
                ToastUtil.showShort(NewMusicUploadWorksActivity.this, "压缩成功");
                LogUtil.e(TAG, "success " + message);
                LogUtil.e("压缩前视频大小-->", FileUtil.FormetFileSize(FileUtil.getFileAllSize(vPath)) + "压缩后视频大小-->" + FileUtil.FormetFileSize(FileUtil.getFileAllSize(compressVPath)));
            }

            @Override
            public void onExecFail(String reason) {
                // On failure videoPath keeps the original file, which is then uploaded
                // uncompressed.
                progressDialog.setMessage(getString(R.string.wait_dialog_title));
                dismissDialog();
                LogUtil.e(TAG, "fail " + reason);
                LogUtil.e(TAG, "压缩失败");

            }

            @Override
            public void onExecProgress(int percent) {
                // The progress text is written to the dialog and reset to the default message when
                // compression ends.
                progressDialog.setMessage("压缩视频中..." + percent + "%");

            }
        });
    }
}
