/*
 * Shows MyGoldListItem entries as rows of activity_part_time_job_item with an image, title, type,
 * a price with a coin prefix and unit, and a date span. MyFleaMarkAdapter extends
 * SimpleRecAdapter, whose inherited data list is read here, and supplies it the row layout id and
 * a ViewHolder bound by ButterKnife. The ViewHolder hides the state view and sets the operation
 * view to a fixed delete label once, and binding never changes those two views. A row tap calls
 * onDelete(position) on the listener, but only when a listener is set.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyFleaMarkAdapter extends SimpleRecAdapter<MyGoldListItem, MyFleaMarkAdapter.ViewHolder> {

    /**
     * Receives onDelete for row taps. It may stay null, and the tap handler checks for that.
     */
    public onCloseListener listener;
    /**
     * Context kept from the constructor and used to read the coin string resource for prices.
     */
    private Context context;

    public MyFleaMarkAdapter(@NonNull Context cxt) {
        super(cxt);
        this.context = cxt;
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_time_job_item;
    }

    /**
     * Every text view used here is rewritten on each bind so recycled rows never show an older
     * item's values.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //图片
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
        //标题
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvPartTimeJobItemTitle.setText("");
        }
        //类型
        if (!TextUtils.isEmpty(data.get(position).getStyle_type())) {
            holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
        } else {
            holder.tvPartTimeJobItemType.setText("");
        }

        //价格
        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            // The price is the R.string.coin text followed by the amount. An empty or null amount
            // clears the text.
            holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin) + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }
        //单位
        if (!TextUtils.isEmpty(data.get(position).getUnit())) {
            // A unit is shown after a slash, so a unit of "day" appears as "/day". An empty unit
            // clears the view.
            holder.tvPartTimeJobItemUnit.setText("/" + data.get(position).getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }
        //截止时间
        if (!"0".equals(data.get(position).getEnd_date())) {
            // An end_date of exactly "0" shows only the formatted add date. Any other value, null
            // included, shows "add-end".
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }


        // The listener is attached to the whole row, so a tap anywhere on the row reports
        // onDelete. Nothing is attached to the operation view itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {//listener可能未设置
                    listener.onDelete(position);
                }
            }
        });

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

        /**
         * The holder is built once per created row, so the changes below carry over to every item
         * bound into it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The state view is hidden for every row, because onBindViewHolder never sets it.
            tvPartTimeJobItemState.setVisibility(View.GONE);
            tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.bg_gray_circle);
            // The operation view gets the delete string and gray circle background once, and its
            // content stays the same across binds.
            tvPartTimeJobItemOperation.setText(R.string.delete);
        }
    }

    /**
     * Replaces any earlier listener. Passing null makes row taps do nothing.
     */
    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps. It receives the adapter position captured at bind time.
     */
    public interface onCloseListener {
        void onDelete(int position);
    }
}
