/*
 * Shows a paged list of orders fetched with status filter "4", where the user can open an order's
 * details or go to the comment screen for it. Both screens are opened with request code 500 after
 * the row index is stored in pos, so a RESULT_OK from either one removes that row from dataList
 * locally. loadData, onRefresh and onLoadMore call GetOrderList with statusStr and the page
 * counter, replacing the list for page 1 and appending for later pages. EventBus registration at
 * init pairs with unregistration in onDestroy.
 */
package com.example.microcampus.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EvaluateOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

	/**
	 * Filled in by EvaluateOrderFragment_ViewBinding, so it is null before binding and after
	 * unbind.
	 */
	@BindView(R.id.xRecyclerView_evaluate_order)
	XRecyclerView xRecyclerViewEvaluateOrder;
	/**
	 * The same list instance is given to the adapter through setList, so changes here appear once
	 * notifyDataSetChanged runs.
	 */
	private List<MyOrderListEntity> dataList = new ArrayList<>();
	private AllOrderAdapter adapter;
	/**
	 * A 1-based page number; loadData and onRefresh reset it to 1 and onLoadMore advances it.
	 */
	private int page = 1;
	private String statusStr = "4";
	/**
	 * Row index stored by the item and evaluate clicks and read in onActivityResult to know which
	 * row to remove.
	 */
	private int pos = 0;

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.fragment_evaluate_order;
	}

	@Override
	protected void initViewsAndEvents() {
		// Without this registration onGetMessage never receives events; it is undone in onDestroy.
		EventBus.getDefault().register(EvaluateOrderFragment.this);
		xRecyclerViewEvaluateOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new AllOrderAdapter(getActivity());
		xRecyclerViewEvaluateOrder.setAdapter(adapter);
		xRecyclerViewEvaluateOrder.setLoadingListener(this);
		adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Asks the app manager to finish any GoodsDetailsActivity before the details
				// screen opens.
				BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
				pos = position;
				Bundle bundle = new Bundle();
				bundle.putString("id", dataList.get(position).getId());
				// Uses the same code 500 as onEvaluateClick, so onActivityResult treats a
				// RESULT_OK from either screen the same way.
				readyGoForResult(OrderDetailsActivity.class, 500, bundle);
			}

			@Override
			public void onSeeTicketClick(int position) {

			}

			@Override
			public void onCancelOrderClick(int position) {

			}

			@Override
			public void onPaymentClick(int position) {

			}

			@Override
			public void onEvaluateClick(int position) {
				pos = position;
				Bundle bundle = new Bundle();
				bundle.putString("id", dataList.get(position).getId());
				// The order's item list travels as a Serializable under "entity", next to the
				// order id.
				bundle.putSerializable("entity",dataList.get(position).getList());
				readyGoForResult(OrderCommentActivity.class, 500, bundle);
			}

			@Override
			public void onConfirmDeliveryClick(int position) {

			}

			@Override
			public void onSeeLogisticsClick(int position) {

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK for code 500 removes the row at pos without a new request; when none remain,
		// the empty view is shown.
		if (requestCode == 500 && Activity.RESULT_OK == resultCode) {
			dataList.remove(pos);
			if (dataList != null && dataList.size() == 0) {
				showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
			}
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(EvaluateOrderFragment.this);
	}

	@Override
	protected void loadData() {
		page = 1;
		// Restarts from page 1 and re-enables load-more, which an earlier onLoadMore may have
		// turned off.
		xRecyclerViewEvaluateOrder.setNoMore(false);
		//获取所有数据
		HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
			@Override
			public void success(String result) {
				// The content state is shown before parsing, and an empty result then switches to
				// the empty view.
				showSuccess();
				List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
				// For example, a response with 2 orders replaces dataList with those 2 and
				// redraws.
				if (list != null && list.size() > 0) {
					dataList.clear();
					dataList.addAll(list);
					adapter.setList(dataList);
					adapter.notifyDataSetChanged();
					xRecyclerViewEvaluateOrder.refreshComplete();
				} else {
					showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
				}
			}

			@Override
			public void fail(String message) {
				showError(message);
			}

			@Override
			public void before() {
				// Only loadData shows the loading state; the refresh and load-more requests leave
				// before() empty.
				showLoading();
			}
		});
	}

	@Override
	public void onRefresh() {
		page = 1;
		//下拉刷新
		HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
			@Override
			public void success(String result) {
				List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
				if (list != null && list.size() > 0) {
					dataList.clear();
					dataList.addAll(list);
					adapter.setList(dataList);
					adapter.notifyDataSetChanged();
				} else {
					showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
				}
				// refreshComplete runs for both a filled and an empty result, and fail() calls it
				// too.
				xRecyclerViewEvaluateOrder.refreshComplete();
			}

			@Override
			public void fail(String message) {
				showError(message);
				xRecyclerViewEvaluateOrder.refreshComplete();
			}

			@Override
			public void before() {

			}
		});
	}

	@Override
	public void onLoadMore() {
		// Incremented before the request and undone on failure.
		page++;
		//加载更多
		HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
			@Override
			public void success(String result) {
				List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
				// A non-empty page is appended after the current rows; an empty page calls
				// setNoMore(true), and page keeps its advanced value.
				if (list != null && list.size() > 0) {
					dataList.addAll(list);
					adapter.setList(dataList);
					adapter.notifyDataSetChanged();
					xRecyclerViewEvaluateOrder.loadMoreComplete();
				} else {
					xRecyclerViewEvaluateOrder.setNoMore(true);
				}
			}

			@Override
			public void fail(String message) {
				page--;
				xRecyclerViewEvaluateOrder.loadMoreComplete();
				ToastUtil.showShort(getActivity(), message);
			}

			@Override
			public void before() {

			}
		});
	}

	/**
	 * Runs on the main thread. Only flag 4 triggers a reload from page 1, and other flags are
	 * ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)

	public void onGetMessage(MyOrderListMessage message) {
		if (message!=null&&4==message.getFlag()){
			loadData();
		}
	}
}
