/*
 * Shows at most the first two WordsEntity records in a RecyclerView, using the same
 * activity_words_list_item row as WordsListAdapter. Each row shows the avatar loaded from the
 * network, the name, a formatted add date and the content. Tapping the avatar opens
 * DynamicStateActivity for that poster. The SimpleRecAdapter base holds the data list, and
 * getItemCount limits how much of it is shown.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.WordsEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class WordsListMostTwoAdapter extends SimpleRecAdapter<WordsEntity, WordsListMostTwoAdapter.ViewHolder> {

    /**
     * Used to build and start the avatar-click Intent. Since the intent has no new-task flag, this
     * should be an Activity context.
     */
    private Context mContext;

    public WordsListMostTwoAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Caps the row count at two. With five entries only positions 0 and 1 are shown, with one
     * entry one row, and with an empty list none. The remaining entries stay in data but are never
     * bound.
     */
    @Override
    public int getItemCount() {
        return Math.min(data.size(), 2);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The avatar URL goes straight to the loader, with the third argument left null.
        ILFactory.getLoader().loadNet(holder.ivWordsListItemHead,data.get(position).getAvatar(),null);
        // Each label is set in both branches so a recycled row never shows the previous entry's
        // text. For example, an empty content string leaves a blank label.
        if(!TextUtils.isEmpty(data.get(position).getUser_name())){
            holder.tvWordsListItemName.setText(data.get(position).getUser_name());
        }else{
            holder.tvWordsListItemName.setText("");
        }
        if(!TextUtils.isEmpty(data.get(position).getAdd_date())){
            // The date is formatted only when non-empty, so BaseTools.GetSStoMDHMSlash never
            // receives null or "".
            holder.tvWordsListItemTime.setText(BaseTools.GetSStoMDHMSlash(data.get(position).getAdd_date()));
        }else{
            holder.tvWordsListItemTime.setText("");
        }
        if(!TextUtils.isEmpty(data.get(position).getContent())){
            holder.tvWordsListItemTxt.setText(data.get(position).getContent());
        }else{
            holder.tvWordsListItemTxt.setText("");
        }

        // Each bind replaces the row's click listener, so it always points at the entry now shown.
        holder.ivWordsListItemHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, DynamicStateActivity.class);
                // At click time the listener reads data.get(position) with the position captured
                // at bind. That position is always 0 or 1 because of getItemCount. The extras pass
                // the poster's user id and user type.
                intent.putExtra("TO_SEEPEOPLE_ID",data.get(position).getUser_id());
                intent.putExtra("TO_SEEPEOPLE_IDENTITY",data.get(position).getUser_type());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_words_list_item;
    }



    /**
     * This is a non-static inner class, so each holder refers to its adapter. ButterKnife.bind
     * fills the four annotated fields through WordsListMostTwoAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_words_list_item_head)
        RoundedImageView ivWordsListItemHead;
        @BindView(R.id.tv_words_list_item_name)
        TextView tvWordsListItemName;
        @BindView(R.id.tv_words_list_item_time)
        TextView tvWordsListItemTime;
        @BindView(R.id.tv_words_list_item_txt)
        TextView tvWordsListItemTxt;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
