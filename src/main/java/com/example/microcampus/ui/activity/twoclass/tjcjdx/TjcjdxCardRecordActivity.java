/*
 * Shows a paged list of card sign-in records for one item id, which arrives in the launch extras
 * under "id". Pages are fetched with TwoClassHttpPost and TwoClassApiPresent.TeaCardDetail, parsed
 * into ECardEntity lists by FastJsonTo and handed to TjcjdxCardRecordAdapter. Page 1 replaces the
 * adapter data and later pages are appended. The page field is shared by loadData, onRefresh and
 * onLoadMore and is the only pager state.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxCardRecordActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_card_record_list)
    XRecyclerView rvCardRecordList;
    private TjcjdxCardRecordAdapter adapter;
    /**
     * Last page requested. loadData and onRefresh reset it to 1, and onLoadMore advances it.
     */
    private int page = 1;
    /**
     * Item id sent with every request. It is set from the extras and stays empty until
     * getBundleExtras runs.
     */
    private String iid = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_card_record;
    }

    /**
     * Colors the status bar with the two-class word color, and returning true reports that the
     * status bar was handled here.
     */
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡记录");

        // The activity itself is the loading listener, so pull-to-refresh calls onRefresh and
        // reaching the end of the list calls onLoadMore.
        rvCardRecordList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvCardRecordList.setLoadingListener(this);
        adapter = new TjcjdxCardRecordAdapter(this);
        rvCardRecordList.setAdapter(adapter);

    }

    /**
     * The initial load uses the full-page states: loading before the request, then success, empty
     * or error.
     */
    @Override
    protected void loadData() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaCardDetail(iid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                List<ECardEntity> list = FastJsonTo.StringToList(TjcjdxCardRecordActivity.this, s, ECardEntity.class);
                // A null or empty first page shows the empty state instead of the list.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the id extra. The extras must be non-null here, and a missing key leaves iid null.
        iid = extras.getString("id");
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Sends the same page-1 request as loadData but without the loading screen.
        // refreshComplete ends the pull animation on both success and failure.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaCardDetail(iid, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                rvCardRecordList.refreshComplete();
                List<ECardEntity> list = FastJsonTo.StringToList(TjcjdxCardRecordActivity.this, s, ECardEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String s) {
                showError(s);
                rvCardRecordList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a failed load steps it back so the next
        // attempt asks for the same page.
        ++page;
        // For example, after the first page, page becomes 2 and page 2 is requested; if that
        // fails, page returns to 1, so the next scroll asks for 2 again.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaCardDetail(iid, page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                rvCardRecordList.refreshComplete();
                List<ECardEntity> list = FastJsonTo.StringToList(TjcjdxCardRecordActivity.this, s, ECardEntity.class);
                // A non-empty page is appended and the load-more footer is reset; an empty page
                // stops further load-more requests.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    rvCardRecordList.loadMoreComplete();
                } else {
                    //没有更多
                    rvCardRecordList.setNoMore(true);
                }
            }

            @Override
            public void fail(String s) {
                // A failure here shows only a toast and leaves the rows already loaded in place,
                // rather than switching to the error screen.
                --page;
                ToastUtil.showShort(TjcjdxCardRecordActivity.this, s);
                rvCardRecordList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
}
