/*
 * Lists map search results as PoiInfo rows showing the name and, when present, the address, and
 * marks one row as chosen. checkPosition is the single selection state: the constructor and
 * setCheckPosition set it from outside, and a row tap sets it from inside. Each change redraws
 * every row so the old mark disappears.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.example.microcampus.R;

/**
 * 地址选择列表: single choice, the row at checkPosition shows the check mark. A tap moves the mark
 * and reports the row.
 */
public class AddressCheckAdapter extends SimpleRecAdapter<PoiInfo, AddressCheckAdapter.ViewHolder> {

    /**
     * Any value outside the row range, such as -1, leaves no row marked.
     */
    private int checkPosition = 0;
    private onItemClickListener mListener;

    public AddressCheckAdapter(Context context, int checkPosition) {
        super(context);
        this.checkPosition = checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_address_check;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PoiInfo poiInfo = data.get(position);
        holder.tvName.setText(TextUtils.isEmpty(poiInfo.name) ? "" : poiInfo.name);
        holder.tvAddress.setText(TextUtils.isEmpty(poiInfo.address) ? "" : poiInfo.address);
        // An empty address hides its line instead of leaving a blank gap.
        holder.tvAddress.setVisibility(TextUtils.isEmpty(poiInfo.address) ? View.GONE : View.VISIBLE);
        holder.ivCheck.setVisibility(checkPosition == position ? View.VISIBLE : View.GONE);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured at bind time. Example: with row 0 marked, tapping
                // row 3 sets checkPosition to 3, redraws all rows, then reports 3; tapping a row
                // that is already marked still reports it.
                checkPosition = position;
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvName;
        TextView tvAddress;
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_address_check_item);
            tvName = (TextView) itemView.findViewById(R.id.tv_address_check_name);
            tvAddress = (TextView) itemView.findViewById(R.id.tv_address_check_address);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_address_check);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped row's index; the adapter has already moved the mark before calling it.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
