/*
 * Shows the user's orders in a paged pull-to-refresh list and turns each row action into a detail,
 * logistics, comment or ticket screen, a payment window, or a cancel or confirm dialog. loadData
 * and onRefresh both reset to page 1 and replace the contents of dataList, while onLoadMore
 * appends the next page; the adapter is always handed that same dataList instance. A full reload
 * through loadData follows a cancel or confirm answered with "1", a payment, an OK result from a
 * screen opened with request code 100, or a MyOrderListMessage with flag 0. EventBus registration
 * in initViewsAndEvents is paired with unregistration in onDestroy.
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
import com.example.microcampus.entity.GoodsEntity;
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

public class AllOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_all_order)
    XRecyclerView xRecyclerViewAllOrder;

    private AllOrderAdapter adapter;
    /**
     * Both dialogs are built once and reused; their OK listeners take the row index from pos
     * rather than from the click.
     */
    private EnsureAndCancleDialog cancelOrderDialog;
    private EnsureAndCancleDialog confirmOrderDialog;

    private PayWindow payWindow;

    /**
     * Backing list for the adapter; every row callback looks its order up here by adapter
     * position, so its order must match what the adapter shows.
     */
    private List<MyOrderListEntity> dataList = new ArrayList<>();

    /**
     * Last page requested: 1 after any full reload, raised by onLoadMore.
     */
    private int page = 1;
    /**
     * Status filter sent with every list request; nothing in this class changes it.
     */
    private String statusStr = "0";
    /**
     * Row index saved when the cancel or confirm dialog opens and read when its OK button is
     * pressed.
     */
    private int pos = 0;


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // Stays registered until onDestroy, so onGetMessage can trigger reloads for as long as the
        // fragment exists.
        EventBus.getDefault().register(this);
        cancelOrderDialog = new EnsureAndCancleDialog(getActivity());
        confirmOrderDialog = new EnsureAndCancleDialog(getActivity());
        payWindow = new PayWindow(getActivity());
        // Only the pay callback acts: after a payment the list is reloaded from page 1.
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onClickPay() {
                loadData();
            }

            @Override
            public void onClickOKPop() {

            }

            @Override
            public void onDis() {

            }
        });


        xRecyclerViewAllOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new AllOrderAdapter(getActivity());
        xRecyclerViewAllOrder.setAdapter(adapter);
        // The recycler calls back into onRefresh and onLoadMore below.
        xRecyclerViewAllOrder.setLoadingListener(this);

        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Closes any open GoodsDetailsActivity first; request code 100 makes
                // onActivityResult reload the list when the detail screen returns RESULT_OK.
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                readyGoForResult(OrderDetailsActivity.class, 100, bundle);
            }

            @Override
            public void onCancelOrderClick(int position) {
                // Saved because the dialog's OK listener runs later and only sees pos.
                pos = position;
                cancelOrderDialog.showDialog(getString(R.string.cancelOrderHint));
            }

            @Override
            public void onSeeLogisticsClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("shipping_name", dataList.get(position).getShipping_name());
                bundle.putString("shipping_code", dataList.get(position).getShipping_code());
                bundle.putString("shipping_url", dataList.get(position).getShipping_url());
                if (dataList.size() > 0) {
                    // The image of the order's first goods item is passed to the logistics screen.
                    bundle.putString("shipping_img", dataList.get(position).getList().get(0).getImage_url());
                }
                bundle.putString("id", dataList.get(position).getId());     //订单号
                readyGo(OrderLogisticsActivity.class, bundle);
            }

            @Override
            public void onEvaluateClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());  //订单号
                // Hands over the order's goods list; request code 100 reloads this list when the
                // comment screen returns RESULT_OK.
                bundle.putSerializable("entity", dataList.get(position).getList());
                readyGoForResult(OrderCommentActivity.class, 100, bundle);
            }

            @Override
            public void onPaymentClick(int position) {
                // The amount is turned into text by string concatenation, so a value of 12.5 is
                // passed as "12.5", together with the order id.
                if (payWindow != null) {
                    //支付金额
                    payWindow.showAsDropDown(xRecyclerViewAllOrder, dataList.get(position).getOrder_amount() + "", dataList.get(position).getId(), 1);
                }
            }

            @Override
            public void onConfirmDeliveryClick(int position) {
                pos = position;
                confirmOrderDialog.showDialog(getString(R.string.confirmOrderHint));
            }

            @Override
            public void onSeeTicketClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());  //订单号
                // The order status travels as an int beside the order id.
                bundle.putInt("state", dataList.get(position).getStatus()); //订单状态值
                readyGo(OrderTicketActivity.class, bundle);
            }
        });

        //取消订单
        cancelOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // pos was set by onCancelOrderClick just before this dialog opened.
                cancelOrder(dataList.get(pos).getId());    //订单号
            }
        });

        //确认收货
        confirmOrderDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                // pos was set by onConfirmDeliveryClick just before this dialog opened.
                confirmOrder(dataList.get(pos).getId());    //订单号
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail and comment screens both use code 100; any other code, or a result other than
        // RESULT_OK, leaves the list unchanged.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                loadData();
            }
        }

    }

    //取消订单
    private void cancelOrder(String orderId) {
        // Sent with a loading dialog; the reply is parsed as a string and only "1" triggers a full
        // reload, other replies change nothing and a failure only shows a toast.
        HttpPost.getDataDialog(this, ShopApiPresent.CancelOrder(orderId), new SuccessListenter() {
            @Override
            public void success(String result) {
                String s = FastJsonTo.StringToObject(getActivity(), result, String.class);
                if ("1".equals(s)) {
                    loadData();
                }
            }

            @Override
            public void fail(String message) {
                ToastUtil.showShort(getActivity(), message);
            }
        });
    }

    //确认收货
    private void confirmOrder(String orderId) {
        // Same flow as cancelOrder: only a "1" reply reloads the list.
        HttpPost.getDataDialog(this, ShopApiPresent.ConfirmOrder(orderId), new SuccessListenter() {
            @Override
            public void success(String result) {
                String s = FastJsonTo.StringToObject(getActivity(), result, String.class);
                if ("1".equals(s)) {
                    loadData();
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
        // Pairs with the register call in initViewsAndEvents.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread, so loadData may touch views; messages with any flag other than
     * 0 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage message) {
        if (message != null) {
            if (message.getFlag() == 0) {
                loadData();
            }
        }
    }

    @Override
    protected void loadData() {
        // Resetting page and clearing the no-more state lets load-more start again from page 2
        // after this reload.
        page = 1;
        xRecyclerViewAllOrder.setNoMore(false);
        // Always asks for page 1; before() shows the loading state and success() swaps in the
        // whole list.
        HttpPost.getStringData(this, ShopApiPresent.GetOrderList(statusStr, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);

                // A null or empty list shows the empty view instead of replacing the rows.
                if (list != null && list.size() > 0) {
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewAllOrder.refreshComplete();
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
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Same request as loadData but without the loading state, for pull-to-refresh;
        // refreshComplete runs on every outcome so the refresh indicator always stops.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.GetOrderList(statusStr, 1), new SuccessLoadingListenter() {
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
                xRecyclerViewAllOrder.refreshComplete();
            }

            @Override
            public void fail(String message) {
                showError(message);
                xRecyclerViewAllOrder.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and rolled back on failure, so a failed load-more
        // asks for the same page next time.
        page++;
        // Captured so that fail can tell whether a reload reset page while this request was in
        // flight.
        final int requestedPage = page;
        HttpPost.getStringData(this, ShopApiPresent.GetOrderList(statusStr, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> list = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);

                if (list != null && list.size() > 0) {
                    // Appends after the existing rows, so positions of earlier rows stay valid.
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewAllOrder.loadMoreComplete();
                } else {
                    // An empty page ends paging; only setNoMore(false) in loadData opens it again.
                    xRecyclerViewAllOrder.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                // Example: load-more asks for page 3, then a pull-to-refresh sets page to 1; when
                // page 3 fails, 1 differs from 3, so the reset page is kept instead of dropping to
                // 0.
                if (page == requestedPage) {
                    page--;
                }
                xRecyclerViewAllOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(), message);
            }

            @Override
            public void before() {
            }
        });
    }
}
