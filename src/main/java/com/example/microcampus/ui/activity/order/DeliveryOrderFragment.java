/*
 * Shows a paged list of orders fetched with status filter "2", where the user can open an order's
 * details, view its logistics or confirm receipt. initViewsAndEvents wires the recycler, the
 * adapter's click callbacks and the confirm dialog. loadData, onRefresh and onLoadMore each call
 * GetOrderList with statusStr and the page counter: page 1 replaces dataList and later pages
 * append to it. The shared pos field carries a row index from a click to the later dialog confirm
 * or activity result, and both of those drop that row from dataList locally instead of reloading.
 * EventBus registration at init pairs with unregistration in onDestroy.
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
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.entity.MyOrderListMessage;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener{

	/**
	 * Filled in by DeliveryOrderFragment_ViewBinding, so it is null before binding and after
	 * unbind.
	 */
	@BindView(R.id.xRecyclerView_delivery_order)

	XRecyclerView xRecyclerViewDeliveryOrder;
	/**
	 * The same list instance is handed to the adapter through setList, so removals and appends
	 * here show up once notifyDataSetChanged runs.
	 */
	private List<MyOrderListEntity> dataList=new ArrayList<>();
	private AllOrderAdapter adapter;
	/**
	 * A 1-based page number sent to GetOrderList; loadData and onRefresh reset it to 1 and
	 * onLoadMore advances it.
	 */
	private int page = 1;
	private String statusStr = "2";
	/**
	 * Index of the row last acted on. It is written by the item and confirm-delivery clicks and
	 * read later by the dialog's OK handler and by onActivityResult.
	 */
	private int pos=0;
	/**
	 * Created once in initViewsAndEvents; its OK listener confirms the order at pos.
	 */
	private EnsureAndCancleDialog confirmOrderDialog;

	@Override
	protected int getBaseContentViewLayout() {
		return R.layout.fragment_delivery_order;
	}

	@Override
	protected void initViewsAndEvents() {
		// Without this registration onGetMessage never receives events; it is undone in onDestroy.
		EventBus.getDefault().register(DeliveryOrderFragment.this);
		confirmOrderDialog = new EnsureAndCancleDialog(getActivity());
		xRecyclerViewDeliveryOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		adapter = new AllOrderAdapter(getActivity());
		xRecyclerViewDeliveryOrder.setAdapter(adapter);
		xRecyclerViewDeliveryOrder.setLoadingListener(this);
		//列表点击事件，去详情
		adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Asks the app manager to finish any GoodsDetailsActivity before the details
				// screen opens.
				BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
				pos=position;
				Bundle bundle=new Bundle();
				bundle.putString("id",dataList.get(position).getId());
				// Request code 300 must match the check in onActivityResult, which removes the row
				// at pos.
				readyGoForResult(OrderDetailsActivity.class,300,bundle);
			}

			// The ticket, cancel, payment and evaluate callbacks do nothing in this list.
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

			}

			@Override
			public void onConfirmDeliveryClick(int position) {
				pos=position;
				// Only shows the prompt; the server call happens in the dialog's OK listener,
				// using the pos stored here.
				confirmOrderDialog.showDialog(getString(R.string.confirmOrderHint));
			}

			@Override
			public void onSeeLogisticsClick(int position) {
				Bundle bundle = new Bundle();
				bundle.putString("shipping_name",dataList.get(position).getShipping_name());
				bundle.putString("shipping_code",dataList.get(position).getShipping_code());
				bundle.putString("shipping_url",dataList.get(position).getShipping_url());
				// shipping_img is put only when the order has at least one item; otherwise the key
				// is absent from the bundle.
				if (dataList.get(position).getList()!=null&&dataList.get(position).getList().size()>0){
					bundle.putString("shipping_img",dataList.get(position).getList().get(0).getImage_url());
				}
				bundle.putString("id",dataList.get(position).getId());
				readyGo(OrderLogisticsActivity.class, bundle);
			}
		});
		confirmOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
			@Override
			public void onClickOKPop() {
				// Reads pos when OK is pressed, so the order confirmed is the one whose button
				// opened the dialog.
				confirmOrder(dataList.get(pos).getId());
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A RESULT_OK from the details screen opened with code 300 removes that row locally with
		// no new request.
		if (requestCode==300&&Activity.RESULT_OK==resultCode){
			dataList.remove(pos);
			// When the last row is removed the empty view is shown, and the adapter is still
			// notified so the list clears.
			if (dataList != null && dataList.size() ==0) {
				showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
			}
			adapter.notifyDataSetChanged();
		}
	}

	//确认收货
	private void confirmOrder(String id){
		// Sends ConfirmOrder for the id. The response is parsed as a String, and only the value
		// "1" counts as success.
		HttpPost.getDataDialog(DeliveryOrderFragment.this, ShopApiPresent.ConfirmOrder(id), new SuccessListenter() {
			@Override
			public void success(String result) {
				String flag = FastJsonTo.StringToObject(getActivity(), result, String.class);
				// Any other value leaves the list unchanged and shows nothing; fail() shows the
				// server message as a toast.
				if ("1".equals(flag)){
					dataList.remove(pos);
					if (dataList != null && dataList.size() ==0) {
						showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
					}
					adapter.notifyDataSetChanged();
				}
			}

			@Override
			public void fail(String message) {
				ToastUtil.showShort(getActivity(), message);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(DeliveryOrderFragment.this);
	}

	@Override
	protected void loadData() {
		// Restarts from the first page and re-enables load-more, which an earlier onLoadMore may
		// have turned off with setNoMore(true).
		page=1;
		xRecyclerViewDeliveryOrder.setNoMore(false);
		//获取所有数据
		HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
			@Override
			public void success(String result) {
				// The content state is shown before parsing, and an empty result then switches to
				// the empty view.
				showSuccess();
				List<MyOrderListEntity> list= FastJsonTo.StringToList(getActivity(),result,MyOrderListEntity.class);
				// For example, a response with 3 orders replaces whatever dataList held with those
				// 3 and redraws.
				if (list!=null&&list.size()>0){
					dataList.clear();
					dataList.addAll(list);
					adapter.setList(dataList);
					adapter.notifyDataSetChanged();
					xRecyclerViewDeliveryOrder.refreshComplete();
				}else {
					showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
				}
			}

			@Override
			public void fail(String message) {
				showError(message);
			}

			@Override
			public void before() {
				// Only loadData shows the loading state here; onRefresh and onLoadMore leave
				// before() empty.
				showLoading();
			}
		});
	}

	@Override
	public void onRefresh() {
		page=1;
		//下拉刷新
		HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
			@Override
			public void success(String result) {
				List<MyOrderListEntity> list= FastJsonTo.StringToList(getActivity(),result,MyOrderListEntity.class);
				if (list!=null&&list.size()>0){
					dataList.clear();
					dataList.addAll(list);
					adapter.setList(dataList);
					adapter.notifyDataSetChanged();
				}else {
					showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
				}
				// refreshComplete runs for both a filled and an empty result, and fail() calls it
				// too.
				xRecyclerViewDeliveryOrder.refreshComplete();
			}

			@Override
			public void fail(String message) {
				showError(message);
				xRecyclerViewDeliveryOrder.refreshComplete();
			}

			@Override
			public void before() {

			}
		});
	}

	@Override
	public void onLoadMore() {
		// The page counter advances before the request and is rolled back on failure, so the
		// next load-more asks for that page again.
		page++;
		//加载更多
		HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
			@Override
			public void success(String result) {
				List<MyOrderListEntity> list= FastJsonTo.StringToList(getActivity(),result,MyOrderListEntity.class);
				// A non-empty page is appended after the rows already shown; an empty one marks
				// the end with setNoMore(true), while page keeps its advanced value.
				if (list!=null&&list.size()>0){
					dataList.addAll(list);
					adapter.setList(dataList);
					adapter.notifyDataSetChanged();
					xRecyclerViewDeliveryOrder.loadMoreComplete();
				}else {
					xRecyclerViewDeliveryOrder.setNoMore(true);
				}
			}

			@Override
			public void fail(String message) {
				page--;
				xRecyclerViewDeliveryOrder.loadMoreComplete();
				ToastUtil.showShort(getActivity(), message);
			}

			@Override
			public void before() {

			}
		});
	}

	/**
	 * Runs on the main thread. Only flag 2 triggers a reload from page 1, and messages with any
	 * other flag are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)

	public void onGetMessage(MyOrderListMessage message) {
		if (message!=null&&2==message.getFlag()){
			loadData();
		}
	}
}
