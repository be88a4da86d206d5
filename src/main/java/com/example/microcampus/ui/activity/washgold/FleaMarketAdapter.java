/*
 * Binds FleaMarketListEntity.DataListBean rows to item_fleamarket views showing image, title,
 * type, date, price and a status label, and passes row taps to the onClickListener set by the
 * activity. setList keeps the caller's list object, so rows the caller adds or clears appear after
 * it calls notifyDataSetChanged. context is taken from the parent in onCreateViewHolder and used
 * for string lookups in onBindViewHolder.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FleaMarketListEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;
import java.util.List;

public class FleaMarketAdapter extends RecyclerView.Adapter<FleaMarketAdapter.MyViewHolder> {
    private List<FleaMarketListEntity.DataListBean> list = new ArrayList<>();
    private Context context;
    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public FleaMarketAdapter() {
    }

    /**
     * Keeps the given reference rather than copying it; getItemCount and onBindViewHolder read
     * that list directly.
     */
    public void setList(List<FleaMarketListEntity.DataListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fleamarket, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivItemFleamarketPic, list.get(position).getImg(), null);
        // A row belongs to the current user when its user_id equals Constants.USER_ID and its
        // user_type equals Constants.IDENTITY as text. Such rows show the view-details label on
        // gray. Other rows show the already-applied label on gray when is_attend is 1, and the
        // apply label on yellow otherwise.
        if (Constants.USER_ID.equals(list.get(position).getUser_id()) && String.valueOf(Constants.IDENTITY).equals(list.get(position).getUser_type())) {
            holder.tvItemFleamarketLookDetail.setText(context.getString(R.string.view_details));
            holder.tvItemFleamarketLookDetail.setBackgroundResource(R.drawable.border_corner_gray_white_20);
        } else {
            if (1 == list.get(position).getIs_attend()) {
                holder.tvItemFleamarketLookDetail.setText(context.getString(R.string.already_apply));
                holder.tvItemFleamarketLookDetail.setBackgroundResource(R.drawable.border_corner_gray_white_20);
            } else {
                holder.tvItemFleamarketLookDetail.setText(context.getString(R.string.apply));
                holder.tvItemFleamarketLookDetail.setBackgroundResource(R.drawable.border_corner_yellow);
            }
        }
        // Empty fields clear the view, so a recycled holder does not show the previous
        // row's text.
        if (!TextUtils.isEmpty(list.get(position).getTitle())) {
            holder.tvItemFleamarketTitle.setText(list.get(position).getTitle());
        } else {
            holder.tvItemFleamarketTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getStyle_type())) {
            holder.tvItemFleamarketType.setText(list.get(position).getStyle_type());
        } else {
            holder.tvItemFleamarketType.setText("");
        }
        // The date text is add_date formatted by BaseTools.GetSStoYMDSlash.
        if (!"0".equals(list.get(position).getEnd_date())) {
            holder.tvItemFleamarketTime.setText(BaseTools.GetSStoYMDSlash(list.get(position).getAdd_date()));
        } else {
            holder.tvItemFleamarketTime.setText(BaseTools.GetSStoYMDSlash(list.get(position).getAdd_date()));
        }
        if (!TextUtils.isEmpty(list.get(position).getAmount())) {
            // The price is shown with the R.string.coin text in front of the amount.
            holder.tvItemFleamarketPrice.setText(context.getString(R.string.coin) + list.get(position).getAmount());
        } else {
            holder.tvItemFleamarketPrice.setText("");
        }
        // The tap reports the position this row was bound with; the activity uses it as an index
        // into its dataList.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through
     * FleaMarketAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItemFleamarketPic;
        TextView tvItemFleamarketTitle;
        TextView tvItemFleamarketType;
        TextView tvItemFleamarketTime;
        TextView tvItemFleamarketPrice;
        TextView tvItemFleamarketLookDetail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the activity; pos is the adapter position of the tapped row.
     */
    public interface onClickListener {
        void onClick(int pos);
    }
}
