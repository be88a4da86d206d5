/*
 * Renders a list of DeclareEntity rows for a RecyclerView. Each row shows the submitter's name,
 * formatted submit time, check state and avatar, plus a gap below it whose height marks where the
 * check state changes. The list passed to the constructor is held by reference, so callers that
 * change it in place and call notifyDataSetChanged see the new rows. Row taps go to the
 * OnItemClickListener given via setOnItemClickListener, while avatar taps open
 * DynamicStateActivity directly.
 */
package com.example.microcampus.ui.activity.declare;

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
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.DeclareEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class DeclareAdapter extends RecyclerView.Adapter<DeclareAdapter.ViewHolder> {
    private List<DeclareEntity> list;
    private OnItemClickListener listener;
    /**
     * Taken from the parent in onCreateViewHolder and used by onBindViewHolder for strings,
     * colours and starting activities, so it is set before any bind runs.
     */
    private Context context;

    public DeclareAdapter(List<DeclareEntity> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_leave_item, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            // Empty or null text fields are written as "" rather than skipped, because a recycled
            // holder may still show the previous row's values.
            if (TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
                holder.tv_name.setText("");
            } else {
                holder.tv_name.setText(list.get(position).getAdd_user_name());
            }
            if (TextUtils.isEmpty(list.get(position).getAdd_date())) {
                holder.tv_time.setText("");
            } else {
                holder.tv_time.setText(BaseTools.GetSStoYMDTH(list.get(position).getAdd_date()));
            }

            // Check state codes: "0" shows pending_audit in title_color, "1" audited and "2"
            // rescinded, both in main_black_9.
            if (TextUtils.isEmpty(list.get(position).getIs_check())) {
                holder.tv_state.setText("");
            } else if (list.get(position).getIs_check().equals("0")) {
                holder.tv_state.setText(context.getString(R.string.pending_audit));
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.title_color));
            } else if (list.get(position).getIs_check().equals("1")) {
                holder.tv_state.setText(context.getString(R.string.audited));
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
            } else if (list.get(position).getIs_check().equals("2")) {
                holder.tv_state.setText(context.getString(R.string.rescinded));
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
            }

            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the row position is reported; the listener resolves the entity from the
                    // list itself.
                    listener.onClickItem(position);
                }
            });
            ILFactory.getLoader().loadNet(holder.iv_head, list.get(position).getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The profile screen receives the submitter's id and user type, the type
                    // turned into a string by concatenation.
                    bundle.putString("TO_SEEPEOPLE_ID", list.get(position).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY", "" + list.get(position).getAdd_user_type());
                    Intent intent = new Intent(context, DynamicStateActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            // larger gap where the check state changes to the next item
            if (position < list.size() - 1) {
                // Example: states "0","0","1" give row 0 a 1dp gap, row 1 a 10dp gap because the
                // next state differs, and row 2, the last, 1dp. TextUtils.equals treats two nulls
                // as equal, so missing states do not split a group. Every branch sets the height,
                // since a recycled holder may still carry the 10dp of another row.
                if (!TextUtils.equals(list.get(position).getIs_check(), list.get(position + 1).getIs_check())) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                    linearParams.height = ScreenUtil.dp2px(10.0f);
                    holder.iv_distance.setLayoutParams(linearParams);
                } else {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                    linearParams.height = ScreenUtil.dp2px(1.0f);
                    holder.iv_distance.setLayoutParams(linearParams);
                }
            } else {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder.iv_distance.getLayoutParams();
                linearParams.height = ScreenUtil.dp2px(1.0f);
                holder.iv_distance.setLayoutParams(linearParams);
            }
        }
    }

    /**
     * Looks up each row view once by id so that binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name, tv_time, tv_state;
        public ImageView iv_head, iv_distance;
        public LinearLayout ll_content;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_head = (ImageView) view.findViewById(R.id.iv_leave_item_head);
            iv_distance = (ImageView) view.findViewById(R.id.iv_leave_item_distance);
            tv_name = (TextView) view.findViewById(R.id.tv_leave_item_name);
            tv_time = (TextView) view.findViewById(R.id.tv_leave_item_time);
            tv_state = (TextView) view.findViewById(R.id.tv_leave_item_state);
            ll_content = (LinearLayout) view.findViewById(R.id.ll_leave_item_content);
        }
    }

    /**
     * Receives the adapter position of a row whose content area was tapped.
     */
    public interface OnItemClickListener {
        void onClickItem(int position);
    }
}
