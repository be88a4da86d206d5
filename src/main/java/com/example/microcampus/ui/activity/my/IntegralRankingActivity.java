/*
 * Shows a monthly points ranking: the user picks a year, a month and a range level, and the screen
 * shows their own entry in a header with the ranked list below it. loadData first fetches the list
 * of levels and selects the first one, and only then does getFirstRanking load a ranking. After
 * that, any change of year, month or level calls getRanking. Both requests read the shared
 * yearStr, monthStr and levelStr fields, which together form the query. Year and month use
 * SelectItemWindow pickers, while the level uses a PopupWindow holding a ListView; back, toolbar
 * back and taps on the year or month fields close that popup first.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.IntergralRankingEntity;
import com.example.microcampus.entity.IntergralRankingLevelEntity;
import com.example.microcampus.entity.ListItemEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IntegralRankingActivity extends BaseActivity implements View.OnClickListener {
    XRecyclerView xRecyclerViewIntegralRanking;
    TextView tvYear;
    TextView tvMonth;
    TextView tvRange;
    ImageView img;
    TextView tvName;
    TextView tvSchool;
    TextView tvRanking;
    TextView tvIntegral;
    View notRecord;
    RelativeLayout rlIntegralInfo;

    private SelectItemWindow yearWindow;
    private SelectItemWindow monthWindow;
    private List<ListItemEntity> yearlist = new ArrayList<ListItemEntity>();
    private List<ListItemEntity> monthlist = new ArrayList<ListItemEntity>();
    private IntegralRankingAdapter adapter;
    /**
     * Owned by the activity and handed to listAdapter through setList; item clicks index into it
     * by position, so it must stay the same instance the adapter shows.
     */
    private List<IntergralRankingLevelEntity> rangelist = new ArrayList<IntergralRankingLevelEntity>();
    private IntegralRankingRangeListAdapter listAdapter;
    private PopupWindow popupWindow;
    /**
     * yearStr holds the year text and monthStr a two-digit month, and the two are joined into the
     * period sent to getScoreChart. levelStr stays empty until the level list has loaded.
     */
    private String yearStr = "";
    private String monthStr = "";
    private String levelStr = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_integral_ranking;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.personal_points_ranking));

        // Defaults come from the device clock. Calendar.MONTH counts from zero, so January gives 0
        // and the +1 turns it into 1.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH) + 1;
        tvYear.setText(String.valueOf(year));
        tvMonth.setText(month + getString(R.string.month_));

        yearStr = String.valueOf(year);
        // Pads to two digits so the value matches the ids in monthlist: May gives month 5 and
        // monthStr "05", while November gives "11".
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = month + "";
        }

        // The year picker offers only the current year and the three before it; ids are list
        // positions, and the name is what gets sent.
        yearlist.add(new ListItemEntity("0", String.valueOf(year)));
        yearlist.add(new ListItemEntity("1", String.valueOf(year - 1)));
        yearlist.add(new ListItemEntity("2", String.valueOf(year - 2)));
        yearlist.add(new ListItemEntity("3", String.valueOf(year - 3)));
        // Month ids are zero-padded ("01" to "09", then "10" to "12"). Names are the number plus
        // the month suffix, which is the same text tvMonth shows.
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                monthlist.add(new ListItemEntity("0" + (i + 1), (i + 1) + getString(R.string.month_)));
            } else {
                monthlist.add(new ListItemEntity("" + (i + 1), (i + 1) + getString(R.string.month_)));
            }
        }
        yearWindow = new SelectItemWindow(this, yearlist);
        // setSelected is given the displayed text, which equals the name of the current-year
        // entry.
        yearWindow.setSelected(tvYear.getText().toString());
        yearWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tvYear.setText(yearlist.get(position).getName());
                yearStr = yearlist.get(position).getName();
                getRanking();
            }
        });
        monthWindow = new SelectItemWindow(this, monthlist);
        // tvMonth was set to month plus the same suffix, so this text matches the name of the
        // current month's entry.
        monthWindow.setSelected(tvMonth.getText().toString());
        monthWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
            @Override
            public void onClickComPop(int position) {
                tvMonth.setText(monthlist.get(position).getName());
                // Month sends the padded id rather than the name, because the name carries the
                // display suffix.
                monthStr = monthlist.get(position).getId();
                getRanking();
            }
        });

        toolbarBack.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvRange.setOnClickListener(this);

        xRecyclerViewIntegralRanking.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new IntegralRankingAdapter(this);
        xRecyclerViewIntegralRanking.setAdapter(adapter);
        // With pull refresh off, new data arrives only through loadData and the three selectors.
        xRecyclerViewIntegralRanking.setPullRefreshEnabled(false);
        // Creates listAdapter, which the level request in loadData later fills.
        initPopupWindow();
    }

    private void initPopupWindow() {
        // Inflated without a parent because it becomes the content view of a PopupWindow.
        View viewPopupWindow = LayoutInflater.from(this).inflate(R.layout.popup_integral_ranking, null);
        ListView listView = (ListView) ButterKnife.findById(viewPopupWindow, R.id.listview);
        listAdapter = new IntegralRankingRangeListAdapter(this);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a level updates its label and levelStr, reloads the ranking, then closes
                // the popup.
                tvRange.setText(rangelist.get(position).getName());
                levelStr = rangelist.get(position).getLevel();
                getRanking();
                popupWindow.dismiss();
            }
        });
        // view_background is an area inside the popup layout; tapping it closes the popup as a
        // tap-outside would.
        View view = (View) ButterKnife.findById(viewPopupWindow, R.id.view_background);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(viewPopupWindow,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // img is made visible as the anchor when the popup opens, and every dismiss path hides it
        // again here.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getScoreChartLevel(), new SuccessLoadingListenter() {
            @Override
            public void success(String serviceData) {
                // This local list shadows the field, so the field is reached through
                // IntegralRankingActivity.this below.
                List<IntergralRankingLevelEntity> rangelist = FastJsonTo.StringToList(IntegralRankingActivity.this, serviceData, IntergralRankingLevelEntity.class, "levelList");
                if (rangelist != null && rangelist.size() > 0) {
                    // Clear and addAll keep the same list instance that listAdapter and the click
                    // handler share.
                    IntegralRankingActivity.this.rangelist.clear();
                    IntegralRankingActivity.this.rangelist.addAll(rangelist);
                    listAdapter.setList(IntegralRankingActivity.this.rangelist);
                    // The first level becomes the default, and the first ranking request is made
                    // only after levels arrive, so it always carries a level.
                    tvRange.setText(IntegralRankingActivity.this.rangelist.get(0).getName());
                    levelStr = IntegralRankingActivity.this.rangelist.get(0).getLevel();
                    getFirstRanking();
                } else {
                    // With no levels, the empty state is shown and no ranking is requested.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String exception) {
                showError(exception);
            }

            @Override
            public void before() {
                // The loading state lasts through getFirstRanking, whose before is empty and whose
                // success and fail both call showSuccess.
                showLoading();
            }
        });
    }

    /**
     * Request period is yearStr + monthStr, for example the year text followed by "05". Response
     * handling matches getRanking line for line; only the transport call and listener type differ,
     * so a change to one usually belongs in both.
     */
    private void getFirstRanking() {
        HttpPost.getStringData(this, ApiPresent.getScoreChart(yearStr + monthStr, levelStr), new SuccessLoadingListenter() {
            @Override
            public void success(String serviceData) {
                showSuccess();
                IntergralRankingEntity rankingEntity = FastJsonTo.StringToObject(IntegralRankingActivity.this, serviceData, IntergralRankingEntity.class);
                // If parsing yields null, the header and list keep whatever they showed before.
                if (rankingEntity != null) {

                    List<IntergralRankingEntity.MyChartDataBean> myChartData = rankingEntity.getMyChartData();
                    // The header uses only the first myChartData entry; when there is none, it is
                    // hidden.
                    if (myChartData != null && myChartData.size() > 0) {
                        rlIntegralInfo.setVisibility(View.VISIBLE);
                        tvName.setText(myChartData.get(0).getName());
                        tvSchool.setText(myChartData.get(0).getRemark());
                        tvRanking.setText(myChartData.get(0).getCharts_no());
                        tvIntegral.setText(myChartData.get(0).getScore());
                    } else {
                        rlIntegralInfo.setVisibility(View.GONE);
                    }
                    List<IntergralRankingEntity.ChartDataBean> rankingList = rankingEntity.getChartData();
                    // An empty ranking swaps the list for the notRecord placeholder.
                    if (rankingList != null && rankingList.size() > 0) {
                        notRecord.setVisibility(View.GONE);
                        xRecyclerViewIntegralRanking.setVisibility(View.VISIBLE);
                        // The adapter keeps the passed list by reference, so the notify call is
                        // what makes rows redraw.
                        adapter.setChartData(rankingList);
                        adapter.notifyDataSetChanged();
                    } else {
                        notRecord.setVisibility(View.VISIBLE);
                        xRecyclerViewIntegralRanking.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String exception) {
                // On failure the loading state is cleared, the previous content stays, and the
                // message appears as a toast.
                showSuccess();
                ToastUtil.showShort(IntegralRankingActivity.this, exception);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Used by the three selectors after the first load. getDataDialog takes a SuccessListenter,
     * which has no before hook, so no loading state is entered here.
     */
    private void getRanking() {
        HttpPost.getDataDialog(this, ApiPresent.getScoreChart(yearStr + monthStr, levelStr), new SuccessListenter() {
            @Override
            public void success(String serviceData) {
                showSuccess();
                IntergralRankingEntity rankingEntity = FastJsonTo.StringToObject(IntegralRankingActivity.this, serviceData, IntergralRankingEntity.class);
                if (rankingEntity != null) {
                    List<IntergralRankingEntity.MyChartDataBean> myChartData = rankingEntity.getMyChartData();
                    if (myChartData != null && myChartData.size() > 0) {
                        rlIntegralInfo.setVisibility(View.VISIBLE);
                        tvName.setText(myChartData.get(0).getName());
                        tvSchool.setText(myChartData.get(0).getRemark());
                        tvRanking.setText(myChartData.get(0).getCharts_no());
                        tvIntegral.setText(myChartData.get(0).getScore());
                    } else {
                        rlIntegralInfo.setVisibility(View.GONE);
                    }
                    List<IntergralRankingEntity.ChartDataBean> rankingList = rankingEntity.getChartData();
                    if (rankingList != null && rankingList.size() > 0) {
                        notRecord.setVisibility(View.GONE);
                        xRecyclerViewIntegralRanking.setVisibility(View.VISIBLE);
                        adapter.setChartData(rankingList);
                        adapter.notifyDataSetChanged();
                    } else {
                        notRecord.setVisibility(View.VISIBLE);
                        xRecyclerViewIntegralRanking.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void fail(String exception) {
                showSuccess();
                ToastUtil.showShort(IntegralRankingActivity.this, exception);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the level popup first; a second back finishes the activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            this.finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs, but each compares against a different view, so at most one
        // branch runs per click.
        if (view == toolbarBack) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                this.finish();
            }
        }
        if (view == tvYear) {
            // While the level popup is open, tapping year only closes it, and a second tap opens
            // the picker.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                yearWindow.showAsDropDown(view);
            }
        }
        if (view == tvMonth) {
            // Same rule as year: an open level popup is closed instead of showing the month
            // picker.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                monthWindow.showAsDropDown(view);
            }
        }
        if (view == tvRange) {
            // Tapping the range field toggles the popup. img is made visible before showing
            // because it is the anchor and its position is read.
            if (popupWindow != null && !popupWindow.isShowing()) {
                img.setVisibility(View.VISIBLE);
                // Below Android N the popup drops down from img. From N on, its top is computed
                // from img's window position: an img top at 300px with height 40 places the popup
                // at y 340, at x 0 over the decor view.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    popupWindow.showAsDropDown(img);
                } else {
                    // 适配 android 7.0
                    int[] location = new int[2];
                    img.getLocationInWindow(location);
                    popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + img.getHeight());
                    popupWindow.update();
                }
            } else {
                popupWindow.dismiss();
            }
        }
    }
}
