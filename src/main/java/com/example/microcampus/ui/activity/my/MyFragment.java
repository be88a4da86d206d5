/*
 * Builds the user's profile tab: it fills the signature, nickname, avatar, header background and
 * label row from static Constants fields, and sends taps to other screens. It also lets the user
 * replace the header background. A popup offers the camera (after the CAMERA permission is
 * granted) or the photo picker. The image is compressed, uploaded under the "bgImg" key, and on a
 * non-empty reply stored in Constants.BGIMG and saved through GetData. cameraPath and
 * picEntityList are shared between the capture, pick, compress and upload steps, and cameraPath is
 * kept in the saved instance state.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.PersonalSetApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.dialog.PhotoDialogWindow;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.mywashgold.MyWishGoldActivity;
import com.example.microcampus.ui.activity.mywashgold.ResumeDetailsActivity;
import com.example.microcampus.ui.activity.order.DeliveryAddressActivity;
import com.example.microcampus.ui.activity.order.MyOrderListActivity;
import com.example.microcampus.ui.activity.setting.SettingActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CenteredImageSpan;
import com.example.microcampus.widget.CircleImageView;
import com.luck.picture.lib.compress.CompressConfig;
import com.luck.picture.lib.compress.CompressImageOptions;
import com.luck.picture.lib.compress.CompressInterface;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.util.FileUtils;
import com.yalantis.ucrop.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The view fields below are dereferenced but never assigned in this class, so they must be bound
 * from fragment_me before initViewsAndEvents and loadData run.
 */
public class MyFragment extends BaseFragment {

    TextView tvMeName;
    RelativeLayout rl_top_bg;
    ImageView iv_top_bg;
    ScrollView scl_me;
    RecyclerView rv_label;
    CircleImageView ivMeAvatar;
    RelativeLayout rl_me_top_bg_content;
    LinearLayout llMeMyCollection;
    LinearLayout llMeMyPraise;
    LinearLayout llMeMyComments;
    LinearLayout llMeDynamicState;
    LinearLayout llQrCodeScan;
    ImageView ivQrCodeMine;
    LinearLayout llMeMailList;
    LinearLayout llMeMyAddress;
    LinearLayout llMeMyWallet;
    LinearLayout llMeSetting;
    LinearLayout llMeMyWishgold;
    TextView tvMeAutograph;
    private final static int MY_PERMISSIONS_REQUEST_READ_PICTURE = 1;                    // 权限请求  读取
    /**
     * Request code for the CAMERA permission asked for from the popup; onRequestPermissionsResult
     * matches it to open the camera once access is granted.
     */
    private final static int MY_PERMISSIONS_REQUEST_CAMERA = 3;

    private LabelAdapter labelAdapter;
    private PhotoDialogWindow photoDialogWindow;
    /**
     * Absolute path of the file the camera app writes into; set in startOpenCamera before launch
     * and read in onActivityResult for request 99, so it must survive the fragment being recreated
     * while the camera is in front.
     */
    private String cameraPath = "";
    /**
     * Spinner shown from the start of compression until the upload succeeds or fails.
     */
    private ProgressDialog dialog;
    /**
     * Holds the images of the current pick; it is cleared before each gallery open and each camera
     * result so that stale images are never uploaded.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_me;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read back in onViewStateRestored.
        outState.putString("cameraPath", cameraPath);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Passing the current value as the default keeps it when the key is absent.
            cameraPath = savedInstanceState.getString("cameraPath", cameraPath);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // Built once per view setup; it has no title and ignores outside touches, so the user
        // cannot hide it while the upload is running.
        dialog = new ProgressDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getString(R.string.wait_dialog_title));

        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), rl_me_top_bg_content);
        // Labels scroll horizontally in one row.
        rv_label.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_label.setNestedScrollingEnabled(false);    // scrolling is handled by the enclosing ScrollView
        rv_label.setHasFixedSize(true);
        labelAdapter = new LabelAdapter(getActivity());
        rv_label.setAdapter(labelAdapter);
        // The cast requires rl_top_bg's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rl_top_bg.getLayoutParams(); //取控件rl_top_bg当前的布局参数
        // Integer division runs first, e.g. width 1080 gives 1080/3=360, then 720; width 1000
        // gives 333, then 666.
        linearParams.height = ScreenUtils.getScreenWidth(getActivity())/3*2;//控件的高设为屏幕宽度的三分之二
        rl_top_bg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件rl_top_bg
        photoDialogWindow = new PhotoDialogWindow(getActivity());
        photoDialogWindow.setOnClickListener(new PhotoDialogWindow.OnClickListener() {
            @Override
            public void onClose(int conut) {
                // In the popup callback, 0 picks the camera and 1 the gallery; any other value
                // does nothing.
                if (conut == 0) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // The grant result arrives in onRequestPermissionsResult, which opens the
                        // camera from there.
                        requestPermissions(
                                new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        startOpenCamera();
                    }
                }
                if (conut == 1) {
                    picEntityList.clear();
                    // The global picker config is reset with the now-empty list before opening,
                    // and the chosen images come back through resultCallback.
                    PictureConfig.init(PictureSelectorConfig.getConfig(getActivity(), true, picEntityList, 1));
                    PictureConfig.getPictureConfig().openPhoto(getActivity(), resultCallback);
                }
            }
        });
    }


    @Override
    protected void loadData() {
        // The span covers indices 0 to 3 of the four leading spaces and draws the pen icon there,
        // leaving the fourth space as a gap before the text, e.g. "    Hi" renders as icon + "
        // Hi".
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + Constants.SIGNATURE);
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//setSpan()用于添加图片
            tvMeAutograph.setText(spannableString);
        } else {
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + getString(R.string.not_write));
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//setSpan()用于添加图片
            tvMeAutograph.setText(spannableString);
        }

        tvMeName.setText(Constants.NICKNAME);
        // The mipmaps are the fallback images used while loading or when the URL gives nothing.
        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        ILFactory.getLoader().loadNet(iv_top_bg, Constants.BGIMG, new ILoader.Options(R.mipmap.bg_dynamic_state));

        try {
            // LABEL is parsed as a JSON array of strings, e.g. ["a","b"] gives two labels;
            // malformed JSON is caught and shown as a toast, and an empty array leaves the
            // adapter's current data unchanged.
            if(!TextUtils.isEmpty(Constants.LABEL)){
                //将JSONArray转换为List<String>集合
                 List<String> labels = JSON.parseArray(Constants.LABEL, String.class);
                if( labels!= null && labels.size()>0){
                    labelAdapter.setData(labels);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(),"数据发生错误");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the Constants fields on each resume, so values changed on other screens while
        // this fragment was paused show up on return; it uses CenteredImageSpan where loadData
        // uses ImageSpan.
        if (!TextUtils.isEmpty(Constants.SIGNATURE)) {
            CenteredImageSpan imageSpan = new CenteredImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + Constants.SIGNATURE);
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//setSpan()用于添加图片
            tvMeAutograph.setText(spannableString);
        } else {
            CenteredImageSpan imageSpan = new CenteredImageSpan(getActivity(), R.mipmap.ic_my_pen);
            SpannableString spannableString = new SpannableString("    " + getString(R.string.not_write));
            spannableString.setSpan(imageSpan, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//setSpan()用于添加图片
            tvMeAutograph.setText(spannableString);
        }

        tvMeName.setText(Constants.NICKNAME);

        ILFactory.getLoader().loadNet(ivMeAvatar, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon));
        ILFactory.getLoader().loadNet(iv_top_bg, Constants.BGIMG, new ILoader.Options(R.mipmap.bg_dynamic_state));


        try {
            if(!TextUtils.isEmpty(Constants.LABEL)){
                //将JSONArray转换为List<String>集合
                List<String> labels = JSON.parseArray(Constants.LABEL, String.class);
                if( labels!= null && labels.size()>0){
                    labelAdapter.setData(labels);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showShort(getContext(),"数据发生错误");
        }
    }

    /**
     * Routes a tap by view id to the matching screen through readyGo; any id not listed falls
     * through to default and does nothing.
     */
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_me_autograph:
                readyGo(AutographActivity.class);
                break;
            case R.id.ll_me_dynamic_state:
                bundle = new Bundle();
                bundle.putString("TO_SEEPEOPLE_ID", Constants.USER_ID);
                // IDENTITY is joined with "" to turn it into the String the bundle expects.
                bundle.putString("TO_SEEPEOPLE_IDENTITY", Constants.IDENTITY + "");
                readyGo(DynamicStateActivity.class, bundle);
                break;
            case R.id.ll_me_my_comments:
                readyGo(MyCommentsActivity.class);
                break;
            case R.id.ll_me_my_praise:
                readyGo(MyPraiseActivity.class);
                break;
            case R.id.ll_me_my_collection:
                readyGo(MyCollectionActivity.class);
                break;
            case R.id.ll_me_integral_ranking:
                readyGo(IntegralRankingActivity.class);
                break;
            case R.id.ll_me_my_activities:
                readyGo(MyActivitiesActivity.class);
                break;
            case R.id.ll_me_mail_list:
                readyGo(MyMailListActivity.class);
                break;
            case R.id.ll_me_my_address:
                readyGo(DeliveryAddressActivity.class);
                break;
            case R.id.ll_me_my_order:
                readyGo(MyOrderListActivity.class);
                break;
            case R.id.ll_me_my_wallet:
                readyGo(MyWalletActivity.class);
                break;
            case R.id.ll_me_setting:
                readyGo(SettingActivity.class);
                break;
            case R.id.ll_me_qrcode_scan:
                // When the scanner's permissions are already held it opens at once; otherwise
                // HelpActivity is started for a result with the permission set, and
                // onActivityResult opens the scanner if it reports PERMISSIONS_GRANTED.
                if ((PermissionsChecker.checkPermissions(getActivity(), PermissonsConstant.QR_CODE_CAMERA))) {

                    readyGo(QrCodeScanActivity.class);
                } else {
                    Intent intent = new Intent(getActivity(), HelpActivity.class);

                    intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);

                    startActivityForResult(intent, PermissonsConstant.P_REQUEST_CODE);
                }
                break;
            case R.id.iv_my_qrcode_mine:
                readyGo(QrCodeMineActivity.class);
                break;
            case R.id.ll_me_my_wishgold:
                readyGo(MyWishGoldActivity.class);
                break;
            case R.id.rl_me_top_bg:
                // Recreated only if null; the popup is shown hanging below the header.
                if (photoDialogWindow == null) {
                    photoDialogWindow = new PhotoDialogWindow(getActivity());
                }
                photoDialogWindow.showAsDropDown(rl_top_bg);

                break;
            case R.id.ll_me_my_resume:
                readyGo(ResumeDetailsActivity.class);

                break;
            case R.id.iv_me_avatar:

                readyGo(PersonalInformationActivity.class);

                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PermissonsConstant.P_REQUEST_CODE) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                readyGo(QrCodeScanActivity.class);
            }
        }

        // 99 is the request code used in startOpenCamera; the photo is read from cameraPath rather
        // than from data, because EXTRA_OUTPUT told the camera where to write it.
        if (requestCode == 99  && resultCode == Activity.RESULT_OK) {
            LocalMedia media = new LocalMedia();
            media.setPath(cameraPath);
            picEntityList.clear();
            picEntityList.add(media);
            compressImg(picEntityList);
        }

    }

    /**
     * Shows the spinner, then compresses with both pixel and quality compression; only the first
     * image is uploaded.
     */
    private void compressImg(List<LocalMedia> paths) {
        if (dialog != null) {
            dialog.show();
        }
        CompressConfig config = CompressConfig.ofDefaultConfig();
        config.enablePixelCompress(true);
        config.enableQualityCompress(true);
        CompressImageOptions.compress(getActivity(), config, paths, new CompressInterface.CompressListener() {
            @Override
            public void onCompressSuccess(List<LocalMedia> images) {
                if (images != null && images.size() > 0) {
                    // The compressed copy is used when there is one, otherwise the original path.
                    if (images.get(0).isCompressed()) {
                        getImg(images.get(0).getCompressPath());
                    } else {
                        getImg(images.get(0).getPath());
                    }
                }
            }

            @Override
            public void onCompressError(List<LocalMedia> images, String msg) {
                // A compression error still uploads, falling back to the original path when no
                // compressed copy exists.
                if (images != null && images.size() > 0) {
                    if (images.get(0).isCompressed()) {
                        getImg(images.get(0).getCompressPath());
                    } else {
                        getImg(images.get(0).getPath());
                    }
                }
            }
        }).compress();
    }

    /**
     * Posts the image path under "bgImg"; the spinner is dismissed on both success and failure,
     * and before() does nothing.
     */
    private void getImg(final String path) {
        HttpPost.getStringData(this, PersonalSetApiPresent.setAvatar("bgImg", path), new SuccessLoadingListenter() {

            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // A null or empty parsed reply dismisses the spinner but shows no toast and leaves
                // the background and stored value unchanged.
                String str = FastJsonTo.StringToObject(getActivity(), result, String.class);
                if (!TextUtils.isEmpty(str)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.success));
                    ILFactory.getLoader().loadNet(iv_top_bg, path, new ILoader.Options(R.mipmap.head_icon));
                    // The path is kept in memory for this session and saved under BGIMG_KEY for
                    // later ones.
                    Constants.BGIMG = path;
                    GetData.save(getActivity(), Constants.BGIMG_KEY, Constants.BGIMG);
                }
            }

            @Override
            public void fail(String error) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The error text from the request is shown to the user as it is.
                ToastUtil.showShort(getActivity(), error);
            }
        });
    }


    /**
     * 开启 相机
     */
    public void startOpenCamera() {
        // If no installed app handles image capture, nothing happens and the user gets no message.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File cameraFile = FileUtils.createCameraFile(getActivity(), 1);
            // Recorded before launching so that onActivityResult can find the photo, even after
            // the fragment is recreated.
            cameraPath = cameraFile.getAbsolutePath();
            String authority = getActivity().getPackageName() + ".provider";
            // From API 23 up a content URI from FileProvider is passed, and its authority, the
            // package name plus ".provider", must match the provider declared in the manifest;
            // older versions get a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), authority, cameraFile));
            }else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            }
            startActivityForResult(intent, 99);
        }
    }

    /**
     * 系统请求权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only these two codes are handled, and only the camera code acts; access counts as
        // granted only when the first result is PERMISSION_GRANTED, so an empty result array
        // counts as a denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_PICTURE || requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOpenCamera();
                } else {
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.Permission_Denied));
                }

            }

            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Receives the images chosen in the picker, replaces the list with them, and starts
     * compression only when at least one was returned.
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            picEntityList.clear();
            picEntityList.addAll(resultList);
            if (picEntityList.size() > 0) {
                compressImg(picEntityList);
            }
        }
    };
}
