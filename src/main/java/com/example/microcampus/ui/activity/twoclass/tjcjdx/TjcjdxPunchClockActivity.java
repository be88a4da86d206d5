/*
 * Shows a paged, pull-to-refresh list of punch-clock entries and opens the QR code screen for a
 * tapped entry. initViewsAndEvents connects a vertical XRecyclerView to TjcjdxPunchClockAdapter
 * and registers the activity as its loading listener, so pulling down calls onRefresh and reaching
 * the end calls onLoadMore. loadData and onRefresh both fetch page 1 and replace the adapter's
 * data, while onLoadMore fetches the next page and appends it. The page field is the state the
 * three share: the first two reset it to 1 and onLoadMore moves it forward.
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

public class TjcjdxPunchClockActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.rv_tjcjdx_punch_clock_list)
    XRecyclerView rvTjcjdxPunchClockList;
    /**
     * Number of the last page requested; it starts at 1 to match the first request.
     */
    private int page = 1;
    private TjcjdxPunchClockAdapter adapter;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_punch_clock;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        // Colors the status bar with the color resource that TwoClassUtil.wordColor() returns,
        // then reports true to the base class.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("打卡");

        rvTjcjdxPunchClockList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The activity itself receives the list's pull-to-refresh and load-more callbacks.
        rvTjcjdxPunchClockList.setLoadingListener(this);

        adapter = new TjcjdxPunchClockAdapter(this);
        rvTjcjdxPunchClockList.setAdapter(adapter);
        // The position comes from the adapter's bind, so it indexes getDataSource() directly; the
        // id and sign name become the "id" and "title" extras that TjcjdxQRCodeActivity reads.
        adapter.setOnItemClickListener(new TjcjdxPunchClockAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                bundle.putString("title", adapter.getDataSource().get(position).getSign_name());
                readyGo(TjcjdxQRCodeActivity.class, bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // First load: before() shows the loading state, and on success a null or empty list
        // switches the screen to the empty state instead of showing rows.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.PunchClock(1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<ECardEntity> eCardEntityList = FastJsonTo.StringToList(TjcjdxPunchClockActivity.this, data, ECardEntity.class);
                if (eCardEntityList != null && eCardEntityList.size() > 0) {
                    adapter.setData(eCardEntityList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String data) {
                showError(data);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Unlike loadData, no loading state is shown here; both success and failure end the
        // pull-down spinner through refreshComplete().
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.PunchClock(1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<ECardEntity> eCardEntityList = FastJsonTo.StringToList(TjcjdxPunchClockActivity.this, data, ECardEntity.class);
                if (eCardEntityList != null && eCardEntityList.size() > 0) {
                    adapter.setData(eCardEntityList);
                } else {
                    showEmpty();
                }
                rvTjcjdxPunchClockList.refreshComplete();
            }

            @Override
            public void fail(String data) {
                showError(data);
                rvTjcjdxPunchClockList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is moved forward before the request and is rolled back on failure. After
        // one failed load-more, the next one asks for the same page.
        ++page;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.PunchClock(page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<ECardEntity> eCardEntityList = FastJsonTo.StringToList(TjcjdxPunchClockActivity.this, data, ECardEntity.class);
                if (eCardEntityList != null && eCardEntityList.size() > 0) {
                    adapter.addData(eCardEntityList);
                    rvTjcjdxPunchClockList.loadMoreComplete();
                } else {
                    // An empty page marks the list as finished and leaves page at that page's
                    // number; for example, after pages 1 to 3 return rows, an empty page 4 leaves
                    // page at 4.
                    rvTjcjdxPunchClockList.setNoMore(true);
                }
            }

            @Override
            public void fail(String data) {
                --page;
                // The failure text is shown as a toast, and the rows already in the list stay as
                // they are.
                ToastUtil.showShort(TjcjdxPunchClockActivity.this, data);
                rvTjcjdxPunchClockList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

}
