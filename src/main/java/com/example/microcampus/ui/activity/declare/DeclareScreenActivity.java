/*
 * A filter form for declarations. The user picks start and end dates from one drop-down date
 * picker and may add people chosen on another screen, then confirms to open
 * DeclareScreenListActivity with those values. The "type" string from the launching bundle decides
 * whether the people row shows and which analytics page names are recorded. It must be set by
 * getBundleExtras before initViewsAndEvents or onResume reads it. The is_start flag, set by
 * whichever date field was tapped, sends the picker's single callback to the right field. Each
 * pick is checked with BaseTools.TimeCompare against the other field before it is accepted.
 */
package com.example.microcampus.ui.activity.declare;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DeclareScreenActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_leave_screen_people)
    LinearLayout ll_people;
    @BindView(R.id.iv_declare_screen_back)
    ImageView iv_back;
    @BindView(R.id.tv_declare_screen_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_declare_screen_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_declare_screen_right)
    TextView tv_right;
    @BindView(R.id.rv_declare_screen_recyclerView)
    RecyclerView rv_recyclerView;
    /**
     * One picker serves both date fields; is_start tells its callback which field to fill.
     */
    private DateSelectWindow window;
    /**
     * Set again before each showAsDropDown, so it always reflects the field tapped last.
     */
    private boolean is_start = true;
    private String type;
    public static final int REQUEST_CODE = 100;
    /**
     * This result code, together with REQUEST_CODE, is required before the people JSON is read.
     */
    public static final int HIERARCHY_RESULT_CODE = 0Xc9; // 201
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    /**
     * Raw JSON of the chosen people, forwarded unchanged as "people"; it stays null if nobody was
     * picked.
     */
    String jsonString;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_screen;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        // The chosen people are shown five to a row.
        rv_recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        // The adapter gets its items only through setData in onActivityResult.
        rv_recyclerView.setAdapter(leveDataItemMoreAdapter);

        window = new DateSelectWindow(DeclareScreenActivity.this);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String data) {
                // For example, if the end field already holds a date, a picked start date is kept
                // only when TimeCompare(data, end) is true; otherwise a toast appears and the
                // field is unchanged. If the other field is empty, the pick is accepted without a
                // check.
                if (is_start) {
                    String end_time = tv_end_time.getText().toString();
                    if (!TextUtils.isEmpty(end_time)) {
                        if (BaseTools.TimeCompare(data, end_time)) {
                            tv_start_time.setText(data);
                        } else {
                            ToastUtil.showShort(DeclareScreenActivity.this, getString(R.string.input_greater_than));
                        }
                    } else {
                        tv_start_time.setText(data);
                    }
                } else {
                    String start_time = tv_start_time.getText().toString();
                    if (!TextUtils.isEmpty(start_time)) {
                        // The argument order (start, then end) matches the start-date branch, so
                        // both branches apply the same comparison.
                        if (BaseTools.TimeCompare(start_time, data)) {
                            tv_end_time.setText(data);
                        } else {
                            ToastUtil.showShort(DeclareScreenActivity.this, getString(R.string.input_less_than));
                        }
                    } else {
                        tv_end_time.setText(data);
                    }
                }
            }
        });
        // A type of "1" hides the people row, and any other value shows it.
        if (type.equals("1")) {
            ll_people.setVisibility(View.GONE);
        } else {
            ll_people.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics run only when DEBUG is off. The page name depends on type "1", "2" or "3"; any
        // other type records no page start, but onResume is still reported.
        if (!Constants.DEBUG) {
            if (type.equals("1")) {
                MobclickAgent.onPageStart(getString(R.string.declaration_my_application_screen));
            } else if (type.equals("2")) {
                MobclickAgent.onPageStart(getString(R.string.declaration_pending_my_approval_screen));
            } else if (type.equals("3")) {
                MobclickAgent.onPageStart(getString(R.string.declaration_copy_me_screen));
            }
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!Constants.DEBUG) {
            // onPageEnd must receive the same name that onResume passed to onPageStart, so the
            // branches mirror each other.
            if (type.equals("1")) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_my_application_screen));
            } else if (type.equals("2")) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_pending_my_approval_screen));
            } else if (type.equals("3")) {
                MobclickAgent.onPageEnd(getString(R.string.declaration_copy_me_screen));
            }
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // type is read in initViewsAndEvents, onResume and onPause, and is passed on to the result
        // list.
        type = extras.getString("type");
    }

    /**
     * Nothing is fetched here; the form is filled in locally.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            // Stored before parsing, so if parsing fails the raw text is still forwarded when the
            // user confirms.
            jsonString = data.getStringExtra("json_string");
            try {
                // Expects a JSON array of LevelData; any exception is caught, logged and reported
                // with a toast, and the adapter keeps its previous data.
                List<LevelData> list = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(list);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every branch returns, so each click acts on exactly one view.
        if (v == iv_back) {
            finish();
            return;
        }
        if (v == tv_end_time) {
            BaseTools.closeKeyBord(this);
            // Set before the picker opens, so its callback writes to the end field.
            is_start = false;
            if (window == null) {
                window = new DateSelectWindow(DeclareScreenActivity.this);
            }
            window.showAsDropDown(v);
            return;
        }
        if (v == tv_start_time) {
            BaseTools.closeKeyBord(this);
            is_start = true;
            if (window == null) {
                window = new DateSelectWindow(DeclareScreenActivity.this);
            }
            window.showAsDropDown(v);
            return;
        }
        if (v == tv_right) {
            BaseTools.closeKeyBord(this);
            String start_time = tv_start_time.getText().toString();
            String end_time = tv_end_time.getText().toString();
            // Both dates are required. People are optional, and a null jsonString is forwarded as
            // it is.
            if (TextUtils.isEmpty(start_time)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_start_time));
                return;
            }
            if (TextUtils.isEmpty(end_time)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_end_time));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("end_time", end_time);
            bundle.putString("start_time", start_time);
            bundle.putString("people", jsonString);
            // type passes through unchanged, so the result list builds its title and request from
            // the same value.
            readyGo(DeclareScreenListActivity.class, bundle);
        }
    }
}
