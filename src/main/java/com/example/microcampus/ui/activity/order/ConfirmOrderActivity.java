/*
 * Runs the order confirmation screen. Order data comes either from the launching bundle (type "1",
 * group buy) or from the pre-order request, and fills a delivery-address header and a list of
 * supplier groups. The payable amount is kept in goodsTotalPrice, and it changes when the
 * points-deduction switch or a group's express/pickup choice changes. Address and invoice choices
 * come back through onActivityResult with request codes 222 and 111. Submitting turns orderList
 * into a SubmitOrderEntity and posts it as JSON. A reply with a pay code then opens the order list
 * for a zero total, or the PayWindow otherwise.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.PayWindow;
import com.example.microcampus.entity.ConfirmOrderEntity;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.InvoiceData;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.entity.SubmitOrderEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单的界面
 */

public class ConfirmOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows goodsTotalPrice formatted by decimalFormat; every update shows 0.00 instead of a
     * negative amount.
     */
    @BindView(R.id.tv_confieom_order_total_price)
    TextView tvConfiremOrderTotalPrice;

    @BindView(R.id.tv_confirm_order_submit)
    TextView tvConfirmOrderSubmit;

    @BindView(R.id.xRecylerView_confirm_order)
    XRecyclerView xRecyclerViewConfirmOrder;

    /**
     * Row holding the points-deduction switch; setInfo shows it only when the deductible amount is
     * above zero.
     */
    @BindView(R.id.rl_confirm_order_discount)
    RelativeLayout rlConfirmOrderDiscount;

    @BindView(R.id.switch_confirm_order_is_need_discount)
    Switch switchConfirmOrderIsNeedDiscount;


    @BindView(R.id.tv_confirm_order_discount)
    TextView tvConfirmOrderDiscount;

    /**
     * Both live inside the header view: the first shows a chosen address, the second the prompt to
     * add one. setInfo and onActivityResult make one visible and hide the other.
     */
    private LinearLayout llDeliveryAddress, llAddDeliveryAddress;

    /**
     * Value of the bundle's "id" key, passed to the pre-order request.
     */
    private String idJson;
    /**
     * Delivery-address header. Its GONE visibility is what onClick reads to decide that no group
     * needs express delivery.
     */
    private View view;
    private ConfirmOrderAdapter adapter;
    /**
     * Supplier groups shown by the adapter. The same list instance is handed to adapter.setList,
     * so setters called on its items appear after notifyDataSetChanged.
     */
    private List<MyOrderListEntity> orderList = new ArrayList<>();
    private ConfirmOrderEntity confirmOrderEntity;

    private TextView tvConsignee;
    private TextView tvDeliveryAddress;
    private TextView tvPhone;
    /**
     * Id of the selected delivery address. While empty and the header is visible, submitting stops
     * with a prompt.
     */
    private String addressId = "";
    /**
     * Position of the group whose invoice screen was opened, so the result for code 111 is stored
     * on that group.
     */
    private int pos = 0;
    /**
     * Sum of each group's goods_amount (shipping added where charged), minus discountPrice while
     * deduction is on.
     */
    private double goodsTotalPrice = 0;
    private double discountPrice = 0;   //  所有供应商积分可抵扣的积分总额

    private PayWindow payWindow;
    private String gid = "";
    /**
     * Quantity sent with each group only for group-buy orders.
     */
    private String num = "";
    /**
     * "1" marks a group-buy order: it skips the pre-order request and uses the group order
     * endpoint.
     */
    private String type= "";
    private boolean isNeedDiscount = true;  // 积分抵扣是否选择，默认为true
    /**
     * Created in initViewsAndEvents and read by every total display; the switch listener only uses
     * it when fired, after creation.
     */
    private DecimalFormat decimalFormat;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras every field keeps its default, so type is empty and loadData takes the
        // pre-order path with idJson still null.
        if (extras != null) {
            idJson = extras.getString("id");
            gid = extras.getString("gid");
            num = extras.getString("dataNum");
            type = extras.getString("type");
            // For group buy the caller supplies the already built order data here.
            confirmOrderEntity = (ConfirmOrderEntity) extras.getSerializable("data");

        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("确认订单");

        toolbarBack.setOnClickListener(this);
        tvConfirmOrderSubmit.setOnClickListener(this);
        // The switch shifts the current total by discountPrice instead of recomputing it. For
        // example, a total of 80 with points money 20 becomes 100 when turned off and 80 again
        // when turned on.
        switchConfirmOrderIsNeedDiscount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isNeedDiscount = isChecked;
                if (isChecked) {
                    goodsTotalPrice = goodsTotalPrice - discountPrice;
                } else {
                    goodsTotalPrice = goodsTotalPrice + discountPrice;
                }
                tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0.00 : goodsTotalPrice)));
            }
        });
        decimalFormat = new DecimalFormat("##0.00");



        payWindow = new PayWindow(this);
        // Dismissing and paying both close ShopCarActivity through the app manager and then this
        // activity.
        payWindow.setOnItemClickListener(new PayWindow.OnItemClickListener() {
            @Override
            public void onDis() {
                BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                finish();
            }

            @Override
            public void onClickPay() {
                BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                finish();
            }

            @Override
            public void onClickOKPop() {

            }



        });


        // Inflated without a parent and added as the list header. Tapping it opens the address
        // picker with the current addressId, answered with request code 222.
        view = LayoutInflater.from(this).inflate(R.layout.layout_delivery_address, null);
        tvConsignee = ButterKnife.findById(view, R.id.tv_consignee);
        tvDeliveryAddress = ButterKnife.findById(view, R.id.tv_delivery_address);
        tvPhone = ButterKnife.findById(view, R.id.tv_phone);
        llDeliveryAddress = ButterKnife.findById(view, R.id.ll_delivery_address);
        llAddDeliveryAddress = ButterKnife.findById(view, R.id.ll_add_delivery_address);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", addressId);
                readyGoForResult(SelectDeliveryAddressActivity.class, 222, bundle);
            }
        });
        //   先将收货地址加到head里
        xRecyclerViewConfirmOrder.addHeaderView(view);
        xRecyclerViewConfirmOrder.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new ConfirmOrderAdapter(this);
        xRecyclerViewConfirmOrder.setAdapter(adapter);
        xRecyclerViewConfirmOrder.setPullRefreshEnabled(false);
        xRecyclerViewConfirmOrder.setLoadingMoreEnabled(false);
        xRecyclerViewConfirmOrder.setNestedScrollingEnabled(false);
        xRecyclerViewConfirmOrder.setFocusable(true);
        // The adapter reports per-group taps for express delivery, pickup and invoice.
        adapter.setOnItemClickListener(new ConfirmOrderAdapter.onItemClickListener() {
            @Override
            public void onExpressClick(int pos) {
                if (view.getVisibility() == View.GONE) {
                    view.setVisibility(View.VISIBLE);
                    xRecyclerViewConfirmOrder.addHeaderView(view);
                }
                double totalPrice = 0;
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        totalPrice += orderList.get(i).getGoods_amount();
                    }
                }
                if (isNeedDiscount) {
                    goodsTotalPrice = totalPrice - discountPrice;
                } else {
                    goodsTotalPrice = totalPrice;
                }

                tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0.00 : goodsTotalPrice)));
            }


            @Override
            public void onGetClick(int pos) {
                int count = 0;
                for (int i = 0; i < orderList.size(); i++) {
                    if (!orderList.get(i).isExpress()) {
                        count++;
                    }
                }
                // For example, 3 groups all not express give count 3, equal to the size, so the
                // header goes away.
                if (count == orderList.size()) {
                    view.setVisibility(View.GONE);
                    xRecyclerViewConfirmOrder.removeHeaderView(view);
                }

                double totalPrice = 0;
                if (orderList != null && orderList.size() > 0) {
                    for (int i = 0; i < orderList.size(); i++) {
                        totalPrice += orderList.get(i).getGoods_amount();
                    }
                }
                if (isNeedDiscount) {
                    goodsTotalPrice = totalPrice - discountPrice;
                } else {
                    goodsTotalPrice = totalPrice;
                }
                tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0.00 : goodsTotalPrice)));
            }

            @Override
            public void onInvoiceClick(int pos) {
                ConfirmOrderActivity.this.pos = pos;
                Bundle bundle = new Bundle();
                if (orderList != null && orderList.size() > pos) {
                    bundle.putSerializable("invoice", orderList.get(pos).getInvoiceData());
                }
                readyGoForResult(InvoiceActivity.class, 111, bundle);
            }
        });
    }

    @Override
    protected void loadData() {

        // 通过判断类型，若是团购，不需要请求预下单接口
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            if (confirmOrderEntity != null) {
                setInfo();
            }
        } else {
            // 需要先请求预下单接口，之后将数据取出
            HttpPost.getStringData(this, ShopApiPresent.GetPreOrder(idJson), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    showSuccess();
                    confirmOrderEntity = FastJsonTo.StringToObject(ConfirmOrderActivity.this, result, ConfirmOrderEntity.class);
                    if (confirmOrderEntity != null) {
                        setInfo();
                    }
                }

                @Override
                public void fail(String data) {
                    showError(data);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }
    }


    /**
     * Fills the header from the first address if there is one. Adds the shipping fee into
     * goods_amount for groups whose is_shipping is not "0", copies the groups into orderList and
     * marks is_shipping "2" as express. Gives each group a no-invoice InvoiceData, sums the total
     * and subtracts the points money. Example: group A with 50 plus fee 10 (is_shipping "1") and
     * group B with 30 (is_shipping "0"), points money 20, gives 60 + 30 - 20 = 70.00.
     */
    private void setInfo() {
        if (confirmOrderEntity.getAddress() != null && confirmOrderEntity.getAddress().size() > 0) {
            llDeliveryAddress.setVisibility(View.VISIBLE);
            llAddDeliveryAddress.setVisibility(View.GONE);
            addressId = confirmOrderEntity.getAddress().get(0).getId();
            tvConsignee.setText("收货人:" + confirmOrderEntity.getAddress().get(0).getConsignee());
            tvDeliveryAddress.setText("收货地址:" + confirmOrderEntity.getAddress().get(0).getProvince() +
                    confirmOrderEntity.getAddress().get(0).getCity() + confirmOrderEntity.getAddress().get(0).getDistrict() + confirmOrderEntity.getAddress().get(0).getAddress());
            tvPhone.setText(confirmOrderEntity.getAddress().get(0).getMobile());
        } else {
            llDeliveryAddress.setVisibility(View.GONE);
            llAddDeliveryAddress.setVisibility(View.VISIBLE);
        }


        //  需要配送的供应商分组，将运费计入商品金额
        if (confirmOrderEntity.getInfo() != null && confirmOrderEntity.getInfo().size() > 0) {
            for (int i = 0; i < confirmOrderEntity.getInfo().size(); i++) {
                // getShipping_fee must hold a numeric string here; Double.valueOf throws
                // NumberFormatException on anything else.
                if (!"0".equals(confirmOrderEntity.getInfo().get(i).getIs_shipping())) {
                    confirmOrderEntity.getInfo().get(i).setGoods_amount(confirmOrderEntity.getInfo().get(i).getGoods_amount() +
                            Double.valueOf(confirmOrderEntity.getInfo().get(i).getShipping_fee()));
                }
            }
            // Clearing first keeps a repeated call from duplicating groups in the list.
            orderList.clear();
            orderList.addAll(confirmOrderEntity.getInfo());
            adapter.setList(orderList);

            for (int i = 0; i < orderList.size(); i++) {
                if ("2".equals(orderList.get(i).getIs_shipping())) {
                    orderList.get(i).setExpress(true);
                }
                // Each group starts with is_invoice 0, which onClick sends as no invoice unless
                // the invoice screen returns other data.
                InvoiceData invoiceData = new InvoiceData();
                invoiceData.setIs_invoice(0);
                orderList.get(i).setInvoiceData(invoiceData);
                goodsTotalPrice += orderList.get(i).getGoods_amount();

            }
            adapter.notifyDataSetChanged();

            // 若可抵扣的积分大于0，则需要进行积分抵扣
            discountPrice = confirmOrderEntity.getTotal_score_money();
            if (discountPrice > 0) {
                rlConfirmOrderDiscount.setVisibility(View.VISIBLE);

                tvConfirmOrderDiscount.setText("可用" + confirmOrderEntity.getTotal_score() + "积分抵扣" + decimalFormat.format(discountPrice) + "元");
            } else {
                rlConfirmOrderDiscount.setVisibility(View.GONE);
            }

            // Subtracted whether or not the deduction row is shown; with discountPrice 0 this
            // changes nothing.
            goodsTotalPrice = goodsTotalPrice - discountPrice;
            tvConfiremOrderTotalPrice.setText(TextUtil.getPriceString(ConfirmOrderActivity.this, decimalFormat.format(goodsTotalPrice < 0 ? 0.00 : goodsTotalPrice)));

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resp) {
        super.onActivityResult(requestCode, resultCode, resp);
        // The invoice screen answers with result code 101 rather than RESULT_OK. pos selects the
        // group opened in onInvoiceClick.
        if (requestCode == 111 && resultCode == 101) {
            InvoiceData invoiceData = (InvoiceData) resp.getSerializableExtra("invoice");
            if (invoiceData != null) {
                orderList.get(pos).setInvoiceData(invoiceData);
                adapter.notifyDataSetChanged();
            }
        }
        // A picked address replaces addressId and the header text, and switches the header from
        // the add prompt to the address view.
        if (requestCode == 222 && resultCode == RESULT_OK) {
            DeliveryAddressEntity addressEntity = (DeliveryAddressEntity) resp.getSerializableExtra("entity");
            if (addressEntity != null) {
                if (llDeliveryAddress.getVisibility() == View.GONE) {
                    llDeliveryAddress.setVisibility(View.VISIBLE);
                    llAddDeliveryAddress.setVisibility(View.GONE);
                }
                addressId = addressEntity.getId();
                tvConsignee.setText("收货人:" + addressEntity.getConsignee());
                tvDeliveryAddress.setText("收货地址:" + addressEntity.getProvince() +
                        addressEntity.getCity() + addressEntity.getDistrict() + addressEntity.getAddress());
                tvPhone.setText(addressEntity.getMobile());
            }
        }

    }

    /**
     * Joins goods ids with commas and no trailing separator. For example, ids 3, 7 and 9 give
     * "3,7,9", and an empty list gives "".
     */
    private String getGoodsId(List<GoodsEntity> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                stringBuilder.append(list.get(i).getGoods_id());
            } else {
                stringBuilder.append("," + list.get(i).getGoods_id());
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        }
        if (v == tvConfirmOrderSubmit) {
            SubmitOrderEntity entity = new SubmitOrderEntity();
            // A GONE header means every group is pickup, so address "0" is sent and no address is
            // required.
            if (view.getVisibility() == View.GONE) {
                // 说明所有商品都不需要快递，需要将address置为0，即0不需要快递
                entity.setAddress("0");
            } else {
                // 若收货地址为空，则提示选择收货地址
                if (TextUtils.isEmpty(addressId)) {
                    ToastUtil.showShort(ConfirmOrderActivity.this, "请选择收货地址");
                    return;
                } else {
                    entity.setAddress(addressId);
                }
            }

            //    若没有可用的支付方式则提示
            if (!(Constants.BALANCEPAY == 1||Constants.WECHATPAY == 1||Constants.ALIPAY == 1)){
                ToastUtil.showShort(ConfirmOrderActivity.this, "暂无支付方式,请稍后再试");
                return;
            }

            // One DataBean per group, holding its goods ids, shipping mode and fee, invoice fields
            // and supplier id.
            List<SubmitOrderEntity.DataBean> list = new ArrayList<>();
            if (orderList != null && orderList.size() > 0) {
                for (int i = 0; i < orderList.size(); i++) {
                    SubmitOrderEntity.DataBean dataBean = new SubmitOrderEntity.DataBean();
                    //   将每个group分组的供应商包含的商品id都加入进去
                    dataBean.setGoods(getGoodsId(orderList.get(i).getList()));
                    // 判断是否为拼团跳转过来的订单，若拼团，则分类为1，则需要在参数中添加相应的商品数量
                    if (!TextUtils.isEmpty(type) && "1".equals(type)) {
                        dataBean.setNum(num);
                    }
                    //    将每个group对应供应商的快递状态存入
                    if (orderList.get(i).isExpress()) {
                        dataBean.setShip(2);
                        dataBean.setShipping_fee(orderList.get(i).getShipping_fee());
                    } else {
                        dataBean.setShip(1);
                        dataBean.setShipping_fee("0");
                    }
                    //  这里需要进行相应的判断，若该供应商的发票为不开具，则全部为0 和“”
                    if (orderList.get(i).getInvoiceData().getIs_invoice() == 0) {
                        dataBean.setInvoice_type(0);
                        dataBean.setInvoice_name("");
                        dataBean.setInvoice_code("");
                    } else {
                        //  若该供应商不支持快递，则默认为不开具发票
                        if (!orderList.get(i).isExpress()) {
                            dataBean.setInvoice_type(0);
                            dataBean.setInvoice_name("");
                            dataBean.setInvoice_code("");
                        } else {
                            if (orderList.get(i).getInvoiceData().getIs_unit() == 0) {
                                dataBean.setInvoice_type(1);
                                dataBean.setInvoice_name("");
                                dataBean.setInvoice_code("");
                            } else {
                                dataBean.setInvoice_type(2);
                                dataBean.setInvoice_name(orderList.get(i).getInvoiceData().getTitle());
                                dataBean.setInvoice_code(orderList.get(i).getInvoiceData().getIden());
                            }
                        }

                    }
                    dataBean.setSupplier_id(orderList.get(i).getId());
                    list.add(dataBean);
                }
            }
            entity.setData(list);
            // The points money is sent only while deduction is on, by plain string concatenation
            // rather than decimalFormat, so 20.0 becomes "20.0".
            if (isNeedDiscount) {
                entity.setTotal_score_money(discountPrice + "");
            } else {
                entity.setTotal_score_money("0");
            }
            addOrder(JSON.toJSONString(entity));
        }
    }

    /**
     * Posts the JSON through a dialog-showing request: AddGroupOrder for type "1", addOrder
     * otherwise. Both replies are handled the same way.
     */
    private void addOrder(String parms) {
        // 类型为1时为团购，调用团购下单接口
        if (!TextUtils.isEmpty(type) && "1".equals(type)) {
            HttpPost.getDataDialog(this, ShopApiPresent.AddGroupOrder(parms), new SuccessListenter() {
                @Override
                public void success(String data) {
                    ToastEntity entity = FastJsonTo.StringToObject(ConfirmOrderActivity.this, data, ToastEntity.class);
                    if (entity != null) {
                        // Nothing happens when the reply has no pay code. A total of zero or less
                        // closes the cart and opens the order list without payment. Otherwise the
                        // pay window receives String.valueOf of the raw total, not the
                        // decimalFormat text, plus the pay code.
                        if (!TextUtils.isEmpty(entity.getPay_code())) {
                            //  若为0元订单，则不需要支付，直接跳入订单列表界面
                            if (goodsTotalPrice <= 0) {
                                BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                                readyGoThenKill(MyOrderListActivity.class);
                            } else {
                                if (payWindow != null) {
                                    payWindow.showAsDropDown(tvConfirmOrderSubmit, String.valueOf(goodsTotalPrice), entity.getPay_code(), 0);
                                }
                            }
                        }

                    }
                }

                @Override
                public void fail(String data) {
                    // On failure the request's message is shown and the screen stays open, so the
                    // order can be submitted again.
                    ToastUtil.showShort(ConfirmOrderActivity.this, data);
                }
            });
        } else {
            HttpPost.getDataDialog(this, ShopApiPresent.addOrder(parms), new SuccessListenter() {
                @Override
                public void success(String data) {
                    ToastEntity entity = FastJsonTo.StringToObject(ConfirmOrderActivity.this, data, ToastEntity.class);
                    if (entity != null) {
                        // Same handling as the group-buy reply: a pay code is required, then a
                        // zero total skips payment and a positive total opens the pay window.
                        if (!TextUtils.isEmpty(entity.getPay_code())) {
                            //  若为0元订单，则不需要支付，直接跳入订单列表界面
                            if (goodsTotalPrice <= 0) {
                                BaseAppManager.getAppManager().finishActivity(ShopCarActivity.class);
                                readyGoThenKill(MyOrderListActivity.class);
                            } else {
                                if (payWindow != null) {
                                    payWindow.showAsDropDown(tvConfirmOrderSubmit, String.valueOf(goodsTotalPrice), entity.getPay_code(), 0);
                                }
                            }
                        }
                    }
                }

                @Override
                public void fail(String data) {
                    ToastUtil.showShort(ConfirmOrderActivity.this, data);
                }
            });
        }

    }


}
