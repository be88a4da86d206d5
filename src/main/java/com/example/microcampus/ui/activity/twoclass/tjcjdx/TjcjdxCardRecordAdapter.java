/*
 * Fills card record rows from ECardEntity items and groups them by day. Each row shows the
 * signer's name, a class line, and either the sign time or a not-signed label, with a day header
 * only where the day changes. SimpleRecAdapter provides the data list and inflates the layout from
 * getLayoutId, and newViewHolder binds the row's views. Each row's header depends on the item
 * before it, so equal days must be adjacent in the data for the headers to group.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.utils.BaseTools;

public class TjcjdxCardRecordAdapter extends SimpleRecAdapter<ECardEntity, TjcjdxCardRecordAdapter.ViewHolder> {

    public TjcjdxCardRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public TjcjdxCardRecordAdapter.ViewHolder newViewHolder(View itemView) {
        return new TjcjdxCardRecordAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TjcjdxCardRecordAdapter.ViewHolder holder, int position) {
        if (!TextUtils.isEmpty(data.get(position).getSign_name())) {
            holder.tvCardRecordItemName.setText(data.get(position).getSign_name());
        } else {
            holder.tvCardRecordItemName.setText("");
        }
        // The class line joins the department name, the second department name and the class name
        // with no separator, skipping empty parts. For example, "A", empty and "3" give "A3".
        String className = "";
        if (!TextUtils.isEmpty(data.get(position).getDepartments_name())) {
            className = data.get(position).getDepartments_name();
        }
        if (!TextUtils.isEmpty(data.get(position).getDepartments_name2())) {
            className = className + data.get(position).getDepartments_name2();
        }

        if (!TextUtils.isEmpty(data.get(position).getClass_name())) {
            className = className + data.get(position).getClass_name();
        }
        holder.tvCardRecordItemClass.setText(className);
        // A sign date of "0" counts as not signed, the same as an empty one.
        if (!TextUtils.isEmpty(data.get(position).getSign_date()) && !"0".equals(data.get(position).getSign_date())) {
            holder.tvCardRecordItemState.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getSign_date()));
        } else holder.tvCardRecordItemState.setText("未打卡");
        // The header text is the sign-in date formatted by GetSStoYMD.
        if (!TextUtils.isEmpty(data.get(position).getSign_in_date())) {
            holder.tvCardRecordItemTime.setText(BaseTools.GetSStoYMD(data.get(position).getSign_in_date()));
        } else holder.tvCardRecordItemTime.setText("");
        // The first row always shows its header. Later rows hide it when their formatted day
        // equals the previous row's, so two rows on the same day show the header only above the
        // first.
        if (position == 0) {
            holder.tvCardRecordItemTime.setVisibility(View.VISIBLE);
        } else if (BaseTools.GetSStoYMD(data.get(position).getSign_in_date()).equals(BaseTools.GetSStoYMD(data.get(position - 1).getSign_in_date()))) {
            holder.tvCardRecordItemTime.setVisibility(View.GONE);
        } else holder.tvCardRecordItemTime.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjcjdx_card_record_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_card_record_item_time)
        TextView tvCardRecordItemTime;
        @BindView(R.id.tv_card_record_item_name)
        TextView tvCardRecordItemName;
        @BindView(R.id.tv_card_record_item_class)
        TextView tvCardRecordItemClass;
        @BindView(R.id.tv_card_record_item_state)
        TextView tvCardRecordItemState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
