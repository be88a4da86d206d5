/*
 * Shows one month's statistics for one unit. initViewsAndEvents reads the id and level arguments,
 * sets the period to the current year and month, builds the year and month drop-down windows and
 * attaches an empty grid adapter. loadData relies on the yearStr and monthStr it sets, and fetches
 * the detail behind a full-page loading state. Picking a year or month updates those fields and
 * calls getData, which repeats the request behind a dialog. Both success paths fill two title
 * labels, two rate texts with their progress rings and the grid, or show the no-record view when
 * the level data is empty.
 */
package com.example.microcampus.ui.activity.statistics;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.entity.StatisticsTitleEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.CircleProgressBar;
import com.example.microcampus.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.circleProgressOne)
    CircleProgressBar circleProgressOne;
    @BindView(R.id.circleProgressTwo)
    CircleProgressBar circleProgressTwo;
    @BindView(R.id.noScrollGridView_statistics)
    NoScrollGridView noScrollGridViewStatistics;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type1_num)
    TextView tvType1Num;
    @BindView(R.id.tv_type2_num)
    TextView tvType2Num;
    @BindView(R.id.ll_layout_data)
    LinearLayout llLayoutData;
    @BindView(R.id.not_record)
    View notRecord;
    /**
     * Drop-down pickers created once in initViewsAndEvents and opened below the tapped label by
     * onClick.
     */
    private SelectItemWindow yearWindow;
    private SelectItemWindow monthWindow;

    /**
     * yearlist holds the previous, current and next year; monthlist holds twelve entries whose id
     * is the two-digit month and whose name is the shown label.
     */
    private List<ListItemEntity> yearlist = new ArrayList<>();
    private List<ListItemEntity> monthlist = new ArrayList<>();
    private StatisticsGridViewAdapter gridViewAdapter;

    /**
     * Taken from the "Statistics_Id" and "Statistics_Level" arguments and sent unchanged with
     * every request; they stay empty when the fragment has no arguments.
     */
    private String idStr = "";
    private String levelStr = "";

    /**
     * The period being queried; every request sends yearStr + monthStr, a four-digit year followed
     * by a two-digit month.
     */
    private String yearStr = "";
    private String monthStr = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initViewsAndEvents() {
        // Bundle.getString returns null for a missing key, so either value can become null even
        // when a bundle is present.
        Bundle bundle = getArguments();
        if (bundle != null) {
            idStr = bundle.getString("Statistics_Id");
            levelStr = bundle.getString("Statistics_Level");
        }

        Calendar calendar = Calendar.getInstance();//可以对每个时间域单独修改
        int yearInt = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January comes back as 0 and is shown and sent as 1.
        int monthInt = calendar.get(Calendar.MONTH) + 1;

        tvYear.setText(String.valueOf(yearInt));
        tvMonth.setText(monthInt + "月份");

        yearStr = String.valueOf(yearInt);
        // Pads to two digits so the request period keeps a fixed width: 3 becomes "03", while 11
        // stays "11".
        if (monthInt < 10) {
            monthStr = "0" + monthInt;
        } else {
            monthStr = monthInt + "";
        }

        // Ids "0" to "2" are only positions, which is why the year listener reads the name rather
        // than the id.
        yearlist.add(new ListItemEntity("0", String.valueOf(yearInt - 1)));
        yearlist.add(new ListItemEntity("1", String.valueOf(yearInt)));
        yearlist.add(new ListItemEntity("2", String.valueOf(yearInt + 1)));

        for (int i = 0; i < 12; i++) {
            // i < 9 covers months 1 to 9: i = 8 gives id "09", and i = 9 gives "10" with no
            // padding.
            if (i < 9) {
                monthlist.add(new ListItemEntity("0" + (i + 1), (i + 1) + "月份"));
            } else {
                monthlist.add(new ListItemEntity((i + 1) + "", (i + 1) + "月份"));
            }
        }

        yearWindow = new SelectItemWindow(getActivity(), yearlist);
        // Passes the label as shown, which has the same form as the names in the list, so the
        // window can mark the current choice.
        yearWindow.setSelected(tvYear.getText().toString());
        yearWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tvYear.setText(yearlist.get(position).getName());
                // The year value is the list name, because the year ids are only positions.
                yearStr = yearlist.get(position).getName();

                // Each pick reloads straight away with the new period and the unchanged id and
                // level.
                getData();
            }
        });

        monthWindow = new SelectItemWindow(getActivity(), monthlist);
        monthWindow.setSelected(tvMonth.getText().toString());
        monthWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tvMonth.setText(monthlist.get(position).getName());
                // The month uses the padded id for the request, while the label shows the name.
                monthStr = monthlist.get(position).getId();
                getData();
            }
        });

        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        // The adapter starts with an empty list; only the two success callbacks fill it.
        gridViewAdapter = new StatisticsGridViewAdapter(getActivity());
        noScrollGridViewStatistics.setAdapter(gridViewAdapter);
    }

    @Override
    protected void loadData() {
        // before() shows the loading state, and both success and fail call showSuccess to leave
        // it. On failure only a toast appears, so the layout keeps whatever it showed before.
        HttpPost.getStringData(this, ApiPresent.getStatisticsDetail(yearStr + monthStr, levelStr, idStr), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                StatisticsTitleEntity entity = FastJsonTo.StringToObject(getActivity(), result, StatisticsTitleEntity.class);
                if (entity != null) {
                    List<String> type = entity.getTitle();
                    // At least two titles are needed. Otherwise the type labels keep their
                    // previous text.
                    if (type != null && type.size() > 1) {
                        tvType1.setText(type.get(0));
                        tvType2.setText(type.get(1));
                    }

                    List<StatisticsTitleEntity.LevelDataBean> leveList = entity.getLevelData();
                    // Only the first level entry is read. A non-empty list shows the data block
                    // and hides the no-record view.
                    if (leveList != null && leveList.size() > 0) {
                        llLayoutData.setVisibility(View.VISIBLE);
                        notRecord.setVisibility(View.GONE);

                        String typeNum1 = leveList.get(0).getActive_rate();
                        // Cuts the text at its last '%': "45.5%" becomes "45.5", which
                        // Double.valueOf turns into 45.5 for the ring, while the label keeps
                        // "45.5%".
                        String typeNum11 = typeNum1.substring(0, typeNum1.lastIndexOf("%"));
                        tvType1Num.setText(typeNum1);
                        circleProgressOne.setProgress(Double.valueOf(typeNum11));

                        String typeNum2 = leveList.get(0).getUse_rate();
                        String typeNum22 = typeNum2.substring(0, typeNum2.lastIndexOf("%"));
                        tvType2Num.setText(typeNum2);
                        circleProgressTwo.setProgress(Double.valueOf(typeNum22));
                        List<StatisticsTitleEntity.DetailBean> detailList = entity.getDetail();
                        // A null or empty detail list leaves the grid showing its previous
                        // contents.
                        if (detailList != null && detailList.size() > 0) {
                            gridViewAdapter.setDetailList(detailList);
                            gridViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llLayoutData.setVisibility(View.GONE);
                        notRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String info) {
                // Leaves the loading state even on failure, so the page is not stuck on the
                // spinner.
                showSuccess();
                ToastUtil.showShort(getActivity(), info);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 数据加载
     */
    private void getData() {
        // Same request and parsing as loadData, but run behind a dialog with no before() hook. On
        // failure it hides the data block and shows the no-record view.
        HttpPost.getDataDialog(this, ApiPresent.getStatisticsDetail(yearStr + monthStr, levelStr, idStr), new SuccessListenter() {
            @Override
            public void success(String result) {
                StatisticsTitleEntity entity = FastJsonTo.StringToObject(getActivity(), result, StatisticsTitleEntity.class);
                if (entity != null) {
                    List<String> type = entity.getTitle();
                    if (type != null && type.size() > 1) {
                        tvType1.setText(type.get(0));
                        tvType2.setText(type.get(1));
                    }

                    List<StatisticsTitleEntity.LevelDataBean> leveList = entity.getLevelData();
                    if (leveList != null && leveList.size() > 0) {
                        llLayoutData.setVisibility(View.VISIBLE);
                        notRecord.setVisibility(View.GONE);

                        String typeNum1 = leveList.get(0).getActive_rate();
                        String typeNum11 = typeNum1.substring(0, typeNum1.lastIndexOf("%"));
                        tvType1Num.setText(typeNum1);
                        circleProgressOne.setProgress(Double.valueOf(typeNum11));

                        String typeNum2 = leveList.get(0).getUse_rate();
                        String typeNum22 = typeNum2.substring(0, typeNum2.lastIndexOf("%"));
                        tvType2Num.setText(typeNum2);
                        circleProgressTwo.setProgress(Double.valueOf(typeNum22));
                        List<StatisticsTitleEntity.DetailBean> detailList = entity.getDetail();
                        if (detailList != null && detailList.size() > 0) {
                            gridViewAdapter.setDetailList(detailList);
                            gridViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        llLayoutData.setVisibility(View.GONE);
                        notRecord.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String info) {
                llLayoutData.setVisibility(View.GONE);
                notRecord.setVisibility(View.VISIBLE);
                ToastUtil.showShort(getActivity(), info);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Views are compared by identity. Only the year and month labels register this listener.
        if (view == tvYear) {
            yearWindow.showAsDropDown(view);
        } else if (view == tvMonth) {
            monthWindow.showAsDropDown(view);
        }
    }
}
