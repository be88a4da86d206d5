/*
 * Binds StyleListEntity rows: image, topic, date, praise and read counts, and the recommend,
 * temporary-save and praise-allowed flags, each decided from a string or int field of the entity.
 * Taps on the row and on the praise icon are passed to the onItemClickListener, which must be set
 * before the first tap because it is used without a null check. Calling setRefreshPosition and
 * setFromDetailClickPraise(true) and then rebinding makes the next bind of that position move its
 * stored like count by one in the direction user_is_zan gives, and then clears the flag. Each
 * ViewHolder fixes its row height at one third of the screen width.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

public class StyleHomeListAdapter extends SimpleRecAdapter<StyleListEntity, StyleHomeListAdapter.ViewHolder> {
    private onItemClickListener mListener;
    private boolean fromDetailClickPraise = false;//是否从详情页点赞返回的
    /**
     * Read only while fromDetailClickPraise is true; binding this position uses up the flag.
     */
    private int refreshPosition = 0;//要刷新点赞的position
    private Context mContext;

    public void setRefreshPosition(int refreshPosition) {
        this.refreshPosition = refreshPosition;
    }

    public void setFromDetailClickPraise(boolean fromDetailClickPraise) {
        this.fromDetailClickPraise = fromDetailClickPraise;
    }

    public StyleHomeListAdapter(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_style_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter, and position indexes it directly.
        final StyleListEntity styleListEntity = data.get(position);

        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, styleListEntity.getImg(), null);

        //标题
        if (TextUtils.isEmpty(styleListEntity.getTopic())) {
            holder.tvItemHomeItemTitle.setText("");
        } else {
            holder.tvItemHomeItemTitle.setText(styleListEntity.getTopic());
        }

        //是否推荐
        if (TextUtils.isEmpty(styleListEntity.getIs_recommend()) || "0".equals(styleListEntity.getIs_recommend())) {
            holder.ivRecommend.setVisibility(View.GONE);
        } else {
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }

        //是否临时保存
        if (TextUtils.isEmpty(styleListEntity.getIs_cache()) || !"1".equals(styleListEntity.getIs_cache())) {
            holder.ivMask.setVisibility(View.GONE);
            holder.llStyleTemporary.setVisibility(View.GONE);
        } else {
            holder.ivMask.setVisibility(View.VISIBLE);
            holder.llStyleTemporary.setVisibility(View.VISIBLE);
        }

        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(position);
                // The read count goes up on screen and in the entity, so a scan_num of 41 becomes
                // 42 and stays 42 when the row is bound again later.
                holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(styleListEntity.getScan_num() + 1));
                styleListEntity.setScan_num(styleListEntity.getScan_num() + 1);
            }
        });

        // These texts come from the stored counts, and the block below may overwrite the praise
        // text for a single row.
        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num()));
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(styleListEntity.getScan_num()));

        //时间
        if (styleListEntity.getAdd_date() != null && !TextUtils.isEmpty(styleListEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(styleListEntity.getAdd_date()));
        } else {
            holder.tvItemHomeItemTime.setText("");
        }
        //点赞
        if (styleListEntity.getUser_is_zan() == 0) {
            holder.ivItemHomePraise.setImageResource(R.mipmap.zan_nomal);
        } else {
            holder.ivItemHomePraise.setImageResource(R.mipmap.zan_select);
        }
        //是否可点赞
        if ("0".equals(styleListEntity.getCan_click_zan())) {
            holder.ivItemHomePraise.setVisibility(View.GONE);
            holder.tvItemHomeItemPraise.setVisibility(View.GONE);
        } else {
            holder.ivItemHomePraise.setVisibility(View.VISIBLE);
            holder.tvItemHomeItemPraise.setVisibility(View.VISIBLE);
        }
        if (fromDetailClickPraise) {//从详情页点赞返回，刷新点赞数
            // The entity's current user_is_zan sets the direction: 0 takes like_num 5 down to 4,
            // and nonzero takes 5 up to 6, both on screen and in the entity.
            if (refreshPosition == position) {
                int like_num = styleListEntity.getLike_num();
                if (data.get(refreshPosition).getUser_is_zan() == 0) {//取消点赞
                    if (like_num > 0) {
                        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(like_num - 1));
                        styleListEntity.setLike_num(like_num - 1);
                    } else {
                        // A count already at 0 is shown as "0" and left unchanged instead of going
                        // negative.
                        holder.tvItemHomeItemPraise.setText("0");
                    }
                } else {//点赞成功
                    holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(like_num + 1));
                    styleListEntity.setLike_num(like_num + 1);
                }
                // Clearing the flag applies the change once; otherwise every rebind of this row
                // would add or subtract again.
                fromDetailClickPraise = false;
            }
        }

        holder.ivItemHomePraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only reports the position; nothing here changes user_is_zan or like_num.
                mListener.onPraiseClick(position);
            }
        });
    }

    public interface onItemClickListener {
        void onItemClick(int position);

        void onPraiseClick(int position);
    }


    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItemHomeItemPic;
        TextView tvItemHomeItemTitle;
        TextView tvItemHomeItemTime;
        TextView tvItemHomeItemPraise;
        TextView tvItemHomeItemRead;
        LinearLayout llItemHomeItem;
        ImageView ivItemHomePraise;
        ImageView ivMask;
        LinearLayout llStyleTemporary;
        ImageView ivRecommend;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The cast expects llItemHomeItem's layout params to be RecyclerView.LayoutParams,
            // which holds when it is the row's root view.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            // Example: a screen width of 1080 gives a row height of 360.
            lp.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(lp);
        }
    }
}
