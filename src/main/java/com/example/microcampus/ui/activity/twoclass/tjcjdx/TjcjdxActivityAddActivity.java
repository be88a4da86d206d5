/*
 * Lets a user create or edit an activity: its title, required/elective type, label, cover image
 * and rich-text content, plus, when creating, a people scope and responsible people. It then hands
 * the activity on to TjcjdxTimeActivity. An "id" extra switches to edit mode: loadData fetches the
 * stored record, fills the form and only then loads the local editor page, so the page can pull
 * the stored content through callAndroid(). The label, type, image and people pickers report back
 * through onActivityResult or the picture callback into shared fields. The next-step button only
 * triggers a script in the editor page; the checks and the hand-off happen in showInfoFromJs,
 * which the page calls with the editor HTML.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.MicroTopicPictureSelectorConfig;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyTypeActivity;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TLabelSelectActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class TjcjdxActivityAddActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by both the label picker and the type picker; onActivityResult tells them apart by
     * result code, RESULTCODE for a label and RESULTCODEType for a type.
     */
    public static final int REQUESTCODE = 901;
    public static final int RESULTCODE = 902;
    public static final int RESULTCODEType = 31;

    /**
     * Request codes whose results, returned with HIERARCHY_RESULT_CODE, fill the people-scope grid
     * (REQUEST_CODE) and the responsible-people grid (REQUEST_CODE_1).
     */
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_CODE_1 = 200;
    //负责人员结果码
    public static final int HIERARCHY_RESULT_CODE = 201;
    @BindView(R.id.et_teacher_activity_add_name)
    EditText etTeacherActivityAddName;
    @BindView(R.id.tv_teacher_activity_add_label)
    TextView tvTeacherActivityAddLabel;
    @BindView(R.id.rl_teacher_activity_add_img_size)
    RelativeLayout rlTeacherActivityAddImgSize;
    @BindView(R.id.wb_teacher_activity_add_content)
    KYWebView wbTeacherActivityAddContent;
    @BindView(R.id.iv_teacher_activity_add_img)
    RoundedImageView ivTeacherActivityAddImg;
    @BindView(R.id.iv_teacher_activity_add_img_delete)
    ImageView ivTeacherActivityAddImgDelete;
    @BindView(R.id.rv_teacher_activity_add_personnel)
    RecyclerView rvTeacherActivityAddPersonnel;
    @BindView(R.id.ll_teacher_activity_add_personnel)
    LinearLayout llTeacherActivityAddPersonnel;
    @BindView(R.id.rv_teacher_activity_add_supplementary)
    RecyclerView rvTeacherActivityAddSupplementary;
    @BindView(R.id.ll_teacher_activity_add_supplementary)
    LinearLayout llTeacherActivityAddSupplementary;
    @BindView(R.id.et_tjcjdx_activity_add_address)
    EditText etTjcjdxActivityAddAddress;
    @BindView(R.id.tv_tjcjdx_activity_add_type)
    TextView tvTjcjdxActivityAddType;
    @BindView(R.id.tv_teacher_activity_add_next_step)
    TextView tvTeacherActivityAddNextStep;
    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private LeveDataItemMoreTwoAdapter leveDataItemMoreTwoAdapter;

    /**
     * The first entry is the cover used on submit. Type 100 marks the image already on the server
     * and type 0 a newly picked local file, which decides what goes into the "img" extra.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    /**
     * JSON arrays of LevelData returned by the people pickers; they stay empty until a pick and
     * are only attached to the entity when creating.
     */
    private String choosePeopleJson = "";
    private String supplementaryPeopleJson = "";
    private String label_name = "";
    /**
     * Starts as "1", so the label check in showInfoFromJs passes even before a label is chosen.
     * Edit mode overwrites it with the stored label id only when the record has a label name.
     */
    private String label_id = "1";
    /**
     * Holds 必修 or 选修 once set, and an empty value blocks submission. On submit, 选修 maps to
     * is_major "0" and anything else to "1".
     */
    private String type_name = "";

    /**
     * Id of the record being edited, taken from the "id" extra. Empty or null means a new
     * activity, and several branches below switch on it.
     */
    private String cid = "";

    /**
     * Carries the form to the next screen, and in edit mode it is replaced by the fetched record.
     * Its img field stays non-empty only while the shown cover is the server's image.
     */
    private TwoClassDetailsEntity detailsEntity = new TwoClassDetailsEntity();

    // 编辑器初始内容，由网页通过 callAndroid() 读取
    private String mags = "";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_activity_add;
    }


    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");

        tvTeacherActivityAddNextStep.setOnClickListener(this);
        tvTeacherActivityAddLabel.setOnClickListener(this);
        ivTeacherActivityAddImg.setOnClickListener(this);
        ivTeacherActivityAddImgDelete.setOnClickListener(this);

        // Both people grids show five items per row; each adapter receives this activity and 4.
        rvTeacherActivityAddPersonnel.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rvTeacherActivityAddPersonnel.setAdapter(leveDataItemMoreAdapter);

        rvTeacherActivityAddSupplementary.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreTwoAdapter = new LeveDataItemMoreTwoAdapter(this, 4);
        rvTeacherActivityAddSupplementary.setAdapter(leveDataItemMoreTwoAdapter);

        tvTjcjdxActivityAddType.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard for every click before dispatching on the clicked view.
        BaseTools.closeKeyBord(this);
        if (v == ivTeacherActivityAddImgDelete) {
            // Removing the cover clears the list and the server URL and hides the delete icon; the
            // hidden icon is what later makes submission ask for a picture.
            imgList.clear();
            detailsEntity.setImg("");
            ivTeacherActivityAddImg.setImageResource(R.mipmap.icon_add);
            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
        } else if (v == ivTeacherActivityAddImg) {
            // Without the picture permissions, HelpActivity is started instead, and
            // onActivityResult reopens the picker once it reports them granted.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.SELECT_PICTURE_PERMISSION)) {
                PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                //设置权限
                HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.SELECT_PICTURE_PERMISSION);
            }
        } else if (v == tvTeacherActivityAddLabel) {
            readyGoForResult(TLabelSelectActivity.class, REQUESTCODE);
        } else if (v == tvTjcjdxActivityAddType) {
            // The type picker receives its two options as a JSON string array under "info", e.g.
            // ["必修","选修"], and answers with RESULTCODEType.
            List<String> list = new ArrayList<>();
            list.add("必修");
            list.add("选修");

            Bundle bundle = new Bundle();
            bundle.putString("info", JSON.toJSONString(list));
            readyGoForResult(TjtdxyApplyTypeActivity.class, REQUESTCODE, bundle);
        } else if (v == tvTeacherActivityAddNextStep) {
            // No checking happens here. This runs the page's showInfoFromJava() script, and the
            // form is checked in JsInteration.showInfoFromJs, which receives the editor HTML from
            // the page.
            wbTeacherActivityAddContent.loadUrl("javascript:showInfoFromJava()");
        }
    }

    @Override
    protected void loadData() {
        // In edit mode the editor page is loaded only after the record arrives, because
        // callAndroid() returns mags and must already see the stored content. A new activity loads
        // the empty editor at once.
        if (!TextUtils.isEmpty(cid)) {
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEditInfo(cid), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();

                    detailsEntity = FastJsonTo.StringToObject(TjcjdxActivityAddActivity.this, result, TwoClassDetailsEntity.class);
                    if (detailsEntity != null) {
                        // cid is written into the record so the next screen receives it together
                        // with the rest of the data.
                        detailsEntity.setId(cid);
                        if (!TextUtils.isEmpty(detailsEntity.getTitle())) {
                            etTeacherActivityAddName.setText(detailsEntity.getTitle());
                        } else {
                            etTeacherActivityAddName.setText("");
                        }

                        if (!TextUtils.isEmpty(detailsEntity.getContent())) {
                            mags = detailsEntity.getContent();
                        }

                        initWebViewSettings();


                        if (!TextUtils.isEmpty(detailsEntity.getImg())) {
                            //有图片
                            ILFactory.getLoader().loadNet(ivTeacherActivityAddImg, detailsEntity.getImg(), null);
                            ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(detailsEntity.getImg());
                            // Type 100 marks this entry as the existing server image, so submit
                            // sends an empty "img" and keeps the URL in detailsEntity.
                            localMedia.setType(100);
                            imgList.add(localMedia);
                        } else {
                            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
                        }

                        if (!TextUtils.isEmpty(detailsEntity.getLabel_name())) {
                            tvTeacherActivityAddLabel.setText(detailsEntity.getLabel_name());
                            label_name = detailsEntity.getLabel_name();
                            label_id = detailsEntity.getLabel_id();
                        } else {
                            tvTeacherActivityAddLabel.setText("");
                        }

                        // People scopes cannot be changed when editing: both sections are hidden,
                        // the people-scope check is skipped, and the scope values are not attached
                        // on submit.
                        llTeacherActivityAddPersonnel.setVisibility(View.GONE);
                        llTeacherActivityAddSupplementary.setVisibility(View.GONE);
                        // Maps is_major "0" to 选修 and "1" to 必修. Any other value leaves type_name
                        // as it was, empty on first load, so the user must then pick a type.
                        if ("0".equals(detailsEntity.getIs_major())) {
                            type_name = "选修";
                        } else if ("1".equals(detailsEntity.getIs_major())) {
                            type_name = "必修";
                        }
                        tvTjcjdxActivityAddType.setText(type_name);
                    }
                }

                @Override
                public void fail(String error) {
                    showError(error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        } else {
            initWebViewSettings();
        }
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when no "id" is present; TextUtils.isEmpty treats null as empty,
        // so that case runs as a new activity.
        cid = extras.getString("id");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the permission screen opened from onClick: granted reopens the picker with the
        // same config, while denied only shows a toast.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
            PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
        }
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_DENIED) {
            ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
        }

        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            // Keeps the raw JSON for submission and shows the parsed list. If parsing fails,
            // choosePeopleJson still holds the received string and only a toast is shown.
            choosePeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> list = JSON.parseArray(choosePeopleJson, LevelData.class);
                leveDataItemMoreAdapter.setData(list);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * 负责人结果监听
         */
        if (requestCode == REQUEST_CODE_1 && resultCode == HIERARCHY_RESULT_CODE) {
            // Same handling for the responsible-people grid; this raw JSON is parsed again at
            // submit for the student-only check.
            supplementaryPeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> list = JSON.parseArray(supplementaryPeopleJson, LevelData.class);
                leveDataItemMoreTwoAdapter.setData(list);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            // Label picker result: the id is stored for submission and the name for display.
            label_id = data.getStringExtra("id");
            label_name = data.getStringExtra("name");
            tvTeacherActivityAddLabel.setText(label_name);
        }

        if (requestCode == REQUESTCODE && resultCode == RESULTCODEType) {
            // Type picker result; this name is what submission maps to is_major.
            type_name = data.getStringExtra("name");

            tvTjcjdxActivityAddType.setText(type_name);
        }
    }

    //选择图片回调
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> imageList) {
            // An empty or null selection changes nothing. Otherwise the picked images replace the
            // list, the first is marked type 0 as a new local file, and the server URL is cleared
            // so the new file is the one sent.
            if (imageList != null && imageList.size() > 0) {
                imgList.clear();
                imgList.addAll(imageList);
                if (ivTeacherActivityAddImgDelete.getVisibility() == View.GONE) {
                    ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                }
                imgList.get(0).setType(0);
                detailsEntity.setImg("");
                ILFactory.getLoader().loadNet(ivTeacherActivityAddImg, imgList.get(0).getPath(), null);
            }
        }
    };

    private void initWebViewSettings() {
        wbTeacherActivityAddContent.enablecrossdomain41();
        // 编辑页只从 assets 加载，页内脚本不需要读取其他本地文件
        wbTeacherActivityAddContent.getSettings().setAllowFileAccessFromFileURLs(false);

        wbTeacherActivityAddContent.getSettings().setAllowFileAccess(true);
        wbTeacherActivityAddContent.getSettings().setJavaScriptEnabled(true);
        wbTeacherActivityAddContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Sets the universal-access flag through reflection on API 16 and later. Any reflection
        // failure is only printed, and the remaining settings are still applied.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wbTeacherActivityAddContent.getSettings().getClass();
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wbTeacherActivityAddContent.getSettings(), false);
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
        // LOAD_NO_CACHE makes each load ignore cached copies of the editor page and its resources.
        wbTeacherActivityAddContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbTeacherActivityAddContent.getSettings().setAppCacheEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDomStorageEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDatabaseEnabled(true);
        wbTeacherActivityAddContent.getSettings().setBuiltInZoomControls(true);


        wbTeacherActivityAddContent.setWebViewClient(new HelloWebViewClient());
        // Exposes JsInteration to page scripts as the "android" object. An interface added this
        // way takes effect on the next page load, so it is registered before loadUrl for the first
        // load to reach callAndroid().
        wbTeacherActivityAddContent.addJavascriptInterface(new JsInteration(), "android");
        wbTeacherActivityAddContent.loadUrl("file:///android_asset/editormd/index.html");
    }

    /**
     * Returning true for every URL keeps the editor page from navigating anywhere. http and https
     * links open in an external app through ACTION_VIEW, and links with any other scheme are
     * dropped.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的编辑页里加载
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }

        @JavascriptInterface
        public void showInfoFromJs(String html) {
            Bundle bundle = new Bundle();
            String name = etTeacherActivityAddName.getText().toString();

            // Checks run in this order and stop at the first failure with a toast: name, type,
            // label, content, people scope (new activities only), responsible people, cover image.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(TjcjdxActivityAddActivity.this, "请填写活动名称");
                return;
            }

            if (TextUtils.isEmpty(type_name)) {
                ToastUtil.showShort(TjcjdxActivityAddActivity.this, "请选择必修选修");
                return;
            }

            if (TextUtils.isEmpty(label_id)) {
                ToastUtil.showShort(TjcjdxActivityAddActivity.this, "请选择标签");
                return;
            }

            if (TextUtils.isEmpty(html)) {
                ToastUtil.showShort(TjcjdxActivityAddActivity.this, "请填写内容");
                return;
            }

            if (TextUtils.isEmpty(cid) && TextUtils.isEmpty(choosePeopleJson)) {
                ToastUtil.showShort(TjcjdxActivityAddActivity.this, "请选择人员范围");
                return;
            }

            // Runs in edit mode, or whenever responsible people were chosen. Every entry's
            // sel_level must be above 5: levels 6 and 7 pass, while a single entry at 5 or lower
            // rejects the whole submission.
            if (!TextUtils.isEmpty(cid) || !TextUtils.isEmpty(supplementaryPeopleJson)) {
                List<LevelData> list = JSON.parseArray(supplementaryPeopleJson, LevelData.class);

                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (5 >= Integer.parseInt(list.get(i).getSel_level())) {
                            ToastUtil.showShort(TjcjdxActivityAddActivity.this, "负责人只允许选择学生");
                            return;
                        }
                    }
                }
            }

            // Whether a cover exists is judged by the delete icon, which is made visible whenever
            // a cover is loaded from the server or picked locally.
            if (ivTeacherActivityAddImgDelete.getVisibility() == View.GONE) {
                ToastUtil.showShort(TjcjdxActivityAddActivity.this, "请选择图片");
                return;
            }

            detailsEntity.setTitle(name);
            detailsEntity.setContent(html);
            detailsEntity.setLid(label_id);

            if ("选修".equals(type_name)) {
                detailsEntity.setIs_major("0");
            } else {
                detailsEntity.setIs_major("1");
            }

            // Scope JSON is only attached for a new activity, matching the hidden people sections
            // in edit mode.
            if (TextUtils.isEmpty(cid)) {
                detailsEntity.setScale(choosePeopleJson);
                detailsEntity.setManageScale(supplementaryPeopleJson);
            }

            if (imgList != null && imgList.size() > 0) {
                // For the server image "img" is empty and the URL travels in detailsEntity. For a
                // local pick, "img" gets the compressed path when the picker compressed the file,
                // else the original path; with no image the key is not set at all.
                if (imgList.get(0).getType() == 100) {
                    bundle.putString("img", "");
                } else {
                    if (imgList.get(0).isCompressed()) {
                        bundle.putString("img", imgList.get(0).getCompressPath());
                    } else {
                        bundle.putString("img", imgList.get(0).getPath());
                    }
                }
            }

            // The whole entity goes on as a Serializable under "data", together with "img", to
            // TjcjdxTimeActivity.
            bundle.putSerializable("data", detailsEntity);
            readyGo(TjcjdxTimeActivity.class, bundle);
        }
    }
}
