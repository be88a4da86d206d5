/*
 * Shows a score summary and a list of score categories for one term, and can request a
 * downloadable score report. getBundleExtras supplies id and name. initViewsAndEvents sets
 * per-school units, backgrounds and popup width, then wires the adapter and three popup windows.
 * loadData fetches the school-year terms, picks the flagged term (or the first), labels the
 * right-hand title button and calls getListData, which queries scores for id and termStr. Choosing
 * a term in the semester window relabels the button and reloads. For identity 0 at school 6000,
 * two extra requests fill titilelist and typelist, which the download icon uses to call
 * getScorePdf.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ClassSignSuccessDialog;
import com.example.microcampus.dialog.SelectTermTypeWindow;
import com.example.microcampus.dialog.SelectTermWindow;
import com.example.microcampus.dialog.TwoClassSemesterWindow;
import com.example.microcampus.entity.StyleItemLabelEntity;
import com.example.microcampus.entity.TermLabelEntity;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyReportActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_tjtdxy_report_house)
    TextView tvTjtdxyReportHouse;
    @BindView(R.id.rv_tjtdxy_report_list)
    RecyclerView rvTjtdxyReportList;
    @BindView(R.id.ll_tjtdxy_report)
    LinearLayout llTjtdxyReport;
    @BindView(R.id.tv_tjtdxy_report_not_data)
    TextView tvTjtdxyReportNotData;
    @BindView(R.id.rl_tjtdxy_report_bg)
    RelativeLayout rlTjtdxyReportBg;
    @BindView(R.id.iv_download_school_report)
    ImageView ivDownloadSchoolReport;
    @BindView(R.id.tv_tjtdxy_report_unit)
    TextView tvTjtdxyReportUnit;
    @BindView(R.id.tv_tjtdxy_report)
    TextView tvTjtdxyReport;

    /**
     * Key sent with every score query and forwarded to the detail screen. It starts empty and is
     * replaced from the "id" extra.
     */
    private String id = "";

    private String name = "";

    /**
     * Currently selected term code. The first four characters are read as a year and the rest as a
     * suffix compared with "01", e.g. "202401". It is set by loadData and by the semester window,
     * and read by getListData and the row click.
     */
    private String termStr = "";

    private TjtdxyReportAdapter adapter;

    /**
     * Term codes shown by the semester window. loadData clears and refills this same list object
     * instead of replacing it.
     */
    private List<String> termList = new ArrayList<>();

    private TwoClassSemesterWindow window;

    private SelectTermWindow termWindow;

    /**
     * Name/id pairs offered by the download term picker. It is filled only for identity 0 at
     * school 6000, so it stays empty elsewhere.
     */
    private List<StyleItemLabelEntity> titilelist = new ArrayList<>();

    /**
     * Term labels for the type picker. Whether it is non-empty decides the mode passed to
     * termWindow.show in onClick.
     */
    private List<TermLabelEntity> typelist = new ArrayList<>();

    private SelectTermTypeWindow typeWindow;

    ClassSignSuccessDialog signSuccessDialog;
    /**
     * Popup width handed to TwoClassSemesterWindow. It stays 0 unless the school id is 43000 or
     * 6000 (one third of the screen width) or 31000 (-1).
     */
    private int width = 0;

    @Override
    protected boolean setOtherStatusBar() {
        // Only identity 1 gets a tinted status bar. The method returns true whatever the identity.
        if (1 == Constants.IDENTITY) {
            StatusBarUtil.setColor(TjtdxyReportActivity.this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        }
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Must run before the semester window is built further down, because width is passed to
        // its constructor once.
        if (Constants.SCHOOL_ID.equals("43000") || Constants.SCHOOL_ID.equals("6000")) {
            width = ScreenUtil.getScreenWidth() / 3;
        } else {
            if (Constants.SCHOOL_ID.equals("31000")) {
                width = -1;
            }
        }

        // School 31000 shows credits as the unit with its own background, and school 6000 shows a
        // count unit. Any other school keeps the layout's defaults.
        if (Constants.SCHOOL_ID.equals("31000")) {
            rlTjtdxyReportBg.setBackgroundResource(R.mipmap.ic_tjtdxy_mark_bg);
            tvTjtdxyReportUnit.setText("学分");
            tvTjtdxyReport.setText("学分");
        } else {
            if (Constants.SCHOOL_ID.equals("6000")) {
                tvTjtdxyReportUnit.setText("次");
                tvTjtdxyReport.setText("次");
                rlTjtdxyReportBg.setBackgroundResource(R.mipmap.ic_tjcjdx_mark_top_bg);
            }
        }
        // Identity 1 uses the white arrow, and any other identity uses the dark arrow with black
        // text set below.
        if (1 == Constants.IDENTITY) {
            tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_two_class_arrow_down_white), null);
        } else {
            tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.ic_two_class_arrow_down), null);
        }

        // Identity 1 titles the screen with the name extra. Other identities get a fixed title.
        if (1 == Constants.IDENTITY) {
            setTwoClassWhiteTitleShow(name);
        } else {
            setTwoClassBlackTitleShow("成绩单");
            tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        }

        ivDownloadSchoolReport.setOnClickListener(this);

        tvTwoClassRight.setOnClickListener(this);

        rvTjtdxyReportList.setLayoutManager(new LinearLayoutManager(TjtdxyReportActivity.this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        rvTjtdxyReportList.setNestedScrollingEnabled(false);
        rvTjtdxyReportList.setHasFixedSize(true);

        adapter = new TjtdxyReportAdapter(TjtdxyReportActivity.this);
        rvTjtdxyReportList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TjtdxyReportAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                // Only rows whose has_next is "1" open the detail screen. pos indexes the
                // adapter's current data, and the current termStr is passed so the detail screen
                // queries the same term.
                if ("1".equals(adapter.getDataSource().get(pos).getHas_next())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("lableId", adapter.getDataSource().get(pos).getId());
                    bundle.putString("name", adapter.getDataSource().get(pos).getName());
                    bundle.putString("term", termStr);
                    readyGo(TjtdxyReportInfoActivity.class, bundle);
                }
            }
        });

        window = new TwoClassSemesterWindow(TjtdxyReportActivity.this, termList, width);
        window.setOnClickListener(new TwoClassSemesterWindow.onClickListener() {
            @Override
            public void onItemClick(String term) {
                termStr = term;
                if (Constants.SCHOOL_ID.equals("31000")) {
                    // Example: "202401" becomes "2024~2025(上)". Any suffix other than "01", such
                    // as "202402", becomes "2024~2025(下)". Codes of four characters or fewer leave
                    // the label unchanged.
                    if (termStr.length() > 4) {
                        if ("01".equals(termStr.substring(4))) {
                            tvTwoClassRight.setText(termStr.substring(0, 4) + "~" + (Integer.parseInt(termStr.substring(0, 4)) + 1) + "(上)");
                        } else {
                            tvTwoClassRight.setText(termStr.substring(0, 4) + "~" + (Integer.parseInt(termStr.substring(0, 4)) + 1) + "(下)");
                        }
                    }
                } else {
                    // Example: "202401" becomes "2024 · 一学期" and "202402" becomes "2024 · 二学期".
                    if ("01".equals(termStr.substring(4))) {
                        tvTwoClassRight.setText(termStr.substring(0, 4) + " · 一学期");
                    } else {
                        tvTwoClassRight.setText(termStr.substring(0, 4) + " · 二学期");
                    }
                }
                // Reloads the scores for the newly chosen term right after relabelling.
                getListData();
            }
        });

        termWindow = new SelectTermWindow(TjtdxyReportActivity.this);
        termWindow.setOnDownloadListener(new SelectTermWindow.OnDownloadListener() {
            @Override
            public void onClick(String term) {
                // A direct download sends an empty type. onClickChoose instead opens the type
                // picker for the chosen term id with the labels in typelist.
                getScorePdf(term, "");
            }

            @Override
            public void onClickChoose(String termid) {
                if (typeWindow == null) {
                    typeWindow = new SelectTermTypeWindow(TjtdxyReportActivity.this);
                }
                typeWindow.show(ivDownloadSchoolReport, typelist, termid);
            }
        });

        // The type picker's listener sends both the chosen type and the term to getScorePdf.
        typeWindow = new SelectTermTypeWindow(TjtdxyReportActivity.this);
        typeWindow.setOnDownloadListener(new SelectTermTypeWindow.OnDownloadListener() {
            @Override
            public void onClick(String termType, String term) {
                getScorePdf(term, termType);
            }
        });
    }

    private void getScorePdf(String term, String type) {
        // Requests a score report for term and type through a dialog-showing request. The result
        // is parsed as a string URL. An empty URL shows nothing, and a non-empty one is shown in a
        // dialog that is created once and reused.
        TwoClassHttpPost.getDataDialog(TjtdxyReportActivity.this, TwoClassApiPresent.addScorePdfTask(term, type), new SuccessListenter() {
            @Override
            public void success(String result) {
                String url = FastJsonTo.StringToObject(TjtdxyReportActivity.this, result, String.class);
                if (!TextUtils.isEmpty(url)) {
                    if (signSuccessDialog == null) {
                        signSuccessDialog = new ClassSignSuccessDialog(TjtdxyReportActivity.this);
                    }
                    signSuccessDialog.showDialog(url);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TjtdxyReportActivity.this, error);
            }
        });
    }

    private void getListData() {
        // Fetches scores for id and termStr. The type argument is always empty here. The before
        // callback does nothing, so the loading view comes only from loadData.
        TwoClassHttpPost.getStringData(TjtdxyReportActivity.this, TwoClassApiPresent.searchScore(id, "", termStr), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                TjtdxyReportEntity entity = FastJsonTo.StringToObject(TjtdxyReportActivity.this, result, TjtdxyReportEntity.class);
                if (entity != null) {
                    // The total comes from total_score for school 31000 and from total_num for
                    // school 6000, and shows "0" when that field is empty. Other schools leave the
                    // total text untouched.
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if (!TextUtils.isEmpty(entity.getTotal_score())) {
                            tvTjtdxyReportHouse.setText(entity.getTotal_score());
                        } else {
                            tvTjtdxyReportHouse.setText("0");
                        }
                    } else {
                        if (Constants.SCHOOL_ID.equals("6000")) {
                            if (!TextUtils.isEmpty(entity.getTotal_num())) {
                                tvTjtdxyReportHouse.setText(entity.getTotal_num());
                            } else {
                                tvTjtdxyReportHouse.setText("0");
                            }
                        }
                    }
                    // A non-empty score_info list shows the list container and hands the rows to
                    // the adapter. Otherwise the empty-state text replaces the list, and the
                    // adapter keeps whatever rows it had.
                    if (entity.getScore_info() != null && entity.getScore_info().size() > 0) {
                        llTjtdxyReport.setVisibility(View.VISIBLE);
                        tvTjtdxyReportNotData.setVisibility(View.GONE);
                        adapter.setData(entity.getScore_info());
                    } else {
                        llTjtdxyReport.setVisibility(View.GONE);
                        tvTjtdxyReportNotData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(TjtdxyReportActivity.this, error);
                // A failed query resets the total to "0" but leaves the list and its visibility as
                // they were.
                tvTjtdxyReportHouse.setText("0");
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected void loadData() {
        // Only identity 0 at school 6000 loads the download terms and labels. The icon stays in
        // its layout state until this request answers.
        if (Constants.IDENTITY == 0) {
            if (Constants.SCHOOL_ID.equals("6000")) {
                TwoClassHttpPost.getStringData(TjtdxyReportActivity.this, TwoClassApiPresent.getScoreTermList(), new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        // Reads the array under the "termList" key. A non-empty result shows the
                        // download icon and rebuilds titilelist from scratch.
                        List<ToastEntity> entitylist = FastJsonTo.StringToList(TjtdxyReportActivity.this, result, ToastEntity.class, "termList");
                        if (entitylist != null && entitylist.size() > 0) {
                            ivDownloadSchoolReport.setVisibility(View.VISIBLE);
                            titilelist.clear();
                            for (int i = 0; i < entitylist.size(); i++) {
                                // Terms of four characters or fewer are skipped, because the label
                                // code below needs a suffix after the year.
                                if (entitylist.get(i).getTerm().length() > 4) {
                                    StyleItemLabelEntity entity = new StyleItemLabelEntity();
                                    if (Constants.SCHOOL_ID.equals("31000")) {
                                        if (termStr.length() > 4) {
                                            if ("01".equals(entitylist.get(i).getTerm().substring(4))) {
                                                entity.setName(entitylist.get(i).getTerm().substring(0, 4) + "~" + (Integer.parseInt(entitylist.get(i).getTerm().substring(0, 4)) + 1) + "(上)");
                                            } else {
                                                entity.setName(entitylist.get(i).getTerm().substring(0, 4) + "~" + (Integer.parseInt(entitylist.get(i).getTerm().substring(0, 4)) + 1) + "(下)");
                                            }
                                        }
                                    } else {
                                        if ("01".equals(entitylist.get(i).getTerm().substring(4))) {
                                            entity.setName(entitylist.get(i).getTerm().substring(0, 4) + " · 一学期");
                                        } else {
                                            entity.setName(entitylist.get(i).getTerm().substring(0, 4) + " · 二学期");
                                        }
                                    }

                                    // The entry keeps the raw term code as its id, while its name
                                    // holds the formatted label.
                                    entity.setId(entitylist.get(i).getTerm());
                                    titilelist.add(entity);
                                }
                            }
                        } else {
                            ivDownloadSchoolReport.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(TjtdxyReportActivity.this, error);
                    }

                    @Override
                    public void before() {
                    }
                });
                // Runs alongside the term request above with no ordering between them. typelist is
                // replaced only when a non-empty result arrives.
                TwoClassHttpPost.getStringData(TjtdxyReportActivity.this, TwoClassApiPresent.getScoreTermLabel(), new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        List<TermLabelEntity> entity = FastJsonTo.StringToList(TjtdxyReportActivity.this, result, TermLabelEntity.class);
                        if (entity != null && entity.size() > 0) {
                            typelist.clear();
                            if (entity.size() > 0) {
                                typelist.addAll(entity);
                            }
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(TjtdxyReportActivity.this, error);
                    }

                    @Override
                    public void before() {

                    }
                });
            }
        }
        // Runs for every identity and school. Its before callback shows the loading view, and the
        // score query is chained from its success.
        TwoClassHttpPost.getStringData(TjtdxyReportActivity.this, TwoClassApiPresent.GetSchoolYear(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<ToastEntity> entity = FastJsonTo.StringToList(TjtdxyReportActivity.this, result, ToastEntity.class);
                if (entity != null && entity.size() > 0) {
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                    termList.clear();
                    for (int i = 0; i < entity.size(); i++) {
                        termList.add(entity.get(i).getTerm());
                        // Entries with flg 1 mark the current term. If several are flagged, the
                        // last one wins.
                        if (entity.get(i).getFlg() == 1) {
                            termStr = entity.get(i).getTerm();
                        }
                    }
                    // With no flagged term, the first code becomes termStr. For example, terms
                    // ["202302","202401"] with no flags give "202302".
                    if (TextUtils.isEmpty(termStr)) {
                        termStr = termList.get(0);
                    }
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if (termStr.length() > 4) {
                            if ("01".equals(termStr.substring(4))) {
                                tvTwoClassRight.setText(termStr.substring(0, 4) + "~" + (Integer.parseInt(termStr.substring(0, 4)) + 1) + "(上)");
                            } else {
                                tvTwoClassRight.setText(termStr.substring(0, 4) + "~" + (Integer.parseInt(termStr.substring(0, 4)) + 1) + "(下)");
                            }
                        }
                    } else {
                        if ("01".equals(termStr.substring(4))) {
                            tvTwoClassRight.setText(termStr.substring(0, 4) + " · 一学期");
                        } else {
                            tvTwoClassRight.setText(termStr.substring(0, 4) + " · 二学期");
                        }
                    }
                } else {
                    tvTwoClassRight.setVisibility(View.GONE);
                }
                // Called even when no terms came back. The query then uses whatever termStr
                // already holds, possibly the initial empty string.
                getListData();
            }

            @Override
            public void fail(String error) {
                // Clears the loading view. No score query follows a failed term request.
                showSuccess();
                ToastUtil.showShort(TjtdxyReportActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are replaced by whatever the extras hold, including null when a key is
        // absent.
        id = extras.getString("id");
        name = extras.getString("name");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_report;
    }


    @Override
    public void onClick(View view) {
        // The semester window is normally built in initViewsAndEvents. The null check rebuilds it,
        // with the current termList and width, only if it is missing.
        if (view == tvTwoClassRight) {
            if (window == null) {
                window = new TwoClassSemesterWindow(TjtdxyReportActivity.this, termList, width);
            }
            window.showAsDropDown(tvTwoClassRight);
        } else if (view == ivDownloadSchoolReport) {
            if (termWindow == null) {
                termWindow = new SelectTermWindow(TjtdxyReportActivity.this);
            }
            // Mode 1 is passed when type labels are loaded, and mode 0 otherwise. titilelist is
            // passed in both cases, even when empty.
            if (typelist.size() > 0) {
                termWindow.show(ivDownloadSchoolReport, titilelist, 1);
            } else {
                termWindow.show(ivDownloadSchoolReport, titilelist, 0);
            }
        }
    }
}
