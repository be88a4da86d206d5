/*
 * Shows a paged, searchable list of declaration entries from the server and opens a detail screen
 * for a tapped entry. loadData, doSearch, onRefresh and onLoadMore all build the same request from
 * the shared page and searchContent fields. The first three fill dataList with page 1 results,
 * while onLoadMore appends the next page. A tap stores the row index in pos and starts the detail
 * screen for a result. onActivityResult then either removes that row or reloads page 1, depending
 * on the result code.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.DeclareListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/*
 *描述:      申报列表
 */
public class DeclareListActivity extends BaseActivity implements XRecyclerView.LoadingListener {


    EditText edtDeclareListSearch;//搜索框
    XRecyclerView rvDeclareList;//项目列表
    View notSearchData;//无数据


    /**
     * Page number sent with every request. Search and refresh reset it to 1, and load more
     * advances it.
     */
    private int page = 1;
    /**
     * Index of the row last tapped. onActivityResult removes this index when the detail screen
     * reports a delete, so it must still match the row order at that moment.
     */
    private int pos = 0;
    /**
     * Trimmed search-box text, captured on every editor action. Refresh and load more reuse it, so
     * they stay inside the current search.
     */
    private String searchContent = "";
    private DeclareListAdapter adapter;
    //定义适配器数据源
    private List<DeclareListEntity> dataList = new ArrayList<>();
    //请求码和结果码
    public static final int REQUEST_CODE = 111;
    public static final int REQUEST_CODE_EDIT = 121;
    /**
     * Result codes expected back from the detail screen started with REQUEST_CODE. Delete removes
     * the tapped row locally, and edit reloads the first page.
     */
    public static final int RESULT_CODE_DELETE = 222;
    public static final int RESULT_CODE_EDIT = 333;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_declare_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        setTwoClassBlackTitleShow("创新成果");

        rvDeclareList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The pull-down and scroll-to-end gestures call this activity's onRefresh and onLoadMore.
        rvDeclareList.setLoadingListener(this);

        adapter = new DeclareListAdapter(this);
        rvDeclareList.setAdapter(adapter);

        //设置单个条目点击事件
        adapter.setOnItemClickListener(new DeclareListAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Remember the row so a later delete result can remove it. The id of the same
                // entry is passed to the detail screen.
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                readyGoForResult(DeclareInfoActivity.class, REQUEST_CODE, bundle);
            }
        });


        //键盘搜索监听
        edtDeclareListSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The text is read on every editor action, not only on search, so searchContent
                // can change even when no search runs.
                searchContent = edtDeclareListSearch.getText().toString().trim();

                // Either the IME search action or a hardware Enter press starts a search.
                // Returning true marks the event as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    //关闭键盘
                    BaseTools.closeKeyBord(DeclareListActivity.this);
                    //搜索
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Delete is handled in place, with no network call, by removing index pos from the
        // adapter's data and redrawing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_DELETE) {
            adapter.getDataSource().remove(pos);
            adapter.notifyDataSetChanged();
        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_EDIT) {
            // An edit may change any field of the entry, so the first page is fetched again.
            onRefresh();
        }
    }

    @Override
    protected void loadData() {

        // First load, with the loading state shown. dataList is replaced only when the parsed list
        // is non-null and non-empty, so an empty reply leaves the current rows as they are.
        TwoClassHttpPost.getStringData(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<DeclareListEntity> tempData = FastJsonTo.StringToList(DeclareListActivity.this, data, DeclareListEntity.class);
                if (tempData != null && tempData.size() > 0) {

                    dataList.clear();
                    dataList.addAll(tempData);
                    adapter.setData(dataList);

                }
            }

            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void fail(String msg) {
                // The loading state is cleared on failure as well as success, so the screen does
                // not stay on the spinner.
                showSuccess();
                ToastUtil.showShort(DeclareListActivity.this, msg);
            }
        });

    }

    /**
     * 搜索
     */
    private void doSearch() {
        // A new search always restarts from page 1. refreshComplete stops any pull-refresh
        // indicator that may still be running.
        page = 1;
        rvDeclareList.refreshComplete();

        TwoClassHttpPost.getDataDialog(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessListenter() {
            @Override
            public void success(String data) {

                List<DeclareListEntity> tempData = FastJsonTo.StringToList(DeclareListActivity.this, data, DeclareListEntity.class);

                if (tempData != null && tempData.size() > 0) {
                    // The empty view and the list are toggled together, so after a search only one
                    // of them is visible. A non-empty result also brings back a list hidden by an
                    // earlier empty search.
                    notSearchData.setVisibility(View.GONE);
                    rvDeclareList.setVisibility(View.VISIBLE);

                    dataList.clear();
                    dataList.addAll(tempData);

                    adapter.setData(dataList);
                } else {
                    //搜索不到数据
                    notSearchData.setVisibility(View.VISIBLE);
                    rvDeclareList.setVisibility(View.GONE);
                }

            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(DeclareListActivity.this, msg);
            }
        });


    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 with the current search text. Like the first load, it
        // keeps the old rows if page 1 comes back empty.
        page = 1;

        TwoClassHttpPost.getStringData(DeclareListActivity.this, TwoClassApiPresent.GetDeclare(page, searchContent), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<DeclareListEntity> tempData = FastJsonTo.StringToList(DeclareListActivity.this, data, DeclareListEntity.class);
                if (tempData != null && tempData.size() > 0) {

                    dataList.clear();
                    dataList.addAll(tempData);
                    adapter.setData(dataList);

                }
                // The refresh indicator is stopped on both the success and the failure path.
                rvDeclareList.refreshComplete();
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String msg) {
                rvDeclareList.refreshComplete();
                ToastUtil.showShort(DeclareListActivity.this, msg);
            }
        });


    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and rolled back on failure, so a failed
        // load is retried on the next attempt.
        final int requestPage = ++page;
        FunctionParams contentUrl = TwoClassApiPresent.GetDeclare(requestPage, searchContent);
        TwoClassHttpPost.getStringData(DeclareListActivity.this, contentUrl, new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<DeclareListEntity> tempData = FastJsonTo.StringToList(DeclareListActivity.this, data, DeclareListEntity.class);
                if (tempData != null && tempData.size() > 0) {
                    dataList.addAll(tempData);
                    adapter.setData(dataList);
                    rvDeclareList.loadMoreComplete();
                } else {
                    // An empty page means the results have ended, so further load-more triggers
                    // are turned off. Page keeps its incremented value here.
                    rvDeclareList.setNoMore(true);
                }
            }

            @Override
            public void before() {

            }

            @Override
            public void fail(String msg) {
                // Roll back only if nothing else changed page while the request was in flight.
                // Example: with page at 2, load more requests page 3. If that fails, page returns
                // to 2. If a refresh or search set page to 1 in the meantime, it stays at 1.
                if (page == requestPage) {
                    page--;
                }
                rvDeclareList.loadMoreComplete();
                ToastUtil.showShort(DeclareListActivity.this, msg);
            }
        });

    }


}
