/*
 * Lets the user search leave-school projects by keyword, or opens directly on a filtered list, and
 * keeps the last five keywords as a persisted history. The doFilter flag decides which request
 * each load sends. loadData issues the filter request only when the opening extras asked for
 * filtering, and doSearch switches to keyword mode. doSearch, onRefresh and onLoadMore share page,
 * searchContent, state and id, and they rebuild or extend dataList before handing it to the
 * adapter. The history panel, the results list and the empty notice are shown or hidden after each
 * search or filter response.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.SearchHistoryAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 离校 - 搜索界面
 * 搜索或筛选项目列表，点击项目进入离校详情
 */
public class LeaveSchoolSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.rl_leave_school_search)
    RelativeLayout rlLeaveSchoolSearch;
    @BindView(R.id.edt_leave_school_search)
    EditText edtLeaveSchoolSearchContent;
    @BindView(R.id.tv_leave_school_search_cancle)
    TextView tvLeaveSchoolSearchCancle;
    @BindView(R.id.search_history)
    View searchHistory;//搜索历史View
    @BindView(R.id.rv_search_history)
    RecyclerView recyclerViewSearchHistory;//搜索历史
    @BindView(R.id.ll_clean_history)
    LinearLayout llCleanHistory;//清空搜索历史
    @BindView(R.id.xRecyclerView_leave_school_search)
    XRecyclerView xRecyclerViewLeaveSchoolSearch;//搜索列表
    @BindView(R.id.not_search_data)
    View notSearchData;//没有搜索数据
    private SearchHistoryAdapter historyAdapter;//搜索历史
    private LeaveSchoolSearchAdapter adapter;//搜索
    /**
     * In-memory copy of the saved history, newest first. It is replaced by the parsed list at
     * startup when something is stored.
     */
    private List<String> history = new ArrayList<>();//历史数据
    private String searchContent = "";//搜索内容
    /**
     * id and state are only read from the extras and sent with filter requests. state defaults to
     * 9 when the extra is absent.
     */
    private String id = "";//筛选条件id
    private int state = 9;//筛选状态
    /**
     * The page last requested. A new search or a refresh resets it to 1.
     */
    private int page = 1;//当前页码
    /**
     * True when the activity is opened with the "flag" extra. doSearch turns it off, so refresh
     * and load-more then follow the keyword instead.
     */
    private boolean doFilter = false;//筛选，是筛选还是搜索
    /**
     * Backing list for the adapter. The item click reads positions from it, so it must stay in
     * step with what the adapter shows.
     */
    private List<LeaveSchoolListEntity> dataList = new ArrayList<>();//项目集合

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_search;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolSearch);

        tvLeaveSchoolSearchCancle.setOnClickListener(this);//取消
        llCleanHistory.setOnClickListener(this);//清空搜索历史
        /**
         * 搜索历史列表
         */
        recyclerViewSearchHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewSearchHistory.setHasFixedSize(true);
        recyclerViewSearchHistory.setNestedScrollingEnabled(false);
        historyAdapter = new SearchHistoryAdapter(this);
        recyclerViewSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Tapping a history entry copies it into the box, puts the cursor at its end,
                // moves it to the top of the history and runs the search.
                searchContent = historyAdapter.getDataSource().get(position);
                edtLeaveSchoolSearchContent.setText(searchContent);
                edtLeaveSchoolSearchContent.setSelection(searchContent.length());
                setHistory(searchContent);
                doSearch();//搜索
            }
        });
        // Reads the saved history string, falling back to the constant's current value. Nothing is
        // parsed or shown when the result is empty.
        Constants.LEAVE_SCHOOL_HISTORY = (String) GetData.get(this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
        if (!TextUtils.isEmpty(Constants.LEAVE_SCHOOL_HISTORY)) {
            // The history is stored as a JSON array of strings, written by setHistory.
            history = JSON.parseArray(Constants.LEAVE_SCHOOL_HISTORY, String.class);
            historyAdapter.setData(history);
            // doFilter holds whatever getBundleExtras set before this runs. In filter mode the
            // results list is shown instead of the history, even when history exists.
            if (history != null && history.size() > 0 && !doFilter) {
                searchHistory.setVisibility(View.VISIBLE);
                xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
            } else {
                searchHistory.setVisibility(View.GONE);
                xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
            }
        }
        edtLeaveSchoolSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is trimmed before the check, so input made only of spaces counts as
                // empty.
                searchContent = edtLeaveSchoolSearchContent.getText().toString().trim();
                // Accepts either the keyboard's search action or an Enter key event. The event can
                // be null for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(searchContent)) {
                        BaseTools.closeKeyBord(LeaveSchoolSearchActivity.this);
                        setHistory(searchContent);
                        doSearch();//搜索
                    } else {
                        ToastUtil.showShort(LeaveSchoolSearchActivity.this, "请输入检索内容");
                    }
                    // The event is consumed even for empty input, so the toast is the only
                    // response. Other actions return false and get default handling.
                    return true;
                }
                return false;
            }
        });
        edtLeaveSchoolSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the box brings the history panel back over the results, but only when
                // there is history to show.
                if (history != null && history.size() > 0) {
                    searchHistory.setVisibility(View.VISIBLE);
                    xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.GONE);
                }
            }
        });
        /**
         * 搜索列表
         */
        adapter = new LeaveSchoolSearchAdapter(this);
        xRecyclerViewLeaveSchoolSearch.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewLeaveSchoolSearch.setAdapter(adapter);
        xRecyclerViewLeaveSchoolSearch.setLoadingListener(this);
        // Pull-to-refresh stays off until a search or filter turns it on.
        xRecyclerViewLeaveSchoolSearch.setPullRefreshEnabled(false);
        adapter.setOnClickListener(new LeaveSchoolSearchAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // The item's id must be a decimal integer string, since Integer.parseInt throws
                // otherwise. The project id is passed on as JSON under "entity".
                bundle.putInt("userId", Integer.parseInt(dataList.get(position).getId()));//项目id
                bundle.putString("entity", JSON.toJSONString(dataList.get(position).getProId()));
                readyGo(LeaveSchoolDetailActivity.class, bundle);
            }
        });
    }

    /**
     * 更新搜索历史，最多保留5条
     */
    private void setHistory(String searchContent) {
        // Removes any earlier copy of the keyword so that it appears only once, at the top.
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).equals(searchContent)) {
                history.remove(i);
            }
        }
        // Caps the history at five entries. For example, with [a, b, c, d, e], searching c first
        // gives [a, b, d, e] and then [c, a, b, d, e]. Searching f instead drops e and gives [f,
        // a, b, c, d].
        if (history.size() < 5) {
            history.add(0, searchContent);
        } else if (history.size() == 5) {
            history.remove(history.size() - 1);
            history.add(0, searchContent);
        }
        if (history.size() > 0) {
            historyAdapter.setData(history);
        }
        // The whole list is written back on each call, so the stored value matches history after
        // every search.
        Constants.LEAVE_SCHOOL_HISTORY = JSON.toJSONString(history);
        GetData.save(this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
    }

    @Override
    protected void loadData() {
        /**
         * 筛选时加载列表
         */
        if (doFilter) {
            // Only filter mode loads here. In search mode nothing is fetched until the user
            // submits a keyword. page is 1 at startup.
            xRecyclerViewLeaveSchoolSearch.setPullRefreshEnabled(true);
            HttpPost.getStringData(this, LeaveSchoolApiPresent.SubmitFilter(page, state, id), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    // showSuccess runs on both outcomes, so the loading state set in before() is
                    // cleared either way.
                    showSuccess();
                    List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this, result, LeaveSchoolListEntity.class);
                    // A non-empty result replaces dataList and shows the results. A null or empty
                    // list shows the no-data notice instead.
                    if (list != null && list.size() > 0) {
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.setList(dataList);
                        searchHistory.setVisibility(View.GONE);
                        xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
                        notSearchData.setVisibility(View.GONE);
                    } else {
                        searchHistory.setVisibility(View.GONE);
                        xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
                        notSearchData.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void fail(String result) {
                    showSuccess();
                    ToastUtil.showShort(LeaveSchoolSearchActivity.this, result);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // Starting a keyword search leaves filter mode, so later refreshes and load-mores send the
        // keyword request.
        doFilter = false;
        xRecyclerViewLeaveSchoolSearch.setPullRefreshEnabled(true);
        // Clears any earlier "no more" state and resets page, so load-more continues from page 2
        // of the new results.
        xRecyclerViewLeaveSchoolSearch.setNoMore(false);
        page = 1;
        // Always fetches page 1. Unlike the filter request, no loading state is shown.
        HttpPost.getStringData(this, LeaveSchoolApiPresent.SubmitSearch(1, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this, result, LeaveSchoolListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    searchHistory.setVisibility(View.GONE);
                    xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
                    notSearchData.setVisibility(View.GONE);
                } else {
                    searchHistory.setVisibility(View.GONE);
                    xRecyclerViewLeaveSchoolSearch.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String result) {
                // On failure the list and panels stay as they were, and only the message is shown.
                ToastUtil.showShort(LeaveSchoolSearchActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Missing extras keep the defaults: an empty id, state 9 and keyword mode.
            id = extras.getString("id", "");
            state = extras.getInt("state", 9);
            doFilter = extras.getBoolean("flag", false);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == tvLeaveSchoolSearchCancle) {
            finish();
        } else if (view == llCleanHistory) {
            // Clearing empties both the saved value and the in-memory list, then shows the results
            // list in place of the history panel.
            Constants.LEAVE_SCHOOL_HISTORY = "";
            GetData.save(this, Constants.LEAVE_SCHOOL_HISTORY_KEY, Constants.LEAVE_SCHOOL_HISTORY);
            history.clear();
            searchHistory.setVisibility(View.GONE);
            xRecyclerViewLeaveSchoolSearch.setVisibility(View.VISIBLE);
            notSearchData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh refetches page 1 in whichever mode is active. An empty response keeps the
        // current list rather than clearing it.
        page = 1;
        HttpPost.getStringData(this, doFilter ? LeaveSchoolApiPresent.SubmitFilter(1, state, id) : LeaveSchoolApiPresent.SubmitSearch(1, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this, result, LeaveSchoolListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                }
                // refreshComplete is called on both paths, so the pull header is released whatever
                // the outcome.
                xRecyclerViewLeaveSchoolSearch.refreshComplete();
            }

            @Override
            public void fail(String result) {
                xRecyclerViewLeaveSchoolSearch.refreshComplete();
                ToastUtil.showShort(LeaveSchoolSearchActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is built. For example, after page 1, load-more asks
        // for page 2.
        page++;
        HttpPost.getStringData(this, doFilter ? LeaveSchoolApiPresent.SubmitFilter(page, state, id) : LeaveSchoolApiPresent.SubmitSearch(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolSearchActivity.this, result, LeaveSchoolListEntity.class);
                if (list != null && list.size() > 0) {
                    // New items are appended rather than replacing the list, so dataList grows
                    // across pages.
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewLeaveSchoolSearch.loadMoreComplete();
                } else {
                    // An empty page marks the end, so the list stops asking for more.
                    xRecyclerViewLeaveSchoolSearch.setNoMore(true);
                }
            }

            @Override
            public void fail(String result) {
                // Rolling page back on failure makes the next load-more retry the same page. For
                // example, a failed request for page 3 leaves page at 2.
                page--;
                xRecyclerViewLeaveSchoolSearch.loadMoreComplete();
                ToastUtil.showShort(LeaveSchoolSearchActivity.this, result);
            }

            @Override
            public void before() {

            }
        });
    }
}
