/*
 * Shows notice items as rows of content text and a formatted add date, and reports a row tap to an
 * optional listener with that row's position. The listener is set through setOnCloseListener or
 * the public field; with none set, taps do nothing.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.utils.BaseTools;

public class PsychologyNoticeAdapter extends SimpleRecAdapter<NoticeEntity, PsychologyNoticeAdapter.ViewHolder> {
    private Context context;
    public onCloseListener listener;

    public PsychologyNoticeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Empty values set blank text so a reused row does not keep the previous notice's text.
        if (!TextUtils.isEmpty(data.get(position).getContent())) {
            holder.tvItemPsychologyNoticeContent.setText(data.get(position).getContent());
        } else {
            holder.tvItemPsychologyNoticeContent.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getAdd_date())) {
            holder.tvItemPsychologyNoticeTime.setText(BaseTools.GetSStoYMDTH(data.get(position).getAdd_date()));
        } else {
            holder.tvItemPsychologyNoticeTime.setText("");
        }
        // The listener gets only the bound position and reads the item itself, as the notice list
        // activity does through getDataSource.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDetails(position);
                }
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields through the matching ViewBinding class, so they need
     * package access.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemPsychologyNoticeContent;
        TextView tvItemPsychologyNoticeTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnCloseListener(onCloseListener listener) {
        this.listener = listener;
    }

    public interface onCloseListener {
        void onDetails(int position);
    }

    /**
     * The row layout must contain both ids the binding looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_notice;
    }
}
