/*
 * Shows one card per shop in an order being confirmed, with the shop name, item count, amount, a
 * nested goods list, delivery mode and invoice choice. One DistributionModeWindow popup is built
 * from the context and shared by every row. Picking a mode in the popup edits the entity in the
 * list, moves goods_amount by the shipping fee, and rebinds all rows. The caller supplies data
 * with setList and hears about invoice taps and mode switches through onItemClickListener, which
 * receives the row index.
 */
package com.example.microcampus.ui.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.dialog.DistributionModeWindow;
import com.example.microcampus.entity.MyOrderListEntity;
import com.example.microcampus.utils.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.MyViewHolder> {

    private Context mContext;
    private List<MyOrderListEntity> list = new ArrayList<>();
    private onItemClickListener mListener;
    private DistributionModeWindow window;
    private DecimalFormat decimalFormat;

    public ConfirmOrderAdapter(Context context) {
        mContext = context;
        // The cast throws ClassCastException if the adapter is given a context that is not an
        // Activity.
        window = new DistributionModeWindow((Activity) mContext);
        // "##0.00" always prints two decimals and at least one integer digit, so 12.5 becomes
        // "12.50" and 0.3 becomes "0.30".
        decimalFormat = new DecimalFormat("##0.00");
    }

    public void setList(List<MyOrderListEntity> list) {
        // Keeps the caller's list reference and does not notify, so the caller must refresh the
        // adapter itself.
        this.list = list;
    }

    @NonNull
    @Override
    public ConfirmOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order, parent, false);
        return new ConfirmOrderAdapter.MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final ConfirmOrderAdapter.MyViewHolder holder, final int position) {

        // If the name is null or empty, the shop-name view keeps whatever text a recycled holder
        // last showed.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tvConfirmOrderShopName.setText(list.get(position).getName());
        }

        if (!TextUtils.isEmpty(list.get(position).getGoods_total())) {
            holder.tvConfirmOrderGoodsNum.setText(mContext.getString(R.string.common) + list.get(position).getGoods_total() + mContext.getString(R.string.piece_goods));
        }

        holder.tcConfirmOrderTotalPrice.setText(TextUtil.getPriceString(mContext, decimalFormat.format(list.get(position).getGoods_amount())));

        // Each bind builds a fresh inner adapter and layout manager for this shop's goods.
        ConfirmOrderGoodsListAdapter adapter = new ConfirmOrderGoodsListAdapter(list.get(position).getList());

        holder.recyclerViewConfirmOrderGoodsList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        holder.recyclerViewConfirmOrderGoodsList.setNestedScrollingEnabled(false);

        holder.recyclerViewConfirmOrderGoodsList.setHasFixedSize(true);

        holder.recyclerViewConfirmOrderGoodsList.setAdapter(adapter);

        // An is_shipping of "0" forces pick-up and "1" forces express, overwriting the stored
        // express flag. Any other value renders whatever isExpress currently holds.
        if ("0".equals(list.get(position).getIs_shipping())) {
            list.get(position).setExpress(false);
            holder.rlConfirmOrderInvoice.setVisibility(View.GONE);
            holder.tvDistributionModeName.setText("自提");
        } else if ("1".equals(list.get(position).getIs_shipping())) {
            list.get(position).setExpress(true);
            holder.rlConfirmOrderInvoice.setVisibility(View.VISIBLE);
            // Double.valueOf throws on a null or non-numeric fee. A fee above zero is shown, so
            // "8" prints "快递 ￥8.00". Zero or less shows the free-shipping label.
            if (Double.valueOf(list.get(position).getShipping_fee()) > 0) {
                holder.tvDistributionModeName.setText("快递 ￥" +
                        decimalFormat.format(Double.parseDouble(list.get(position).getShipping_fee())));
            } else {
                holder.tvDistributionModeName.setText("包邮");
            }
        } else {
            if (list.get(position).isExpress()) {
                holder.rlConfirmOrderInvoice.setVisibility(View.VISIBLE);
                if (Double.valueOf(list.get(position).getShipping_fee()) > 0) {
                    holder.tvDistributionModeName.setText("快递 ￥" +
                            decimalFormat.format(Double.parseDouble(list.get(position).getShipping_fee())));
                } else {
                    holder.tvDistributionModeName.setText("包邮");
                }
            } else {
                holder.rlConfirmOrderInvoice.setVisibility(View.GONE);
                holder.tvDistributionModeName.setText("自提");
            }
        }

        // The popup receives the mode, the fee, the label now shown and this row's bind-time
        // position, which it hands back as index.
        holder.rlDistributionMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window != null) {
                    window.showAsDropDown(holder.rlDistributionMode,
                            list.get(position).getIs_shipping(), list.get(position).getShipping_fee(),
                            holder.tvDistributionModeName.getText().toString(), position);
                }
            }
        });

        // Every bind replaces the shared popup's listener. The entity is looked up by index, but
        // the price text is written to the holder of whichever row was bound last.
        window.setOnItemClickListener(new DistributionModeWindow.OnItemClickListener() {
            @Override
            public void onDis() {
            }

            @Override
            public void onItemClick(String name, int index) {
                // Only a real switch changes the amount. With an amount of 30 and a fee of 5,
                // express to pick-up gives 25, and pick-up back to express gives 30. Choosing the
                // current mode changes nothing except the redraw below.
                if (list.get(index).isExpress() && name.contains("自提")) {
                    list.get(index).setExpress(false);
                    double price = list.get(index).getGoods_amount() - Double.valueOf(list.get(index).getShipping_fee());
                    list.get(index).setGoods_amount(price);
                    holder.tcConfirmOrderTotalPrice.
                            setText(TextUtil.getPriceString(mContext, decimalFormat.format(price)));
                    if (mListener != null) {
                        mListener.onGetClick(index);
                    }
                } else if (!list.get(index).isExpress() && !name.contains("自提")) {
                    list.get(index).setExpress(true);
                    double price = list.get(index).getGoods_amount() + Double.valueOf(list.get(index).getShipping_fee());
                    list.get(index).setGoods_amount(price);
                    holder.tcConfirmOrderTotalPrice.
                            setText(TextUtil.getPriceString(mContext, decimalFormat.format(price)));
                    if (mListener != null) {
                        mListener.onExpressClick(index);
                    }
                }
                // Rebinds every row so all views are redrawn from the entities.
                notifyDataSetChanged();
            }
        });

        // getInvoiceData must not return null here. An is_invoice of 0 shows the no-invoice text;
        // any other value shows the need-invoice text.
        if (list.get(position).getInvoiceData().getIs_invoice() == 0) {
            holder.tvConfirmOrderInvoice.setText(mContext.getString(R.string.no_invoice));
        } else {
            holder.tvConfirmOrderInvoice.setText(mContext.getString(R.string.need_invoice));
        }

        holder.rlConfirmOrderInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The caller receives the position captured when this row was bound.
                    mListener.onInvoiceClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, using the matching
     * MyViewHolder binding class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvConfirmOrderShopName;
        RecyclerView recyclerViewConfirmOrderGoodsList;
        RelativeLayout rlConfirmOrderInvoice;
        TextView tvConfirmOrderInvoice;
        TextView tcConfirmOrderTotalPrice;
        TextView tvConfirmOrderGoodsNum;
        RelativeLayout rlDistributionMode;
        TextView tvDistributionModeName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onInvoiceClick fires on an invoice-row tap, onExpressClick after a switch to express, and
     * onGetClick after a switch to pick-up. Each receives a list index.
     */
    public interface onItemClickListener {

        void onInvoiceClick(int position);

        void onExpressClick(int position);

        void onGetClick(int position);

    }
}
