/*
 * Binds SignEntity items from SimpleRecAdapter's data list into sign-in list rows. A date header
 * appears only when a row's day differs from the row before it. Each row shows the signer's avatar
 * and name, a crown and tag on the user's own items, and a status line chosen from today, is_my,
 * sign_in_date, is_close and the end time. Row taps go to the click listener registered on
 * SimpleRecAdapter. Avatar taps open DynamicStateActivity for the item's user, or for the current
 * user when user_id is empty. Equal days must be adjacent in data for the headers to group
 * correctly.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class SignListItemAdapter extends SimpleRecAdapter<SignEntity, SignListItemAdapter.ViewHolder> {
    /**
     * Kept for strings, colors and starting DynamicStateActivity.
     */
    private Context context;
    public SignListItemAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        SignEntity entity = data.get(position);

        //同一天的项只在第一项显示日期头
        if(position==0){
            holder.llSignListTop.setVisibility(View.VISIBLE);
        }else {
            if(data.get(position).getDay().equals(data.get(position-1).getDay())){
                holder.llSignListTop.setVisibility(View.GONE);
            }else {
                holder.llSignListTop.setVisibility(View.VISIBLE);
            }
        }

        //签到的时间
        if(holder.llSignListTop.getVisibility()==View.VISIBLE){
            holder.ivItemSignTopTitle.setVisibility(View.GONE);
            // Any exception inside this block is printed, and binding continues with the rest of
            // the row.
            try {
                if(!TextUtils.isEmpty(entity.getDay())){
                    holder.tvItemSignTopData.setText(entity.getDay());
                    // Results 0, 1 and -1 select the today, tomorrow and yestoday strings; any
                    // other result clears the label and shows only the date.
                    if(BaseTools.IsToday(entity.getDay())==0){
                        holder.tvItemSignTopTitle.setText(context.getString(R.string.today));
                    }else if(BaseTools.IsToday(entity.getDay())==1){
                        holder.tvItemSignTopTitle.setText(context.getString(R.string.tomorrow));
                    }else if(BaseTools.IsToday(entity.getDay())==-1){
                        holder.tvItemSignTopTitle.setText(context.getString(R.string.yestoday));
                    }else {
                        holder.tvItemSignTopTitle.setText("");
                        holder.ivItemSignTopTitle.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvItemSignTopTitle.setText("");
                    holder.tvItemSignTopData.setText("");
                    holder.ivItemSignTopTitle.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        //如果是自己则显示（我）和皇冠，不是自己不显示一切标准
        if(entity.getIs_my()==0){//不是我的签到,不显示皇冠和“我”
            holder.tvItemSignInIsmy.setVisibility(View.GONE);
            holder.ivItemSignListInCrown.setVisibility(View.GONE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_tran_white);
        }else {
            holder.tvItemSignInIsmy.setVisibility(View.VISIBLE);
            holder.ivItemSignListInCrown.setVisibility(View.VISIBLE);
            holder.ivItemSignListInLine.setBackgroundResource(R.drawable.border_corner_red);
        }

        //头像
        ILFactory.getLoader().loadNet(holder.ivItemSignListInIcon, entity.getAvatar(),
                new ILoader.Options(R.mipmap.head_icon));

        //标题
        if(!TextUtils.isEmpty(entity.getName())){
            holder.tvItemSignInTitle.setText(entity.getName());
        }else {
            holder.tvItemSignInTitle.setText("");
        }

        //签到人
        if(!TextUtils.isEmpty(entity.getUser_name())){
            holder.tvItemSignInStudent.setText(entity.getUser_name());
        }else {
            holder.tvItemSignInStudent.setText("");
        }

        //签到状态数值
        if(entity.getToday()==2){
            holder.tvItemSignListInSign.setText(R.string.space_four);
        }else {
            if(entity.getIs_my()==0){//不是我的签到
                // For another person's item, an empty sign_in_date means not yet signed; is_close
                // is checked before the end time.
                if(TextUtils.isEmpty(entity.getSign_in_date())){//未签到
                    if (entity.getIs_close()==1){//签到提前结束
                        holder.tvItemSignListInSign.setText(R.string.had_close);
                        holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                    }else{
                        // sign_in_end must be a numeric string in the same unit as
                        // BaseTools.getNowTime(). A non-numeric value throws NumberFormatException
                        // here, outside the try block.
                        long endtime=Long.parseLong(entity.getSign_in_end());
                        if(BaseTools.getNowTime()>endtime){//没有签到并且超过截止时间了
                            holder.tvItemSignListInSign.setText(R.string.no_sign);
                            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                        }else {
                            holder.tvItemSignListInSign.setText(R.string.go_to_sign);
                            holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.red));
                        }
                    }
                }else {//已经签到
                    // The signed label is followed directly by the raw sign_in_date string.
                    holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign)+entity.getSign_in_date());
                    holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
                }
            }else {//是我的签到
                //"已签（16）"
                holder.tvItemSignListInSign.setText(context.getString(R.string.had_sign_,""+entity.getSign_in_num()));
                holder.tvItemSignListInSign.setTextColor(context.getResources().getColor(R.color.main_gray_CCCCCC));
            }
        }

        // The click is delegated to the listener registered on SimpleRecAdapter, with the position
        // captured at bind time; nothing happens if no listener is set.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position);
            }
        });

        //头像点击
        holder.ivItemSignListInIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user_id falls back to Constants.USER_ID, and IDENTITY is converted to a
                // string to match the extra's type.
                if(TextUtils.isEmpty(data.get(position).getUser_id())){
                    Bundle bundle=new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", Constants.USER_ID);
                    bundle.putString("TO_SEEPEOPLE_IDENTITY",Constants.IDENTITY+"");
                    Intent intent_detail=new Intent(context, DynamicStateActivity.class);
                    intent_detail.putExtras(bundle);
                    context.startActivity(intent_detail);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID", data.get(position).getUser_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY",data.get(position).getUser_type());
                    Intent intent_detail=new Intent(context, DynamicStateActivity.class);
                    intent_detail.putExtras(bundle);
                    context.startActivity(intent_detail);
                }
            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        // SimpleRecAdapter calls this to wrap each row inflated from getLayoutId.
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sign_list_in;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivItemSignListInIcon;
        ImageView ivItemSignListInLine;
        ImageView ivItemSignListInCrown;
        TextView tvItemSignInIsmy;
        TextView tvItemSignInStudent;
        TextView tvItemSignInTitle;
        TextView tvItemSignListInSign;
        ImageView ivItemSignTopTitle;
        TextView tvItemSignTopTitle;
        TextView tvItemSignTopData;
        LinearLayout llSignListTop;
        /**
         * Holds the whole row view so onBindViewHolder can attach the row click listener to it.
         */
        View view;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view=view;
        }
    }
}
