/*
 * Lets the user choose a start date, an end date and, for types other than "1", a set of people,
 * then opens LeaveScreenListActivity with those filters. The type comes from the extras in
 * getBundleExtras and is dereferenced in initViewsAndEvents, onResume and onPause, so it must
 * already be set when those run. Both date fields share one DateSelectWindow, and is_start decides
 * which field a picked date goes to. The people selection comes back as a JSON string through
 * onActivityResult, where it is shown in the grid and kept for the final bundle.
 */
package com.example.microcampus.ui.activity.leave;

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
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

//请假设置筛选条件
public class LeaveScreenActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_leave_screen_back)
    ImageView iv_back;
    @BindView(R.id.tv_leave_screen_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_leave_screen_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_leave_screen_right)
    TextView tv_right;
    @BindView(R.id.rv_leave_screen_recyclerView)
    RecyclerView rv_recyclerView;
    @BindView(R.id.ll_leave_screen_people)
    LinearLayout ll_people;
    private DateSelectWindow window;
    /**
     * True means the next picked date is the start date; onClick sets it just before showing the
     * window.
     */
    private boolean is_start = true;
    private String type;
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    /**
     * onActivityResult acts only on this request code together with HIERARCHY_RESULT_CODE (100
     * with 201).
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * Stays null until a people result arrives; it is passed on as the "people" extra exactly as
     * received, so it is null if nobody was chosen.
     */
    String jsonString;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_screen;
    }

    @Override
    protected void initViewsAndEvents() {
        tv_start_time.setOnClickListener(this);
        tv_end_time.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        // Lays out the selected people as a grid of five columns.
        rv_recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(this, 4);
        rv_recyclerView.setAdapter(leveDataItemMoreAdapter);

        window = new DateSelectWindow(this);
        window.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                // A new date is accepted only if BaseTools.TimeCompare(start, end) returns true,
                // with the start always as the first argument; otherwise a toast appears and the
                // field keeps its old value.
                if (is_start) {
                    String end = tv_end_time.getText().toString();
                    if (!TextUtils.isEmpty(end)) {
                        if (BaseTools.TimeCompare(time, end)) {
                            tv_start_time.setText(time);
                        } else {
                            ToastUtil.showShort(LeaveScreenActivity.this, getString(R.string.input_greater_than));
                        }
                    } else {
                        tv_start_time.setText(time);
                    }
                } else {
                    String start = tv_start_time.getText().toString();
                    if (!TextUtils.isEmpty(start)) {
                        if (BaseTools.TimeCompare(start, time)) {
                            tv_end_time.setText(time);
                        } else {
                            ToastUtil.showShort(LeaveScreenActivity.this, getString(R.string.input_less_than));
                        }
                    } else {
                        tv_end_time.setText(time);
                    }
                }
            }
        });
        // Type "1" hides the people row, and every other type shows it.
        if (type.equals("1")) {
            ll_people.setVisibility(View.GONE);
        } else {
            ll_people.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics run only when DEBUG is off. The page name is chosen by type "1", "2" or "3",
        // and any other type records no page start but still records the resume.
        if (!Constants.DEBUG) {
            if (type.equals("1")) {
                MobclickAgent.onPageStart(getString(R.string.leave_me_applied_screen));
            }else if (type.equals("2")){
                MobclickAgent.onPageStart(getString(R.string.leave_my_approval_screen));

            }else if (type.equals("3")){
                MobclickAgent.onPageStart(getString(R.string.leave_copy_me_screen));

            }
            MobclickAgent.onResume(this);          //统计时长
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same names as onResume, so that each page start has a matching page end.
        if (!Constants.DEBUG) {
            if (type.equals("1")) {
                MobclickAgent.onPageEnd(getString(R.string.leave_me_applied_screen));
            }else if (type.equals("2")){
                MobclickAgent.onPageEnd(getString(R.string.leave_my_approval_screen));

            }else if (type.equals("3")){
                MobclickAgent.onPageEnd(getString(R.string.leave_copy_me_screen));

            }
            MobclickAgent.onPause(this);
        } }


    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Only the "type" extra is read here.
        type = extras.getString("type");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {

            // jsonString is stored before parsing, so it is kept and forwarded even when parsing
            // fails and the grid stays unchanged.
            jsonString = data.getStringExtra("json_string");
            try {
                List<LevelData> array = JSON.parseArray(jsonString, LevelData.class);
                leveDataItemMoreAdapter.setData(array);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(LeaveScreenActivity.this, getString(R.string.error_parse_data_error), Toast.LENGTH_SHORT).show();
            }

        }
    }
    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        } else if (v == tv_end_time) {
            BaseTools.closeKeyBord(this);
            is_start = false;
            // The window is already created in initViewsAndEvents; this check only rebuilds it if
            // it is null.
            if (window == null) {
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(v);

        } else if (v == tv_start_time) {
            BaseTools.closeKeyBord(this);
            is_start = true;
            if (window == null) {
                window = new DateSelectWindow(this);
            }
            window.showAsDropDown(v);

        } else if (v == tv_right) {
            // The right-hand text acts as the submit action: both dates are required, while people
            // is optional.
            BaseTools.closeKeyBord(this);
            String start_time = tv_start_time.getText().toString();
            String end_time = tv_end_time.getText().toString();
            if (TextUtils.isEmpty(start_time)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_start_time));
            } else if (TextUtils.isEmpty(end_time)) {
                ToastUtil.showShort(this, getString(R.string.input_please_select_end_time));
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("end_time", end_time);
                bundle.putString("start_time", start_time);
                bundle.putString("people", jsonString);
                // The list screen reads these four keys back in its getBundleExtras.
                readyGo(LeaveScreenListActivity.class, bundle);
            }
        }
    }
}
