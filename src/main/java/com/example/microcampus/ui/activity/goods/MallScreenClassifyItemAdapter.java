/*
 * Lists the subcategory tags of one group and lets the user check or uncheck each one. The is_open
 * flag, set by the parent adapter, makes getItemCount count either every tag or only the first
 * three, so onBindViewHolder never sees positions past that limit. Each bind copies the entity's
 * is_check onto the row's and text's selected state and onto ivTagRev's visibility. A tap flips
 * is_check on the entity and rebinds the whole list.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.CatEntity;

public class MallScreenClassifyItemAdapter extends SimpleRecAdapter<CatEntity.CatInfoEntity, MallScreenClassifyItemAdapter.ViewHolder> {
    Context context;
    /**
     * Starts closed, so at most three tags show until the parent calls setIs_open(true).
     */
    boolean is_open = false;

    public MallScreenClassifyItemAdapter(Context context) {
        super(context);
        this.context = context;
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
        // A null or empty list shows no rows instead of failing on size().
        if (data == null || data.size() == 0) {
            return 0;
        }
        if (is_open) {
            return data.size();
        } else {
            // While closed, 7 tags give 3 rows and 2 tags give 2.
            return data.size() > 3 ? 3 : data.size();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CatEntity.CatInfoEntity entity = data.get(position);
        // The row and its text are marked selected exactly when the tag is checked.
        holder.llTagRev.setSelected(entity.is_check());
        holder.ivTagRev.setVisibility(entity.is_check() ? View.VISIBLE : View.GONE);
        holder.tvTagRev.setSelected(entity.is_check());

        if (!TextUtils.isEmpty(entity.getCat_name())) {
            holder.tvTagRev.setText(entity.getCat_name());
        } else {
            holder.tvTagRev.setText("");
        }
        holder.llTagRev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this tag's flag changes, so several tags can be checked at once; rebinding
                // all rows updates every check mark.
                data.get(position).setIs_check(!data.get(position).is_check());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Changes the count without refreshing the list; the caller must notify afterwards, as the
     * parent adapter does.
     */
    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tag_rev)
        TextView ivTagRev;
        @BindView(R.id.tv_tag_rev)
        TextView tvTagRev;
        @BindView(R.id.ll_tag_rev)
        LinearLayout llTagRev;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
