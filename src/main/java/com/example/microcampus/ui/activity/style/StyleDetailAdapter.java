/*
 * Binds StyleDetailCommentEntity items to comment rows in a RecyclerView: avatar, name, formatted
 * date, content and a praise label. Taps on the avatar and on the praise label go to one
 * onClickPraiseListener with the row position, and the adapter itself never changes the list. The
 * Context used for strings is captured when a view holder is created.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleDetailCommentEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;

public class StyleDetailAdapter extends RecyclerView.Adapter<StyleDetailAdapter.MyViewHolder> {

    private Context context;
    /**
     * Must be set before any avatar or praise label is tapped; both callbacks go to this one
     * listener.
     */
    private onClickPraiseListener listener;

    public void setOnClickPraiseListener(onClickPraiseListener listener){
        this.listener=listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_commentlist_headportrait)
        CircleImageView ivHeadPortrait;
        @BindView(R.id.tv_commentlist_name)
        TextView tvName;
        @BindView(R.id.tv_commentlist_date)
        TextView tvDate;
        @BindView(R.id.tv_commentlist_praise)
        TextView tvPraise;
        @BindView(R.id.tv_commentlist_content)
        TextView tvContent;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<StyleDetailCommentEntity> list=new ArrayList<>();

    /**
     * Keeps the caller's list itself, so the caller must call a notify method after changing it.
     */
    public void setList(ArrayList<StyleDetailCommentEntity> list) {
        this.list=list;
    }

    @Override
    public StyleDetailAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder reads this context for the praise string, which works because
        // RecyclerView creates a holder before binding it.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_style_detail_list, parent, false);
        StyleDetailAdapter.MyViewHolder myViewHolder = new
                StyleDetailAdapter.MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(StyleDetailAdapter.MyViewHolder holder, int position) {

        ILFactory.getLoader().loadNet(holder.ivHeadPortrait, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        holder.ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.lookPersonalInfo(position);
            }
        });

        // A null or empty name, date or content is shown as "", so a reused holder does not keep
        // the previous row's text.
        if(list.get(position).getName()!=null && !TextUtils.isEmpty(list.get(position).getName())){
            holder.tvName.setText(list.get(position).getName());
        }else {
            holder.tvName.setText("");
        }

        if(list.get(position).getAdd_date()!=null && !TextUtils.isEmpty(list.get(position).getAdd_date())){
            holder.tvDate.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));
        }else {
            holder.tvDate.setText("");
        }

        if(list.get(position).getContent()!=null && !TextUtils.isEmpty(list.get(position).getContent())){
            holder.tvContent.setText(list.get(position).getContent());
        }else {
            holder.tvContent.setText("");
        }

        // A zero is_user_zan shows the bare praise string; any other value puts like_num in front,
        // so like_num 12 gives "12" followed by the praise string.
        if (list.get(position).getIs_user_zan()==0){
            holder.tvPraise.setText(R.string.praise);
        }else {
            holder.tvPraise.setText(list.get(position).getLike_num() + context.getString(R.string.praise));
        }

        // The check compares the label text, so it passes only for the bare praise string; a label
        // such as "12" followed by praise never matches, and the tap is ignored.
        holder.tvPraise.setOnClickListener((v) -> {
            //尚未点赞时才回调点赞
            if(holder.tvPraise.getText().equals(context.getString(R.string.praise))) {
                listener.onClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * onClick reports a praise tap and lookPersonalInfo an avatar tap, both with the position
     * captured when the row was bound.
     */
    public interface onClickPraiseListener{
        void onClick(int position);
        void lookPersonalInfo(int position);
    }

}
