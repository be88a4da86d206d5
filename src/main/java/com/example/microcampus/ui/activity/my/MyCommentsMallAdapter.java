/*
 * Feeds comment rows to a RecyclerView using the shared home item layout. Each holder fixes its
 * row height and hides the counters once when created. Each bind only installs a click listener
 * that reports the row's position to whoever registered through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.CommentsMallEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

/**
 * 我的评论-商城: the caller's list, kept by reference (the screen changes it and notifies), on the
 * home item layout as MyCommentsGoldAdapter does. A tap reports the row.
 * CommentsMallEntity carries only goods_id so far, so the picture and texts stay empty.
 */
public class MyCommentsMallAdapter extends RecyclerView.Adapter<MyCommentsMallAdapter.ViewHolder> {
    /**
     * Null is allowed and counts as zero rows.
     */
    private List<CommentsMallEntity> list;
    private onItemClickListener onItemClickListener;

    public MyCommentsMallAdapter(List<CommentsMallEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener is replaced on every bind and captures the position at bind time; with no
        // callback registered, a tap does nothing.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_time;
        public LinearLayout ll_item;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_pic = (ImageView) view.findViewById(R.id.iv_item_home_item_pic);
            tv_title = (TextView) view.findViewById(R.id.tv_item_home_item_title);
            tv_time = (TextView) view.findViewById(R.id.tv_item_home_item_time);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
            // The cast needs ll_item to carry RecyclerView.LayoutParams, which holds when it is
            // the layout's root inflated against the RecyclerView parent; otherwise it throws
            // ClassCastException.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            // Height is a third of the screen width, so on a 1080-pixel-wide screen each row is
            // 360 pixels tall.
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            ll_item.setLayoutParams(layoutParams);
            // The praise and read counters and their icons are hidden once per holder, so recycled
            // rows never show them.
            view.findViewById(R.id.tv_item_home_item_praise).setVisibility(View.GONE);
            view.findViewById(R.id.iv_item_home_item_praise_img).setVisibility(View.GONE);
            view.findViewById(R.id.tv_item_home_item_read).setVisibility(View.GONE);
            view.findViewById(R.id.iv_item_home_item_read_img).setVisibility(View.GONE);
        }
    }

    /**
     * The callback receives the adapter position of the tapped row, as captured when the row was
     * last bound.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * Passing null removes the callback, and taps are then ignored.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
