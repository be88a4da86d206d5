/*
 * Shows the user's own activities in a paged XRecyclerView. loadData fetches page 1 with
 * full-screen loading, empty and error states. onRefresh fetches page 1 again and replaces the
 * rows, and onLoadMore appends the next page. All three share the page counter and list, which the
 * adapter also holds, so changing list and calling notifyDataSetChanged redraws the screen.
 * Tapping a row opens its link in WebH5ViewActivity and remembers that entity. The next onResume
 * then fetches its scan count and updates that row in place.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动
 */
public class MyActivitiesActivity extends BaseActivity implements XRecyclerView.LoadingListener {

  XRecyclerView xRecyclerView_list;

  private MyActivitiesAdapter adapter;
  /**
   * The adapter holds this same instance, so it must be cleared and refilled, never reassigned.
   */
  private List<NewsEntity> list = new ArrayList();

  /**
   * A 1-based number for the last page requested; only page 1 replaces rows, later pages append.
   */
  private int page = 1;
  private NewsEntity entity;
  /**
   * Set on a row tap and cleared by the next onResume, so only the return from the detail page
   * triggers a count refresh, not every resume.
   */
  private boolean inActivitysDetail = false;

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_my_activities;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  protected boolean setOtherStatusBar() {
    return false;
  }

  @Override
  protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText(getString(R.string.my_activities));

    rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

    xRecyclerView_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    xRecyclerView_list.setLoadingListener(this);
    // An existing adapter is reused, so rebinding keeps the current rows.
    if (adapter == null) {
      adapter = new MyActivitiesAdapter(list);
    }
    xRecyclerView_list.setAdapter(adapter);
    adapter.setOnItemClickListener(new MyActivitiesAdapter.onItemClickListener() {
      @Override
      public void onItemClick(int position) {
        inActivitysDetail = true;
        // The entity reference is kept, so onResume can update the same object without looking the
        // row up again.
        entity = list.get(position);

        Bundle bundle = new Bundle();
        bundle.putString("url", list.get(position).getAd_link());
        readyGo(WebH5ViewActivity.class, bundle);
      }
    });
  }

  /**
   * 刷新带回数据
   */
  @Override
  protected void onResume() {
    super.onResume();
    if (inActivitysDetail) {
      // The flag is reset before the request, so a later resume without a new tap does not fetch
      // again.
      inActivitysDetail = false;
      HttpPost.getStringData(this, ApiPresent.getNum("5", entity.getId()), new SuccessLoadingListenter() {
        @Override
        public void success(String str) {
          NumEntity numEntity = FastJsonTo.StringToObject(MyActivitiesActivity.this, str, NumEntity.class);
          if (numEntity != null) {
            // This changes the shared object in place; notifyDataSetChanged then redraws its row
            // with the new scan count.
            entity.setScan_num(numEntity.getScanNum());
            adapter.notifyDataSetChanged();
          }
        }

        @Override
        public void before() {

        }

        @Override
        public void fail(String str) {
        }
      });
    }
  }


  @Override
  protected void loadData() {
    // Resetting to 1 makes the next onLoadMore ask for page 2.
    page = 1;
    HttpPost.getStringData(this, ApplyApiPresent.getSelfActivity(page), new SuccessLoadingListenter() {

      @Override
      public void success(String str) {
        showSuccess();
        // Rows are cleared only on success; on failure the previous rows stay under the error
        // view.
        list.clear();
        List<NewsEntity> activityList = FastJsonTo.StringToList(MyActivitiesActivity.this, str, NewsEntity.class, "actList");
        if (activityList != null && activityList.size() > 0) {
          list.addAll(activityList);
          adapter.notifyDataSetChanged();
        } else {
          showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
        }
      }

      @Override
      public void before() {
        showLoading();
      }

      @Override
      public void fail(String msg) {
        showError(msg);
      }
    });
  }

  @Override
  public void onRefresh() {
    // This repeats loadData, except that it shows no full-screen loading, since the pull indicator
    // is already visible.
    page = 1;
    HttpPost.getStringData(this, ApplyApiPresent.getSelfActivity(page), new SuccessLoadingListenter() {

      @Override
      public void success(String str) {
        // Clearing happens inside success, so a failed refresh keeps the old rows.
        list.clear();
        List<NewsEntity> activityList = FastJsonTo.StringToList(MyActivitiesActivity.this, str, NewsEntity.class, "actList");
        if (activityList != null && activityList.size() > 0) {
          list.addAll(activityList);
          adapter.notifyDataSetChanged();
        } else {
          showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
        }
        //加载完数据之后需要调用的方法
        xRecyclerView_list.refreshComplete();
      }

      @Override
      public void before() {
      }

      @Override
      public void fail(String msg) {
        xRecyclerView_list.refreshComplete();//加载失败也需要调用
        showError(msg);
      }
    });
  }

  @Override
  public void onLoadMore() {
    // The counter is advanced before the request, so concurrent calls would each ask for a
    // different page.
    page += 1;
    HttpPost.getStringData(this, ApplyApiPresent.getSelfActivity(page), new SuccessLoadingListenter() {
      @Override
      public void success(String str) {
        List<NewsEntity> activityList = FastJsonTo.StringToList(MyActivitiesActivity.this, str, NewsEntity.class, "actList");
        // An empty or unparsable page turns on the "no more" footer; page keeps the incremented
        // value.
        if (activityList != null && activityList.size() > 0) {
          list.addAll(activityList);
          adapter.notifyDataSetChanged();
          xRecyclerView_list.loadMoreComplete();
        } else {
          //setNoMore为true时会显示  没有更多数据了...
          xRecyclerView_list.setNoMore(true);
        }
      }

      @Override
      public void before() {
      }

      @Override
      public void fail(String msg) {
        // Rolling back lets a retry ask for the same page. For example, a failure on page 3
        // returns the counter to 2, so the next attempt asks for 3 again.
        page -= 1;
        xRecyclerView_list.loadMoreComplete();
      }
    });
  }
}
