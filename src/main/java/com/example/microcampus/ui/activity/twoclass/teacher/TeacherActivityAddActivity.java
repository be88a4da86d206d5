/*
 * Provides the screen where a teacher creates a new activity or edits an existing one, and passes
 * the filled form on to TActivityAddTwoActivity. An "id" extra read in getBundleExtras switches it
 * to edit mode: loadData then fetches the saved activity and fills the fields, and the
 * people-scope sections are hidden. The body text is written in a WebView that loads
 * editormd/index.html from the assets. Page script talks to Java through JsInteration, registered
 * as "android": callAndroid hands the page the existing content, and showInfoFromJs receives the
 * edited content, checks the form and builds the TwoClassDetailsEntity. Several sections, checks
 * and submitted fields depend on whether Constants.SCHOOL_ID equals "43000" or "31000".
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.MicroTopicPictureSelectorConfig;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.DeclareOptionWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.activity.twoclass.tjykdx.TActivityAddTwoActivity;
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

/**
 * Serves as the click listener for its own views and as the listener for the shared date picker.
 * The is_activity_star flag tells onClickOKPop which date field the picked value belongs to.
 */
public class TeacherActivityAddActivity extends BaseActivity implements View.OnClickListener, DateSelectWindow.OnItemClickListener {

    /**
     * Despite the iv_ prefix in its id, this view is bound as a RelativeLayout. No code here reads
     * it.
     */
    @BindView(R.id.iv_teacher_activity_add_img_size)
    RelativeLayout rlTeacherActivityAddImgSize;
    @BindView(R.id.iv_teacher_activity_add_img)
    RoundedImageView ivTeacherActivityAddImg;
    /**
     * The visibility of this delete icon also records whether an image is present. It is VISIBLE
     * after a pick or after an edit load with an image, and GONE after a delete. The submit check
     * for schools other than "31000" reads that visibility.
     */
    @BindView(R.id.iv_teacher_activity_add_img_delete)
    ImageView ivTeacherActivityAddImgDelete;
    @BindView(R.id.et_teacher_activity_add_name)
    EditText etTeacherActivityAddName;
    @BindView(R.id.tv_teacher_activity_add_star)
    TextView tvTeacherActivityAddStar;
    @BindView(R.id.tv_teacher_activity_add_end)
    TextView tvTeacherActivityAddEnd;
    @BindView(R.id.tv_teacher_activity_add_label)
    TextView tvTeacherActivityAddLabel;
    @BindView(R.id.rv_teacher_activity_add_personnel)
    RecyclerView rvTeacherActivityAddPersonnel;
    @BindView(R.id.rv_teacher_activity_add_supplementary)
    RecyclerView rvTeacherActivityAddSupplementary;
    @BindView(R.id.tv_teacher_activity_add_next_step)
    TextView tvTeacherActivityAddNextStep;
    @BindView(R.id.wb_teacher_activity_add_content)
    KYWebView wbTeacherActivityAddContent;
    @BindView(R.id.ll_teacher_activity_add_personnel)
    LinearLayout llTeacherActivityAddPersonnel;
    @BindView(R.id.ll_teacher_activity_add_supplementary)
    LinearLayout llTeacherActivityAddSupplementary;
    @BindView(R.id.ll_teacher_activity_add_point)
    LinearLayout llTeacherActivityAddPoint;
    @BindView(R.id.ll_teacher_activity_add_department)
    LinearLayout llTeacherActivityAddDepartment;
    @BindView(R.id.tv_teacher_activity_add_department)
    TextView tvTeacherActivityAddDepartment;
    @BindView(R.id.ll_teacher_activity_add_department1)
    LinearLayout llTeacherActivityAddDepartment1;
    @BindView(R.id.tv_teacher_activity_add_department1)
    TextView tvTeacherActivityAddDepartment1;
    @BindView(R.id.ll_teacher_activity_add_auditor_scale)
    LinearLayout llTeacherActivityAddAuditorScale;
    @BindView(R.id.rv_teacher_activity_add_auditor_scale)
    RecyclerView rvTeacherActivityAddAuditorScale;
    /**
     * Credit value. It is read and required only when Constants.SCHOOL_ID is "31000".
     */
    @BindView(R.id.et_teacher_activity_add_point)
    EditText etTeacherActivityAddPoint;

    /**
     * One date popup serves both the start and end fields. is_activity_star records which field
     * opened it.
     */
    private DateSelectWindow activityWindow;
    /**
     * REQUEST_CODE, REQUEST_CODE_1 and REQUEST_CODE_2 each pair with HIERARCHY_RESULT_CODE in
     * onActivityResult. Together they route a returned "json_string" into the people-scope list,
     * the person-in-charge list or the auditor list.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    public static final int REQUEST_CODE_1 = 200;
    public final static int REQUEST_CODE_2 = 300;
    /**
     * Holds the chosen cover image. The picker result replaces the whole list and delete clears
     * it. Only element 0 is ever displayed or forwarded as "img". In edit mode it can hold the
     * saved image URL as a path.
     */
    private List<LocalMedia> imgList = new ArrayList<>();
    private LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    private LeveDataItemMoreTwoAdapter leveDataItemMoreTwoAdapter;
    /**
     * Raw JSON strings from the people pickers. They are kept unparsed because showInfoFromJs
     * stores them as the entity's scale, manage-scale and auditor-scale values. An empty string
     * means nothing was picked.
     */
    private String choosePeopleJson = "";
    private String supplementaryPeopleJson = "";
    private String auditorScalePeopleJson = "";
    /**
     * REQUESTCODE and RESULTCODE pair up for the label picker, TLabelSelectActivity, which returns
     * "id" and "name".
     */
    public final static int REQUESTCODE = 901;
    public final static int RESULTCODE = 902;
    private String label_name = "";
    /**
     * Defaults to "1", so the "select a label" check in onClick passes even when no label was
     * chosen. It only fails if the label picker returns an empty id.
     */
    private String label_id = "1";
    /**
     * true while the start-date field opened the popup, false for the end-date field. It is set
     * just before showAsDropDown.
     */
    private boolean is_activity_star = true;
    /**
     * Id of the activity being edited. Null or empty means a new activity. TextUtils.isEmpty
     * treats both the same, so an absent extra is handled.
     */
    private String cid = "";
    /**
     * In edit mode this is replaced by the fetched entity, so fields the form doesn't touch are
     * carried through to the next screen.
     */
    private TwoClassDetailsEntity detailsEntity = new TwoClassDetailsEntity();
    /**
     * Existing body content. It is handed to the editor page through callAndroid and stays empty
     * for a new activity.
     */
    private String mags = "";
    private DeclareOptionWindow departmentWindow;
    private List<StyleItemLabelEntity> departmentList = new ArrayList<>();
    /**
     * "0" matches the "全校" entry that loadData inserts at the head of the department list. Both
     * ids stay "0" until a department is chosen or preset.
     */
    private String departmentId = "0";
    private DeclareOptionWindow departmentWindow1;
    private List<StyleItemLabelEntity> departmentList1 = new ArrayList<>();
    private String departmentId1 = "0";
    private AuditorScaleAdapter auditorScaleAdapter;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_activity_add;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");
        tvTeacherActivityAddNextStep.setOnClickListener(this);
        tvTeacherActivityAddLabel.setOnClickListener(this);
        ivTeacherActivityAddImg.setOnClickListener(this);
        ivTeacherActivityAddImgDelete.setOnClickListener(this);

        // Shows the department pickers for "43000" and the credit and auditor sections for
        // "31000". Any other school keeps the visibility set in the layout.
        if (Constants.SCHOOL_ID.equals("43000")) {
            llTeacherActivityAddPoint.setVisibility(View.GONE);
            llTeacherActivityAddDepartment.setVisibility(View.VISIBLE);
            llTeacherActivityAddAuditorScale.setVisibility(View.GONE);
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            llTeacherActivityAddAuditorScale.setVisibility(View.VISIBLE);
            llTeacherActivityAddPoint.setVisibility(View.VISIBLE);
            llTeacherActivityAddDepartment.setVisibility(View.GONE);
        }
        //人员范围适配器
        rvTeacherActivityAddPersonnel.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rvTeacherActivityAddPersonnel.setAdapter(leveDataItemMoreAdapter);

        //负责人适配器
        rvTeacherActivityAddSupplementary.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreTwoAdapter = new LeveDataItemMoreTwoAdapter(this, 4);
        rvTeacherActivityAddSupplementary.setAdapter(leveDataItemMoreTwoAdapter);

        //审核人适配器
        rvTeacherActivityAddAuditorScale.setLayoutManager(new GridLayoutManager(this, 5));
        auditorScaleAdapter = new AuditorScaleAdapter(this, 4);
        rvTeacherActivityAddAuditorScale.setAdapter(auditorScaleAdapter);

        llTeacherActivityAddDepartment.setOnClickListener(this);
        llTeacherActivityAddDepartment1.setOnClickListener(this);
        tvTeacherActivityAddStar.setOnClickListener(this);
        tvTeacherActivityAddEnd.setOnClickListener(this);

        // Popups are created once here. The null checks in onClick only matter if these fields are
        // cleared.
        activityWindow = new DateSelectWindow(this);
        activityWindow.setOnItemClickListener(this);
        //一级部门
        departmentWindow = new DeclareOptionWindow(this);
        // Choosing a first-level department resets the second-level choice to "0" with blank text,
        // so a sub-department of the previous parent is never submitted. For example, a parent
        // with two children shows the second picker filled with those two. A parent with none
        // hides it.
        departmentWindow.setOnClickListener(new DeclareOptionWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                if (departmentList.get(position).getNext() != null && departmentList.get(position).getNext().size() > 0) {
                    llTeacherActivityAddDepartment1.setVisibility(View.VISIBLE);
                    departmentList1.clear();
                    departmentList1.addAll(departmentList.get(position).getNext());
                    departmentId1 = "0";
                    tvTeacherActivityAddDepartment1.setText("");
                } else {
                    llTeacherActivityAddDepartment1.setVisibility(View.GONE);
                    departmentId1 = "0";
                }
                tvTeacherActivityAddDepartment.setText(departmentList.get(position).getName());
                departmentId = departmentList.get(position).getId();
            }
        });
        //二级部门
        departmentWindow1 = new DeclareOptionWindow(this);
        departmentWindow1.setOnClickListener(new DeclareOptionWindow.OnClickListener() {
            @Override
            public void onClose(int position) {
                tvTeacherActivityAddDepartment1.setText(departmentList1.get(position).getName());
                departmentId1 = departmentList1.get(position).getId();
            }
        });
    }

    @Override
    protected void loadData() {
        if (Constants.SCHOOL_ID.equals("43000")) {
            // The department tree is requested only for "43000". In edit mode a second request for
            // the edit info may run alongside it.
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetDepartments(), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    showSuccess();
                    List<StyleItemLabelEntity> list = FastJsonTo.StringToList(TeacherActivityAddActivity.this, s, StyleItemLabelEntity.class);
                    // An empty or unparseable reply leaves departmentList empty. The picker then
                    // has nothing to show.
                    if (list == null || list.size() <= 0) {
                        return;
                    }
                    StyleItemLabelEntity styleItemLabelEntity = new StyleItemLabelEntity();
                    styleItemLabelEntity.setName("全校");
                    styleItemLabelEntity.setId("0");
                    // A synthetic "全校" entry with id "0" is put first, so the default departmentId
                    // "0" always has a matching entry.
                    list.add(0, styleItemLabelEntity);
                    departmentList.clear();
                    departmentList.addAll(list);
                    // Only a new activity is preset to the user's own departments from
                    // Constants.DepartmentID and DepartmentID1. In edit mode the saved departments
                    // come from the edit info instead.
                    if (TextUtils.isEmpty(cid)) {
                        for (int i = 0; i < departmentList.size(); i++) {
                            if (TextUtils.isEmpty(Constants.DepartmentID) == false) {
                                if (Constants.DepartmentID.equals(departmentList.get(i).getId())) {
                                    tvTeacherActivityAddDepartment.setText(departmentList.get(i).getName());
                                    departmentId = departmentList.get(i).getId();
                                    // The second-level row is revealed only when
                                    // Constants.DepartmentID1 matches a child of the matched
                                    // parent. The inner break ends the child search and the outer
                                    // break ends the parent search.
                                    if (departmentList.get(i).getNext() != null && departmentList.get(i).getNext().size() > 0) {
                                        for (int j = 0; j < departmentList.get(i).getNext().size(); j++) {
                                            if (TextUtils.isEmpty(Constants.DepartmentID1) == false) {
                                                if (Constants.DepartmentID1.equals(departmentList.get(i).getNext().get(j).getId())) {
                                                    llTeacherActivityAddDepartment1.setVisibility(View.VISIBLE);
                                                    tvTeacherActivityAddDepartment1.setText(departmentList.get(i).getNext().get(j).getName());
                                                    departmentId1 = departmentList.get(i).getNext().get(j).getId();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // When no entry matched, departmentId is still "0" and the label shows
                        // "全校".
                        if (departmentId.equals("0")) {
                            tvTeacherActivityAddDepartment.setText("全校");
                        }
                    }

                }

                @Override
                public void fail(String s) {
                    // A failure still calls showSuccess, so the form stays usable and only a toast
                    // reports the error.
                    showSuccess();
                    ToastUtil.showShort(TeacherActivityAddActivity.this, s);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
        // With a cid the editor page is loaded only after the edit info arrives. If that request
        // fails, the page is never loaded.
        if (TextUtils.isEmpty(cid) == false) {
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEditInfo(cid), new SuccessLoadingListenter() {
                @Override
                public void success(String s) {
                    showSuccess();
                    detailsEntity = FastJsonTo.StringToObject(TeacherActivityAddActivity.this, s, TwoClassDetailsEntity.class);
                    if (detailsEntity != null) {
                        detailsEntity.setId(cid);
                        if (TextUtils.isEmpty(detailsEntity.getTitle()) == false) {
                            etTeacherActivityAddName.setText(detailsEntity.getTitle());
                        } else {
                            etTeacherActivityAddName.setText("");
                        }
                        if (TextUtils.isEmpty(detailsEntity.getContent()) == false) {
                            // mags is set before initWebViewSettings loads the page, so
                            // callAndroid already returns the saved content when the page asks for
                            // it.
                            mags = detailsEntity.getContent();
                        }
                        initWebViewSettings();

                        // An empty or "0" date counts as unset. Other values go through
                        // BaseTools.GetSStoYMDTH into display form, and showInfoFromJs converts
                        // them back with dataToString.
                        if (TextUtils.isEmpty(detailsEntity.getStart_date()) == false && !"0".equals(detailsEntity.getStart_date())) {
                            tvTeacherActivityAddStar.setText(BaseTools.GetSStoYMDTH(detailsEntity.getStart_date()));
                        } else {
                            tvTeacherActivityAddStar.setText("");
                        }
                        if (TextUtils.isEmpty(detailsEntity.getEnd_date()) == false && !"0".equals(detailsEntity.getEnd_date())) {
                            tvTeacherActivityAddEnd.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnd_date()));
                        } else {
                            tvTeacherActivityAddEnd.setText("");
                        }
                        // The remote image URL is stored as a LocalMedia path. The delete icon
                        // then marks an image as present, and the URL is forwarded as "img" unless
                        // the teacher replaces it.
                        if (TextUtils.isEmpty(detailsEntity.getImg()) == false) {
                            ILFactory.getLoader().loadNet(ivTeacherActivityAddImg, detailsEntity.getImg(), null);
                            ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(detailsEntity.getImg());
                            imgList.add(localMedia);
                        } else {
                            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(detailsEntity.getLabel_name()) == false) {
                            tvTeacherActivityAddLabel.setText(detailsEntity.getLabel_name());
                            label_name = detailsEntity.getLabel_name();
                            label_id = detailsEntity.getLabel_id();
                        } else {
                            tvTeacherActivityAddLabel.setText("");
                        }
                        if (Constants.SCHOOL_ID.equals("31000")) {
                            if (TextUtils.isEmpty(detailsEntity.getPoint()) == false) {
                                etTeacherActivityAddPoint.setText(detailsEntity.getPoint());
                            }
                        }
                        // Department id "0" is shown as "全校". Any other id takes the saved
                        // first-level name. The second level is shown only for a non-empty id
                        // other than "0".
                        if (TextUtils.isEmpty(detailsEntity.getDepartment_id1()) == false) {
                            if ("0".equals(detailsEntity.getDepartment_id1())) {
                                tvTeacherActivityAddDepartment.setText("全校");
                            } else {
                                tvTeacherActivityAddDepartment.setText(detailsEntity.getDepartment_name1());
                            }
                            departmentId = detailsEntity.getDepartment_id1();
                        }
                        if (TextUtils.isEmpty(detailsEntity.getDepartment_id2()) == false && !"0".equals(detailsEntity.getDepartment_id2())) {
                            departmentId1 = detailsEntity.getDepartment_id2();
                            llTeacherActivityAddDepartment1.setVisibility(View.VISIBLE);
                            tvTeacherActivityAddDepartment1.setText(detailsEntity.getDepartment_name2());
                        }
                        // In edit mode the people sections are hidden. showInfoFromJs also skips
                        // their checks and leaves the saved scale values untouched.
                        llTeacherActivityAddPersonnel.setVisibility(View.GONE);
                        llTeacherActivityAddSupplementary.setVisibility(View.GONE);
                        llTeacherActivityAddAuditorScale.setVisibility(View.GONE);
                    }
                }

                @Override
                public void fail(String s) {
                    showError(s);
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
        // A missing "id" extra leaves cid null, which the isEmpty checks treat as a new activity.
        cid = extras.getString("id");
    }

    @Override
    public void onClick(View v) {
        // The keyboard is closed before any click is handled, so popups and pickers aren't covered
        // by it.
        BaseTools.closeKeyBord(this);
        // Deleting resets the view to the add icon and hides the delete icon. The submit check
        // then treats the image as absent.
        if (v == ivTeacherActivityAddImgDelete) {
            imgList.clear();
            ivTeacherActivityAddImg.setImageResource(R.mipmap.icon_add);
            ivTeacherActivityAddImgDelete.setVisibility(View.GONE);
        } else if (v == ivTeacherActivityAddImg) {
            // Without the picture permissions, HelpActivity is started for P_REQUEST_CODE.
            // onActivityResult opens the picker if the permissions are granted there.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.SELECT_PICTURE_PERMISSION)) {
                PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
                PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
            } else {
                HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.SELECT_PICTURE_PERMISSION);
            }
        } else if (v == tvTeacherActivityAddLabel) {
            readyGoForResult(TLabelSelectActivity.class, REQUESTCODE);
        } else if (v == tvTeacherActivityAddNextStep) {

            // Only the name and label are checked here. The Java side then calls the page function
            // showInfoFromJava and goes no further. Submission continues only when the page calls
            // showInfoFromJs with its content.
            if (TextUtils.isEmpty(etTeacherActivityAddName.getText().toString())) {
                ToastUtil.showShort(this, "请输入活动名称");
                return;
            }
            if (TextUtils.isEmpty(label_id)) {
                ToastUtil.showShort(this, "请选择标签");
                return;
            }
            wbTeacherActivityAddContent.loadUrl("javascript:showInfoFromJava()");
        } else if (v == tvTeacherActivityAddStar) {
            is_activity_star = true;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == tvTeacherActivityAddEnd) {
            is_activity_star = false;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == llTeacherActivityAddDepartment) {
            if (departmentWindow == null) {
                departmentWindow = new DeclareOptionWindow(this);
            }
            departmentWindow.showAsDropDown(v, departmentList);
        } else if (v == llTeacherActivityAddDepartment1) {
            if (departmentWindow1 == null) {
                departmentWindow1 = new DeclareOptionWindow(this);
            }
            // The second-level list is filled lazily only when it is empty. It takes the children
            // of the entry whose id equals departmentId. If no entry matches, the popup is not
            // shown.
            if (departmentList1 != null && departmentList1.size() == 0) {
                for (int i = 0; i < departmentList.size(); i++) {
                    if (departmentId.equals(departmentList.get(i).getId())) {
                        departmentList1.clear();
                        departmentList1.addAll(departmentList.get(i).getNext());
                        departmentWindow1.showAsDropDown(v, departmentList1);
                        break;
                    }
                }
            } else {
                departmentWindow1.showAsDropDown(v, departmentList1);
            }
        }
    }

    /**
     * 获取图片结果回调
     */
    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> result) {
            // An empty or null result leaves the current image as it is. Otherwise the selection
            // replaces the list, and its first path is displayed.
            if (result != null && result.size() > 0) {
                imgList.clear();
                imgList.addAll(result);
                if (ivTeacherActivityAddImgDelete.getVisibility() == View.GONE) {
                    ivTeacherActivityAddImgDelete.setVisibility(View.VISIBLE);
                }
                ILFactory.getLoader().loadNet(ivTeacherActivityAddImg, imgList.get(0).getPath(), null);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both permission outcomes come back under the same request code. Granted opens the picker
        // with the same settings as a direct click, and denied shows a toast.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            PictureConfig.init(MicroTopicPictureSelectorConfig.getConfig(this, true, imgList, 1));
            PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
        }
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_DENIED) {
            ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
        }
        // Each picker result is stored as JSON and also parsed into LevelData for its grid. If
        // parsing fails, a toast appears, but the raw JSON has already been kept and is still
        // submitted.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            choosePeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> dataList = com.alibaba.fastjson.JSON.parseArray(choosePeopleJson, LevelData.class);
                leveDataItemMoreAdapter.setData(dataList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CODE_1 && resultCode == HIERARCHY_RESULT_CODE) {
            supplementaryPeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> dataList = com.alibaba.fastjson.JSON.parseArray(supplementaryPeopleJson, LevelData.class);
                leveDataItemMoreTwoAdapter.setData(dataList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
        if (requestCode == REQUEST_CODE_2 && resultCode == HIERARCHY_RESULT_CODE) {
            auditorScalePeopleJson = data.getStringExtra("json_string");
            try {
                List<LevelData> dataList = com.alibaba.fastjson.JSON.parseArray(auditorScalePeopleJson, LevelData.class);
                auditorScaleAdapter.setData(dataList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
        // The label result replaces both the id and the name. An empty returned id makes the
        // next-step check fail.
        if (requestCode == REQUESTCODE && resultCode == RESULTCODE) {
            label_id = data.getStringExtra("id");
            label_name = data.getStringExtra("name");
            tvTeacherActivityAddLabel.setText(label_name);
        }
    }

    @Override
    public void onClickOKPop(String result) {
        // For the start date, a filled end date must pass TimeCompare(result, end). Otherwise the
        // start field is rejected with a toast and keeps its old value.
        if (is_activity_star) {
            if (TextUtils.isEmpty(tvTeacherActivityAddEnd.getText().toString()) == false) {
                if (BaseTools.TimeCompare(result, tvTeacherActivityAddEnd.getText().toString())) {
                    tvTeacherActivityAddStar.setText(result);
                } else {
                    ToastUtil.showShort(this, "开始时间不能大于结束时间");
                }
            } else {
                tvTeacherActivityAddStar.setText(result);
            }
        } else {
            // The end date must first pass BaseTools.TodayString. It then must pass
            // TimeCompare(start, result) when a start is set, so the end field is filled only
            // after both tests.
            if (BaseTools.TodayString(result)) {
                if (TextUtils.isEmpty(tvTeacherActivityAddStar.getText().toString()) == false) {
                    if (BaseTools.TimeCompare(tvTeacherActivityAddStar.getText().toString(), result)) {
                        tvTeacherActivityAddEnd.setText(result);
                    } else {
                        ToastUtil.showShort(this, "结束时间不能小于开始时间");
                    }
                } else {
                    tvTeacherActivityAddEnd.setText(result);
                }
            } else {
                ToastUtil.showShort(this, "结束时间不能小于今天");
            }
        }
    }

    /**
     * webview 设置
     */
    private void initWebViewSettings() {
        // Configures the editor WebView and then loads the asset page. Call it after mags holds
        // any existing content, because the page can read mags back through callAndroid.
        wbTeacherActivityAddContent.enablecrossdomain41();
        // 编辑页只从 assets 加载，页内脚本不需要读取其他本地文件
        wbTeacherActivityAddContent.getSettings().setAllowFileAccessFromFileURLs(false);
        wbTeacherActivityAddContent.getSettings().setAllowFileAccess(true);
        wbTeacherActivityAddContent.getSettings().setJavaScriptEnabled(true);
        wbTeacherActivityAddContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Class<?> clazz = wbTeacherActivityAddContent.getSettings().getClass();
                // This setter is invoked through reflection. Any reflective failure is printed,
                // and setup continues with the remaining settings.
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", new Class[]{Boolean.TYPE});
                if (method != null) {
                    method.invoke(wbTeacherActivityAddContent.getSettings(), new Object[]{false});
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

        // LOAD_NO_CACHE makes the WebView not use its cache when loading resources.
        wbTeacherActivityAddContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbTeacherActivityAddContent.getSettings().setAppCacheEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDomStorageEnabled(true);
        wbTeacherActivityAddContent.getSettings().setDatabaseEnabled(true);
        wbTeacherActivityAddContent.getSettings().setBuiltInZoomControls(true);//设置放大缩小机制
        wbTeacherActivityAddContent.setWebViewClient(new HelloWebViewClient());
        // JsInteration is exposed to page script as window.android. The page uses it to read mags
        // and to hand back the edited content.
        wbTeacherActivityAddContent.addJavascriptInterface(new JsInteration(), "android");
        wbTeacherActivityAddContent.loadUrl("file:///android_asset/editormd/index.html");
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的编辑页里加载
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            // Returning true cancels every navigation inside the WebView. A link with any scheme
            // other than http or https is simply dropped.
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Its two methods are the only entry points page script can call. They read and write the
     * activity's fields directly.
     */
    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }

        /**
         * Checks run in this order: content, start, end, people scope (new only), auditor (new and
         * "31000" only), person-in-charge level, credit ("31000"), and image (not "31000"). The
         * first failure toasts and stops.
         */
        @JavascriptInterface
        public void showInfoFromJs(String content) {
            Bundle bundle = new Bundle();
            String name = etTeacherActivityAddName.getText().toString();
            String start = tvTeacherActivityAddStar.getText().toString();
            String end = tvTeacherActivityAddEnd.getText().toString();
            if (TextUtils.isEmpty(content) == true) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请填写内容");
                return;
            }

            if (TextUtils.isEmpty(start) == true) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(end) == true) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择活动结束时间");
                return;
            }
            if (TextUtils.isEmpty(cid) && TextUtils.isEmpty(choosePeopleJson)) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择人员范围");
                return;
            }
            if (Constants.SCHOOL_ID.equals("31000") && TextUtils.isEmpty(cid) && TextUtils.isEmpty(auditorScalePeopleJson)) {
                ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择审核人");
                return;
            }
            // Each chosen person-in-charge entry must have a sel_level above 5. For example, "5"
            // is rejected with a toast, while "6" passes.
            if (TextUtils.isEmpty(cid) == false || TextUtils.isEmpty(supplementaryPeopleJson) == false) {
                List<LevelData> dataList = com.alibaba.fastjson.JSON.parseArray(supplementaryPeopleJson, LevelData.class);
                if (dataList != null && dataList.size() > 0) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (5 >= Integer.parseInt(dataList.get(i).getSel_level())) {
                            ToastUtil.showShort(TeacherActivityAddActivity.this, "负责人只允许选择具体的学生和老师");
                            return;
                        }
                    }
                }
            }
            if (Constants.SCHOOL_ID.equals("31000")) {
                if (TextUtils.isEmpty(etTeacherActivityAddPoint.getText().toString().trim())) {
                    ToastUtil.showShort(TeacherActivityAddActivity.this, "请设置学分");
                    return;
                }
            }
            if (Constants.SCHOOL_ID.equals("31000") == false) {
                if (ivTeacherActivityAddImgDelete.getVisibility() == View.GONE) {
                    ToastUtil.showShort(TeacherActivityAddActivity.this, "请选择图片");
                    return;
                }
            }

            detailsEntity.setTitle(name);
            detailsEntity.setContent(content);
            // Displayed dates are converted back with BaseTools.dataToString before they are
            // stored on the entity.
            detailsEntity.setStart_date(BaseTools.dataToString(start));
            detailsEntity.setEnd_date(BaseTools.dataToString(end));
            detailsEntity.setLid(label_id);
            if (Constants.SCHOOL_ID.equals("31000")) {
                detailsEntity.setPoint(etTeacherActivityAddPoint.getText().toString().trim());
            }

            if (Constants.SCHOOL_ID.equals("43000")) {
                detailsEntity.setDepartment_id1(departmentId);
                detailsEntity.setDepartment_id2(departmentId1);
            }
            // The scale JSON is written only for a new activity. In edit mode the values from the
            // fetched entity are kept.
            if (TextUtils.isEmpty(cid)) {
                detailsEntity.setScale(choosePeopleJson);
                detailsEntity.setManageScale(supplementaryPeopleJson);
                detailsEntity.setAuditorScale(auditorScalePeopleJson);
            }
            // "img" is added only when an image exists. "data" always carries the entity to
            // TActivityAddTwoActivity, which finishes the submission.
            if (imgList != null && imgList.size() > 0) {
                bundle.putString("img", imgList.get(0).getPath());
            }
            bundle.putSerializable("data", detailsEntity);
            readyGo(TActivityAddTwoActivity.class, bundle);
        }
    }
}
