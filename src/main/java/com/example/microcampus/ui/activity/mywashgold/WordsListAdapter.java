/*
 * Shows WordsEntity records in a RecyclerView, one row per entry, using the
 * activity_words_list_item layout. Each row gets the poster's avatar loaded from the network, the
 * name, a formatted add date and the content text. Tapping the avatar opens DynamicStateActivity
 * for that poster. The SimpleRecAdapter base holds the data list read here.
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

public class WordsListAdapter extends SimpleRecAdapter<WordsEntity, WordsListAdapter.ViewHolder> {

    /**
     * Used to build and start the Intent from an avatar click. The intent carries no new-task
     * flag, so this should be an Activity context.
     */
    private Context mContext;

    public WordsListAdapter(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The avatar URL is passed straight through, with the third argument left null.
        ILFactory.getLoader().loadNet(holder.ivWordsListItemHead,data.get(position).getAvatar(),null);
        // Every text view is set in both branches, so a recycled row never keeps an earlier
        // entry's text. For example, an entry with a null or empty name shows a blank name, not
        // the previous row's name.
        if(!TextUtils.isEmpty(data.get(position).getUser_name())){
            holder.tvWordsListItemName.setText(data.get(position).getUser_name());
        }else{
            holder.tvWordsListItemName.setText("");
        }
        if(!TextUtils.isEmpty(data.get(position).getAdd_date())){
            // The date is formatted only when it is non-empty, so BaseTools.GetSStoMDHMSlash never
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

        // A new listener is set on every bind and replaces the one left from the row's previous
        // entry.
        holder.ivWordsListItemHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(mContext, DynamicStateActivity.class);
                // At click time the listener reads data.get(position), using the position captured
                // when the row was bound. The two extras pass the poster's user id and user type
                // to DynamicStateActivity.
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
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     * ButterKnife.bind fills the four annotated fields from the item view through
     * WordsListAdapter$ViewHolder_ViewBinding.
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
