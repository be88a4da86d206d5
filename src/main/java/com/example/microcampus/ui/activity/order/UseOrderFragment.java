/*
 * Shows the user's orders with status "3" in a pull-to-refresh list that loads more pages as the
 * user scrolls. loadData and onRefresh both fetch page 1 and replace the shown orders; onLoadMore
 * fetches the next page and appends it. The fragment listens on EventBus from initViewsAndEvents
 * until onDestroy, and a list message with flag 3 reloads from page 1. Tapping an order opens its
 * details, and the ticket button opens its ticket screen.
 */
package com.example.microcampus.ui.activity.order;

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

public class UseOrderFragment extends BaseFragment implements XRecyclerView.LoadingListener{
    @BindView(R.id.xRecyclerView_use_order)
    XRecyclerView xRecyclerViewUseOrder;
    /**
     * Orders shown so far in page order; row positions from the adapter index straight into this
     * list.
     */
    private List<MyOrderListEntity> dataList = new ArrayList<>();
    private AllOrderAdapter adapter;
    /**
     * Page number of the last request; it goes back to 1 on every full reload.
     */
    private int page = 1;
    /**
     * Status code sent with every order-list request, so this fragment only ever asks for one kind
     * of order.
     */
    private String statusStr = "3";
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_use_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // Registered here and unregistered in onDestroy, so message handling covers the whole life
        // of the fragment.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        xRecyclerViewUseOrder.setLayoutManager(linearLayoutManager);
        adapter=new AllOrderAdapter(getActivity());
        xRecyclerViewUseOrder.setAdapter(adapter);
        // This fragment receives the list's pull-to-refresh and load-more callbacks.
        xRecyclerViewUseOrder.setLoadingListener(this);
        adapter.setOnItemClickListener(new AllOrderAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 结束商品详情
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                // Request code 400 opens the details screen; onActivityResult checks for the same
                // code.
                readyGoForResult(OrderDetailsActivity.class, 400, bundle);
            }

            @Override
            public void onPaymentClick(int position) {

            }

            @Override
            public void onCancelOrderClick(int position) {

            }

            @Override
            public void onConfirmDeliveryClick(int position) {

            }

            @Override
            public void onEvaluateClick(int position) {

            }

            @Override
            public void onSeeTicketClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", dataList.get(position).getId());
                // The ticket screen gets the order's status along with its id under the key
                // "state".
                bundle.putInt("state", dataList.get(position).getStatus());
                readyGo(OrderTicketActivity.class, bundle);
            }

            @Override
            public void onSeeLogisticsClick(int position) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 400) {
            getActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MyOrderListMessage message) {
        // Only messages with flag 3 reload this list; a null message or any other flag is ignored.
        if (message != null && 3 == message.getFlag()) {
            loadData();
        }
    }
    @Override
    protected void loadData() {
        page=1;
        // Clears the no-more state left by an earlier load-more, so paging works again after the
        // reload.
        xRecyclerViewUseOrder.setNoMore(false);
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // The success state is shown before parsing, so an empty result then swaps it for
                // the empty view.
                showSuccess();
                List<MyOrderListEntity> listEntities = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                // A null or empty result leaves the old orders in dataList and shows the empty
                // view instead.
                if (listEntities!=null && listEntities.size()>0){
                    dataList.clear();
                    dataList.addAll(listEntities);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    // On this path refreshComplete runs only when orders came back.
                    xRecyclerViewUseOrder.refreshComplete();
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts from page 1 again but leaves any no-more state set by load-more.
        page=1;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> listEntities = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                if (listEntities!=null && listEntities.size()>0){
                    dataList.clear();
                    dataList.addAll(listEntities);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                }else {
                    showEmpty(getString(R.string.not_data),R.mipmap.icon_empty);
                }
                // Runs after either branch so the pull-to-refresh spinner always stops on success.
                xRecyclerViewUseOrder.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                // A failed refresh shows the error state and still stops the spinner.
                xRecyclerViewUseOrder.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and a failed load rolls it back.
        page++;
        HttpPost.getStringData(getActivity(), ShopApiPresent.GetOrderList(statusStr,page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<MyOrderListEntity> listEntities = FastJsonTo.StringToList(getActivity(), result, MyOrderListEntity.class);
                if (listEntities!=null && listEntities.size()>0){
                    // New orders are appended after the ones already shown, so earlier positions
                    // stay the same.
                    dataList.addAll(listEntities);
                    adapter.setList(dataList);
                    adapter.notifyDataSetChanged();
                    xRecyclerViewUseOrder.loadMoreComplete();
                }else {
                    // An empty or null page marks the end of the list, and the page number stays
                    // advanced.
                    xRecyclerViewUseOrder.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                // Rolls the page back so the next load-more asks for the same page again; for
                // example, a failed request for page 3 leaves page at 2.
                page--;
                xRecyclerViewUseOrder.loadMoreComplete();
                ToastUtil.showShort(getActivity(),msg);
            }

            @Override
            public void before() {

            }
        });
    }
}
