/*
 * Screen for filing a complaint against an item whose type and id arrive in the launch bundle.
 * loadData fetches the complaint categories into the adapter and preselects the first one. Tapping
 * another row calls back into this activity, which replaces type_id. The confirm button rejects
 * empty text, then posts the item type, item id, chosen category and text, and shows the dialog
 * only when the reply's "ret" is true. type_id is the state shared by the load step, the row
 * callback and submission.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.ComplainDialog;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class ComplainActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView rvComplainTypeList;
    EditText etComplainDescribe;
    TextView tvComplainTxtNum;
    TextView tvComplainEnsure;
    ScrollView scrollViewComplain;

    private ComplainDialog mDialog;
    private ComplainTypeAdapter adapter;

    /**
     * Read once from the launch bundle and passed unchanged to the report request; they stay null
     * if the bundle lacks the keys.
     */
    private String gp_type, gp_id;
    /**
     * Category id sent with the complaint: set to the first loaded category, then replaced on each
     * new row selection; keeps its initial value if the category list fails or comes back empty.
     */
    private String type_id = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_complain;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        gp_type = bundle.getString("type");
        gp_id = bundle.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(getString(R.string.complain));
        toolbarBack.setOnClickListener(this);
        tvComplainEnsure.setOnClickListener(this);

        rvComplainTypeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Built once here and shown only after a submission the server accepts.
        mDialog = new ComplainDialog(this);

        adapter = new ComplainTypeAdapter(this);
        rvComplainTypeList.setAdapter(adapter);
        // The adapter calls this only when a row other than the current one is tapped; the
        // position indexes the adapter's own data, which is the list loadData supplied.
        adapter.setOnCloseListener(new ComplainTypeAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                type_id = adapter.getDataSource().get(position).getId();
            }
        });

        etComplainDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(s != null){
                    int count = s.length();
                    tvComplainTxtNum.setText(count + getString(R.string.complain_txt_num));
                }
            }
        });

        etComplainDescribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击输入框时若软键盘已显示则隐藏
                if (BaseTools.isSoftShowing(ComplainActivity.this)) {
                    BaseTools.closeKeyBord(ComplainActivity.this);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Compared by identity against the toolbar back view and the confirm view; any other view
        // reaching this listener does nothing.
        if (v == toolbarBack) {
            finish();
        } else if (v == tvComplainEnsure) {
            String complain = etComplainDescribe.getText().toString();
            // TextUtils.isEmpty rejects only null or zero-length text, so whitespace-only input
            // still gets sent.
            if (TextUtils.isEmpty(complain)) {
                ToastUtil.showShort(this, getString(R.string.input_complaint_details));
                return;
            }
            HttpPost.getDataDialog(this, ApiPresent.addReport(gp_type, gp_id, type_id, complain), new SuccessListenter() {
                @Override
                public void success(String result) {
                    // Boolean.TRUE.equals treats a missing or null "ret" as false, so no dialog
                    // and no toast appear in that case.
                    boolean ret = Boolean.TRUE.equals(FastJsonTo.StringToObject(ComplainActivity.this, result, Boolean.class, "ret"));
                    if (ret) {
                        if (mDialog != null) {
                            mDialog.showDialog();
                        }
                    }
                }

                @Override
                public void fail(String result) {
                    // The failure text is toasted while the typed complaint stays in the field, so
                    // the user can resend.
                    ToastUtil.showShort(ComplainActivity.this, result);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // before() switches the screen to its loading state ahead of the request; success or fail
        // then replaces it.
        HttpPost.getStringData(this, ApiPresent.getReportTypeList(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<ClassifyEntity> mList = FastJsonTo.StringToList(ComplainActivity.this, result, ClassifyEntity.class, "reportTypeData");
                if (mList != null && mList.size() > 0) {
                    adapter.setData(mList);
                    // Matches the adapter's default selected row 0, so the highlighted row and
                    // type_id agree before any tap.
                    type_id = mList.get(0).getId();
                }
            }

            @Override
            public void fail(String result) {
                showError(result);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }
}
