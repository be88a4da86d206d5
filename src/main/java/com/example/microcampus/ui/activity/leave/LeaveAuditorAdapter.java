/*
 * Shows the approval trail of a leave request as a list. Each ApproverEntity becomes one row with
 * an avatar, name, date, an optional quoted remark, a status text and a status icon chosen by the
 * entry's type string. The context is captured when a row is created and reused during binding to
 * read colour resources, so binding relies on onCreateViewHolder having run first. Rows are
 * recycled, so each empty check sets its view in both branches.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ApproverEntity;

import java.util.List;

public class LeaveAuditorAdapter extends RecyclerView.Adapter<LeaveAuditorAdapter.ViewHolder> {
    /**
     * Held by reference, so the caller's later changes to this list appear once the adapter is
     * notified.
     */
    private List<ApproverEntity> list;
    private Context context;

    public LeaveAuditorAdapter(List<ApproverEntity> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for onBindViewHolder, which needs resources to colour the time and status texts.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_leave_auditor_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (list != null) {
            // The head_icon image is passed in the loader options alongside the entry's avatar
            // address.
            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            // Null or empty names are written as an empty string so a recycled row never keeps the
            // previous person's name.
            if (TextUtils.isEmpty(list.get(position).getUser_name())) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(list.get(position).getUser_name());
            }
            if (TextUtils.isEmpty(list.get(position).getDate())) {
                holder.tv_time.setText("");
            } else {
                holder.tv_time.setText(list.get(position).getDate());
            }
            // A remark is shown only when present, wrapped in curly quotes, so content ok becomes
            // “ok”; GONE also removes its space from the row.
            if (TextUtils.isEmpty(list.get(position).getContent())) {
                holder.tv_content.setVisibility(View.GONE);
                holder.tv_content.setText("");
            } else {
                holder.tv_content.setVisibility(View.VISIBLE);
                holder.tv_content.setText("“" + list.get(position).getContent() + "”");
            }
            if (TextUtils.isEmpty(list.get(position).getValue())) {
                holder.tv_state.setText("");
            } else {
                holder.tv_state.setText(list.get(position).getValue());
            }
            // The connecting line is hidden under the last row only, and INVISIBLE keeps its space
            // so that row's height matches the rest; with three entries, position 2 hides it.
            if (position == list.size() - 1) {
                holder.v_line.setVisibility(View.INVISIBLE);
            } else {
                holder.v_line.setVisibility(View.VISIBLE);
            }
            // Types 1 and 3 get the success icon with green status text, 2 the deliver-to icon
            // with green text, 4 the reject icon with main_black_9 status text, and 5 the audit
            // icon with orange time and status; any other value leaves the icon and colours this
            // holder last had.
            switch (list.get(position).getType()) {
                case "1":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_success);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case "2":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_deliver_to);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case "3":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_success);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.green));
                    break;
                case "4":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_reiect_red);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
                    break;
                case "5":
                    holder.iv_state_icon.setImageResource(R.mipmap.leave_audit);
                    holder.tv_time.setTextColor(context.getResources().getColor(R.color.orange_text));
                    holder.tv_state.setTextColor(context.getResources().getColor(R.color.orange_text));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds one row's views, looked up once when the row is inflated so that binding does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public ImageView iv_head;
        public ImageView iv_state_icon;
        public TextView tv_name;
        public TextView tv_state;
        public TextView tv_time;
        public TextView tv_content;
        public View v_line;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_state_icon = view.findViewById(R.id.iv_leave_auditor_item_state_icon);
            iv_head = view.findViewById(R.id.iv_leave_auditor_item_head);
            tv_name = view.findViewById(R.id.tv_leave_auditor_item_name);
            tv_state = view.findViewById(R.id.tv_leave_auditor_item_state);
            tv_time = view.findViewById(R.id.tv_leave_auditor_item_time);
            tv_content = view.findViewById(R.id.tv_leave_auditor_item_content);
            v_line = view.findViewById(R.id.v_leave_item_auditor_line);
        }
    }
}
