/*
 * Shows a list of chat messages, where each item in data is a JSON string. Every bind parses that
 * string into a PsychologyChatEntity. An identity of "1" shows the left bubble with the avatar
 * given to the constructor. An identity of "0" shows the right bubble with Constants.HEAD. Any
 * other value hides both bubbles. A time label appears only on the row at index last - 1.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PsychologyChatEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyChatAdapter extends SimpleRecAdapter<String, PsychologyChatAdapter.ViewHolder> {

    /**
     * The item count passed in by the caller. Only the row at index last - 1 may show a time. For
     * example, with last = 10 only position 9 can show one, and with last = 0 no row does.
     */
    private int last = 0;
    private onItemClickListener mListener;

    Context context;
    private String avatar;

    public PsychologyChatAdapter(Context context, int last, String avatar) {
        super(context);
        this.context = context;
        this.last = last;
        this.avatar = avatar;
    }



    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_chat;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        // The JSON is parsed again on every bind, so recycled rows always reflect the string now
        // stored at that position. A null result hides the whole row in the else branch below.
        PsychologyChatEntity entity = JSON.parseObject(data.get(i), PsychologyChatEntity.class);
        if (entity != null) {

            if ("1".equals(entity.getIdentity())) {
                holder.rlChatLeft.setVisibility(View.VISIBLE);
                holder.rlChatRight.setVisibility(View.GONE);
                ILFactory.getLoader().loadNet(holder.ivChatHeadLeft, avatar, new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
                // Empty text is set explicitly instead of being skipped. Otherwise a recycled
                // holder would keep the previous message's text.
                if (TextUtils.isEmpty(entity.getValue())) {
                    holder.tvChatTextLeft.setText("");
                } else {
                    holder.tvChatTextLeft.setText(entity.getValue());
                }
            } else if ("0".equals(entity.getIdentity())) {
                holder.rlChatRight.setVisibility(View.VISIBLE);
                holder.rlChatLeft.setVisibility(View.GONE);
                ILFactory.getLoader().loadNet(holder.ivChatHeadRight, Constants.HEAD, new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
                if (TextUtils.isEmpty(entity.getValue())) {
                    holder.tvChatTextRight.setText("");
                } else {
                    holder.tvChatTextRight.setText(entity.getValue());
                }
            } else {
                // The time is hidden here, but the check that follows can show it again. For
                // example, an identity of "2" at index last - 1 with a non-empty time shows only
                // the time label.
                holder.rlChatLeft.setVisibility(View.GONE);
                holder.rlChatRight.setVisibility(View.GONE);
                holder.tvChatTime.setVisibility(View.GONE);
            }

            // The label stays hidden when the time string is empty. BaseTools.GetSStoMDTH formats
            // the stored time for display.
            if(i == last - 1) {
                holder.tvChatTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getTime())) {
                    holder.tvChatTime.setText(BaseTools.GetSStoMDTH(entity.getTime()));
                } else {
                    holder.tvChatTime.setVisibility(View.GONE);
                }
            } else {
                holder.tvChatTime.setVisibility(View.GONE);
            }

        } else {
            // When parsing yields null, every part of the row is hidden, so a recycled holder
            // shows nothing stale.
            holder.rlChatLeft.setVisibility(View.GONE);
            holder.rlChatRight.setVisibility(View.GONE);
            holder.tvChatTime.setVisibility(View.GONE);
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_chat_head_left)
        RoundedImageView ivChatHeadLeft;
        @BindView(R.id.tv_chat_text_left)
        TextView tvChatTextLeft;
        @BindView(R.id.rl_chat_left)
        RelativeLayout rlChatLeft;

        @BindView(R.id.iv_chat_head_right)
        RoundedImageView ivChatHeadRight;
        @BindView(R.id.tv_chat_text_right)
        TextView tvChatTextRight;
        @BindView(R.id.rl_chat_right)
        RelativeLayout rlChatRight;

        @BindView(R.id.tv_chat_time)
        TextView tvChatTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

}
