/*
 * Shows a list of music works in a RecyclerView, one inflated row per entry of dataList. Each row
 * gets its picture, an audit-state icon, a vote count for passed works, the title and a formatted
 * date from its entry, plus the same name and school text passed to the constructor. Row taps and
 * long presses are forwarded as positions to one registered listener, with long presses refused
 * for passed works. The row holder sizes its picture container from the screen width when it is
 * created.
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

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicWorksListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicWorksListAdapter extends RecyclerView.Adapter<NewMusicWorksListAdapter.MyViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 until setDataList is called.
     */
    private List<NewMusicWorksListEntity.workListData> dataList = new ArrayList<>();
    private onLongClickListener listener;
    /**
     * name and school are shared by all rows, not read from the entries.
     */
    private String name;
    private String school;

    public NewMusicWorksListAdapter(String name,String school){
        this.name = name;
        this.school = school;
    }

    public void setOnLongClickListener(onLongClickListener listener){
        this.listener = listener;
    }

    public void setDataList(List<NewMusicWorksListEntity.workListData> dataList){
        // Keeps the list reference it is given; the adapter reads whatever that list holds on the
        // next bind or count.
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newmusic_works_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ILFactory.getLoader().loadNet(holder.ivItemWorksListPic,dataList.get(position).getImg(),null);

        // audit_type "2" shows the not-passed icon, "1" the passed icon with the vote count
        // (vote_num 12 gives "12票"), and any other value, null included, the under-review icon.
        // Each branch sets both visibility and text because recycled holders keep the last row's
        // values.
        if("2".equals(dataList.get(position).getAudit_type())){
            holder.ivItemWorksListIsPass.setImageResource(R.mipmap.icon_newmusic_works_not_pass);
            holder.tvItemWorksListBallot.setVisibility(View.GONE);
            holder.tvItemWorksListBallot.setText("");
        }else if("1".equals(dataList.get(position).getAudit_type())){
            holder.ivItemWorksListIsPass.setImageResource(R.mipmap.icon_newmusic_works_pass);
            holder.tvItemWorksListBallot.setVisibility(View.VISIBLE);
            holder.tvItemWorksListBallot.setText(dataList.get(position).getVote_num()+"票");
        }else{
            holder.ivItemWorksListIsPass.setImageResource(R.mipmap.icon_newmusic_works_review);
            holder.tvItemWorksListBallot.setVisibility(View.GONE);
            holder.tvItemWorksListBallot.setText("");
        }

        // An empty or null title is written as "" so a reused row does not keep an older title.
        if(!TextUtils.isEmpty(dataList.get(position).getTitle())){
            holder.tvItemWorksListTitle.setText(dataList.get(position).getTitle());
        }else{
            holder.tvItemWorksListTitle.setText("");
        }

        holder.tvItemWorksListName.setText(name);
        holder.tvItemWorksListSchool.setText(school);

        // A non-empty add_date is passed through BaseTools.GetSStoYMDTHSlash; otherwise the date
        // is cleared for the same reuse reason.
        if(!TextUtils.isEmpty(dataList.get(position).getAdd_date())){
            holder.tvItemWorksListDate.setText(BaseTools.GetSStoYMDTHSlash(dataList.get(position).getAdd_date()));
        }else{
            holder.tvItemWorksListDate.setText("");
        }

        // Forwards the position captured when this row was bound; nothing happens if no listener
        // has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onClick(position);
            }
        });

        // Works that already passed review cannot be long-pressed
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A handled long press is consumed; otherwise returning false leaves it unconsumed,
                // so the system may treat the gesture further.
                if(listener != null && !"1".equals(dataList.get(position).getAudit_type())){
                    listener.onLongClick(position);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the current list size.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlItemWorksListPic;
        ImageView ivItemWorksListPic;
        ImageView ivItemWorksListIsPass;
        TextView tvItemWorksListTitle;
        TextView tvItemWorksListName;
        TextView tvItemWorksListSchool;
        TextView tvItemWorksListDate;
        TextView tvItemWorksListBallot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the generated binding; this must run before
            // rlItemWorksListPic is used below.
            ButterKnife.bind(this,itemView);
            // The picture box is 3/8 of the screen width, with a 4:3 shape: a 1080 px width gives
            // 405 × 303, since 3*405/4 = 303.75 is truncated.
            int width = ScreenUtil.getScreenWidth()*3/8;
            int height = 3*width/4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width,height);
            rlItemWorksListPic.setLayoutParams(layoutParams);
        }
    }

    /**
     * onClick gets every row tap; onLongClick gets long presses only for rows whose audit_type is
     * not "1".
     */
    public interface onLongClickListener{
        void onClick(int position);
        void onLongClick(int position);
    }
}
