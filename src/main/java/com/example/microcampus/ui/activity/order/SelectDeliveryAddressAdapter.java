/*
 * Renders delivery addresses as rows, each with a select icon, name, phone, combined address and a
 * default tag. Taps on a row's icon are reported by position to an onSelectedListener. The adapter
 * only reads each entry's select flag. Changing the flags and refreshing the list are left to the
 * listener, as SelectDeliveryAddressActivity does.
 */
package com.example.microcampus.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.DeliveryAddressEntity;

import java.util.ArrayList;

public class SelectDeliveryAddressAdapter extends RecyclerView.Adapter<SelectDeliveryAddressAdapter.MyViewHolder> {
    /**
     * setList replaces this with the caller's own list object rather than a copy, so the caller's
     * later edits show at the next notify.
     */
    private ArrayList<DeliveryAddressEntity> list = new ArrayList<>();
    /**
     * Has to be set before any icon is tapped, because the click handler calls it without a null
     * check.
     */
    private onSelectedListener listener;

    public void setList(ArrayList<DeliveryAddressEntity> list) {
        this.list = list;
    }

    public void setOnSelectedListener(onSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public SelectDeliveryAddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_delivery_address, parent, false);
        return new SelectDeliveryAddressAdapter.MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SelectDeliveryAddressAdapter.MyViewHolder holder, final int position) {
        if (list.get(position).isSelect()) {
            holder.ivSelect.setImageResource(R.mipmap.ic_pan_select);
        } else {
            holder.ivSelect.setImageResource(R.mipmap.ic_pan_unselect);
        }

        // Name and phone are set only when non-empty; otherwise the TextView is left as it was.
        if (!TextUtils.isEmpty(list.get(position).getConsignee())) {
            holder.tvSelectName.setText(list.get(position).getConsignee());
        }
        if (!TextUtils.isEmpty(list.get(position).getMobile())) {
            holder.tvSelectPhone.setText(list.get(position).getMobile());
        }
        // The default tag shows only when is_default is exactly "1"; null, empty or any other
        // value hides it.
        if (!TextUtils.isEmpty(list.get(position).getIs_default()) && "1".equals(list.get(position).getIs_default())) {
            holder.tvSelectIsDefault.setVisibility(View.VISIBLE);
        } else {
            holder.tvSelectIsDefault.setVisibility(View.GONE);
        }
        // Province, city, district and street are joined with no separator. String concatenation
        // turns a null part into the text "null".
        holder.tvSelectDetailAddress.setText(list.get(position).getProvince() + list.get(position).getCity() + list.get(position).getDistrict() + list.get(position).getAddress());
        holder.ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound. A new listener is attached
                // on every bind, so it follows whichever entry the recycled view shows now.
                listener.onSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select_delivery_address)
        ImageView ivSelect;
        @BindView(R.id.tv_select_delivery_address_name)
        TextView tvSelectName;
        @BindView(R.id.tv_select_delivery_address_phone)
        TextView tvSelectPhone;
        @BindView(R.id.tv_select_delivery_address_detailAddress)
        TextView tvSelectDetailAddress;
        @BindView(R.id.tv_select_delivery_address_isDefault)
        TextView tvSelectIsDefault;

        public MyViewHolder(View view) {
            super(view);
            // Fills the five annotated fields from the row view, and they stay null until this
            // call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the adapter position of the row whose select icon was tapped.
     */
    public interface onSelectedListener {
        void onSelected(int position);
    }
}
