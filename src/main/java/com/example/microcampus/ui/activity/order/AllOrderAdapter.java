/*
 * Fills each order row from MyOrderListEntity items. onBindViewHolder picks the status text, which
 * action buttons show and which amount is printed, then nests an OrderGoodsListAdapter for the
 * order's goods. The action buttons store no action of their own: their click handlers compare the
 * button's current text with string resources and call the matching onItemClickListener method. So
 * the text set during binding decides which callback fires. The list, the price formatter and the
 * listener are shared by every row, and setList and setOnItemClickListener replace them for all
 * rows at once.
 */
package com.example.microcampus.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.utils.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before setList is called. It must not be null,
     * because getItemCount and onBindViewHolder dereference it.
     */
    private List<MyOrderListEntity> list = new ArrayList<>();
    /**
     * The pattern ##0.00 always prints two decimals and at least one integer digit, with no
     * grouping: 5 becomes "5.00" and 1234.5 becomes "1234.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("##0.00");
    private onItemClickListener mListener;

    public AllOrderAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Stores the caller's list by reference. RecyclerView only redraws rows after the adapter is
     * notified of the change.
     */
    public void setList(List<MyOrderListEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; passing parent keeps the
        // layout params declared on the row's root.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_order, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The name is written only when non-empty, so an empty name leaves whatever text the view
        // already had.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvAllOrderShopName.setText(list.get(position).getName());
        }
        // Builds the count by plain concatenation: with cnt 3 the text is the common resource,
        // then "3", then the piece_goods resource.
        holder.tvAllOrderGoodsNum.setText(mContext.getString(R.string.common) + list.get(position).getCnt() + mContext.getString(R.string.piece_goods));
        // Statuses are matched in this order. Status 111 is split by shipping_id: 1 goes to the
        // coupon branch and any other value to the shipped branch. Status 100 shows both buttons,
        // with cancel-order and payment texts, and prices the row with order_amount.
        if (100 == list.get(position).getStatus()) {//待付款
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.pending_payment));
            holder.llAllOrderStatus.setVisibility(View.VISIBLE);
            holder.tvOrderState.setVisibility(View.VISIBLE);
            holder.tvOrderState1.setVisibility(View.VISIBLE);

            // These texts are what the click handlers below compare against, so changing which
            // resource is set here changes which callback fires.
            holder.tvOrderState.setText(mContext.getString(R.string.cancel_order));
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_gray);
            holder.tvOrderState1.setText(mContext.getString(R.string.payment));
            holder.tvOrderState1.setTextColor(mContext.getResources().getColor(R.color.order_red));
            holder.tvOrderState1.setBackgroundResource(R.drawable.order_btn_bg_red);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getOrder_amount())));

        }
        //status=101 代发货=等待卖家发货
        else if (101 == list.get(position).getStatus()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.wait_seller_deliver_goods));
            // Hiding the container is enough to hide both buttons. The buttons keep the visibility
            // and text an earlier binding gave them, which is why the branches that show buttons
            // set both explicitly.
            holder.llAllOrderStatus.setVisibility(View.GONE);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
        }
        //status=111 待收货=卖家发货
        else if (111 == list.get(position).getStatus() && 1 != list.get(position).getShipping_id()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.seller_shipped));
            holder.llAllOrderStatus.setVisibility(View.VISIBLE);
            holder.tvOrderState.setVisibility(View.VISIBLE);
            holder.tvOrderState1.setVisibility(View.VISIBLE);
            holder.tvOrderState.setText(mContext.getString(R.string.view_logistics));
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.main_black));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_gray);
            holder.tvOrderState1.setText(mContext.getString(R.string.confirm_receipt));
            holder.tvOrderState1.setTextColor(mContext.getResources().getColor(R.color.order_red));
            holder.tvOrderState1.setBackgroundResource(R.drawable.order_btn_bg_red);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
        }
        //待使用（卡券类） status=111
        else if (111 == list.get(position).getStatus() && 1 == list.get(position).getShipping_id()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.not_used));
            holder.llAllOrderStatus.setVisibility(View.VISIBLE);
            holder.tvOrderState.setVisibility(View.VISIBLE);
            // Only one button shows for coupon orders. The second slot is hidden so text left from
            // a recycled row cannot appear or be tapped.
            holder.tvOrderState1.setVisibility(View.GONE);
            holder.tvOrderState.setText(mContext.getString(R.string.view_coupon_codes));
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.order_red));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_red);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
        }
        //status=211 买家签收=待评价
        else if (211 == list.get(position).getStatus()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.buyers_signed));
            holder.llAllOrderStatus.setVisibility(View.VISIBLE);
            holder.tvOrderState.setVisibility(View.VISIBLE);
            // Status 211 also shows a single button, styled orange, whose evaluate text routes
            // taps to onEvaluateClick.
            holder.tvOrderState1.setVisibility(View.GONE);
            holder.tvOrderState.setText(mContext.getString(R.string.evaluate));
            holder.tvOrderState.setTextColor(mContext.getResources().getColor(R.color.order_orange));
            holder.tvOrderState.setBackgroundResource(R.drawable.order_btn_bg_orange);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
        }
        //status=300 交易取消
        else if (300 == list.get(position).getStatus()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.trade_cancel));
            holder.llAllOrderStatus.setVisibility(View.GONE);
            // Statuses 300 and 500 print order_amount, like 100, while 101, both 111 cases, 211
            // and 411 print money_paid.
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getOrder_amount())));
        }
        //status=411 交易成功
        else if (411 == list.get(position).getStatus()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.trade_success));
            holder.llAllOrderStatus.setVisibility(View.GONE);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getMoney_paid())));
        }
        //status=500 作废
        else if (500 == list.get(position).getStatus()) {
            holder.tvAllOrderOrderState.setText(mContext.getString(R.string.obsolete));
            holder.llAllOrderStatus.setVisibility(View.GONE);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getOrder_amount())));
        } else {
            // Any unlisted status clears the state text, hides the buttons and prices the row with
            // goods_amount instead.
            holder.tvAllOrderOrderState.setText("");
            holder.llAllOrderStatus.setVisibility(View.GONE);
            holder.tvAllOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getGoods_amount())));
        }
        // A new listener is attached on every bind, replacing the one from this holder's previous
        // row, and position is the value captured for this bind. For example, a 211 row set this
        // button to the evaluate text, so a tap calls onEvaluateClick(position).
        holder.tvOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext.getString(R.string.cancel_order).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onCancelOrderClick(position);
                } else if (mContext.getString(R.string.view_logistics).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onSeeLogisticsClick(position);
                } else if (mContext.getString(R.string.evaluate).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onEvaluateClick(position);
                } else if (mContext.getString(R.string.view_coupon_codes).equals(holder.tvOrderState.getText().toString())) {
                    mListener.onSeeTicketClick(position);
                }
            }
        });
        // Only two texts map to callbacks here: payment, set for status 100, and confirm_receipt,
        // set for shipped 111 rows.
        holder.tvOrderState1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext.getString(R.string.payment).equals(holder.tvOrderState1.getText().toString())) {
                    mListener.onPaymentClick(position);
                } else if (mContext.getString(R.string.confirm_receipt).equals(holder.tvOrderState1.getText().toString())) {
                    mListener.onConfirmDeliveryClick(position);
                }
            }
        });

        // Views are recycled, so a row with a null or empty goods list clears the inner adapter
        // left from whatever order was bound to this holder before.
        if (list.get(position).getList() != null && list.get(position).getList().size() > 0) {
            // A new inner adapter and layout manager are built on every bind for this order's
            // goods. With nested scrolling off, the outer list handles scrolling. setHasFixedSize
            // tells the inner list that adapter changes do not alter its own size.
            OrderGoodsListAdapter mAdapter = new OrderGoodsListAdapter(list.get(position).getList());
            holder.recyclerViewGoodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.recyclerViewGoodsList.setNestedScrollingEnabled(false);
            holder.recyclerViewGoodsList.setHasFixedSize(true);
            holder.recyclerViewGoodsList.setAdapter(mAdapter);
            // Tapping a goods item reports the whole order's position through onItemClick, the
            // same as tapping the header row.
            mAdapter.setOnClickListener(new OrderGoodsListAdapter.onClickListener() {
                @Override
                public void onClick() {
                    if (mListener != null) {
                        mListener.onItemClick(position);
                    }
                }
            });
        } else {
            holder.recyclerViewGoodsList.setAdapter(null);
        }
        // The header bar opens the order as a whole; the null check makes a tap do nothing when no
        // listener is set.
        holder.rlAllOrderTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Re-read each time RecyclerView asks, so it follows whichever list setList last stored.
        return list.size();
    }

    /**
     * Every callback receives the position captured at bind time. The first six are chosen by
     * button text, and onItemClick by the header row or a goods item.
     */
    public interface onItemClickListener {
        void onCancelOrderClick(int position);

        void onSeeLogisticsClick(int position);

        void onEvaluateClick(int position);

        void onSeeTicketClick(int position);

        void onPaymentClick(int position);

        void onConfirmDeliveryClick(int position);

        void onItemClick(int position);

    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Fields are package-visible so the binding class in this package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_all_order_top)
        RelativeLayout rlAllOrderTop;
        @BindView(R.id.iv_all_order_shop_logo)
        ImageView ivAllOrderShopLogo;
        @BindView(R.id.tv_all_order_shop_name)
        TextView tvAllOrderShopName;
        @BindView(R.id.tv_all_order_orderState)
        TextView tvAllOrderOrderState;
        @BindView(R.id.recyclerView_goods_list)
        RecyclerView recyclerViewGoodsList;
        @BindView(R.id.tv_all_order_goodsNum)
        TextView tvAllOrderGoodsNum;
        @BindView(R.id.tv_all_order_totalPrice)
        TextView tvAllOrderTotalPrice;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.tv_order_state1)
        TextView tvOrderState1;
        @BindView(R.id.ll_all_order_status)
        LinearLayout llAllOrderStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field through AllOrderAdapter$MyViewHolder_ViewBinding and
            // throws if a view id is missing from item_all_order. The returned Unbinder is not
            // kept here, so these views stay attached to the holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
