/*
 * Builds RecyclerView rows for a list of MyGoldListItem entries using the layout
 * item_order_service_item. The base SimpleRecAdapter gets the layout from getLayoutId and the
 * holder from newViewHolder. Each ViewHolder binds its views with ButterKnife when it is created.
 * onBindViewHolder writes no item data to the row: it only makes the operation view report the row
 * position through onCloseListener. Because the click calls the listener directly,
 * setOnCloseListener must run before any operation view is tapped.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 我的洗金订单列表
 */

public class MyOrderServiceAdapter extends SimpleRecAdapter<MyGoldListItem, MyOrderServiceAdapter.ViewHolder> {
    private Context context;

        public MyOrderServiceAdapter(Context c) {
            super(c);
            this.context = c;
        }

        @Override
        public ViewHolder newViewHolder(View view) {
            // Wraps the row view inflated from getLayoutId in a holder, which binds its views at
            // once.
            return new ViewHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_order_service_item;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_part_time_job_item_lable)
            ImageView tvPartTimeJobItemLable;
            @BindView(R.id.iv_part_time_job_item_pic)
            RoundedImageView ivPartTimeJobItemPic;
            @BindView(R.id.tv_part_time_job_item_title)
            TextView tvPartTimeJobItemTitle;
            @BindView(R.id.tv_part_time_job_item_type)
            TextView tvPartTimeJobItemType;
            @BindView(R.id.tv_part_time_job_item_price)
            TextView tvPartTimeJobItemPrice;
            @BindView(R.id.tv_part_time_job_item_unit)
            TextView tvPartTimeJobItemUnit;
            @BindView(R.id.tv_part_time_job_item_registration_deadline)
            TextView tvPartTimeJobItemRegistrationDeadline;
            @BindView(R.id.tv_part_time_job_item_state)
            TextView tvPartTimeJobItemState;
            @BindView(R.id.tv_part_time_job_item_operation)
            TextView tvPartTimeJobItemOperation;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills every @BindView field below from itemView. Once this returns, all nine
                // fields hold views, so onBindViewHolder can use them without checks.
                ButterKnife.bind(this,itemView);

            }

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvPartTimeJobItemOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound, not a position looked
                    // up at click time.
                    listener.onDetails(position);
                }
            });
        }
    /**
     * Receives operation clicks. It stays null until setOnCloseListener is called.
     */
    public MyOrderServiceAdapter.onCloseListener listener;
    public void setOnCloseListener(MyOrderServiceAdapter.onCloseListener lis) {
        this.listener = lis;
    }

    public interface onCloseListener {
        /**
         * Receives the adapter position of the row whose operation view was clicked.
         */
        public void onDetails(int position);

    }


}
