/*
 * Shows a paged list of comments for the id and type passed in the launching bundle, in a
 * pull-to-refresh XRecyclerView. getBundleExtras stores id and type. initViewsAndEvents wires the
 * list to a WordsListAdapter and makes this class its loading listener. loadData fetches the first
 * page with loading, success, empty and error states. Pull-to-refresh fetches page 1 again and
 * replaces the adapter data, while load-more fetches the next page and appends it. The page field
 * is shared by all three requests, and each of them reads or changes it.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.WordsListAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class WordsListActivity extends BaseActivity implements XRecyclerView.LoadingListener, View.OnClickListener {

    XRecyclerView rvWordsList;

    /**
     * Number of the last page requested. loadData and onRefresh reset it to 1, and onLoadMore
     * raises it by one per request, so two load-mores after the first load ask for pages 2 and
     * then 3.
     */
    private int page = 1;
    private WordsListAdapter adapter;

    private String type;
    private String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both values are only passed on to ApiPresent.getGpComment to choose which comments are
        // requested; a missing key leaves them null.
        id = extras.getString("id");
        type = extras.getString("type");

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_words_list;
    }

    @Override
    protected void loadData() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpComment(type, id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // Comment items are read from the comment_list key of the response. A null or
                // empty result shows the empty view and leaves the adapter's data as it was.
                List<WordsEntity> mList = FastJsonTo.StringToList(WordsListActivity.this, data, WordsEntity.class, "comment_list");
                if ((mList != null && mList.size() > 0)) {
                    adapter.setData(mList);
                } else {
                    showEmpty(getString(R.string.common_empty_msg),0);
                }
            }
            @Override
            public void fail(String e) {
                showError(e);
            }
            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.words);
        toolbarBack.setOnClickListener(this);
        rvWordsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvWordsList.setLoadingListener(this);
        // Every success callback below writes to this adapter.
        adapter = new WordsListAdapter(this);
        rvWordsList.setAdapter(adapter);
    }


    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpComment(type, id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // Unlike loadData, no loading view is shown here. setData replaces any pages
                // loaded so far, and the refresh indicator is stopped in both the success and fail
                // callbacks.
                List<WordsEntity> mList = FastJsonTo.StringToList(WordsListActivity.this, data, WordsEntity.class, "comment_list");
                if ((mList != null && mList.size() > 0)) {
                    adapter.setData(mList);
                } else {
                    showEmpty(getString(R.string.common_empty_msg),0);
                }

                rvWordsList.refreshComplete();
            }

            @Override
            public void fail(String e) {
                showError(e);
                rvWordsList.refreshComplete();
            }

            @Override
            public void before() {
            }
        });

        rvWordsList.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request; a failed load steps it back, so the next
        // attempt asks for that page again.
        HttpPost.getStringData(this, ApiPresent.getGpComment(type, id, ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<WordsEntity> mList = FastJsonTo.StringToList(WordsListActivity.this, data, WordsEntity.class, "comment_list");
                if ((mList != null && mList.size() > 0)) {
                    // Each further page is appended to the earlier pages.
                    adapter.addData(mList);
                    rvWordsList.loadMoreComplete();
                } else {
                    // An empty or missing page stops further load-more requests, and page keeps
                    // its raised value.
                    rvWordsList.setNoMore(true);
                }
            }

            @Override
            public void fail(String e) {
                // A failed load-more shows a toast, leaving the current list on screen.
                page--;
                ToastUtil.showShort(WordsListActivity.this, e);
                rvWordsList.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The toolbar back button closes the page.
        if (v == toolbarBack) {
            finish();
        }
    }
}
