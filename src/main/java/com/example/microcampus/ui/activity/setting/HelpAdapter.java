/*
 * Lists help entries by their content text. Tapping a row opens HelpDetailActivity and passes that
 * entry's URL under "url", the key HelpDetailActivity reads.
 */
package com.example.microcampus.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.HelpEntity;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {
    private Context mContext;
    /**
     * Held by reference and never copied; a null list is shown as an empty list.
     */
    private List<HelpEntity> mList;
    public HelpAdapter(Context context,List<HelpEntity> beans) {
        mContext=context;
        this.mList = beans;
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the context given to the constructor, and that same context also
        // starts the detail screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_activity_help, parent, false);
        return new HelpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final HelpAdapter.HelpViewHolder viewHolder, final int position) {
        // The row shows the entry's content text, not its URL.
        viewHolder.tvName.setText(mList.get(position).getContent());
        viewHolder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen is started from mContext, so the constructor must be given a
                // context that can start activities.
                Intent intent = new Intent(mContext, HelpDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position captured at bind time chooses which entry's URL is sent.
                bundle.putString("url", mList.get(position).getUrl());

                intent.putExtras(bundle);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the adapter can exist before data arrives.
        return null != mList ? mList.size() : 0;
    }

    class HelpViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_help_parent)
        RelativeLayout rlParent;
        @BindView(R.id.tv_help_name)
        TextView tvName;

        public HelpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
