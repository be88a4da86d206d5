/*
 * Shows HierarchyTag entries as selectable tags, collapsed to at most three unless opened.
 * onBindViewHolder shows each tag's is_check value through the selected state and the mark view,
 * and a tap flips is_check in the data list and redraws every row. setIs_open only changes the
 * flag that getItemCount reads; the visible count changes after the adapter is next notified.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HierarchyTag;

public class TagRevItemAdapter extends SimpleRecAdapter<HierarchyTag, TagRevItemAdapter.ViewHolder> {
    Context context;
    /**
     * Starts collapsed, so getItemCount caps the list at three until setIs_open(true) is called.
     */
    boolean is_open = false;

    public TagRevItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HierarchyTag item = data.get(position);
        // One is_check value drives three views: the selected state of the container and the text,
        // and whether the mark view is shown.
        holder.llTagRev.setSelected(item.is_check());
        holder.ivTagRev.setVisibility(item.is_check() ? View.VISIBLE : View.GONE);
        holder.tvTagRev.setSelected(item.is_check());
        if (TextUtils.isEmpty(item.getName())) {
            holder.tvTagRev.setText("");

        } else {
            holder.tvTagRev.setText(item.getName());
        }

        holder.llTagRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the stored value rather than the bound copy, so the change survives
                // recycling; notifyDataSetChanged then rebinds every row.
                data.get(position).setIs_check(!data.get(position).is_check());
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 before is_open is read.
        if (data == null || data.size() == 0) {
            return 0;
        }
        // For example, 5 tags give 3 rows when collapsed and 5 when open, while 2 tags give 2
        // either way.
        if (is_open) {
            return data.size();
        } else {
            // collapsed: show at most three tags
            return data.size() <= 3 ? data.size() : 3;
        }

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only stores the flag; the caller must notify the adapter for the new count to show.
     */
    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ivTagRev;
        TextView tvTagRev;
        LinearLayout llTagRev;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
