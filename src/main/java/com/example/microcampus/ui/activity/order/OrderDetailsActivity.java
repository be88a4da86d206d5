/*
 * Shows one order's details: the order id comes from the launch extras, loadData fetches the order
 * from the server, and setData draws it according to its numeric status. The status decides the
 * status text, the icon, the timestamps, the amount label and which bottom buttons appear.
 * Cancelling, confirming receipt, paying in the pay window and returning from the comment screen
 * with RESULT_OK each call setResult(RESULT_OK) and then reload, so the caller learns the order
 * changed and this screen redraws from fresh data. An EventBus String "orderInfo" also reloads,
 * without setting a result. The click handlers read the shared orderInfo field, so they depend on
 * a load having filled it.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.dialog.EnsureAndCancleDialog;
import com.example.microcampus.dialog.PayWindow;
import com.example.microcampus.entity.OrderInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_order_details_state)
    ImageView ivOrderDetailsState;
    @BindView(R.id.tv_order_details_state)
    TextView tvOrderDetailsState;
    @BindView(R.id.tv_order_details_shopstate)
    TextView tvOrderDetailsShopstate;
    @BindView(R.id.tv_order_details_logistics)
    TextView tvOrderDetailsLogistics;
    @BindView(R.id.tv_order_details_logistics_time)
    TextView tvOrderDetailsLogisticsTime;
    @BindView(R.id.iv_order_details_logistics)
    ImageView ivOrderDetailsLogistics;
    @BindView(R.id.iv_order_details_logistics_arrow)
    ImageView ivOrderDetailsLogisticsArrow;
    @BindView(R.id.rl_order_details_logistics)
    LinearLayout rlOrderDetailsLogistics;
    @BindView(R.id.iv_order_details_shop)
    ImageView ivOrderDetailsShop;
    @BindView(R.id.tv_order_details_shopname)
    TextView tvOrderDetailsShopname;
    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.tv_order_details_shipping_method)
    TextView tvOrderDetailsShippingMethod;
    @BindView(R.id.ll_order_details_goods)
    LinearLayout llOrderDetailsGoods;
    @BindView(R.id.tv_order_details_integral_deduction)
    TextView tvOrderDetailsIntegralDeduction;
    @BindView(R.id.tv_order_details_invoice_title)
    TextView tvOrderDetailsInvoiceTitle;
    @BindView(R.id.tv_order_details_invoice_content)
    TextView tvOrderDetailsInvoiceContent;
    @BindView(R.id.tv_order_details_see_code)
    TextView tvOrderDetailsSeeCode;
    @BindView(R.id.ll_order_details_invoice)
    LinearLayout llOrderDetailsInvoice;
    @BindView(R.id.tv_order_details_pay_amount_title)
    TextView tvOrderDetailsPayAmountTitle;
    @BindView(R.id.tv_order_details_pay_amount)
    TextView tvOrderDetailsPayAmount;
    @BindView(R.id.tv_order_details_order_sn)
    TextView tvOrderDetailsOrderSn;
    @BindView(R.id.tv_order_details_creat_time)
    TextView tvOrderDetailsCreatTime;
    @BindView(R.id.tv_order_details_pay_time)
    TextView tvOrderDetailsPayTime;
    @BindView(R.id.tv_order_details_delivery_time)
    TextView tvOrderDetailsDeliveryTime;
    @BindView(R.id.tv_order_details_complete_time)
    TextView tvOrderDetailsCompleteTime;
    @BindView(R.id.tv_order_details_cancle_order)
    TextView tvOrderDetailsCancleOrder;
    @BindView(R.id.tv_order_details_to_pay)
    TextView tvOrderDetailsToPay;
    @BindView(R.id.tv_order_details_view_logistics)
    TextView tvOrderDetailsViewLogistics;
    @BindView(R.id.tv_order_details_confirm_receipt)
    TextView tvOrderDetailsConfirmReceipt;
    @BindView(R.id.tv_order_details_evaluate)
    TextView tvOrderDetailsEvaluate;
    /**
     * Container for the bottom action buttons. setData hides it on every pass and shows it again
     * only for status 100, for status 111 with delivery, and for status 211.
     */
    @BindView(R.id.ll_order_details_bottom)
    LinearLayout llOrderDetailsBottom;
    @BindView(R.id.tv_order_details_invoice_num)
    TextView tvOrderDetailsInvoiceNum;
    @BindView(R.id.tv_order_details_shipping_name)
    TextView tvOrderDetailsShippingName;
    @BindView(R.id.tv_order_details_shipping_address)
    TextView tvOrderDetailsShippingAddress;
    @BindView(R.id.tv_order_details_shipping_phone)
    TextView tvOrderDetailsShippingPhone;
    /**
     * Row for the invoice number. setData shows it only for invoice type "2" and hides it for type
     * "1".
     */
    @BindView(R.id.ll_order_details_invoice_code)
    LinearLayout llOrderDetailsInvoiceCode;
    /**
     * Consignee block with name, address and phone. setData hides it when shipping_id is "1" (self
     * pickup) and fills it otherwise.
     */
    @BindView(R.id.rl_order_details_shipping)
    LinearLayout rlOrderDetailsShipping;
    OrderDetailsGoodsAdapter adapter;// 订单商品列表的Adapter
    EnsureAndCancleDialog cancleDialog; //取消订单
    EnsureAndCancleDialog shohuoDialog; //确认收货
    /**
     * Set from the "id" extra in getBundleExtras. It is sent with every server request here and
     * passed on to the comment, ticket and pay screens.
     */
    String id;//订单ID
    /**
     * Stays null until a load succeeds, and each load replaces it. onViewClicked calls
     * orderInfo.getInfo() with no null check, so it relies on a load having already filled this
     * field.
     */
    private OrderInfo orderInfo;//订单详情内容
    /**
     * setData builds a new instance on each render. It stays null before the first successful
     * render, which is why the pay click checks it for null.
     */
    PayWindow payWindow;//弹窗选择支付方式
    /**
     * The pattern "##0.00" always gives two decimals and at least one integer digit. For example,
     * 8 becomes "8.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat decimalFormat;//两位小数转换器


    /**
     * Runs once to wire the views. It sets up the goods list, the two confirmation dialogs, the
     * goods item clicks and the EventBus subscription before any data arrives.
     */
    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Pairs with unregister in onDestroy, so setLoad only gets events while this screen
        // exists.
        EventBus.getDefault().register(this);
        decimalFormat = new DecimalFormat("##0.00");
        toolbarTitle.setText(R.string.order_info);

        // Vertical and not reversed, so goods appear in the order the server returns them.
        recyclerViewGoods.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new OrderDetailsGoodsAdapter(this);
        recyclerViewGoods.setAdapter(adapter);

        // Each action gets its own dialog instance, so each OK listener is tied to exactly one
        // server call.
        cancleDialog = new EnsureAndCancleDialog(this);
        shohuoDialog = new EnsureAndCancleDialog(this);
        cancleDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                cancleOrder();
            }
        });
        shohuoDialog.setOnOkClickListener(new EnsureAndCancleDialog.OnOkClickListener() {
            @Override
            public void onClickOKPop() {
                confirmOrder();
            }
        });

        // Looks up the tapped row in the adapter's current list and opens the goods details screen
        // with that row's goods_id under the key "id".
        adapter.setOnItemClickListener(new OrderDetailsGoodsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getGoods_id());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        });

    }

    /**
     * 确认收货
     */
    private void confirmOrder() {
        // Posts the confirm-receipt request for this order id. The reply is parsed as a String,
        // and only "1" counts as success. Any other reply is ignored without a message, while a
        // transport failure shows the error text in a toast.
        HttpPost.getDataDialog(this, ShopApiPresent.ConfirmOrder(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                String str = FastJsonTo.StringToObject(OrderDetailsActivity.this, result, String.class);
                if ("1".equals(str)) {
                    // Sets the result before reloading, so the caller gets RESULT_OK even if the
                    // reload fails.
                    setResult(RESULT_OK);
                    loadData();
                }

            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(OrderDetailsActivity.this, error);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancleOrder() {
        // Same flow as confirmOrder, but it uses the cancel endpoint. Only the reply "1" marks the
        // result and reloads, which moves the order to a new status.
        HttpPost.getDataDialog(this, ShopApiPresent.CancelOrder(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                String str = FastJsonTo.StringToObject(OrderDetailsActivity.this, result, String.class);
                if ("1".equals(str)) {
                    setResult(RESULT_OK);
                    loadData();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(OrderDetailsActivity.this, error);
            }
        });
    }

    //eventbus事件传递
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setLoad(String model) {
        // Every String posted on the default EventBus arrives here on the main thread. Only the
        // exact value "orderInfo" triggers a reload, and other strings are ignored.
        if ("orderInfo".equals(model)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus no longer holds this destroyed activity and stops delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    //请求网络
    @Override
    protected void loadData() {
        // Fetches the order for this id. The before callback shows the loading state first. On
        // success, the reply is parsed into orderInfo and drawn. If parsing gives null, an error
        // state with empty text is shown. A failure shows the server's error text.
        HttpPost.getStringData(this, ShopApiPresent.GetOrderInfo(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // showSuccess is called before parsing, so a reply that fails to parse briefly
                // switches to content and then to the error state.
                showSuccess();
                orderInfo = FastJsonTo.StringToObject(OrderDetailsActivity.this, result, OrderInfo.class);
                if (orderInfo != null) {
                    setData();
                } else {
                    showError("");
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

    //设置数据
    private void setData() {
        //底部按钮默认隐藏
        llOrderDetailsBottom.setVisibility(View.GONE);
        // setData runs again after every reload. All action buttons are hidden first so that
        // buttons from the previous status do not stay visible, and the status branches below
        // re-show only those that apply.
        tvOrderDetailsCancleOrder.setVisibility(View.GONE);
        tvOrderDetailsToPay.setVisibility(View.GONE);
        tvOrderDetailsViewLogistics.setVisibility(View.GONE);
        tvOrderDetailsConfirmReceipt.setVisibility(View.GONE);
        tvOrderDetailsEvaluate.setVisibility(View.GONE);
        // The whole render needs the info object. Without it, nothing below is updated and the
        // error state is shown at the end.
        if (orderInfo != null && orderInfo.getInfo() != null) {
            if (!TextUtils.isEmpty(orderInfo.getInfo().getName())) {
                tvOrderDetailsShopname.setText(orderInfo.getInfo().getName());
            } else {
                tvOrderDetailsShopname.setText("");
            }
            // The shipping text is chosen in this order: the shipping name if the server sent one;
            // otherwise the self-pickup label when shipping_id is "1"; otherwise the express label
            // with the fee when the fee is above zero; otherwise the free-shipping label. For
            // example, shipping_id "2" with fee "6" shows the express label followed by " ￥6.00".
            if (!TextUtils.isEmpty(orderInfo.getInfo().getShipping_name())) {
                tvOrderDetailsShippingMethod.setText(orderInfo.getInfo().getShipping_name()
                );
            } else {
                if (orderInfo.getInfo().getShipping_id().equals("1")) {
                    tvOrderDetailsShippingMethod.setText("自提");
                } else {
                    // The fee string is parsed as a double and formatted with two decimals, so "6"
                    // and "6.0" both display as "6.00".
                    if (Double.parseDouble(orderInfo.getInfo().getShipping_fee()) > 0) {
                        tvOrderDetailsShippingMethod.setText(getString(R.string.express) + " ￥" + decimalFormat.format(Double.parseDouble(orderInfo.getInfo().getShipping_fee())));
                    } else {
                        tvOrderDetailsShippingMethod.setText("包邮");
                    }
                }
            }

            // The points deduction shows a minus sign, the coin string and the raw score_money
            // value. For "5" that gives "-", then the coin text, then "5". An empty value clears
            // the text.
            if (!TextUtils.isEmpty(orderInfo.getInfo().getScore_money())) {
                tvOrderDetailsIntegralDeduction.setText("-" + getString(R.string.coin) + orderInfo.getInfo().getScore_money());
            } else {
                tvOrderDetailsIntegralDeduction.setText("");
            }
            //支付弹窗
            payWindow = new PayWindow(this);
            // Only onClickPay does anything. It marks the result and reloads, so a paid order
            // moves on from status 100. The other two callbacks are left empty.
            payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop() {

                }

                @Override
                public void onDis() {
                }

                @Override
                public void onClickPay() {
                    setResult(RESULT_OK);
                    loadData();
                }
            });


            // A null goods list leaves the adapter holding the previous list rather than clearing
            // it.
            if (orderInfo.getGoods() != null) {
                adapter.setData(orderInfo.getGoods());
            }
            // The invoice block appears only when invoice_type is non-empty and not "0". Type "1"
            // shows the personal title and hides the number row. Type "2" shows invoice_title and
            // the number row. Any other type leaves the title and number-row visibility as they
            // were from the last render.
            if (!TextUtils.isEmpty(orderInfo.getInfo().getInvoice_type())
                    && !orderInfo.getInfo().getInvoice_type().equals("0")) {
                llOrderDetailsInvoice.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.getInfo().getInvoice_type())) {
                    if (orderInfo.getInfo().getInvoice_type().equals("1")) {
                        tvOrderDetailsInvoiceTitle.setText("个人");
                        llOrderDetailsInvoiceCode.setVisibility(View.GONE);
                    } else if (orderInfo.getInfo().getInvoice_type().equals("2")) {
                        tvOrderDetailsInvoiceTitle.setText(orderInfo.getInfo().getInvoice_title());
                        llOrderDetailsInvoiceCode.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvOrderDetailsInvoiceTitle.setText("");
                }
                // The invoice content is always the fixed "明细" text and does not come from the
                // order.
                tvOrderDetailsInvoiceContent.setText("明细");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getInvoice_code())) {
                    tvOrderDetailsInvoiceNum.setText(orderInfo.getInfo().getInvoice_code());
                } else {
                    tvOrderDetailsInvoiceNum.setText("");
                }
            } else {
                llOrderDetailsInvoice.setVisibility(View.GONE);
            }
            // The label prefixes stay even when the value is empty, so the row never goes blank.
            if (!TextUtils.isEmpty(orderInfo.getInfo().getOrder_sn())) {
                tvOrderDetailsOrderSn.setText("订单编号：" + orderInfo.getInfo().getOrder_sn());
            } else {
                tvOrderDetailsOrderSn.setText("订单编号：");
            }
            if (!TextUtils.isEmpty(orderInfo.getInfo().getAdd_time())) {
                tvOrderDetailsCreatTime.setText("创建时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getAdd_time()));
            } else {
                tvOrderDetailsCreatTime.setText("创建时间：");
            }
            // Every view that depends on the status is reset to hidden here. Each status branch
            // then shows only its own views, and an unknown status code leaves them hidden.
            tvOrderDetailsSeeCode.setVisibility(View.GONE);
            ivOrderDetailsState.setVisibility(View.GONE);
            rlOrderDetailsLogistics.setVisibility(View.GONE);
            tvOrderDetailsPayTime.setVisibility(View.GONE);
            tvOrderDetailsDeliveryTime.setVisibility(View.GONE);
            tvOrderDetailsCompleteTime.setVisibility(View.GONE);
            // Status 100 (awaiting payment) is the only branch that shows cancel and pay. The
            // amount shown is order_amount, labelled as payable, because nothing has been paid
            // yet.
            if (orderInfo.getInfo().getStatus() == 100) {
                tvOrderDetailsState.setText("等待买家付款 ");
                tvOrderDetailsShopstate.setText("待付款");
                ivOrderDetailsState.setVisibility(View.VISIBLE);
                ivOrderDetailsState.setImageResource(R.mipmap.ic_order_wait_pay);
                llOrderDetailsBottom.setVisibility(View.VISIBLE);
                tvOrderDetailsCancleOrder.setVisibility(View.VISIBLE);
                tvOrderDetailsToPay.setVisibility(View.VISIBLE);
                tvOrderDetailsPayAmountTitle.setText("应付款");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getOrder_amount())) {
                    tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, orderInfo.getInfo().getOrder_amount()));
                } else {
                    tvOrderDetailsPayAmount.setText("");
                }
            } else if (orderInfo.getInfo().getStatus() == 101) {
                tvOrderDetailsState.setText("等待卖家发货 ");
                tvOrderDetailsShopstate.setText("待发货");
                ivOrderDetailsState.setVisibility(View.VISIBLE);
                ivOrderDetailsState.setImageResource(R.mipmap.ic_order_wait_delivery);
                tvOrderDetailsPayTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.getInfo().getPay_time())) {
                    tvOrderDetailsPayTime.setText("付款时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getPay_time()));
                } else {
                    tvOrderDetailsPayTime.setText("付款时间：");
                }
                tvOrderDetailsPayAmountTitle.setText("实付款");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getMoney_paid())) {
                    tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, orderInfo.getInfo().getMoney_paid()));
                } else {
                    tvOrderDetailsPayAmount.setText("");
                }


            } else if (orderInfo.getInfo().getStatus() == 111) {

                // Status 111 splits on shipping_id. For "1" (self pickup) it shows the ticket-code
                // link and an unused state, with no icon and no bottom bar. Any other value is
                // treated as shipped: it shows the icon, the delivery time, the logistics row and
                // the view-logistics and confirm-receipt buttons.
                if ("1".equals(orderInfo.getInfo().getShipping_id())) {
                    tvOrderDetailsSeeCode.setVisibility(View.VISIBLE);
                    tvOrderDetailsState.setText("未使用 ");
                    tvOrderDetailsShopstate.setText("待使用");
                } else {
                    tvOrderDetailsState.setText("卖家已发货 ");
                    tvOrderDetailsShopstate.setText("已发货");
                    ivOrderDetailsState.setVisibility(View.VISIBLE);
                    ivOrderDetailsState.setImageResource(R.mipmap.ic_order_shipped);
                    tvOrderDetailsDeliveryTime.setVisibility(View.VISIBLE);
                    llOrderDetailsBottom.setVisibility(View.VISIBLE);
                    tvOrderDetailsViewLogistics.setVisibility(View.VISIBLE);
                    tvOrderDetailsConfirmReceipt.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderInfo.getInfo().getShipping_time())) {
                        tvOrderDetailsDeliveryTime.setText("发货时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getShipping_time()));
                    } else {
                        tvOrderDetailsDeliveryTime.setText("发货时间：");
                    }
                    rlOrderDetailsLogistics.setVisibility(View.VISIBLE);
                    setLogisticsData();
                }
                // These steps apply to both status 111 variants: the pay time and the paid amount
                // are always shown.
                tvOrderDetailsPayTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.getInfo().getPay_time())) {
                    tvOrderDetailsPayTime.setText("付款时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getPay_time()));
                } else {
                    tvOrderDetailsPayTime.setText("付款时间：");
                }
                tvOrderDetailsPayAmountTitle.setText("实付款");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getMoney_paid())) {
                    tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, orderInfo.getInfo().getMoney_paid()));
                } else {
                    tvOrderDetailsPayAmount.setText("");
                }

            } else if (orderInfo.getInfo().getStatus() == 211) {
                // Status 211 (completed). Pickup orders keep the code link and show receive_time
                // as a consumption time. Delivered orders show the success icon, the delivery
                // time, receive_time as a completion time and the logistics row.
                if ("1".equals(orderInfo.getInfo().getShipping_id())) {
                    tvOrderDetailsState.setText("已使用 ");
                    tvOrderDetailsShopstate.setText("交易成功");
                    tvOrderDetailsSeeCode.setVisibility(View.VISIBLE);
                    tvOrderDetailsCompleteTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderInfo.getInfo().getReceive_time())) {
                        tvOrderDetailsCompleteTime.setText("消费时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getReceive_time()));
                    } else {
                        tvOrderDetailsCompleteTime.setText("消费时间：");
                    }
                } else {
                    tvOrderDetailsState.setText("交易成功 ");
                    tvOrderDetailsShopstate.setText("交易成功");
                    ivOrderDetailsState.setVisibility(View.VISIBLE);
                    ivOrderDetailsState.setImageResource(R.mipmap.ic_order_transaction_sussess);
                    tvOrderDetailsDeliveryTime.setVisibility(View.VISIBLE);
                    tvOrderDetailsCompleteTime.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(orderInfo.getInfo().getShipping_time())) {
                        tvOrderDetailsDeliveryTime.setText("发货时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getShipping_time()));
                    } else {
                        tvOrderDetailsDeliveryTime.setText("发货时间：");
                    }
                    if (!TextUtils.isEmpty(orderInfo.getInfo().getReceive_time())) {
                        tvOrderDetailsCompleteTime.setText("成交时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getReceive_time()));
                    } else {
                        tvOrderDetailsCompleteTime.setText("成交时间：");
                    }
                    rlOrderDetailsLogistics.setVisibility(View.VISIBLE);
                    setLogisticsData();
                }
                // Both status 211 variants end with the evaluate button visible, which opens the
                // comment screen.
                llOrderDetailsBottom.setVisibility(View.VISIBLE);
                tvOrderDetailsEvaluate.setVisibility(View.VISIBLE);
                tvOrderDetailsPayTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.getInfo().getPay_time())) {
                    tvOrderDetailsPayTime.setText("付款时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getPay_time()));
                } else {
                    tvOrderDetailsPayTime.setText("付款时间：");
                }
                tvOrderDetailsPayAmountTitle.setText("实付款");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getMoney_paid())) {
                    tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, orderInfo.getInfo().getMoney_paid()));
                } else {
                    tvOrderDetailsPayAmount.setText("");
                }

            } else if (orderInfo.getInfo().getStatus() == 411) {
                tvOrderDetailsState.setText("已评价 ");
                tvOrderDetailsShopstate.setText("已评价");
                ivOrderDetailsState.setVisibility(View.VISIBLE);
                ivOrderDetailsState.setImageResource(R.mipmap.ic_order_transaction_sussess);
                tvOrderDetailsPayTime.setVisibility(View.VISIBLE);
                tvOrderDetailsCompleteTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.getInfo().getPay_time())) {
                    tvOrderDetailsPayTime.setText("付款时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getPay_time()));
                } else {
                    tvOrderDetailsPayTime.setText("付款时间：");
                }
                if ("1".equals(orderInfo.getInfo().getShipping_id())) {
                    if (!TextUtils.isEmpty(orderInfo.getInfo().getReceive_time())) {
                        tvOrderDetailsCompleteTime.setText("消费时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getReceive_time()));
                    } else {
                        tvOrderDetailsCompleteTime.setText("消费时间：");
                    }
                } else {
                    tvOrderDetailsDeliveryTime.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(orderInfo.getInfo().getShipping_time())) {
                        tvOrderDetailsDeliveryTime.setText("发货时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getShipping_time()));
                    } else {
                        tvOrderDetailsDeliveryTime.setText("发货时间：");
                    }
                    if (!TextUtils.isEmpty(orderInfo.getInfo().getReceive_time())) {
                        tvOrderDetailsCompleteTime.setText("成交时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getReceive_time()));
                    } else {
                        tvOrderDetailsCompleteTime.setText("成交时间：");
                    }
                    rlOrderDetailsLogistics.setVisibility(View.VISIBLE);
                    setLogisticsData();
                }

                tvOrderDetailsPayAmountTitle.setText("实付款");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getMoney_paid())) {
                    tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, orderInfo.getInfo().getMoney_paid()));
                } else {
                    tvOrderDetailsPayAmount.setText("");
                }

            } else if (orderInfo.getInfo().getStatus() == 500 || orderInfo.getInfo().getStatus() == 300) {
                tvOrderDetailsState.setText("交易失败 ");
                tvOrderDetailsShopstate.setText("交易失败");
                ivOrderDetailsState.setVisibility(View.VISIBLE);
                ivOrderDetailsState.setImageResource(R.mipmap.ic_order_transaction_fail);
                tvOrderDetailsCompleteTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(orderInfo.getInfo().getUpd_date())) {
                    tvOrderDetailsCompleteTime.setText("结束时间：" + BaseTools.GetSStoYMDTH(orderInfo.getInfo().getUpd_date()));
                } else {
                    tvOrderDetailsCompleteTime.setText("结束时间：");
                }
                tvOrderDetailsPayAmountTitle.setText("应付款");
                if (!TextUtils.isEmpty(orderInfo.getInfo().getOrder_amount())) {
                    tvOrderDetailsPayAmount.setText(TextUtil.getPriceString(this, orderInfo.getInfo().getOrder_amount()));
                } else {
                    tvOrderDetailsPayAmount.setText("");
                }
            }

           // The address block is hidden for self pickup. Otherwise it shows the consignee, the
           // address and the phone.
           if ("1".equals(orderInfo.getInfo().getShipping_id())) {
               rlOrderDetailsShipping.setVisibility(View.GONE);
           }else{
               rlOrderDetailsShipping.setVisibility(View.VISIBLE);
               if (!TextUtils.isEmpty(orderInfo.getInfo().getConsignee())) {
                   tvOrderDetailsShippingName.setText("收货人：" + orderInfo.getInfo().getConsignee());
               } else {
                   tvOrderDetailsShippingName.setText("收货人：");
               }

               // Province, city, district and street address are joined with no separators, and
               // empty parts are skipped. For example, "A", "", "C", "D" gives "ACD". If all parts
               // are empty, only the label is shown.
               String address = "";
               if (!TextUtils.isEmpty(orderInfo.getInfo().getProvince())) {
                   address = address + orderInfo.getInfo().getProvince();
               }
               if (!TextUtils.isEmpty(orderInfo.getInfo().getCity())) {
                   address = address + orderInfo.getInfo().getCity();
               }
               if (!TextUtils.isEmpty(orderInfo.getInfo().getDistrict())) {
                   address = address + orderInfo.getInfo().getDistrict();
               }
               if (!TextUtils.isEmpty(orderInfo.getInfo().getAddress())) {
                   address = address + orderInfo.getInfo().getAddress();
               }
               if (!TextUtils.isEmpty(address)) {
                   tvOrderDetailsShippingAddress.setText("收货地址：" + address);
               } else {
                   tvOrderDetailsShippingAddress.setText("收货地址：");
               }
               if (!TextUtils.isEmpty(orderInfo.getInfo().getMobile())) {
                   tvOrderDetailsShippingPhone.setText(orderInfo.getInfo().getMobile());
               } else {
                   tvOrderDetailsShippingPhone.setText("");
               }
           }


        } else {
            // Reached when loadData parsed an order but its info object is null.
            showError("");
        }


    }

    private void setLogisticsData() {

    }

    //获取Activity跳转的参数
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads the order id under the "id" key. Every request in this screen depends on it.
        id = extras.getString("id");
    }

    //设置布局
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_order_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * One handler covers seven clickable ids, and each click gets a fresh Bundle. Every branch
     * except cancel and confirm reads orderInfo, so it needs a completed load.
     */
    @OnClick({R.id.tv_order_details_cancle_order, R.id.tv_order_details_to_pay, R.id.tv_order_details_view_logistics, R.id.tv_order_details_confirm_receipt, R.id.tv_order_details_evaluate, R.id.rl_order_details_logistics, R.id.tv_order_details_see_code})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.tv_order_details_cancle_order://取消订单
                if (cancleDialog != null) {
                    cancleDialog.showDialog("是否取消订单？");
                }
                break;
            case R.id.tv_order_details_to_pay://支付
                if (payWindow != null) {
                    // Anchors the pay window under the tapped button and passes it the payable
                    // order_amount and this order id. Completing the payment comes back through
                    // onClickPay.
                    payWindow.showAsDropDown(view, orderInfo.getInfo().getOrder_amount(), id, 1);
                }
                break;
            case R.id.tv_order_details_view_logistics://查看物流
                // Passes the shipping name, code and url to the logistics screen. It adds the
                // first goods image only when the list is non-empty, so an empty list simply omits
                // "shipping_img".
                bundle.putString("shipping_name", orderInfo.getInfo().getShipping_name());
                bundle.putString("shipping_code", orderInfo.getInfo().getShipping_code());
                bundle.putString("shipping_url", orderInfo.getInfo().getShipping_url());
                if (adapter.getDataSource().size() > 0) {
                    bundle.putString("shipping_img", adapter.getDataSource().get(0).getImage_url());
                }
                readyGo(OrderLogisticsActivity.class, bundle);
                break;
            case R.id.tv_order_details_confirm_receipt://确认收货
                if (shohuoDialog != null) {
                    shohuoDialog.showDialog("是否确认收货？");
                }
                break;
            // Tapping the logistics row opens the same logistics screen with the same extras as
            // the view-logistics button.
            case R.id.rl_order_details_logistics://查看物流
                bundle.putString("shipping_name", orderInfo.getInfo().getShipping_name());
                bundle.putString("shipping_code", orderInfo.getInfo().getShipping_code());
                bundle.putString("shipping_url", orderInfo.getInfo().getShipping_url());
                if (adapter.getDataSource().size() > 0) {
                    bundle.putString("shipping_img", adapter.getDataSource().get(0).getImage_url());
                }
                readyGo(OrderLogisticsActivity.class, bundle);
                break;
            case R.id.tv_order_details_evaluate://评价
                // Opens the comment screen for a result with request code 110. The goods list is
                // cast to Serializable, so its runtime list type must implement Serializable or
                // the cast throws.
                bundle.putString("id", id);
                bundle.putSerializable("entity", (Serializable) orderInfo.getGoods());
                readyGoForResult(OrderCommentActivity.class, 110, bundle);
                break;
            case R.id.tv_order_details_see_code://查看券码
                // Passes the numeric status along with the id, so the ticket screen can tell used
                // codes (211) from unused ones (111).
                bundle.putString("id", id);
                bundle.putInt("state", orderInfo.getInfo().getStatus());
                readyGo(OrderTicketActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 with RESULT_OK passes the result on and reloads, so a finished
        // evaluation shows the evaluated status. A cancelled comment screen changes nothing.
        if (requestCode == 110 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            loadData();
        }
    }
}
