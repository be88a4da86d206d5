/*
 * Renders each CardWallEntity as a card row showing the poster's name, the post content, a
 * formatted date, the school and the avatar. A background and gender icon are chosen from the sex
 * field. The adapter keeps the list reference it is given, so it shows the owner's in-place
 * changes once notified. Tapping the avatar starts DynamicStateActivity directly with the poster's
 * id and identity. Tapping report passes the row position to the registered onItemClickListener.
 */
package com.example.microcampus.ui.activity.callwall;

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
import com.example.microcampus.entity.CardWallEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

import java.util.List;

public class CardWallAdapter extends RecyclerView.Adapter<CardWallAdapter.ViewHolder> {

    /**
     * The caller's list instance, not a copy; getItemCount reads its size with no null check, so
     * it must not be null.
     */
    private List<CardWallEntity> list;
    /**
     * Must be set before any report tap, because the report handler calls it with no null check.
     */
    private onItemClickListener onItemClickListener;
    /**
     * Captured from the parent in onCreateViewHolder and later used to start DynamicStateActivity
     * from an avatar tap.
     */
    Context context;

    public CardWallAdapter(List<CardWallEntity> list) {
        this.list = list;
    }

    public void setOnItemClickListener(CardWallAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        /**
         * Receives the adapter position the row was bound at, which the owner uses to index its
         * own list.
         */
        void setClick(int position);
    }

    @Override
    public CardWallAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_card_wall_item, parent, false);
        return new CardWallAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            // Each text field is set to "" when empty, so a recycled holder never keeps the text
            // of the row it showed before.
            if (!TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
                holder.tv_name.setText(list.get(position).getAdd_user_name());
            } else {
                holder.tv_name.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setText(list.get(position).getContent());
            } else {
                holder.tv_content.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
                // The raw date goes through BaseTools.GetSStoYMDTH before it is shown.
                holder.tv_time.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getSchool_name())) {
                holder.tv_school.setText(list.get(position).getSchool_name());
            } else {
                holder.tv_school.setText("");
            }
            // Loads the avatar URL from the network, with head_icon as the fallback image.
            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));//头像

            if (!TextUtils.isEmpty(list.get(position).getSex())) {
                // "0" selects the male background and icon, and any other non-empty value selects
                // the female ones; an empty sex value leaves both views as they were.
                if ("0".equals(list.get(position).getSex())) {//男
                    holder.rl_top.setBackgroundResource(R.mipmap.card_man_bg);
                    holder.iv_gender.setImageResource(R.mipmap.card_man);
                } else {
                    holder.rl_top.setBackgroundResource(R.mipmap.card_woman_bg);
                    holder.iv_gender.setImageResource(R.mipmap.card_woman);
                }
            }

            // Listeners are created again on every bind and capture this bind's position.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Sends the same id and identity extras as the report path, but starts the
                    // profile activity from here without a callback.
                    bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());  //名片人的ID
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", list.get(position).getAdd_user_type());
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            holder.tv_report.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each view in the row once, when the row is inflated, so binds only set their
     * values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public RelativeLayout rl_top;
        public ImageView iv_gender;
        public CircleImageView iv_head;
        public TextView tv_name, tv_content, tv_time, tv_school, tv_report;
        public LinearLayout ll_attachment;

        public ViewHolder(View itemView) {
            super(itemView);

            view = itemView;
            tv_content = (TextView) view.findViewById(R.id.tv_card_wall_item_content);
            tv_name = (TextView) view.findViewById(R.id.tv_card_wall_item_name);
            tv_time = (TextView) view.findViewById(R.id.tv_card_wall_item_time);
            tv_report = (TextView) view.findViewById(R.id.tv_card_wall_item_report);
            tv_school = (TextView) view.findViewById(R.id.tv_card_wall_item_school);
            iv_gender = (ImageView) view.findViewById(R.id.iv_card_wall_item_gender);
            iv_head = (CircleImageView) view.findViewById(R.id.iv_card_wall_item_head);
            rl_top = (RelativeLayout) view.findViewById(R.id.rl_card_wall_item_top);

            ll_attachment = (LinearLayout) view.findViewById(R.id.ll_card_wall_item_attachment);
        }
    }
}
