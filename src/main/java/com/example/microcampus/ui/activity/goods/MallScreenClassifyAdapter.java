/*
 * Shows a list of category groups, each row holding a title and a three-column grid of subcategory
 * tags run by its own MallScreenClassifyItemAdapter. Every bind builds a new inner adapter, copies
 * the group's is_open flag into it and hands it the group's getNext list, and the inner adapter
 * then shows at most three tags while closed. Tapping the "all" row flips is_open on the CatEntity
 * held in data and rebinds that row. Open state and tag check state are kept on the entities
 * rather than on the views, so they survive view recycling and re-creation of the inner adapters.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CatEntity;

public class MallScreenClassifyAdapter extends SimpleRecAdapter<CatEntity, MallScreenClassifyAdapter.ViewHolder> {
    Context context;

    public MallScreenClassifyAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tag_rev_list;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter; position must be within its bounds.
        final CatEntity entity = data.get(position);
        if (TextUtils.isEmpty(entity.getCat_name())) {
            holder.tvFilterTopTagTitle.setText("");
        } else {
            holder.tvFilterTopTagTitle.setText(entity.getCat_name());
        }
        // The inner adapter is rebuilt on every bind, which is safe only because tag check state
        // is stored in the CatInfoEntity objects, not in the adapter.
        final MallScreenClassifyItemAdapter tagRevItemAdapter = new MallScreenClassifyItemAdapter(context);
        holder.recyclerViewFilterTopTag.setAdapter(tagRevItemAdapter);
        tagRevItemAdapter.setIs_open(data.get(position).is_open());
        tagRevItemAdapter.setData(entity.getNext());

        if (entity.getNext() != null) {
            int mTagSize = entity.getNext().size();
            // The toggle appears only when some tags are hidden: with 5 tags a closed group shows
            // 3 and the toggle is visible, while with 3 tags all are shown and it is hidden.
            if (mTagSize > 3){
                holder.llFilterTopTagAll.setVisibility(View.VISIBLE);
            } else {
                holder.llFilterTopTagAll.setVisibility(View.GONE);
            }
        }else {
            holder.llFilterTopTagAll.setVisibility(View.GONE);
        }
        // The arrow follows the stored state, so a rebind after a tap swaps it.
        holder.ivFilterTopTagAll.setImageResource(entity.is_open() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
        holder.llFilterTopTagAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the entity so the choice outlasts this view and this
                // inner adapter.
                data.get(position).setIs_open(!data.get(position).is_open());
                tagRevItemAdapter.setIs_open(data.get(position).is_open());
                tagRevItemAdapter.notifyDataSetChanged();
                // Rebinding the row creates a new inner adapter with the new flag and refreshes
                // the arrow and toggle visibility.
                notifyItemChanged(position);
            }
        });
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_filter_top_tag_title)
        TextView tvFilterTopTagTitle;
        @BindView(R.id.iv_filter_top_tag_all)
        ImageView ivFilterTopTagAll;
        @BindView(R.id.ll_filter_top_tag_all)
        LinearLayout llFilterTopTagAll;
        @BindView(R.id.recyclerView_filter_top_tag)
        RecyclerView recyclerViewFilterTopTag;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Three columns match the three-tag limit, so a closed group fills exactly one grid
            // row.
            recyclerViewFilterTopTag.setLayoutManager(new GridLayoutManager(context,3));
        }
    }
}
