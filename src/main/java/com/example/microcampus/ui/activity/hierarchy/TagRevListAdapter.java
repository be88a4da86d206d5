/*
 * Shows a list of tag groups, where each row has a title, a three-column grid of its tags and an
 * expand toggle. onBindViewHolder fills the title and builds a fresh TagRevItemAdapter for the
 * grid. It passes that adapter the row's open state before handing it the tag list. A click on the
 * toggle flips is_open on the row's data item and rebinds the row. That rebind redraws the arrow
 * and gives the grid the new state.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.HierarchyTagData;

public class TagRevListAdapter extends SimpleRecAdapter<HierarchyTagData,TagRevListAdapter.ViewHolder> {

    /**
     * Kept because the ViewHolder constructor and each new grid adapter need it.
     */
    Context context;

    public TagRevListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter; position indexes it directly, with no header
        // offset.
        final HierarchyTagData data = this.data.get(position);
        // A missing tag or an empty name shows a blank title, so a recycled row never keeps the
        // previous group's title.
        if (data.getTag() == null || TextUtils.isEmpty(data.getTag().getName())){
            holder.tvFilterTopTagTitle.setText("");
        }else{
            holder.tvFilterTopTagTitle.setText(data.getTag().getName());
        }
        // A new grid adapter is created on every bind, so open state lives only on the data item
        // and survives recycling.
        final TagRevItemAdapter tagRevItemAdapter = new TagRevItemAdapter(context);
        holder.recyclerViewFilterTopTag.setAdapter(tagRevItemAdapter);
        tagRevItemAdapter.setIs_open(this.data.get(position).is_open());
        tagRevItemAdapter.setData(data.getTagList());
        // The toggle appears only when there are more than three tags, which is more than one full
        // grid row. For example, 5 tags show it and 3 or a null list hide it.
        if (data.getTagList() != null && data.getTagList().size() > 3){
            holder.llFilterTopTagAll.setVisibility(View.VISIBLE);
        }else{
            holder.llFilterTopTagAll.setVisibility(View.GONE);
        }
        holder.ivFilterTopTagAll.setImageResource(data.is_open() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        holder.llFilterTopTagAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured position picks the item to flip. The open state is pushed to the
                // grid adapter, and notifyItemChanged then rebinds this row so the arrow icon
                // matches. That rebind also replaces the grid adapter with one built from the new
                // state.
                TagRevListAdapter.this.data.get(position).setIs_open(!TagRevListAdapter.this.data.get(position).is_open());
                tagRevItemAdapter.setIs_open(TagRevListAdapter.this.data.get(position).is_open());
                tagRevItemAdapter.notifyDataSetChanged();
                TagRevListAdapter.this.notifyItemChanged(position);
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev_list;
    }

    /**
     * Its fields are filled by ButterKnife.bind, so the grid's layout manager can only be set
     * after that call.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvFilterTopTagTitle;
        ImageView ivFilterTopTagAll;
        LinearLayout llFilterTopTagAll;
        RecyclerView recyclerViewFilterTopTag;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            recyclerViewFilterTopTag.setLayoutManager(new GridLayoutManager(context,3));
        }
    }
}
