/*
 * Shows vote works as rows with a picture, number, title, name, school, vote count and either a
 * checkbox or a voted label. Rows do not change selection themselves. A checkbox tap or picture
 * tap is passed to the listener with the row position, and the activity flips the flag or opens
 * the video. The list comes from setDataList and is read on every bind, so the caller must notify
 * after changing it.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicVoteEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicVoteAdapter extends RecyclerView.Adapter<NewMusicVoteAdapter.MyViewHolder> {


    /**
     * Starts empty so getItemCount returns 0 before any data is set.
     */
    private List<NewMusicVoteEntity.WorksList> dataList = new ArrayList<>();

    private onClickListener listener;

    public void setOnClickListener(onClickListener listener) {
        this.listener=listener;
    }

    /**
     * onClick is for the checkbox and onLookDetail is for the picture; both receive the row
     * position.
     */
    public interface onClickListener {
        void onClick(int position);

        void onLookDetail(int position);
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up on
     * the next bind.
     */
    public void setDataList(List<NewMusicVoteEntity.WorksList> dataList){
        this.dataList=dataList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_vote, parent, false);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Each text field falls back to "" when its value is empty, so a recycled row never keeps
        // text from an earlier work.
        ILFactory.getLoader().loadNet(holder.ivItemPic, dataList.get(position).getImg(),null);
        if(!TextUtils.isEmpty(dataList.get(position).getSn())){
            // A non-empty sn is shown with a leading "#", for example sn "12" displays as "#12".
            holder.tvItemVoteCode.setText("#"+dataList.get(position).getSn());
        }else{
            holder.tvItemVoteCode.setText("");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getTitle())){
            holder.tvItemVoteTitle.setText(dataList.get(position).getTitle());
        }else{
            holder.tvItemVoteTitle.setText("");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getName())){
            holder.tvItemVoteName.setText(dataList.get(position).getName());
        }else{
            holder.tvItemVoteName.setText("");
        }

        if(!TextUtils.isEmpty(dataList.get(position).getSchool_name())){
            holder.tvItemVoteSchool.setText(dataList.get(position).getSchool_name());
        }else{
            holder.tvItemVoteSchool.setText("");
        }

        holder.tvItemBallot.setText(dataList.get(position).getVote_num()+"票");

        // Only is_vote equal to "0" shows the checkbox; any other value, including null, shows the
        // voted label and hides the checkbox, so such a work cannot be ticked from the list.
        if("0".equals(dataList.get(position).getIs_vote())){
            holder.tvItemIfVote.setVisibility(View.GONE);
            holder.ivItemIfChoose.setVisibility(View.VISIBLE);
        }else{
            holder.tvItemIfVote.setVisibility(View.VISIBLE);
            holder.ivItemIfChoose.setVisibility(View.GONE);
        }

        // The icon is set on every bind even when the checkbox is hidden, so it matches the
        // entity's flag once shown.
        if(dataList.get(position).isChoose()){
            holder.ivItemIfChoose.setImageResource(R.mipmap.icon_choose_square);
        }else{
            holder.ivItemIfChoose.setImageResource(R.mipmap.icon_nochoose_square);
        }

        // position is captured when the row is bound. The activity calls notifyDataSetChanged
        // after every change, which rebinds rows with current positions.
        holder.ivItemIfChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onClick(position);
                }
            }
        });

        holder.rlItemPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes both taps do nothing.
                if(listener!=null){
                    listener.onLookDetail(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.rl_item_newmusic_vote_pic)
        RelativeLayout rlItemPic;
        @BindView(R.id.iv_item_newmusic_vote_pic)
        ImageView ivItemPic;
        @BindView(R.id.tv_item_newmusic_vote_code)
        TextView tvItemVoteCode;
        @BindView(R.id.tv_item_newmusic_vote_title)
        TextView tvItemVoteTitle;
        @BindView(R.id.tv_item_newmusic_vote_name)
        TextView tvItemVoteName;
        @BindView(R.id.tv_item_newmusic_vote_school)
        TextView tvItemVoteSchool;
        @BindView(R.id.tv_item_newmusic_vote_ifvote)
        TextView tvItemIfVote;
        @BindView(R.id.iv_item_newmusic_vote_ifchoose)
        ImageView ivItemIfChoose;
        @BindView(R.id.tv_item_newmusic_vote_ballot)
        TextView tvItemBallot;

        public MyViewHolder(View view){
            super(view);
             // Views must be bound before rlItemPic is resized below.
             ButterKnife.bind(this,view);

            // Picture width is 3/8 of the screen width and its height is 3/4 of that, both rounded
            // down: a 1080 px screen gives 405 by 303.
            int width=ScreenUtil.getScreenWidth()*3/8;

            LinearLayout.LayoutParams layoutLP=new LinearLayout.LayoutParams(width,width*3/4);
            rlItemPic.setLayoutParams(layoutLP);

        }
    }
}
