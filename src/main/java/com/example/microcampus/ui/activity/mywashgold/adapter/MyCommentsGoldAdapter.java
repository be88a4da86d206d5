/*
 * Shows a list of CommentsGoldEntity as item_home_item rows, each with an image, a title and a
 * month-day time. The layout's praise and read counters are hidden. The list comes in through the
 * constructor and is read directly: getItemCount returns its size, and onBindViewHolder fills the
 * row at each position. ViewHolder finds its views once with findViewById and sizes the row to a
 * third of the screen width. Row taps go to the onItemClickListener set through
 * setOnItemClickListener, which has to be set before the first tap.
 */
package com.example.microcampus.ui.activity.mywashgold.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.CommentsGoldEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class MyCommentsGoldAdapter extends RecyclerView.Adapter<MyCommentsGoldAdapter.ViewHolder> {
    /**
     * Held by reference, not copied. Changes made by the caller appear only after the adapter is
     * notified.
     */
    private List<CommentsGoldEntity> list;
    private Context context;
    /**
     * Tap callback. No null check is made before it is called.
     */
    private onItemClickListener onItemClickListener;

    public MyCommentsGoldAdapter(List<CommentsGoldEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so the RecyclerView adds the row itself, and the root
        // gets RecyclerView layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item, parent, false);
        // The context is taken from the parent each time a holder is created.
        context = parent.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (list != null) {
            // Every bound field is rewritten on each bind so recycled rows don't keep an older
            // item's values.
            ILFactory.getLoader().loadNet(holder.iv_pic, list.get(position).getImg(), null);

            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                holder.tv_title.setText(list.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            //发帖时间
            if (!TextUtils.isEmpty(list.get(position).getLast_add_date())) {
                // A non-empty last_add_date is formatted by BaseTools.GetSStoMD. An empty or null
                // date clears the text.
                holder.tv_time.setText(BaseTools.GetSStoMD(list.get(position).getLast_add_date()));
            } else {
                holder.tv_time.setText("");
            }
            // The whole row view is clickable, and it reports the position it had at bind time.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
        }


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_time;
        public ImageView iv_praise_img;
        public TextView tv_praise;
        public ImageView iv_read_img;
        public TextView tv_read;
        public LinearLayout ll_item;
        public View view;


        /**
         * The ViewHolder resolves all views once here, so binds only change content.
         */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_pic = (ImageView) view.findViewById(R.id.iv_item_home_item_pic);
            tv_title = (TextView) view.findViewById(R.id.tv_item_home_item_title);
            tv_time = (TextView) view.findViewById(R.id.tv_item_home_item_time);

            iv_praise_img = (ImageView) view.findViewById(R.id.iv_item_home_item_praise_img);
            tv_praise = (TextView) view.findViewById(R.id.tv_item_home_item_praise);

            iv_read_img = (ImageView) view.findViewById(R.id.iv_item_home_item_read_img);
            tv_read = (TextView) view.findViewById(R.id.tv_item_home_item_read);

            ll_item = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
            // This cast holds only when ll_item is the root of item_home_item, since only the root
            // receives params from the RecyclerView parent. Otherwise it throws
            // ClassCastException.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            // The row height is the screen width divided by 3 in integer division. A width of 1080
            // gives 360 pixels, and 1081 also gives 360.
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            ll_item.setLayoutParams(layoutParams);

            // These are hidden once at creation, and binding never shows them again, so they stay
            // hidden on reused rows.
            tv_praise.setVisibility(View.GONE);
            iv_praise_img.setVisibility(View.GONE);

            tv_read.setVisibility(View.GONE);
            iv_read_img.setVisibility(View.GONE);
        }


    }

    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * Must be called before any row can be tapped, because the click handler calls the listener
     * directly.
     */
    public void setOnItemClickListener(MyCommentsGoldAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list, even though onBindViewHolder checks
        // for null.
        return list.size();
    }

}
