/*
 * RecyclerView adapter that lists receipt entries for a school pass. Each row shows an avatar, a
 * name, a date and optional content. The caller supplies the rows through setList() and a click
 * callback through setListener(). onBindViewHolder reads the row at the given position, fills its
 * views and forwards avatar taps to the callback with that position.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ConfirmAndUnConfirmEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassDetailAdapter extends RecyclerView.Adapter<SchoolPassDetailAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, so getItemCount() is 0 before setList() is called.
     */
    private List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list;
    private onClickListener listener;

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    public SchoolPassDetailAdapter() {
        list=new ArrayList<>();
    }

    /**
     * Stores the caller's list as is, without notifying the RecyclerView. The caller must call a
     * notify method after this call.
     */
    public void setList(List<ConfirmAndUnConfirmEntity.UnConfirmListBean> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Passes head_icon in the loader options for the avatar image.
        ILFactory.getLoader().loadNet(holder.ivHeadPortrait,list.get(position).getAvatar(),new ILoader.Options(R.mipmap.head_icon));
        // The position is captured when the row is bound. setListener() must have been called
        // before any avatar tap, because a null listener throws here.
        holder.ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.lookPersonalInfo(position);
            }
        });
        // Empty or null names set "" so a recycled holder does not keep the previous row's name.
        if (list.get(position).getAdd_user_name()!=null&&!TextUtils.isEmpty(list.get(position).getAdd_user_name())){
            holder.tvName.setText(list.get(position).getAdd_user_name());
        }else {
            holder.tvName.setText("");
        }

        if (list.get(position).getAdd_date()!=null&&!TextUtils.isEmpty(list.get(position).getAdd_date())){
            // The raw date string is converted through BaseTools.GetSStoYMD before display.
            holder.tvDate.setText(BaseTools.GetSStoYMD(list.get(position).getAdd_date()));
        }else {
            holder.tvDate.setText("");
        }

        // Rows without content hide the view. Rows with content make it visible again, which
        // undoes GONE left on a recycled holder.
        if (list.get(position).getContent()!=null&&!TextUtils.isEmpty(list.get(position).getContent())){
            holder.tvContent.setText(list.get(position).getContent());
            holder.tvContent.setVisibility(View.VISIBLE);
        }else {
            holder.tvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are filled by the generated binding during ButterKnife.bind in the constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivHeadPortrait;
        TextView tvName;
        TextView tvDate;
        TextView tvContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Implemented by the host to open a person's info for the tapped row.
     */
    public interface onClickListener{
        public void lookPersonalInfo(int position);
    }
}
