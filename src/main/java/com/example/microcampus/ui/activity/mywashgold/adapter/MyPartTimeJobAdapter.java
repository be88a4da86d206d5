/*
 * Shows the part-time jobs the user has signed up for, as RecyclerView rows built from
 * PartTimeJobEntity items with the layout activity_part_time_job_item. When a ViewHolder is
 * created, it binds its views and sets the operation view's text and gray background once.
 * onBindViewHolder then copies the entity at the row's position into the views: the image, title,
 * type, date range, price and unit, plus a fixed state text. An empty text field is written as ""
 * rather than skipped. A tap anywhere on the row passes the position to onCloseListener, so the
 * listener must be set before rows can be tapped.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 我的兼职工作单列表
 */

public class MyPartTimeJobAdapter extends SimpleRecAdapter<PartTimeJobEntity, MyPartTimeJobAdapter.ViewHolder> {
    private Context context;

        public MyPartTimeJobAdapter(Context c) {
            super(c);
            this.context = c;
        }

        @Override
        public ViewHolder newViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_part_time_job_item;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_part_time_job_item_pic)
            RoundedImageView ivPartTimeJobItemPic;
            @BindView(R.id.tv_part_time_job_item_title)
            TextView tvPartTimeJobItemTitle;
            @BindView(R.id.tv_part_time_job_item_type)
            TextView tvPartTimeJobItemType;
            @BindView(R.id.tv_part_time_job_item_registration_deadline)
            TextView tvPartTimeJobItemRegistrationDeadline;
            @BindView(R.id.tv_part_time_job_item_price)
            TextView tvPartTimeJobItemPrice;
            @BindView(R.id.tv_part_time_job_item_unit)
            TextView tvPartTimeJobItemUnit;
            @BindView(R.id.tv_part_time_job_item_state)
            TextView tvPartTimeJobItemState;
            @BindView(R.id.tv_part_time_job_item_operation)
            TextView tvPartTimeJobItemOperation;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // Set once per holder because onBindViewHolder never changes these two properties,
                // so every row shows the same action text and gray background.
                tvPartTimeJobItemOperation.setText(R.string.cancle_sign_up);
                tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.bg_gray_circle);

            }

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Loads the entity's image URL into the rounded image view through the loader from
            // ILFactory.
            ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
            // TextUtils.isEmpty is true for both null and "". Writing "" in the else branch stops
            // a recycled holder from showing the previous row's title.
            if (!TextUtils.isEmpty(data.get(position).getTitle())){
                holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
            }else {
                holder.tvPartTimeJobItemTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getStyle_type())){
                holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
            }else {
                holder.tvPartTimeJobItemType.setText("");
            }
            // Only the exact string "0" selects the single-date branch. Any other end date,
            // including null or "", produces "add-end", with both dates formatted by
            // BaseTools.GetSStoYMDSlash.
            if (!"0".equals(data.get(position).getEnd_date())){
                holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
            }else {
                holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
            }
            if (!TextUtils.isEmpty(data.get(position).getAmount())){
                // The price is the R.string.coin text followed by the raw amount. For example, an
                // amount of "20" shows as the coin text then "20".
                holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin)+data.get(position).getAmount());
            }else {
                holder.tvPartTimeJobItemPrice.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getUnit())){
                // The slash makes the unit read as a rate next to the price. A unit of "hour"
                // shows as "/hour".
                holder.tvPartTimeJobItemUnit.setText("/"+data.get(position).getUnit());
            }else {
                holder.tvPartTimeJobItemUnit.setText("");
            }
            // Every row in this list gets the same state text, whatever the entity holds.
            holder.tvPartTimeJobItemState.setText("已报名");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time to onDetails.
                    listener.onDetails(position);
                }
            });
        }
    /**
     * Row-click callback. It stays null until setOnCloseListener is called.
     */
    public onCloseListener listener;
    public void setOnCloseListener(onCloseListener lis) {
        this.listener = lis;
    }

    public interface onCloseListener {
        /**
         * Receives the adapter position of the row that was tapped.
         */
        public void onDetails(int position);

    }


}
