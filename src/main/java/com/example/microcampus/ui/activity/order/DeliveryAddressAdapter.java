/*
 * Turns DeliveryAddressEntity items into item_delivery_address rows and forwards edit and delete
 * taps, by adapter position, to the one listener set by the activity. It keeps the list passed to
 * setList rather than a copy, so changes the owner makes show up after a notify call.
 */
package com.example.microcampus.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.DeliveryAddressEntity;

import java.util.ArrayList;

/**
 * 我的收货地址
 */
public class DeliveryAddressAdapter extends RecyclerView.Adapter<DeliveryAddressAdapter.MyViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setList is called.
     */
    private ArrayList<DeliveryAddressEntity> list = new ArrayList<>();

    public void setList(ArrayList<DeliveryAddressEntity> list) {
        this.list = list;
    }

    /**
     * Positions passed to these callbacks index into the list given to setList.
     */
    public interface onClickListener {
        void onEditClick(int position);

        void onDeleteClick(int position);
    }

    private onClickListener listener;

    public void setOnItemClickListener(onClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_address, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Name and phone are only written when non-empty; otherwise the TextView keeps the text it
        // already had.
        if (!TextUtils.isEmpty(list.get(position).getConsignee())) {
            holder.tvDeliveryAddressName.setText(list.get(position).getConsignee());
        }
        if (!TextUtils.isEmpty(list.get(position).getMobile())) {
            holder.tvDeliveryAddressPhone.setText(list.get(position).getMobile());
        }
        // The badge shows only when is_default equals "1"; any other value, including null, hides
        // it. The else branch resets recycled holders.
        if (!TextUtils.isEmpty(list.get(position).getIs_default()) && "1".equals(list.get(position).getIs_default())) {
            holder.tvDeliveryAddressIsDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvDeliveryAddressIsDefault.setVisibility(View.GONE);
        }
        // Parts are joined with no separator: province "A", city "B", district "C" and address "D"
        // give "ABCD".
        holder.tvDeliveryAddressDetail.setText(list.get(position).getProvince()
                + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getAddress());

        // The listeners are set again on each bind, so a tap reports the position this holder was
        // last bound to.
        holder.llDeliveryAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onEditClick(position);
            }
        });
        holder.llDeliveryAddressDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows the current list's size, so it changes as the shared list is refilled or shrunk.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDeliveryAddressName;
        TextView tvDeliveryAddressPhone;
        TextView tvDeliveryAddressDetail;
        LinearLayout llDeliveryAddressEdit;
        LinearLayout llDeliveryAddressDelete;
        TextView tvDeliveryAddressIsDefault;

        /**
         * ButterKnife.bind assigns the six view fields from itemView before any bind call uses
         * them.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
