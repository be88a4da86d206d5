/*
 * Lists a student's past answer attempts for one course, fetched once with no paging. The course
 * id and title come from the extras, the list has pull-to-refresh and load-more turned off, and
 * loadData fills it from the history request. Tapping a row opens TwoClassAnswerHistoryActivity
 * with that attempt's rid and the same title. dataList is the very list the adapter shows, since
 * setList keeps the reference it is given, so click positions index it directly.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassAnswerHistoryListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TwoClassAnswerHistoryListActivity extends BaseActivity {
    @BindView(R.id.xRecyclerView_two_class_answer_history_list)
    XRecyclerView xRecyclerViewHistoryList;
    private String cid = "";
    /**
     * Shared with the adapter after the first successful load; it is cleared and refilled in place
     * rather than replaced.
     */
    private List<TwoClassAnswerHistoryListEntity> dataList = new ArrayList<>();
    private TwoClassAnswerHistoryListAdapter adapter;
    private String titleName = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_answer_history_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            cid = bundle.getString("id");
            titleName = bundle.getString("name");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        // titleName comes from getBundleExtras, so the extras must be read before this runs.
        setTwoClassBlackTitleShow(titleName);
        xRecyclerViewHistoryList.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewHistoryList.setPullRefreshEnabled(false);
        xRecyclerViewHistoryList.setLoadingMoreEnabled(false);
        adapter = new TwoClassAnswerHistoryListAdapter();
        xRecyclerViewHistoryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassAnswerHistoryListAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getRid());
                bundle.putString("name", titleName);
                readyGo(TwoClassAnswerHistoryActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetHistory(cid), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                List<TwoClassAnswerHistoryListEntity> list = FastJsonTo.StringToList(TwoClassAnswerHistoryListActivity.this, data, TwoClassAnswerHistoryListEntity.class);
                // An empty or unparsed reply shows the empty view and leaves any earlier rows in
                // dataList untouched.
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    showEmpty("还没有历史记录哦~", R.mipmap.ic_two_empty_mark);
                }
            }

            @Override
            public void fail(String errorMessage) {
                // On failure the content view is restored and the error shown as a toast, so the
                // screen does not stay on the loading state.
                showSuccess();
                ToastUtil.showShort(TwoClassAnswerHistoryListActivity.this, errorMessage);
            }
        });
    }
}
