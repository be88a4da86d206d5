/*
 * Shows the services the user has published, as rows built from MyGoldListItem entries with the
 * layout item_release_service_item. At creation, each ViewHolder hides the label image and the
 * registration-deadline text. onBindViewHolder fills the image, title, type badge, price, unit and
 * date range, then uses getIs_show to choose which action views are visible. onCloseListener has
 * two callbacks that both receive the row position. onEdite comes from the operation view and
 * onDetail from a tap on the row itself, so the listener must be set before either can be clicked.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 我发布的服务列表
 */

public class MyReleaseServiceAdapter extends SimpleRecAdapter<MyGoldListItem, MyReleaseServiceAdapter.ViewHolder> {
    /**
     * Used to read the coin string when building the price text.
     */
    private Context context;

        public MyReleaseServiceAdapter(Context c) {
            super(c);
            this.context = c;
        }

        @Override
        public ViewHolder newViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_release_service_item;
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
            @BindView(R.id.tv_part_time_job_item_delete)
            TextView tvPartTimeJobItemDelete;
            @BindView(R.id.tv_part_time_job_item_operation)
            TextView tvPartTimeJobItemOperation;
            @BindView(R.id.tv_part_time_job_item_undercarriage)
            TextView tvPartTimeJobItemUndercarriage;
            @BindView(R.id.tv_part_time_job_item_end_date)
            TextView tvPartTimeJobItemEndDate;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
                // onBindViewHolder never touches these two views, so hiding them once here keeps
                // them hidden for every row this holder shows.
                tvPartTimeJobItemLable.setVisibility(View.GONE);
                tvPartTimeJobItemRegistrationDeadline.setVisibility(View.GONE);

            }

        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Loads the item's image URL into the rounded image view through the loader from
            // ILFactory.
            ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
            // TextUtils.isEmpty is true for null and for "". The else branch writes "" so a
            // recycled holder does not keep an older title.
            if (!TextUtils.isEmpty(data.get(position).getTitle())){
                holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
            }else {
                holder.tvPartTimeJobItemTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getStyle_type())){
                // Chooses the badge background: gp_type "1" gives icon_job_g, and any other value,
                // including null, gives icon_job_y. This happens only when style_type is
                // non-empty. The else branch clears the text but leaves the background as it was.
                if ("1".equals(data.get(position).getGp_type())){
                    holder.tvPartTimeJobItemType.setBackgroundResource(R.mipmap.icon_job_g);
                }else {
                    holder.tvPartTimeJobItemType.setBackgroundResource(R.mipmap.icon_job_y);
                }
                holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
            }else {
                holder.tvPartTimeJobItemType.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getAmount())){
                // The price is the R.string.coin text followed by the raw amount string.
                holder.tvPartTimeJobItemPrice.setText(context.getString(R.string.coin)+data.get(position).getAmount());
            }else {
                holder.tvPartTimeJobItemPrice.setText("");
            }
            // The unit is shown only when it is non-empty and TextUtil.isNumeric returns false for
            // it. A unit of "hour" becomes "/hour", and a unit that isNumeric accepts is shown as
            // blank.
            if (!TextUtils.isEmpty(data.get(position).getUnit())&&!TextUtil.isNumeric(data.get(position).getUnit())){
                holder.tvPartTimeJobItemUnit.setText("/"+data.get(position).getUnit());
            }else {
                holder.tvPartTimeJobItemUnit.setText("");
            }
            // The exact string "0" shows only the formatted add date, and any other end date shows
            // "add-end". The text goes to the end-date view because the registration-deadline view
            // is hidden for this list.
            if (!"0".equals(data.get(position).getEnd_date())){
                holder.tvPartTimeJobItemEndDate.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
            }else {
                holder.tvPartTimeJobItemEndDate.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
            }
            // Every branch sets the state text and all three action views, so a recycled holder
            // never keeps visibility left over from another row. With 1, only the undercarriage
            // view is shown. With 0, delete and operation are shown with the state text. Any other
            // value shows only delete.
            if (data.get(position).getIs_show() ==1){//0=已下架 1=展示中
                holder.tvPartTimeJobItemState.setText("");
                holder.tvPartTimeJobItemDelete.setVisibility(View.GONE);
                holder.tvPartTimeJobItemOperation.setVisibility(View.GONE);
                holder.tvPartTimeJobItemUndercarriage.setVisibility(View.VISIBLE);
            }else if (data.get(position).getIs_show() ==0){
                holder.tvPartTimeJobItemState.setText("已下架");
                holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
                holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);
                holder.tvPartTimeJobItemUndercarriage.setVisibility(View.GONE);
            }else {
                holder.tvPartTimeJobItemState.setText("");
                holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
                holder.tvPartTimeJobItemOperation.setVisibility(View.GONE);
                holder.tvPartTimeJobItemUndercarriage.setVisibility(View.GONE);
            }
            // A GONE view cannot be clicked, so this listener fires only for rows where is_show is
            // 0 and the operation view is visible.
            holder.tvPartTimeJobItemOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time to onEdite.
                    listener.onEdite(position);
                }
            });
            // A tap on the row area outside the child views that handle their own clicks opens the
            // detail callback for this position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onDetail(position);
                }
            });
        }
    /**
     * Callback for both row and operation clicks. It stays null until setOnCloseListener is
     * called.
     */
    public onCloseListener listener;
    public void setOnCloseListener(onCloseListener lis) {
        this.listener = lis;
    }

    public interface onCloseListener {
        /**
         * Called with the row position when the operation view is tapped.
         */
        public void onEdite(int position);
        /**
         * Called with the row position when the row itself is tapped.
         */
        public void onDetail(int position);

    }


}
