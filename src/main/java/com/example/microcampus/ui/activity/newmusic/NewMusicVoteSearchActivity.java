/*
 * Searches vote-able works by keyword, keeps a short newest-first search history saved as a JSON
 * string, and lets the user pick several works and vote for them in one request. The search key or
 * a tapped history item sets searchContent, records it through setHistory and calls doSearch,
 * which requests page 1 and replaces dataList; onLoadMore appends later pages to the same list.
 * Tapping an item flips its choose flag, and the confirm button joins the chosen ids through
 * getVoteWorks and sends them in vote, finishing with RESULT_OK on a true reply. The history
 * panel, the result list with its confirm button, and the no-data view are shown and hidden in
 * turn by the search callbacks and by tapping the search box.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.NewMusicVoteEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.activities.VideoPlayerActivity;
import com.example.microcampus.ui.activity.goods.SearchHistoryAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 投票 - 作品列表页面
 */
public class NewMusicVoteSearchActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.edt_newmusic_vote_search)
    EditText edtSearch;    //搜索框
    @BindView(R.id.tv_newmusic_cancle)
    TextView tvCancle;   //取消
    @BindView(R.id.ll_newmusic_vote_clean_history)
    LinearLayout llCleanHistory;      //清除历史
    @BindView(R.id.rv_newmusic_vote_search_history)
    RecyclerView recyclerViewSearchHistory;      //历史
    @BindView(R.id.sl_newmusic_vote_search_history)
    ScrollView scrollViewSearchHistory;      //历史
    @BindView(R.id.xRecyclerView_newmusic_vote_search)
    XRecyclerView xRecyclerViewSearch;      //搜索结果
    @BindView(R.id.tv_newmusic_vote_search_confirm)
    TextView tvSearchConfirm;     //确认投票
    @BindView(R.id.layout_not_search_data)
    View notSearchData;    //无数据

    /**
     * Shows the entries of history; a tapped position is read back from its data source.
     */
    private SearchHistoryAdapter historyAdapter;  //搜索历史记录
    /**
     * Search terms, newest first, kept to at most five by setHistory; initViewsAndEvents replaces
     * this list with the one parsed from the saved JSON.
     */
    private List<String> history = new ArrayList<>();     //搜索历史记录

    private NewMusicVoteAdapter adapter;
    /**
     * Results of the current search: doSearch replaces the contents and onLoadMore appends to
     * them; each entry's choose flag holds the user's pick for voting.
     */
    private List<NewMusicVoteEntity.WorksList> dataList = new ArrayList<>();

    /**
     * Last page requested; doSearch resets it to 1 and onLoadMore raises it before each request.
     */
    private int page = 1;
    /**
     * Set from the search box on every editor action and from a tapped history item; onLoadMore
     * sends its current value, not the term of the last completed search.
     */
    private String searchContent = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_vote_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {

        tvCancle.setOnClickListener(this);
        llCleanHistory.setOnClickListener(this);
        //确认投票
        tvSearchConfirm.setOnClickListener(this);

        //搜索框 - 屏幕按键回车 - 执行搜索
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is read before the action is checked, so even an editor action that is
                // not handled still updates searchContent.
                searchContent = edtSearch.getText().toString().trim();
                // Accepts the keyboard's search action or a hardware Enter key; event is null for
                // soft keyboard actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(searchContent)) {
                        //关闭软键盘
                        BaseTools.closeKeyBord(NewMusicVoteSearchActivity.this);
                        // The term is recorded before the request is sent, so it stays in history
                        // even if the search fails.
                        setHistory(searchContent);
                        doSearch();
                    } else {
                        ToastUtil.showShort(NewMusicVoteSearchActivity.this, "请输入检索内容");
                        return true;
                    }
                    return true;
                }
                return false;
            }
        });
        //点击输入框 - 有历史数据时显示历史数据
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored history the tap changes nothing and the current results stay
                // visible.
                if (history != null && history.size() > 0) {
                    scrollViewSearchHistory.setVisibility(View.VISIBLE);
                    xRecyclerViewSearch.setVisibility(View.GONE);
                    tvSearchConfirm.setVisibility(View.GONE);
                    notSearchData.setVisibility(View.GONE);
                }
            }
        });

        //历史记录
        recyclerViewSearchHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewSearchHistory.setHasFixedSize(true);
        recyclerViewSearchHistory.setNestedScrollingEnabled(false);

        historyAdapter = new SearchHistoryAdapter(this);
        recyclerViewSearchHistory.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new SearchHistoryAdapter.onItemClickListener() {
            @Override
            public void setClick(int i) {
                //获取搜索的数据
                searchContent = historyAdapter.getDataSource().get(i);
                edtSearch.setText(searchContent);
                //执行搜索
                doSearch();
                //重载历史记录
                setHistory(searchContent);
            }
        });

        //加载历史数据
        Constants.NEWMUSIC_HISTORY = (String) GetData.get(this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);

        if (!TextUtils.isEmpty(Constants.NEWMUSIC_HISTORY)) {
            scrollViewSearchHistory.setVisibility(View.VISIBLE);
            // Example: a saved value of ["pop","rock"] parses to two terms and leaves the panel
            // visible, while [] gives an empty list and hides it.
            history = JSON.parseArray(Constants.NEWMUSIC_HISTORY, String.class);
            if (history != null && history.size() > 0) {
                historyAdapter.setData(history);
            } else {
                scrollViewSearchHistory.setVisibility(View.GONE);
            }
        } else {
            scrollViewSearchHistory.setVisibility(View.GONE);
        }

        //搜索检索列表
        xRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Only load-more paging is used, which is why onRefresh is empty.
        xRecyclerViewSearch.setPullRefreshEnabled(false);
        xRecyclerViewSearch.setLoadingListener(this);
        adapter = new NewMusicVoteAdapter();
        xRecyclerViewSearch.setAdapter(adapter);
        adapter.setOnClickListener(new NewMusicVoteAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                //判断按钮状态
                if (dataList.get(position).isChoose()) {
                    dataList.get(position).setChoose(false);
                } else {
                    dataList.get(position).setChoose(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLookDetail(int position) {
                Bundle bundle = new Bundle();
                // The player receives the work's URL under the key "videoUrl".
                bundle.putString("videoUrl", dataList.get(position).getUrl());
                readyGo(VideoPlayerActivity.class, bundle);
            }
        });
    }


    /**
     * 设置历史记录
     */
    private void setHistory(String content) {
        /*
        判断库中是否已保存此历史记录,如有,则删除
         */
        for (int i = 0; i < history.size(); i++) {
            if (history.get(i).equals(content)) {
                history.remove(i);
            }
        }
        //已有5个记录时，删除最后一条记录，再添加
        if (history.size() < 5) {
            history.add(0, content);
        } else if (history.size() == 5) {
            history.remove(history.size() - 1);
            history.add(0, content);
        }

        if (history.size() > 0) {
            historyAdapter.setData(history);
        }

        //保存历史
        Constants.NEWMUSIC_HISTORY = JSON.toJSONString(history);
        GetData.save(this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onClick(View view) {
        //取消
        if (view == tvCancle) {
            finish();
        }
        //清空历史
        else if (view == llCleanHistory) {
            // An empty stored string makes the next start take the isEmpty branch and hide the
            // history panel.
            Constants.NEWMUSIC_HISTORY = "";
            GetData.save(this, Constants.NEWMUSIC_HISTORY_KEY, Constants.NEWMUSIC_HISTORY);
            history.clear();
            scrollViewSearchHistory.setVisibility(View.GONE);
        }
        //确认投票
        else if (view == tvSearchConfirm) {
            //判断投票
            if (TextUtils.isEmpty(getVoteWorks())) {
                ToastUtil.showShort(this, "您还未选择投票的作品");
            } else {
                LogUtil.e("选择的投票人-->", getVoteWorks());
                //开始投票
                vote();
            }
        }
    }

    /**
     * Collects the chosen entries in list order and joins their ids with commas. For example,
     * chosen ids 3 and 7 give "3,7", and no choice gives "". The string is rebuilt on every call,
     * including the one inside vote.
     */
    private String getVoteWorks() {
        List<NewMusicVoteEntity.WorksList> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isChoose()) {
                list.add(dataList.get(i));
            }
        }
        String id = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                id = list.get(i).getId();
            } else {
                id = id + "," + list.get(i).getId();
            }
        }
        return id;
    }

    /**
     * 投票
     */
    private void vote() {
        // Sends the joined ids with a progress dialog; the reply is read as a single Boolean.
        HttpPost.getDataDialog(this, NewMusicApiPresent.AddVote(getVoteWorks()), new SuccessListenter() {
            @Override
            public void success(String result) {
                // A null parse result counts as a failed vote and shows the failure toast.
                boolean isVote = Boolean.TRUE.equals(FastJsonTo.StringToObject(NewMusicVoteSearchActivity.this, result, Boolean.class));
                if (isVote) {
                    // RESULT_OK lets the opening screen tell that a vote was cast.
                    setResult(RESULT_OK);
                    finish();
                    ToastUtil.showShort(NewMusicVoteSearchActivity.this, "投票成功");
                } else {
                    ToastUtil.showShort(NewMusicVoteSearchActivity.this, "投票失败");
                }
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(NewMusicVoteSearchActivity.this, e);
            }
        });
    }

    private void doSearch() {
        // Resetting the page and the no-more flag lets load-more work again after an earlier
        // search reached its last page.
        page = 1;
        xRecyclerViewSearch.setNoMore(false);
        HttpPost.getDataDialog(this, NewMusicApiPresent.GetWorkList(searchContent, 1), new SuccessListenter() {
            @Override
            public void success(String result) {
                NewMusicVoteEntity data = FastJsonTo.StringToObject(NewMusicVoteSearchActivity.this, result, NewMusicVoteEntity.class, "info");
                if (data != null) {
                    if (data.getWorkList() != null && data.getWorkList().size() > 0) {
                        scrollViewSearchHistory.setVisibility(View.GONE);
                        notSearchData.setVisibility(View.GONE);
                        xRecyclerViewSearch.setVisibility(View.VISIBLE);
                        tvSearchConfirm.setVisibility(View.VISIBLE);
                        // Results are replaced rather than appended, so choices made in an earlier
                        // search are dropped.
                        dataList.clear();
                        dataList.addAll(data.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        // The confirm button is greyed and made unclickable when no entry has
                        // is_vote "0". For example, values 1,1 disable it and 1,0 enable it.
                        boolean voteConfirm = true;    //是否已全部投票
                        for (int i = 0; i < dataList.size(); i++) {
                            if ("0".equals(dataList.get(i).getIs_vote())) {
                                voteConfirm = false;
                                break;
                            }
                        }
                        if (voteConfirm) {
                            tvSearchConfirm.setBackgroundResource(R.drawable.btn_corners_gray_dark);
                            tvSearchConfirm.setClickable(false);
                        } else {
                            tvSearchConfirm.setBackgroundResource(R.drawable.btn_select_corner_red);
                            tvSearchConfirm.setClickable(true);
                        }
                    } else {
                        // An empty result shows the no-data view but leaves dataList and the
                        // adapter holding the previous results, which are only hidden.
                        notSearchData.setVisibility(View.VISIBLE);
                        xRecyclerViewSearch.setVisibility(View.GONE);
                        tvSearchConfirm.setVisibility(View.GONE);
                        scrollViewSearchHistory.setVisibility(View.GONE);
                    }
                }
                // Runs on every successful reply, including one whose data fails to parse.
                xRecyclerViewSearch.loadMoreComplete();
            }

            @Override
            public void fail(String e) {
                ToastUtil.showShort(NewMusicVoteSearchActivity.this, e);
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request and lowered again on failure, so a failed load
        // asks for the same page on the next try.
        page++;
        // Later pages load without a dialog, and before() does nothing.
        HttpPost.getStringData(this, NewMusicApiPresent.GetWorkList(searchContent, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String result) {
                NewMusicVoteEntity data = FastJsonTo.StringToObject(NewMusicVoteSearchActivity.this, result, NewMusicVoteEntity.class, "info");
                if (data != null) {
                    if (data.getWorkList() != null && data.getWorkList().size() > 0) {
                        // New works are added after the existing ones, and the vote check below
                        // runs again over the whole list.
                        dataList.addAll(data.getWorkList());
                        adapter.setDataList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewSearch.loadMoreComplete();
                        //判断是否完成投票
                        boolean voteConfirm = true;    //是否已全部投票
                        for (int i = 0; i < dataList.size(); i++) {
                            if ("0".equals(dataList.get(i).getIs_vote())) {
                                voteConfirm = false;
                                break;
                            }
                        }
                        if (voteConfirm) {
                            tvSearchConfirm.setBackgroundResource(R.drawable.btn_corners_gray_dark);
                            tvSearchConfirm.setClickable(false);
                        } else {
                            tvSearchConfirm.setBackgroundResource(R.drawable.btn_select_corner_red);
                            tvSearchConfirm.setClickable(true);
                        }
                    } else {
                        // An empty page stops further load-more until doSearch clears the flag;
                        // the raised page number is kept.
                        xRecyclerViewSearch.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String e) {
                page--;
                xRecyclerViewSearch.loadMoreComplete();
                ToastUtil.showShort(NewMusicVoteSearchActivity.this, e);
            }
        });
    }
}
