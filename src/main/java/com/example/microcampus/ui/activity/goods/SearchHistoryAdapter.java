/*
 * Shows search-history strings, one per row. Rows are inflated from activity_search_history_item
 * and bound into the holder by ButterKnife. Tapping a row passes its position to the listener
 * given to setOnItemClickListener. That listener is called without a null check, so it must be set
 * before any tap.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;

public class SearchHistoryAdapter extends SimpleRecAdapter<String, SearchHistoryAdapter.ViewHolder> {
    private Context context;

    public SearchHistoryAdapter(@NonNull Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_history_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (data != null) {
            // Null or empty entries are shown as blank so a recycled row does not keep an earlier
            // term.
            if (!TextUtils.isEmpty(data.get(position))) {
                holder.tvName.setText(data.get(position));
            } else {
                holder.tvName.setText("");
            }
            // A new listener is attached on every bind, so the row reports the position it was
            // most recently bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // data must be non-null by the time the list is measured, since it is read here without a
        // check.
        return data.size();
    }

    public void setOnItemClickListener(SearchHistoryAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }
}
