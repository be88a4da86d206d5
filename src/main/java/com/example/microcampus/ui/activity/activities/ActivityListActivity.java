/*
 * Shows a paged list of activities that the user can refresh by pulling and extend by scrolling.
 * `loadData` fetches page 1 with full-screen loading, empty and error states. `onRefresh` fetches
 * page 1 again and replaces the list. `onLoadMore` asks for the next page and appends it. All
 * three share the `page` counter, and the list reaches the last two through
 * `setLoadingListener(this)`. Every response is read as a list of `NewsEntity` under the key
 * "superSchoolAct". Tapping a row opens a vote, answer, music or web screen, chosen from that
 * item's flags.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class ActivityListActivity extends BaseActivity implements XRecyclerView.LoadingListener, ActivitiesItemAdapter.onItemClickListener {
    /**
     * Page number of the last page requested; a failed load-more rolls it back, so that page is
     * requested again next time.
     */
    private int page = 1;
    ActivitiesItemAdapter newsItemAdapter;
    @BindView(R.id.recyclerView_activity_list)
    XRecyclerView recyclerViewActivityList;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activity_list;
    }

    /**
     * Reads no extras, because the list needs no arguments to load.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.event_calendar);
        recyclerViewActivityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Makes pull-to-refresh call `onRefresh` and scrolling to the end call `onLoadMore` on
        // this activity.
        recyclerViewActivityList.setLoadingListener(this);
        newsItemAdapter = new ActivitiesItemAdapter(this);
        recyclerViewActivityList.setAdapter(newsItemAdapter);
        newsItemAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // Resets the counter, so the first `onLoadMore` after this asks for page 2.
        page = 1;
        HttpPost.getStringData(ActivityListActivity.this, ActivityApiPresent.GetSurperActivityByPage(1), new SuccessLoadingListenter() {
            @Override
            public void success(String resultStr) {
                // Switches off the loading state before parsing, so an empty result can then
                // replace it with the empty state.
                showSuccess();
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(ActivityListActivity.this, resultStr, NewsEntity.class, "superSchoolAct");
                if (newsEntityList != null && newsEntityList.size() > 0) {
                    newsItemAdapter.setData(newsEntityList);
                } else {
                    showEmpty(getString(R.string.empty_activities), 0);
                }
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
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
        HttpPost.getStringData(ActivityListActivity.this, ActivityApiPresent.GetSurperActivityByPage(1), new SuccessLoadingListenter() {
            @Override
            public void success(String resultStr) {
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(ActivityListActivity.this, resultStr, NewsEntity.class, "superSchoolAct");
                if (newsEntityList != null && newsEntityList.size() > 0) {
                    newsItemAdapter.setData(newsEntityList);
                } else {
                    // An empty result shows the empty state but does not call `setData`, so the
                    // adapter still holds its earlier rows.
                    showEmpty(getString(R.string.empty_activities), 0);
                }
                // Called on both success and failure, so the pull indicator always stops.
                recyclerViewActivityList.refreshComplete();
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
                recyclerViewActivityList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The counter is raised before the request, so the URL asks for the new page.
        page++;
        HttpPost.getStringData(ActivityListActivity.this, ActivityApiPresent.GetSurperActivityByPage(page), new SuccessLoadingListenter() {
            @Override
            public void success(String resultStr) {
                List<NewsEntity> newsEntityList = FastJsonTo.StringToList(ActivityListActivity.this, resultStr, NewsEntity.class, "superSchoolAct");
                if (newsEntityList != null && newsEntityList.size() > 0) {
                    newsItemAdapter.addData(newsEntityList);
                    // `loadMoreComplete` runs only when rows arrive. An empty page calls
                    // `setNoMore(true)` instead and leaves `page` raised. For example, if pages 1
                    // and 2 loaded and page 3 came back empty, `page` stays 3.
                    recyclerViewActivityList.loadMoreComplete();
                } else {
                    recyclerViewActivityList.setNoMore(true);
                }
            }

            @Override
            public void fail(String errorMsg) {
                page--;
                showError(errorMsg);
                recyclerViewActivityList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // The checks run in order and the first match wins. A vote item the user has not attended
        // opens the vote screen. Next, an answer item opens the answer screen. Next, a "music"
        // special type opens the music home. Anything else opens `ad_link` in a web view. A vote
        // item with `is_attend` other than 0 falls through to the later checks.
        if (1 == newsItemAdapter.getDataSource().get(position).getIs_vote() && newsItemAdapter.getDataSource().get(position).getIs_attend() == 0) {
            Bundle mBundle = new Bundle();
            // The target screens read the activity id under the key "id", and the web view reads
            // its address under "url".
            mBundle.putString("id", newsItemAdapter.getDataSource().get(position).getId());
            readyGo(ActivitiesVote1Activity.class, mBundle);
        } else if ((1 == newsItemAdapter.getDataSource().get(position).getIs_answer())) {
            Bundle mBundle = new Bundle();
            mBundle.putString("id", newsItemAdapter.getDataSource().get(position).getId());
            readyGo(AnswerActivity.class, mBundle);
        } else if (!TextUtils.isEmpty(newsItemAdapter.getDataSource().get(position).getSpecial_type())
                && "music".equals(newsItemAdapter.getDataSource().get(position).getSpecial_type())) {
            readyGo(NewMusicHomeActivity.class);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putString("url", newsItemAdapter.getDataSource().get(position).getAd_link());
            readyGo(WebH5ViewActivity.class, mBundle);
        }
    }

}
