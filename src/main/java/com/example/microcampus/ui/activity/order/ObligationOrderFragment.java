/*
 * Shows the orders awaiting payment and lets the user open, cancel or pay any of them.
 * initViewsAndEvents wires the list, adapter, cancel dialog and pay window. loadData, onRefresh
 * and onLoadMore each request the order list with status "1" and fill the shared dataList, which
 * the adapter displays. The field pos keeps the row last clicked, so a later cancel confirmation
 * or detail-screen result removes that same row. A successful pay click, or a MyOrderListMessage
 * event with flag 1, reloads the first page; the EventBus registration made in initViewsAndEvents
 * is undone in onDestroy.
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
import com.example.microcampus.dialog.PayWindow;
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

/**
 * 待支付订单
 */
public class ObligationOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @Override
    protected void initViewsAndEvents() {
        // Paired with the unregister in onDestroy; onGetMessage only receives events between these
        // two calls.
        EventBus.getDefault().register(this);
        cancelOrderDialog = new EnsureAndCancleDialog(getActivity());
        payWindow = new PayWindow(getActivity());
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop() {

            }

            @Override
            public void onClickPay(){
                // After a payment the first page is requested again, so the list matches the
                // server's current set of unpaid orders.
                loadData();
            }

            @Override
            public void onDis(){

            }
        });
        xRecyclerViewObligationOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewObligationOrder.setAdapter(adapter);
        // Pull-to-refresh and load-more on this list are handled by this fragment's onRefresh and
        // onLoadMore.
        xRecyclerViewObligationOrder.setLoadingListener(this);

        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //订单详情
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                // Stored so onActivityResult can remove this row when the detail screen returns
                // RESULT_OK for request code 200.
                pos = position;
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                readyGoForResult(OrderDetailsActivity.class, 200, bundle);
            }

            @Override
            public void onCancelOrderClick(int position) {
                //取消订单
                pos = position;
                // Only the position is stored here; the cancel request is sent from the dialog's
                // OK handler, which reads the id at pos.
                cancelOrderDialog.showDialog(getString(R.string.cancelOrderHint));
            }

            @Override
            public void onSeeLogisticsClick(int position) {

            }

            @Override
            public void onSeeTicketClick(int position) {

            }

            @Override
            public void onPaymentClick(int position) {
                if (payWindow != null) {
                    // The pay window opens below the list and gets the order amount converted to a
                    // string, together with the order id.
                    payWindow.showAsDropDown(xRecyclerViewObligationOrder,
                            dataList.get(position).getOrder_amount()+"",
                            dataList.get(position).getId(), 1);
                }
            }

            @Override
            public void onEvaluateClick(int position) {

            }

            @Override
            public void onConfirmDeliveryClick(int position) {

            }
        });

        cancelOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                cancelOrder(dataList.get(pos).getId());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with RESULT_OK changes the list; any other code or result leaves
        // it untouched.
        switch (requestCode) {
            case 200:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // Removes the row that was opened; when that was the last row, the empty
                        // state is shown before the adapter is refreshed.
                        dataList.remove(pos);
                        if (dataList != null && dataList.size() == 0) {
                            showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }

    private void cancelOrder(String id) {
        HttpPost.getDataDialog(this, ShopApiPresent.CancelOrder(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                String status = FastJsonTo.StringToObject(getActivity(), result, String.class);
                // Only a parsed status of "1" removes the row; any other status leaves the list as
                // it is and shows no message.
                if ("1".equals(status)) {
                    dataList.remove(pos);
                    if (dataList != null && dataList.size() == 0) {
                        showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler calls loadData, which updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGetMessage(MyOrderListMessage date) {
        if (date == null) return;
        // Only flag 1 triggers a reload; null messages and other flags are ignored.
        if(1==date.getFlag()){
            loadData();
        }

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_obligation_order;
    }

    @Override
    protected void loadData() {
        // Resets to the first page and re-enables load-more, which onLoadMore may have turned off
        // after reaching an empty page.
        page = 1;
        xRecyclerViewObligationOrder.setNoMore(false);
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The success state is set before parsing; an empty or null result then switches
                // to the empty view instead.
                showSuccess();
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                // On an empty result dataList keeps its previous rows, and refreshComplete is
                // called only when rows arrived.
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewObligationOrder.refreshComplete();
                }else{
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                // Only the initial load shows the loading state; refresh and load-more leave
                // before() empty and rely on the list's own indicators.
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Like loadData it restarts at page 1 and replaces dataList on success, but it shows no
        // loading state.
        page = 1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                }else{
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
                // Called after both outcomes of success and also in fail, so the pull indicator
                // always stops.
                xRecyclerViewObligationOrder.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                xRecyclerViewObligationOrder.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and rolled back on failure, so a failed
        // page is requested again on the next load more.
        page++;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                // New rows are appended after the existing ones. A null or empty page switches the
                // list to no-more and leaves page advanced, so with 2 pages loaded, an empty page
                // 3 stops further load-more.
                if (list != null && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewObligationOrder.loadMoreComplete();
                } else {
                    xRecyclerViewObligationOrder.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // Example: with page at 2, a failed request for page 3 sets it back to 2, so the
                // next load-more asks for page 3 again.
                page--;
                xRecyclerViewObligationOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(), msg);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * Filled by the view binding class and cleared by its unbind.
     */
    @BindView(R.id.xRecyclerView_obligation_order)
    XRecyclerView xRecyclerViewObligationOrder;
    private EnsureAndCancleDialog cancelOrderDialog;
    private PayWindow payWindow;
    private AllOrderAdapter adapter;
    /**
     * The one list shared by every loader and removal path; the adapter is given this same
     * instance through setList.
     */
    private List<MyOrderListEntity> dataList = new ArrayList<>();
    /**
     * 1 after loadData or onRefresh, raised by one for each load-more.
     */
    private int page = 1;
    /**
     * Status filter sent with every order-list request made by this fragment.
     */
    private String statusStr = "1";
    /**
     * Index of the row last clicked for details or cancel.
     */
    private int pos = 0;
}
