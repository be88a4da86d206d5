/*
 * Shows PanAppDetailEntity items as rows of item_app_test_item, each with an image, title, type,
 * date span, price and an audit-state line. MyAppTestAdapter extends SimpleRecAdapter, whose
 * inherited data list is read here, and supplies it the row layout id and a ViewHolder wrapper
 * whose fields ButterKnife fills. onBindViewHolder fills every row from data.get(position). From
 * getAudit_type it picks the state text, the colours, the operation label and background, and
 * whether the delete and operation views show. Row taps are passed to the listener given through
 * setOnCloseListener, and that listener must be set before any row is tapped.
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
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MyAppTestAdapter extends SimpleRecAdapter<PanAppDetailEntity, MyAppTestAdapter.ViewHolder> {

    /**
     * Receives onDetails(position) for row taps. It is public and can also be set with
     * setOnCloseListener.
     */
    public onCloseListener listener;
    /**
     * Context from the constructor, used to resolve the colour resources for the state and
     * operation text.
     */
    private Context context;

    public MyAppTestAdapter(@NonNull Context cxt) {
        super(cxt);
        this.context = cxt;
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_app_test_item;
    }

    /**
     * Each text field is written on every bind, even as an empty string, because recycled rows
     * would otherwise keep the previous item's text.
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
        //截止时间
        if (!"0".equals(data.get(position).getEnd_date())) {
            // An end_date of exactly "0" shows only the formatted add date. Any other value,
            // including null, shows "add-end", with both dates formatted by
            // BaseTools.GetSStoYMDSlash.
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }

        //价格
        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            // The amount gets a fixed ￥ prefix, so an amount of "12" shows as "￥12". An empty or
            // null amount clears the text.
            holder.tvPartTimeJobItemPrice.setText("￥" + data.get(position).getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }
        //单位
        holder.tvPartTimeJobItemUnit.setVisibility(View.GONE);
        //审核状态
        if (data.get(position).getAudit_type() == 0) {
            // Audit type 0 shows the waiting state in black. Delete is hidden, and the operation
            // view shows "查看" on a gray bordered background.
            holder.tvPartTimeJobItemState.setText("等待审核…");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.main_black));
            holder.tvPartTimeJobItemOperation.setTextColor(context.getResources().getColor(R.color.main_black));
            holder.tvPartTimeJobItemDelete.setVisibility(View.GONE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setText("查看");
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_gray_white_20);
        } else if (data.get(position).getAudit_type() == 1) {
            // Audit type 1 shows the completed, reward-credited state in gold-red. Delete is shown
            // and the operation view is hidden.
            holder.tvPartTimeJobItemState.setText("完成，奖励已入账");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.red_gold));
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.GONE);
        } else if (data.get(position).getAudit_type() == 2) {
            // Audit type 2 shows the failed state in black. Both delete and the operation view are
            // shown, and the operation offers "上传截图" on a black rounded background.
            holder.tvPartTimeJobItemState.setText("审核失败！");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.main_black));
            holder.tvPartTimeJobItemOperation.setTextColor(context.getResources().getColor(R.color.yellow_bg_gold));
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setText("上传截图");
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.btn_corner_black);
        } else if (data.get(position).getAudit_type() == 3) {
            // Audit type 3 shows the task as started. It has the same views as type 2, but the
            // state text is drawn in yellow-gold.
            holder.tvPartTimeJobItemState.setText("已开启任务");
            holder.tvPartTimeJobItemState.setTextColor(context.getResources().getColor(R.color.yellow_bg_gold));
            holder.tvPartTimeJobItemOperation.setTextColor(context.getResources().getColor(R.color.yellow_bg_gold));
            holder.tvPartTimeJobItemDelete.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setVisibility(View.VISIBLE);
            holder.tvPartTimeJobItemOperation.setText("上传截图");
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.btn_corner_black);
        } else {
            // For any other audit type only the state text is cleared. Colours, visibility and the
            // operation label keep whatever the reused row last had.
            holder.tvPartTimeJobItemState.setText("");
        }

        // A new click listener is attached on every bind. It captures position as it was at bind
        // time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made here, so a tap before setOnCloseListener throws a
                // NullPointerException.
                listener.onDetails(position);
            }
        });
    }

    /**
     * The fields are package-visible so that MyAppTestAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign them.
     */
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
        @BindView(R.id.tv_part_time_job_item_delete)
        TextView tvPartTimeJobItemDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind creates MyAppTestAdapter$ViewHolder_ViewBinding, which fills the
            // @BindView fields above. It throws if the row layout lacks any of them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener. Every row's tap reads the field when it fires, so the newest
     * listener is used.
     */
    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for row taps. The position passed is the adapter position captured when the row was
     * bound.
     */
    public interface onCloseListener {
        void onDetails(int position);
    }
}
