/*
 * Binds a list of GoodsEntity to item cards that show a picture, name, price and a points label.
 * The caller passes the list to the constructor and a click callback through
 * setOnItemClickListener. onCreateViewHolder inflates each card and keeps the Context that
 * onBindViewHolder later uses to read strings. Each ViewHolder sets its card height to a third of
 * the screen width, and a tap reports the bound position to the callback.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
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
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class CollectionMallAdapter extends RecyclerView.Adapter<CollectionMallAdapter.ViewHolder> {
    /**
     * Held by reference, not copied; getItemCount reads its size directly.
     */
    private List<GoodsEntity> list;
    /**
     * Set in onCreateViewHolder; onBindViewHolder depends on it, which works because RecyclerView
     * creates a holder before it binds one.
     */
    private Context context;
    /**
     * Receives the position of a tapped card.
     */
    private CollectionMallAdapter.onItemClickListener onItemClickListener;
    public CollectionMallAdapter(List<GoodsEntity> list) {
        super();
        this.list = list;
    }
    @Override
    public  ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_mall_item, parent, false);
        context = parent.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(list!=null){
            // No loader options are passed, so no placeholder image is given.
            ILFactory.getLoader().loadNet(holder.iv_pic,list.get(position).getImg_url(), null);
            if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
                holder.tv_title.setText(list.get(position).getGoods_name());
            } else {
                holder.tv_title.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getGoods_price())) {
                holder.tv_price.setText(context.getString(R.string.yuan_sign)+list.get(position).getGoods_price());
            } else {
                // An empty price shows the currency sign followed by "0".
                holder.tv_price.setText(context.getString(R.string.yuan_sign)+"0");
            }

            // An empty score or a score of "0" hides the label and clears its text, whatever the
            // setting.
            if (!TextUtils.isEmpty(list.get(position).getScore())) {
                holder.tv_integral_deduction.setVisibility(View.VISIBLE);
                // Setting "1" shows a percentage; for example, score "20" gives the
                // integral_deduction text followed by "20%". Any other setting formats the score
                // into integral_available.
                if ("1".equals(list.get(position).getScore_setting())) {
                    if (list.get(position).getScore().equals("0")) {
                        holder.tv_integral_deduction.setVisibility(View.GONE);
                        holder.tv_integral_deduction.setText("");
                    } else {
                        holder.tv_integral_deduction.setVisibility(View.VISIBLE);
                        holder.tv_integral_deduction.setText(context.getString(R.string.integral_deduction) + list.get(position).getScore() + "%");
                    }
                } else {
                    if (list.get(position).getScore().equals("0")) {
                        holder.tv_integral_deduction.setVisibility(View.GONE);
                        holder.tv_integral_deduction.setText("");
                    } else {
                        holder.tv_integral_deduction.setVisibility(View.VISIBLE);
                        holder.tv_integral_deduction.setText(String.format(context.getString(R.string.integral_available), list.get(position).getScore()));
                    }
                }
            } else {
                holder.tv_integral_deduction.setVisibility(View.GONE);
                holder.tv_integral_deduction.setText("");
            }
            // The listener captures the position at bind time; binding the holder again replaces
            // it with a new one.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
        }


    }
    public void setOnItemClickListener(CollectionMallAdapter.onItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }
    /**
     * Finds its views once, so onBindViewHolder does no lookups.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public LinearLayout ll_item;
        public ImageView iv_pic;
        public TextView tv_title;//标题
        public TextView tv_integral_deduction;//分数
        public TextView tv_price;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            iv_pic = view.findViewById(R.id.iv_item_collection_mall_item_pic);
            tv_title = view.findViewById(R.id.tv_item_collection_mall_item_title);
            tv_integral_deduction = view.findViewById(R.id.tv_item_collection_mall_item_integral_deduction);
            tv_price = view.findViewById(R.id.tv_collection_mall_item_price);
            ll_item = view.findViewById(R.id.ll_item_collection_mall_item);
            // The cast works only if ll_item is the inflated root, since only the root receives
            // RecyclerView.LayoutParams from its parent.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            // For example, a 1080-pixel-wide screen gives 1080 / 3 = 360 pixels for every card.
            params.height = ScreenUtil.getScreenWidth() / 3;
            ll_item.setLayoutParams(params);


        }
    }
    /**
     * Callback that receives the adapter position of the tapped card.
     */
    public interface onItemClickListener{
        void setClick(int pos);
    }
    @Override
    public int getItemCount() {
        // Counts every entry in the list passed to the constructor.
        return list.size();
    }

}
