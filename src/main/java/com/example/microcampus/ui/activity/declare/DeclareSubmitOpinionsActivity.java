/*
 * Forwards a declaration to a chosen person with an optional note. The person comes back from a
 * picker in onActivityResult as a JSON string. That string is kept in json_transfer for the
 * request and parsed into personAdapter for display. Submit needs both to be present, then posts
 * apply_id, the trimmed note and the JSON. On a "success" reply it broadcasts "com.declare_home",
 * sets result 1 and finishes. The back arrow finishes without setting any result.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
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
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreTwoAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 申报转交：选择转交人、填写意见后提交，成功后以结果码 1 返回
 */
public class DeclareSubmitOpinionsActivity extends BaseActivity implements View.OnClickListener {
    public static final int REQUEST_CODE2 = 200;           //选择转交人（LeveDataItemMoreTwoAdapter 使用）
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * Set only after a "success" reply, so the caller sees it only when the transfer went through.
     */
    private final int RESULT_CODE = 1;

    private ImageView ivBack;
    private TextView tvRight;
    private EditText etEditText;
    private RecyclerView rvPerson;
    private LeveDataItemMoreTwoAdapter personAdapter;

    /**
     * Read without a default, so it is null when the extra is absent, and it is sent as is.
     */
    private String apply_id;
    /**
     * Null until a picker result arrives; submit refuses to run while it is empty.
     */
    private String json_transfer;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_submit_opinions;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        apply_id = extras.getString("apply_id");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        ivBack = (ImageView) findViewById(R.id.iv_submit_opinions_back);
        tvRight = (TextView) findViewById(R.id.tv_submit_opinions_right);
        etEditText = (EditText) findViewById(R.id.et_submit_opinions_content);
        rvPerson = (RecyclerView) findViewById(R.id.rv_submit_opinions_person);
        ivBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        rvPerson.setLayoutManager(new GridLayoutManager(this, 5));
        personAdapter = new LeveDataItemMoreTwoAdapter(this, 1);
        rvPerson.setAdapter(personAdapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View view) {
        BaseTools.closeKeyBord(this);
        if (view == ivBack) {
            finish();
        } else if (view == tvRight) {
            // Both must hold: if parsing a picker result failed, json_transfer is set but the grid
            // is empty, and submit is still refused.
            if (TextUtils.isEmpty(json_transfer) || personAdapter.getDataSource().size() == 0) {
                ToastUtil.showShort(this, "请选择转交人");
                return;
            }
            // The note is trimmed and may be empty; nothing checks it.
            String memo = etEditText.getText().toString().trim();
            HttpPost.getDataDialog(this, DeclareApiPresent.getDeclareTransfer(apply_id, memo, json_transfer), new SuccessListenter() {
                @Override
                public void success(String json) {
                    // Any reply other than "success" does nothing, and the screen stays open for
                    // another try.
                    if ("success".equals(FastJsonTo.StringToObject(DeclareSubmitOpinionsActivity.this, json, String.class))) {
                        ToastUtil.showShort(DeclareSubmitOpinionsActivity.this, getString(R.string.success));
                        LocalBroadcastManager.getInstance(DeclareSubmitOpinionsActivity.this).sendBroadcast(new Intent("com.declare_home"));
                        setResult(RESULT_CODE);
                        finish();
                    }
                }

                @Override
                public void fail(String msg) {
                    Toast.makeText(DeclareSubmitOpinionsActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code, result code, or no Intent are ignored, and the
        // earlier selection stays.
        if (requestCode == REQUEST_CODE2 && resultCode == HIERARCHY_RESULT_CODE && data != null) {
            // Stored before parsing because the request sends this raw string, not the parsed
            // list.
            json_transfer = data.getStringExtra("json_string");
            try {
                List<LevelData> levelDatas = JSON.parseArray(json_transfer, LevelData.class);
                personAdapter.setData(levelDatas);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
