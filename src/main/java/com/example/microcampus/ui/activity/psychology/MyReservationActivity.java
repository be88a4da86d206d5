/*
 * Lists the user's psychology reservations in a paged, pull-to-refresh list and keeps each row's
 * unread message count up to date. loadData fills the first page and drives the full-screen
 * loading, empty and error states. onRefresh quietly reloads page 1, and onLoadMore appends the
 * next page. Tapping a row stores its index in pos and opens the details screen; an EventBus event
 * addressed to this activity later updates or removes that same row. While the activity is
 * started, a Timer polls message counts every 30 seconds, and on destroy a change flag set by the
 * adapter triggers a broadcast event.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.entity.PsychologyEventBus;
import com.example.microcampus.entity.PsychologyMsgCount;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyReservationActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    XRecyclerView xRecyclerView;
    PsychologyMyReservationAdapter adapter;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Index of the row last tapped; messageEventBus applies incoming updates and deletions to this
     * row.
     */
    private int pos = 0;
    /**
     * Set by the adapter's onChange callback and read only in onDestroy, to decide whether to post
     * a PsychologyEventBus.
     */
    private boolean is_change = false;
    /**
     * Last page requested; starts at 1, and loadData and onRefresh reset it to 1.
     */
    int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        // Registered here and unregistered in onDestroy, so messageEventBus receives events from
        // setup until destruction.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);

        toolbarTitle.setText(R.string.my_psychological_reservation);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setLoadingListener(this);
        adapter = new PsychologyMyReservationAdapter(this);
        xRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PsychologyMyReservationAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                MyReservationActivity.this.pos = pos;
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // Passes type 1 plus the row's detail and course ids; the stored pos lets a later
                // event find this row again.
                bundle.putString("id", adapter.getDataSource().get(pos).getDetail_id());
                bundle.putString("aid", adapter.getDataSource().get(pos).getCourse_id());
                readyGo(PsychologyDetailsActivity.class, bundle);
            }

            @Override
            public void onChange() {
                is_change = true;
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Always fetches page 1 and replaces the adapter's rows; a null or empty list shows the
        // empty state instead.
        HttpPost.getStringData(this, PsychologyAPIPresent.getUserIndex(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<PsychologyDetailsEntity> list = FastJsonTo.StringToList(MyReservationActivity.this, result, PsychologyDetailsEntity.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showError(error);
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
        // Unlike loadData, this leaves the state views alone: a null list keeps the old rows,
        // while an empty list replaces them. refreshComplete runs on both outcomes so the header
        // stops.
        HttpPost.getStringData(this, PsychologyAPIPresent.getUserIndex(1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                xRecyclerView.refreshComplete();
                List<PsychologyDetailsEntity> list = FastJsonTo.StringToList(MyReservationActivity.this, result, PsychologyDetailsEntity.class);
                if (list != null) {
                    adapter.setData(list);
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(MyReservationActivity.this, error);
                xRecyclerView.refreshComplete();
            }

            @Override
            public void before() {

            }
        });

    }

    @Override
    public void onLoadMore() {
        // Increments before the request so the call asks for the next page. For example, after
        // page 1 this asks for page 2, and a failure or null list steps back to 1 so the next
        // scroll asks for page 2 again.
        ++page;
        HttpPost.getStringData(this, PsychologyAPIPresent.getUserIndex(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                xRecyclerView.loadMoreComplete();
                List<PsychologyDetailsEntity> list = FastJsonTo.StringToList(MyReservationActivity.this, result, PsychologyDetailsEntity.class);
                if (list != null) {
                    if (list.size() > 0) {
                        adapter.addData(list);
                    } else {
                        // An empty page marks the end and tells the view there is no more to load;
                        // page stays advanced.
                        xRecyclerView.setNoMore(true);
                    }
                } else {
                    page--;
                }
            }

            @Override
            public void fail(String error) {
                page--;
                xRecyclerView.loadMoreComplete();
                ToastUtil.showShort(MyReservationActivity.this, error);

            }

            @Override
            public void before() {

            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(PsychologyEventBus event) {
        // Acts only on events whose target name matches this activity's local class name; events
        // meant for other screens are ignored.
        if (getLocalClassName().equals(event.getAc())) {
            if (event.isDelete()) {
                // A deletion removes the row at pos; otherwise that row's message count and status
                // are replaced with the event's values.
                adapter.getDataSource().remove(pos);
                adapter.notifyDataSetChanged();
            } else {
                adapter.getDataSource().get(pos).setMessage_count(event.getCount());
                adapter.getDataSource().get(pos).setCurrent_status(event.getState());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with stopTimer in onStop, so polling runs only while the activity is started.
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before posting means this activity does not receive its own change event.
        EventBus.getDefault().unregister(this);
        stopTimer();
        if (is_change) {
            EventBus.getDefault().post(new PsychologyEventBus());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTimer();
    }

    // Polls the unread message counts every 30 seconds
    private void startTimer() {
        // A cancelled java.util.Timer or TimerTask cannot be scheduled again, which is why
        // stopTimer nulls both and this method builds new ones.
        if (this.mTimer == null) {
            this.mTimer = new Timer();
        }
        if (this.mTimerTask == null) {
            this.mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    getChatNum();
                }
            };
        }
        // A delay of 0 makes the first poll run at once, then every 30000 ms on the timer's
        // background thread.
        if (this.mTimer != null && this.mTimerTask != null)
            this.mTimer.schedule(mTimerTask, 0, 30 * 1000);
    }

    private void getChatNum() {
        // Does nothing when the list is empty; otherwise it sends every row's detail id in one
        // request.
        if (adapter != null && adapter.getDataSource().size() > 0) {
            // Comma-separated ids of all listed reservations
            String detail_ids = adapter.getDataSource().get(0).getDetail_id();
            // For example, rows with ids 7, 9 and 12 give "7,9,12"; the loop starts at index 1
            // because the first id has no leading comma.
            if (adapter.getDataSource().size() > 1) {
                for (int i = 1; i < adapter.getDataSource().size(); i++) {
                    detail_ids += "," + adapter.getDataSource().get(i).getDetail_id();
                }
            }
            HttpPost.getStringData(this, PsychologyAPIPresent.getChatCount(detail_ids), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    List<PsychologyMsgCount> list = FastJsonTo.StringToList(MyReservationActivity.this, result, PsychologyMsgCount.class);
                    if (list == null) {
                        return;
                    }
                    for (int i = 0; i < list.size(); i++) {
                        // Counts are matched by position: row i is updated only if the i-th
                        // response item's did equals that row's detail id, so items out of order
                        // or beyond the list length are skipped.
                        if (adapter.getDataSource().size() > i && list.get(i).getDid().equals(adapter.getDataSource().get(i).getDetail_id())) {
                            adapter.getDataSource().get(i).setMessage_count(list.get(i).getMessage_count());
                        }
                    }
                    // Redraws the whole list even when no row changed.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void fail(String error) {

                }

                @Override
                public void before() {

                }
            });
        }
    }

    private void stopTimer() {
        // Each field is checked before cancelling, so calling this when already stopped does
        // nothing.
        if (this.mTimer != null) {
            this.mTimer.cancel();
            this.mTimer = null;
        }
        if (this.mTimerTask != null) {
            this.mTimerTask.cancel();
            this.mTimerTask = null;
        }
    }
}
