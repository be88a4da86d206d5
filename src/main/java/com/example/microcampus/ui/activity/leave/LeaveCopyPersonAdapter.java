/*
 * Shows the people a leave or declaration is copied to as a row of square avatar cells sized from
 * the screen width. The cell at position 4 is drawn as a more button that opens the full list
 * screen for the application id, picking the declaration or leave screen by the isDeclare flag.
 * Every other cell shows a name and avatar and opens that person's page when tapped. The
 * application id is fixed at construction, while isDeclare can be changed later and is read only
 * at click time.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ApproverEntity;
import com.example.microcampus.ui.activity.declare.DeclareShowActivity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class LeaveCopyPersonAdapter extends RecyclerView.Adapter<LeaveCopyPersonAdapter.ViewHolder> {
    private List<ApproverEntity> list;
    /**
     * Application id passed to the full list screen; when empty the more cell does nothing on tap.
     */
    private String id;
    private Context context;
    private boolean isDeclare = false;

    public LeaveCopyPersonAdapter(String id, List<ApproverEntity> list) {
        this.list = list;
        this.id = id;
    }

    public boolean isDeclare() {
        return isDeclare;
    }

    public void setDeclare(boolean declare) {
        isDeclare = declare;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.acticity_copy_person_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list != null) {
            // Position 4, the fifth cell, swaps the avatar and name for the more view; every other
            // position shows the person, and each branch resets the visibilities the other branch
            // sets because holders are recycled.
            if (position == 4) {
                holder.iv_header.setVisibility(View.GONE);
                holder.tv_more_header.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.GONE);
            } else {
                holder.tv_name.setVisibility(View.VISIBLE);
                holder.iv_header.setVisibility(View.VISIBLE);
                holder.tv_more_header.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(list.get(position).getName())) {
                    holder.tv_name.setText(list.get(position).getName());
                } else {
                    holder.tv_name.setText("");
                }
                ILFactory.getLoader().loadNet(holder.iv_header, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            }
            // Set on every cell, but the more view is visible only at position 4, so only that
            // cell can receive the tap.
            holder.tv_more_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(id)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("apply_id", id);
                        Intent intent = new Intent();
                        // isDeclare is read on tap, not on bind, so setDeclare takes effect on the
                        // next click without rebinding.
                        if (isDeclare) {
                            intent.setClass(context, DeclareShowActivity.class);
                        } else {
                            intent.setClass(context, LeaveShowActivity.class);
                        }
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
            holder.iv_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the person's page only when both id and identity are non-empty;
                    // position is the final value captured at bind time.
                    if (!TextUtils.isEmpty(list.get(position).getId()) && !TextUtils.isEmpty(list.get(position).getIdentity())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getId());
                        bundle.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getIdentity());
                        Intent intent = new Intent(context, DynamicStateActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public ImageView iv_header;
        public TextView tv_name;
        public TextView tv_more_header;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_header = view.findViewById(R.id.iv_copy_person_item_header);
            tv_name = view.findViewById(R.id.tv_copy_person_item_name);
            tv_more_header = view.findViewById(R.id.tv_copy_person_more_header);

            // each cell is a fifth of the screen width minus 100dp
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_header.getLayoutParams();
            // Width and height share the same value, so the avatar is square; a 1080px screen at
            // 3px per dp gives (1080 - 300) / 5 = 156px.
            linearParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100.0F)) / 5;
            linearParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100.0F)) / 5;

            iv_header.setLayoutParams(linearParams);


            LinearLayout.LayoutParams name_linearParams = (LinearLayout.LayoutParams) tv_name.getLayoutParams();
            // Only the width is set, so the name lines up under its avatar while its height
            // follows the layout.
            name_linearParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100.0F)) / 5;
            tv_name.setLayoutParams(name_linearParams);


            // The more view sits in a RelativeLayout, so its params are cast to that type; a
            // different parent in the layout would throw ClassCastException here.
            RelativeLayout.LayoutParams more_linearParams = (RelativeLayout.LayoutParams) tv_more_header.getLayoutParams();
            more_linearParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100.0F)) / 5;
            more_linearParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100.0F)) / 5;

            tv_more_header.setLayoutParams(more_linearParams);

        }
    }
}
