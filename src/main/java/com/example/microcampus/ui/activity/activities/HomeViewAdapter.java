/*
 * RecyclerView adapter over RecyclerViewContent rows, where each item supplies both its layout
 * resource and its own binding. getItemViewType returns that layout id, onCreateViewHolder
 * inflates the view type as a layout, and onBindViewHolder hands the row view back to the item to
 * fill. Clicks are reported by position to one optional listener.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.entity.RecyclerViewContent;

/**
 * Mixed list: each row is a RecyclerViewContent that names its own layout and binds its own view.
 */
public class HomeViewAdapter extends SimpleRecAdapter<RecyclerViewContent, HomeViewAdapter.ViewHolder> {

    private onItemClickListener mListener;

    public HomeViewAdapter(Context context) {
        super(context);
    }

    /**
     * Not used: each row's layout comes from its content, passed in as the view type.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout resource id is the view type, only rows with the same layout share
        // recycled holders.
        return data.get(position).getLayout();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so the rows get RecyclerView.LayoutParams, which they resize.
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // getView fills the row's view for this item. The click listener is set again on every
        // bind, replacing the one left by the view's previous item.
        data.get(position).getView(context, holder.itemView);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding is still
                // used.
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only one listener is kept: a later call replaces it, and null turns click reporting off.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
