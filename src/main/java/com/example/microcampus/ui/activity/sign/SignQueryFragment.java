/*
 * Collects the criteria for a sign-in query: a start and end time, an optional course keyword, and
 * a list of people given as LevelData JSON. setFragment stores the type and JSON in the arguments.
 * initViewsAndEvents reads them, fills the people grid, sets today's 00:00–23:59 as the default
 * range, and wires date pickers that refuse an inverted range. onClick validates the input and
 * opens SignCourseQureyListActivity for type 2, or SignSearchActivity otherwise. onActivityResult
 * replaces the people list with a new selection.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.leave.LeveDataItemMoreAdapter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SignQueryFragment extends BaseFragment {

    @BindView(R.id.tv_sign_course_query_star)
    TextView tvSignCourseQueryStar;
    @BindView(R.id.tv_sign_course_query_end)
    TextView tvSignCourseQueryEnd;
    @BindView(R.id.tv_sign_course_query_course)
    EditText tvSignCourseQueryCourse;
    @BindView(R.id.ll_sign_course_query_addPeople_2)
    LinearLayout llSignCourseQueryAddPeople2;
    @BindView(R.id.recyclerView_sign_course_query_addPeople)
    RecyclerView recyclerViewSignCourseQueryAddPeople;
    @BindView(R.id.activity_sign_course_query)
    LinearLayout activitySignCourseQuery;

    /**
     * One picker for each end of the range. Both are created in initViewsAndEvents, and onClick
     * creates them again if they are null.
     */
    private DateSelectWindow dateSelectWindowStar;
    private DateSelectWindow dateSelectWindowEnd;
    LeveDataItemMoreAdapter leveDataItemMoreAdapter;
    /**
     * onActivityResult reacts only to request 100 returned with result 201.
     */
    public static final int REQUEST_CODE = 100;
    public static final int HIERARCHY_RESULT_CODE = 201;
    /**
     * The sign-in type from the "type" argument, 0 by default. Type 2 hides the keyword box and
     * leads search to the course list.
     */
    int state = 0;
    /**
     * A JSON array of the selected people. Empty, null or "[]" blocks the search in onClick.
     */
    private String jsonString = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_sign_query;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments, state stays 0 and jsonString stays "", so the grid starts empty.
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            state = bundle.getInt("type", 0);
            jsonString = bundle.getString("json_string");
        }

        recyclerViewSignCourseQueryAddPeople.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        leveDataItemMoreAdapter = new LeveDataItemMoreAdapter(getActivity(), 4);
        recyclerViewSignCourseQueryAddPeople.setAdapter(leveDataItemMoreAdapter);

        if (!TextUtils.isEmpty(jsonString)) {
            // Only a non-empty parsed list is handed to the adapter.
            List<LevelData> levelData = JSON.parseArray(jsonString, LevelData.class);

            if (levelData != null && levelData.size() > 0) {
                leveDataItemMoreAdapter.setData(levelData);
            }
        }

        dateSelectWindowStar = new DateSelectWindow(getActivity());
        dateSelectWindowEnd = new DateSelectWindow(getActivity());
        // A newly picked start is kept only when no end is set or BaseTools.TimeCompare(date,
        // endTime) is true. Otherwise a toast appears and the previous start remains.
        dateSelectWindowStar.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String date) {
                String endTime = tvSignCourseQueryEnd.getText().toString();

                if (!TextUtils.isEmpty(endTime)) {
                    if (!BaseTools.TimeCompare(date, endTime)) {
                        ToastUtil.showShort(getActivity(),
                                getString(R.string.start_less_than_end));
                    } else {
                        tvSignCourseQueryStar.setText(date);
                    }

                } else {
                    tvSignCourseQueryStar.setText(date);
                }
            }
        });

        // Mirrors the start picker: a new end is rejected with a toast when a start is set and
        // TimeCompare(starTime, date) is false.
        dateSelectWindowEnd.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String date) {
                String starTime = tvSignCourseQueryStar.getText().toString();

                if (!TextUtils.isEmpty(starTime)) {

                    if (!BaseTools.TimeCompare(starTime, date)) {
                        ToastUtil.showShort(getActivity(),
                                getString(R.string.end_greater_than_start));
                    } else {
                        tvSignCourseQueryEnd.setText(date);
                    }
                } else {
                    tvSignCourseQueryEnd.setText(date);
                }

            }
        });

        // The default range is the whole of today. The times are literal text in the pattern, and
        // the month and day are not zero-padded.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d 00:00");

        long currentTimeMillis = System.currentTimeMillis();

        String date = formatter.format(new Date(currentTimeMillis));
        tvSignCourseQueryStar.setText(date);

        SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-M-d 23:59");
        String date2 = formatter2.format(new Date(currentTimeMillis));
        tvSignCourseQueryEnd.setText(date2);

        // Each picker is given the default text so it opens on the current value.
        dateSelectWindowStar.setDate(tvSignCourseQueryStar.getText().toString());
        dateSelectWindowEnd.setDate(tvSignCourseQueryEnd.getText().toString());

        setTitle(state);
    }

    /**
     * Type 2 hides the keyword box. Constants.IDENTITY 0 hides the people row and 1 shows it; any
     * other value leaves that row as it is.
     */
    private void setTitle(int type) {

        // 类型2不能按课程搜索
        if (type == 2) {
            tvSignCourseQueryCourse.setVisibility(View.GONE);

        } else {
            tvSignCourseQueryCourse.setVisibility(View.VISIBLE);

        }

        if (Constants.IDENTITY == 0) {
            llSignCourseQueryAddPeople2.setVisibility(View.GONE);

        }

        if (Constants.IDENTITY == 1) {
            llSignCourseQueryAddPeople2.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Factory that puts type and jsonString into the arguments, so initViewsAndEvents can read
     * them back when the fragment is set up.
     */
    public static SignQueryFragment setFragment(int type, String jsonString) {
        SignQueryFragment signCourseQueryView = new SignQueryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("json_string", jsonString);
        signCourseQueryView.setArguments(bundle);
        return signCourseQueryView;
    }


    /**
     * Closes the soft keyboard first, so it does not cover a picker opened as a drop-down.
     */
    public void onClick(View v) {
        BaseTools.closeKeyBord(getActivity());

        switch (v.getId()) {
            case R.id.tv_sign_course_query_end:
                if (dateSelectWindowEnd == null) {
                    dateSelectWindowEnd = new DateSelectWindow(getActivity());
                }

                dateSelectWindowEnd.showAsDropDown(activitySignCourseQuery);
                break;
            // Checks run in order: people selected, start time, end time. Each failure shows a
            // toast and returns without navigating.
            case R.id.tv_sign_course_query_search:
                Bundle bundle = new Bundle();

                if (!TextUtils.isEmpty(jsonString) && !jsonString.equals("[]")) {
                    bundle.putString("json_string", jsonString);

                } else {
                    ToastUtil.showShort(getActivity(),
                            getString(R.string.select_sign_in_people));
                    return;
                }

                String start = tvSignCourseQueryStar.getText().toString();

                String end = tvSignCourseQueryEnd.getText().toString();

                if (TextUtils.isEmpty(start)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.input_please_select_start_time));
                    return;
                }

                if (TextUtils.isEmpty(end)) {
                    ToastUtil.showShort(getActivity(), getString(R.string.input_please_select_end_time));
                    return;
                }

                SignEntity signEntity = new SignEntity();
                // Both times are converted with BaseTools.dataToString before they go into
                // SignEntity, together with the type.
                signEntity.setSign_in_start(BaseTools.dataToString(start));
                signEntity.setSign_in_end(BaseTools.dataToString(end));
                signEntity.setSign_in_type(state);

                bundle.putSerializable("signEntity", signEntity);

                // The keyword is always put into the bundle, as "" when the field is blank after
                // trimming.
                String keyword = tvSignCourseQueryCourse.getText().toString().trim();

                if (TextUtils.isEmpty(keyword)) {
                    bundle.putString("keyword", "");
                } else {
                    bundle.putString("keyword", keyword);
                }
                //类型2进入课程签到列表
                if (state == 2) {
                    readyGo(SignCourseQureyListActivity.class, bundle);
                } else {
                    readyGo(SignSearchActivity.class, bundle);
                }

                break;
            case R.id.tv_sign_course_query_star:
                if (dateSelectWindowStar == null) {
                    dateSelectWindowStar = new DateSelectWindow(getActivity());
                }
                dateSelectWindowStar.showAsDropDown(activitySignCourseQuery);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The data intent is read without a null check. jsonString is replaced before parsing, so
        // even if parsing fails and the toast shows, the next search sends the new string.
        if (requestCode == REQUEST_CODE && resultCode == HIERARCHY_RESULT_CODE) {
            String dataStr = data.getStringExtra("json_string");
            jsonString = dataStr;

            try {
                List<LevelData> levelData = JSON.parseArray(dataStr, LevelData.class);
                leveDataItemMoreAdapter.setData(levelData);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getString(R.string.error_parse_data_error),
                        Toast.LENGTH_SHORT).show();

            }


        }

    }

    /**
     * Nothing is loaded here; all of the fragment's data comes from its arguments and activity
     * results.
     */
    @Override
    protected void loadData() {


    }

}
