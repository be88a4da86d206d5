/*
 * Shows people found by a search as rows with an avatar, a name and an add action. The adapter
 * keeps the caller's list by reference, so it reads whatever the caller holds in it. Tapping the
 * add action hands the chosen person to ImSearchApplyActivity as a serializable extra and then
 * closes the current screen.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImSearchPeopleEntity;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.List;

public class ImSearchAdapter extends RecyclerView.Adapter<ImSearchAdapter.ImSearchViewHolder> {
    private Context mContext;
    private List<ImSearchPeopleEntity> mList;

    public ImSearchAdapter(Context mContext, List<ImSearchPeopleEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ImSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_search_people, parent, false);
        return new ImSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImSearchViewHolder holder, int position) {
        if (mList.get(position) != null){
            ImSearchPeopleEntity entity = mList.get(position);
            ILFactory.getLoader().loadNet(holder.ivPic, entity.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            //昵称
            holder.tvName.setText(entity.getName());
            //选择执行操作
            holder.tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, ImSearchApplyActivity.class);
                    Bundle b = new Bundle();
                    // The position is read at click time rather than taken from the bound
                    // position, so the extra is the item the row shows now, even after inserts or
                    // removals. The key must match the one ImSearchApplyActivity.getBundleExtras
                    // reads.
                    b.putSerializable("SQUARE_SEARCH_APPLY_ENTITY", mList.get(holder.getAdapterPosition()));
                    i.putExtras(b);
                    // After the apply screen starts, the host is finished through a cast, so the
                    // context must be a BaseActivity.
                    mContext.startActivity(i);
                    ((BaseActivity)mContext).finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    class ImSearchViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_im_search_people_pic)
        ImageView ivPic;
        @BindView(R.id.tv_im_search_people_name)
        TextView tvName;
        @BindView(R.id.tv_im_search_people_add)
        TextView tvAdd;

        public ImSearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
