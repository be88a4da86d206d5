/*
 * Collects a declaration's title, content, pictures, approvers and copy recipients, then posts
 * them in one request. Pictures arrive through resultCallback into picEntityList, which the
 * picture row shows and which a tap shrinks. Approvers and copy recipients arrive in
 * onActivityResult as JSON strings. Each string is kept as is for the request and also parsed into
 * its grid adapter for display. Submit checks title, content and at least one approver in that
 * order before publish sends everything. On a "success" reply it broadcasts "com.declare_home",
 * sets result 2 and finishes.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.DeclareApiPresent;
import com.example.microcampus.config.PictureSelectorConfig;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.leave.LeaveImgAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.luck.picture.lib.model.PictureConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起申报：标题、内容、审批人、抄送人、图片（同 LeaveInitiateActivity）
 */
public class DeclareInitiateActivity extends BaseActivity implements View.OnClickListener {
    //选择人员返回Code（LeveDataItemMoreAdapter 用 100 选抄送人，LeveDataItemMoreTwoAdapter 用 200 选审批人）
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * onActivityResult routes picker results by these values, so they must stay equal to the codes
     * the adapters start the picker with.
     */
    public static final int REQUEST_CODE = 100;
    public static final int REQUEST_CODE2 = 200;

    private EditText etTitle;
    private EditText etContent;
    private RecyclerView rvImg;
    private ImageView ivPhotograph;
    private RecyclerView rvApprover;
    private RecyclerView rvCopyPerson;
    private TextView tvSubmit;

    /**
     * Stays null until a copy-recipient result arrives, and is then sent as is, so a declaration
     * with no copy recipients passes null to the request.
     */
    private String json_copy;
    /**
     * Submit never checks this string directly. It relies on approverAdapter holding data, which
     * is filled from this same string.
     */
    private String json_approver;
    /**
     * This one list is handed to the picture adapter, the preview and the request, and every
     * change to it is followed by notifyDataSetChanged to keep the row in step.
     */
    private List<LocalMedia> picEntityList = new ArrayList<>();
    private LeaveImgAdapter picAdapter;
    private LeveDataItemMoreAdapter copyAdapter;
    private LeveDataItemMoreTwoAdapter approverAdapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_initiate;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("发起申报");
        etTitle = (EditText) findViewById(R.id.et_declare_initiate_title);
        etContent = (EditText) findViewById(R.id.et_declare_initiate_content);
        rvImg = (RecyclerView) findViewById(R.id.rv_declare_initiate_img);
        ivPhotograph = (ImageView) findViewById(R.id.iv_declare_initiate_photograph);
        rvApprover = (RecyclerView) findViewById(R.id.rv_declare_initiate_approver);
        rvCopyPerson = (RecyclerView) findViewById(R.id.rv_declare_initiate_copy_person);
        tvSubmit = (TextView) findViewById(R.id.tv_declare_initiate_submit);

        rvImg.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        picAdapter = new LeaveImgAdapter(picEntityList, "1");
        rvImg.setAdapter(picAdapter);
        picAdapter.setOnItemClickListener(new LeaveImgAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores positions past the end; with three pictures, a tap reporting position 3
                // removes nothing.
                if (picEntityList.size() > position) {
                    picEntityList.remove(position);
                    picAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onViewPicture(int position) {
                // The preview gets the whole list and the tapped index, so it can page through all
                // selected pictures.
                PictureConfig.getPictureConfig().externalPicturePreview(DeclareInitiateActivity.this, position, picEntityList);
            }
        });

        rvApprover.setLayoutManager(new GridLayoutManager(this, 5));
        approverAdapter = new LeveDataItemMoreTwoAdapter(this, 4);
        rvApprover.setAdapter(approverAdapter);
        rvCopyPerson.setLayoutManager(new GridLayoutManager(this, 5));
        copyAdapter = new LeveDataItemMoreAdapter(this, 4);
        rvCopyPerson.setAdapter(copyAdapter);

        // Both clickable views share onClick, which tells them apart by identity.
        ivPhotograph.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    private PictureConfig.OnSelectResultCallback resultCallback = new PictureConfig.OnSelectResultCallback() {
        @Override
        public void onSelectSuccess(List<LocalMedia> resultList) {
            // Selections are appended rather than replacing: picking two pictures and then three
            // more leaves five in the list.
            picEntityList.addAll(resultList);
            picAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onClick(View v) {
        // Runs for every click before branching, so the keyboard is hidden whether picking photos
        // or submitting.
        BaseTools.closeKeyBord(this);
        if (v == ivPhotograph) {
            // The picker is set up fresh on each tap with an empty preselected list; earlier picks
            // are kept only because the callback appends.
            PictureConfig.init(PictureSelectorConfig.getConfig(this, true, new ArrayList<LocalMedia>(), 9));
            PictureConfig.getPictureConfig().openPhoto(this, resultCallback);
        } else if (v == tvSubmit) {
            String title = etTitle.getText().toString().trim();
            String content = etContent.getText().toString().trim();
            // The field's hint doubles as the error text, so an empty title shows the title hint
            // as a toast.
            if (TextUtils.isEmpty(title)) {
                ToastUtil.showShort(this, etTitle.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShort(this, etContent.getHint().toString());
                return;
            }
            // Only approvers are required; copy recipients and pictures may be left out.
            if (approverAdapter.getDataSource().size() == 0) {
                ToastUtil.showShort(this, getString(R.string.input_please_add_approver));
                return;
            }
            publish(title, content);
        }
    }

    private void publish(String title, String content) {
        HttpPost.getDataDialog(this, DeclareApiPresent.addDeclareData(title, content, json_approver, json_copy, picEntityList, null), new SuccessListenter() {
            @Override
            public void success(String json) {
                // The reply is converted to a String and compared with "success"; any other value
                // does nothing, and the screen stays open.
                if ("success".equals(FastJsonTo.StringToObject(DeclareInitiateActivity.this, json, String.class))) {
                    ToastUtil.showShort(DeclareInitiateActivity.this, getString(R.string.success));
                    LocalBroadcastManager.getInstance(DeclareInitiateActivity.this).sendBroadcast(new Intent("com.declare_home"));
                    // Result code 2 lets the caller tell a completed submit apart from leaving the
                    // screen without one.
                    setResult(2);
                    finish();
                }
            }

            @Override
            public void fail(String msg) {
                Toast.makeText(DeclareInitiateActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other result code or no Intent are ignored, so backing out of a picker
        // keeps the earlier selection.
        if (resultCode != HIERARCHY_RESULT_CODE || data == null) {
            return;
        }
        try {
            // Each branch stores the raw JSON before parsing it, because the request later sends
            // the string, not the parsed list.
            if (requestCode == REQUEST_CODE) {          //选择抄送人
                json_copy = data.getStringExtra("json_string");
                copyAdapter.setData(JSON.parseArray(json_copy, LevelData.class));
            } else if (requestCode == REQUEST_CODE2) {  //选择审批人
                json_approver = data.getStringExtra("json_string");
                approverAdapter.setData(JSON.parseArray(json_approver, LevelData.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A malformed picker result only shows a toast; the screen stays usable.
            Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
        }
    }
}
