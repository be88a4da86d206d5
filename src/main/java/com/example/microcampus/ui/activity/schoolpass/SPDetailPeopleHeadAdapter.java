/*
 * Shows people from a list of UnConfirmListBean entries as avatar-and-name cells, capped at ten
 * cells. Whenever the list has ten or more entries, the tenth cell becomes a "more" cell.
 * getItemCount caps the count, getItemViewType picks the cell kind by position, and
 * onCreateViewHolder and onBindViewHolder build and fill the matching holder. Taps go to the
 * onHeadClickListener: an avatar tap reports its position, and the more cell calls onMoreClick.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ConfirmAndUnConfirmEntity;

import java.util.ArrayList;
import java.util.List;

public class SPDetailPeopleHeadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type_Normal and Type_More are the view type codes returned by getItemViewType and checked in
     * onCreateViewHolder.
     */
    private final int Type_Normal = 0;
    private final int Type_More = 1;
    private final int Type_Num = 2;

    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list = new ArrayList<>();
    private onHeadClickListener listener;

    public interface onHeadClickListener {
        void onHeadClick(int position);

        void onMoreClick();
    }

    /**
     * Keeps the given list by reference without refreshing the view, so the caller must notify the
     * adapter after setting or changing it.
     */
    public void setList(List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list) {
        this.list = list;
    }

    public void setOnHeadClickListener(onHeadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than Type_More gets an avatar cell.
        if (viewType == Type_More) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_more, parent, false);
            return new MoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_peoplehead, parent, false);
            return new NormalViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof NormalViewHolder) {

            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // The listener is set again on each bind, so it reports this bind's position, which is
            // also the entry's index in the list.
            viewHolder.ivPeopleHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onHeadClick(position);
                }
            });
            ILFactory.getLoader().loadNet(viewHolder.ivPeopleHead,list.get(position).getAvatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            viewHolder.tvPeopleName.setText(list.get(position).getAdd_user_name());
        } else if (holder instanceof MoreViewHolder) {
            MoreViewHolder viewHolder = (MoreViewHolder) holder;
            viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMoreClick();
                }
            });
        }
    }

    /**
     * Caps the count at ten: a list of 25 gives 10 cells, and a list of 7 gives 7.
     */
    @Override
    public int getItemCount() {
        if (list.size() <= 10) {
            return list.size();
        } else {
            return 10;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 9 exists only when the list has at least ten entries, so only then does the
        // more cell appear. With 25 entries, positions 0 to 8 show the first nine people and
        // position 9 is the more cell. With exactly ten entries, the tenth person's slot likewise
        // becomes the more cell.
        if (position == 9) {
            return Type_More;
        } else {
            return Type_Normal;
        }
    }

    /**
     * 头像和姓名
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        ImageView ivPeopleHead;

        TextView tvPeopleName;

        public NormalViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * 更多
     */
    public class MoreViewHolder extends RecyclerView.ViewHolder {

        TextView tvMore;

        public MoreViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
