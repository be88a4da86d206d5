/*
 * Adapter for the brand filter grid. Selection state lives on each BrandEntity, so the caller
 * reads the choices back from its own list. is_open decides whether all brands or only the first
 * three are shown.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.BrandEntity;

/**
 * Grid of brands in the mall filter; each tap toggles that brand's is_check flag on the entity
 * itself. Closed, it shows the first three only.
 */
public class MallScreenBrandItemAdapter extends SimpleRecAdapter<BrandEntity, MallScreenBrandItemAdapter.ViewHolder> {
    /**
     * Starts closed; it changes through setIs_open, which does not refresh the list by itself.
     */
    boolean is_open = false;

    public MallScreenBrandItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        }
        // With five brands, closed gives min(5, 3) = 3 rows and open gives 5; with two brands,
        // both give 2.
        return is_open ? data.size() : Math.min(data.size(), 3);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        BrandEntity entity = data.get(position);
        // The row, its mark and its text all follow the entity's is_check, so a recycled row is
        // fully reset on each bind.
        holder.llTagRev.setSelected(entity.is_check());
        holder.ivTagRev.setVisibility(entity.is_check() ? View.VISIBLE : View.GONE);
        holder.tvTagRev.setSelected(entity.is_check());
        holder.llTagRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the shared entity and redraws every row; brands hidden while
                // the grid is closed keep whatever flag they already had.
                data.get(position).setIs_check(!data.get(position).is_check());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets the state only; the caller notifies.
     */
    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ivTagRev;
        TextView tvTagRev;
        LinearLayout llTagRev;

        public ViewHolder(View view) {
            super(view);
            ivTagRev = (TextView) view.findViewById(R.id.iv_tag_rev);
            tvTagRev = (TextView) view.findViewById(R.id.tv_tag_rev);
            llTagRev = (LinearLayout) view.findViewById(R.id.ll_tag_rev);
        }
    }
}
