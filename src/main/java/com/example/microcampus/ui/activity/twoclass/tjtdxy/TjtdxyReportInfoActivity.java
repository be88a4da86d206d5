/*
 * Shows the report entries for one label and term, loaded through searchScore, and lets the user
 * move down into child labels on the same screen. getBundleExtras supplies the id, label, name and
 * term. initViewsAndEvents sets up the title bar and adapter, and loadData makes the first
 * request. Tapping a row whose has_next is "1" calls refreshData, which keeps the same id and
 * term, uses the row's id as the label, and replaces both the list and the title. Both requests
 * write into labelList, the list held by the adapter. Back and the back icon both finish with
 * RESULT_OK.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyReportInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_tjtdxy_report_info_tList)
    RecyclerView rvTjtdxyReportInfoTList;

    /**
     * Request parameters; they stay empty strings unless getBundleExtras copies them from a
     * non-null extras bundle.
     */
    private String id = "";
    private String labelId = "";
    private String name = "";
    private String termStr = "";


    private TjtdxyReportAdapter adapter;
    /**
     * The list given to the adapter; each successful response with entries clears it and refills
     * it.
     */
    private List<TjtdxyReportEntity.ReportDetailEntity> labelList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        // Only identity 1 gets a status bar tinted with the colour from TwoClassUtil.wordColor().
        if (Constants.IDENTITY == 1) {
            StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        }
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        // Identity 1 uses the white title bar and every other identity uses the black one. The
        // title text itself is set later in loadData or refreshData.
        if (Constants.IDENTITY == 1) {
            setTwoClassWhiteTitleShow("");
        } else {
            setTwoClassBlackTitleShow("");

        }
        ivTwoClassBack.setOnClickListener(this);

        rvTjtdxyReportInfoTList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTjtdxyReportInfoTList.setNestedScrollingEnabled(false);
        // The list does not scroll on its own; fixed size means changes to the adapter's contents
        // do not change the RecyclerView's size.
        rvTjtdxyReportInfoTList.setHasFixedSize(true);

        adapter = new TjtdxyReportAdapter(this);
        rvTjtdxyReportInfoTList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TjtdxyReportAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Only rows flagged "1" open a deeper level; taps on other rows do nothing.
                if ("1".equals(adapter.getDataSource().get(position).getHas_next())) {
                    refreshData(adapter.getDataSource().get(position).getId(), adapter.getDataSource().get(position).getName());
                }
            }
        });
    }

    private void refreshData(String labelId, String name) {
        // Unlike loadData, this request shows no loading or empty state. The title and list change
        // only when the response has entries, so a child level with no entries leaves the current
        // view as it is.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore(id, labelId, termStr), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyReportInfoActivity.this, response, TjtdxyReportEntity.class);
                if (entity != null) {
                    if (entity.getScore_info() != null && entity.getScore_info().size() > 0) {
                        tvTwoClassTitle.setText(name);
                        labelList.clear();
                        labelList.addAll(entity.getScore_info());
                        adapter.setData(labelList);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TjtdxyReportInfoActivity.this, error);
            }
        });
    }

    @Override
    protected void loadData() {
        // Falls back to the title "查看学生" when no name was passed in.
        if (!TextUtils.isEmpty(name)) {
            tvTwoClassTitle.setText(name);
        } else {
            tvTwoClassTitle.setText("查看学生");
        }
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore(id, labelId, termStr), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String response) {
                showSuccess();
                TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyReportInfoActivity.this, response, TjtdxyReportEntity.class);
                // If the response cannot be turned into an entity, the screen stays in its success
                // state with the list unchanged.
                if (entity != null) {
                    if (entity.getScore_info() != null && entity.getScore_info().size() > 0) {
                        labelList.clear();
                        labelList.addAll(entity.getScore_info());
                        adapter.setData(labelList);
                    } else {
                        // A null or empty score_info shows the empty state instead of an empty
                        // list.
                        showEmpty("",0);
                    }


                }
            }

            @Override
            public void fail(String error) {
                // Leaves the loading state before showing the error, so the loading indicator does
                // not stay on screen.
                showSuccess();
                ToastUtil.showShort(TjtdxyReportInfoActivity.this, error);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_report_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id");
            // The extra is read under the key "lableId", spelled this way.
            labelId = extras.getString("lableId");
            name = extras.getString("name");
            termStr = extras.getString("term");
        }
    }

    @Override
    public void onBackPressed() {
        // Returns the same result as the back icon in onClick.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public void onClick(View view) {
        if (view == ivTwoClassBack) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
