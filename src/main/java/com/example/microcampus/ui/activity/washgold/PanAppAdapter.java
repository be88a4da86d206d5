/*
 * Turns a list of PartTimeJobEntity into item_pan_app rows, filling each with picture, title,
 * type, date range, amount and a begin or already-begun button state. The list reference comes
 * from the caller and is not copied, so the caller changes its contents and then calls
 * notifyDataSetChanged. Tapping a row opens PanAppDetailActivity for a result with
 * PanAppActivity.APP_BACK_REFRESH, and PanAppActivity reloads on a matching result.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.List;

/**
 * 兼职 适配器
 */
public class PanAppAdapter extends RecyclerView.Adapter<PanAppAdapter.PanAppViewHolder> {
    private Context mContext;
    private List<PartTimeJobEntity> mList;

    public PanAppAdapter(Context mContext, List<PartTimeJobEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public PanAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pan_app, parent, false);
        return new PanAppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PanAppAdapter.PanAppViewHolder holder, int position) {
        PartTimeJobEntity jobEntity = mList.get(position);
        // Null entries are skipped without touching the row's views.
        if (jobEntity == null) {
            return;
        }
        // The state and delete views are hidden on every bind, so no row shows them.
        holder.tvItemPanAppState.setVisibility(View.GONE);
        holder.tvItemPanAppDelete.setVisibility(View.GONE);
        ILFactory.getLoader().loadNet(holder.ivItemPanAppPic, jobEntity.getImg(), null);
        holder.tvItemPanAppTitle.setText(jobEntity.getTitle());
        holder.tvItemPanAppType.setText(jobEntity.getStyle_type());
        // An end date of "0" shows only the start date. Any other value shows "start-end", with
        // both dates formatted by BaseTools.GetSStoYMDSlash.
        if (!"0".equals(jobEntity.getEnd_date())) {
            holder.tvItemPanAppTime.setText(BaseTools.GetSStoYMDSlash(jobEntity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(jobEntity.getEnd_date()));
        } else {
            holder.tvItemPanAppTime.setText(BaseTools.GetSStoYMDSlash(jobEntity.getAdd_date()));
        }
        holder.tvItemPanAppMoney.setText(jobEntity.getAmount());
        // is_attend 0 shows the begin-mission label with yellow text on a black circle. Any other
        // value shows the already-begun label with black text on a gray border. Both branches set
        // text, background and color, so a recycled row never keeps the other state's look.
        if (jobEntity.getIs_attend() == 0) {
            holder.tvItemPanAppOpen.setText(R.string.pan_app_begin_mission);
            holder.tvItemPanAppOpen.setBackgroundResource(R.drawable.bg_black_circle);
            holder.tvItemPanAppOpen.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
        } else {
            holder.tvItemPanAppOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
            holder.tvItemPanAppOpen.setText(R.string.pan_app_already_begin_mission);
            holder.tvItemPanAppOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }
        // The listener is set on every bind and captures this row's entity, so the id sent is that
        // of the item the row currently shows.
        holder.llItemPanAppParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", jobEntity.getId());
                Intent intent = new Intent(mContext, PanAppDetailActivity.class);
                // The context must be a BaseAppCompatActivity or the cast throws
                // ClassCastException. The result returns to that activity's onActivityResult with
                // APP_BACK_REFRESH as the request code.
                intent.putExtras(bundle);
                ((BaseAppCompatActivity) mContext).startActivityForResult(intent, PanAppActivity.APP_BACK_REFRESH);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor fills the fields from
     * item_pan_app's ids.
     */
    class PanAppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_pan_app_pic)
        ImageView ivItemPanAppPic;
        @BindView(R.id.tv_item_pan_app_state)
        TextView tvItemPanAppState;
        @BindView(R.id.tv_item_pan_app_type)
        TextView tvItemPanAppType;
        @BindView(R.id.tv_item_pan_app_title)
        TextView tvItemPanAppTitle;
        @BindView(R.id.tv_item_pan_app_time)
        TextView tvItemPanAppTime;
        @BindView(R.id.tv_item_pan_app_money)
        TextView tvItemPanAppMoney;
        @BindView(R.id.tv_item_pan_app_delete)
        TextView tvItemPanAppDelete;
        @BindView(R.id.tv_item_pan_app_open)
        TextView tvItemPanAppOpen;
        @BindView(R.id.ll_item_pan_app_parent)
        LinearLayout llItemPanAppParent;

        public PanAppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
