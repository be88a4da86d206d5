/*
 * Lists sign-in activities that match a keyword, lets the user pick one, and opens a query list
 * for it with one of three type values. getBundleExtras stores the keyword, a SignEntity and a
 * JSON string. initViewsAndEvents sets up a list that only loads more and uses a single-choice
 * adapter. loadData fetches page 1 and replaces the adapter's data, and onLoadMore appends later
 * pages. The request uses signEntity and keyword, so the extras must be read before loadData.
 * onClick copies the selected row's id and activity type into the extras it passes on.
 */
package com.example.microcampus.ui.activity.sign;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignSearch;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * Description: 签到页面
 */
public class SignSearchActivity extends BaseActivity implements XRecyclerView.LoadingListener {

  @BindView(R.id.xRecyclerView_sign_search)
  XRecyclerView xRecyclerViewSignSearch;


  /**
   * Starts empty and is replaced by the "keyword" extra.
   */
  String keyword = "";
  SignEntity signEntity;
  /**
   * Passed through unchanged to the next screen under the same "json_string" key.
   */
  String jsonStr;
  SignSearchCheckAdapter adapter;
  /**
   * Last page requested, counted from 1; loadData resets it.
   */
  private int page = 1;

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_sign_search;
  }

  @Override
  protected boolean setOtherStatusBar() {
    return true;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // The keys must match the ones the launching screen used; a missing key leaves the field null.
    keyword = extras.getString("keyword");
    signEntity = (SignEntity) extras.getSerializable("signEntity");
    jsonStr = extras.getString("json_string");
  }

  @Override
  protected void initViewsAndEvents() {
    setGrayTitleShow();
    toolbarTitle.setText(R.string.sign_search);
    xRecyclerViewSignSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    xRecyclerViewSignSearch.setLoadingListener(this);
    // Pull-to-refresh is off, so onRefresh can stay empty; after the first page, only load-more
    // sends requests.
    xRecyclerViewSignSearch.setPullRefreshEnabled(false);
    // A check position of 0 selects the first row until the user taps another.
    adapter = new SignSearchCheckAdapter(this, 0);
    xRecyclerViewSignSearch.setAdapter(adapter);
  }

  @Override
  protected void loadData() {
    page = 1;
    // The literal 1 matches the reset above: this request always fetches the first page.
    HttpPost.getStringData(this, SignApiPresent.getCourseActivityList(signEntity, keyword, 1), new SuccessLoadingListenter() {
      @Override
      public void before() {
        showLoading();
      }

      @Override
      public void success(String data) {
        showSuccess();
        List<SignSearch> list = FastJsonTo.StringToList(SignSearchActivity.this, data, SignSearch.class);
        // A null or empty first page shows the empty-search view instead of the list.
        if (list != null && list.size() > 0) {
          adapter.setData(list);
        } else {
          showEmpty(getString(R.string.search_data_empty), R.mipmap.ic_search_empty);
        }

      }

      @Override
      public void fail(String result) {
        showError(result);
      }
    });
  }

  @OnClick({R.id.tv_sign_search_no, R.id.tv_sign_search_had, R.id.tv_sign_search_all})
  public void onClick(View view) {
    Bundle bundle = new Bundle();
    // The bounds check covers an empty list. With 3 rows and checkPosition 2, row 2's type and id
    // are used. With 0 rows, signEntity keeps its incoming type and no "id" is put.
    if (adapter.getDataSource().size() > adapter.getCheckPosition()) {
      signEntity.setActivity_type(adapter.getDataSource().get(adapter.getCheckPosition()).getActivity_type());
    }
    bundle.putString("json_string", jsonStr);
    bundle.putSerializable("signEntity", signEntity);
    if (adapter.getDataSource().size() > adapter.getCheckPosition()) {
      bundle.putString("id", adapter.getDataSource().get(adapter.getCheckPosition()).getId());
    }
    // The three buttons differ only in the "type" extra: 0 for tv_sign_search_no, 1 for
    // tv_sign_search_had and 2 for tv_sign_search_all.
    switch (view.getId()) {
      case R.id.tv_sign_search_no:
        bundle.putInt("type", 0);
        readyGo(SignCourseQureyListActivity.class, bundle);
        break;
      case R.id.tv_sign_search_had:
        bundle.putInt("type", 1);
        readyGo(SignCourseQureyListActivity.class, bundle);
        break;
      case R.id.tv_sign_search_all:
        bundle.putInt("type", 2);
        readyGo(SignCourseQureyListActivity.class, bundle);
        break;
    }
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {
    // page is incremented before the request and rolled back on failure, so a failed page is
    // requested again on the next load-more.
    HttpPost.getStringData(this, SignApiPresent.getCourseActivityList(signEntity, keyword, ++page), new SuccessLoadingListenter() {
      @Override
      public void before() {
      }

      @Override
      public void success(String data) {
        showSuccess();
        List<SignSearch> list = FastJsonTo.StringToList(SignSearchActivity.this, data, SignSearch.class);
        // An empty page calls setNoMore, which stops further load-more; page stays at the number
        // that came back empty.
        if (list != null && list.size() > 0) {
          adapter.addData(list);
          xRecyclerViewSignSearch.loadMoreComplete();
        } else {
          xRecyclerViewSignSearch.setNoMore(true);
        }
      }

      @Override
      public void fail(String result) {
        page--;
        ToastUtil.showShort(SignSearchActivity.this, result);
        // Completing the load lets the list trigger load-more again, which retries the rolled-back
        // page.
        xRecyclerViewSignSearch.loadMoreComplete();
      }
    });
  }

}
