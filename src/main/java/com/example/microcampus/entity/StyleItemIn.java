/*
 * Turns one StyleListEntity into a row of the style showcase list and handles a praise tap on it.
 * getView binds a new Viewholder on the supplied row. It then sets the image, topic, date, praise
 * icon, recommend badge, temporary mask, praise visibility and both counters, and wires the praise
 * icon to doPraise. doPraise posts a praise request through the stored Context, which must be a
 * BaseAppCompatActivity. On success it flips the icon, updates the count text and writes the new
 * state back into the entity. The entity is shared state: getView reads it, and the praise
 * callback changes it.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

public class StyleItemIn implements RecyclerViewContent {
    private StyleListEntity styleListEntity;
    /**
     * This Context is used by doPraise for the request, the toasts and the resources; the getView
     * parameter of the same name hides it inside getView.
     */
    private Context mContext;
    public StyleItemIn(Context mContext,StyleListEntity styleListEntity) {
        this.mContext=mContext;
        this.styleListEntity = styleListEntity;
    }

    @Override
    public Object getData() {
        return styleListEntity;
    }

    /**
     * Holder from the latest getView call; the praise callback updates whichever holder is stored
     * here when the response arrives.
     */
    private Viewholder holder;

    public class Viewholder {
        @BindView(R.id.iv_item_home_item_pic)
        ImageView ivItemHomeItemPic;
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;
        @BindView(R.id.tv_item_home_item_title)
        TextView tvItemHomeItemTitle;
        @BindView(R.id.tv_item_home_item_time)
        TextView tvItemHomeItemTime;
        @BindView(R.id.tv_item_home_item_praise)
        TextView tvItemHomeItemPraise;
        @BindView(R.id.tv_item_home_item_read)
        TextView tvItemHomeItemRead;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;
        @BindView(R.id.iv_mask)
        ImageView ivMask;
        @BindView(R.id.ll_style_temporary)
        LinearLayout llStyleTemporary;
        @BindView(R.id.iv_recommend)
        ImageView ivRecommend;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
            // The cast requires the row to sit in a RecyclerView. The height becomes one third of
            // the screen width; for example, 720 px gives 240 px rows.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            params.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(params);
        }
    }

    @Override
    public View getView(Context mContext, View convertView) {
        // A fresh holder is bound on every call and is not cached on convertView.
        holder = new Viewholder(convertView);
        //设置图片
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, styleListEntity.getImg(), null);
        if (TextUtils.isEmpty(styleListEntity.getTopic())) {
            holder.tvItemHomeItemTitle.setText("");
        } else {
            holder.tvItemHomeItemTitle.setText(styleListEntity.getTopic());
        }

        if (TextUtils.isEmpty(styleListEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(styleListEntity.getAdd_date()));
        }

        // Only 0 shows the unselected icon; any other value, such as 1 or 2, shows the selected
        // one.
        if (styleListEntity.getUser_is_zan() == 0) {
            holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_nomal);
        } else {
            holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_select);
        }
        // The badge shows only for a non-empty orderby other than "0"; for example, "3" shows it,
        // while null, "" or "0" hide it.
        if (TextUtils.isEmpty(styleListEntity.getOrderby()) || "0".equals(styleListEntity.getOrderby())) {
            holder.ivRecommend.setVisibility(View.GONE);
        } else {
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }


        // The mask and the temporary label show only when is_cache is exactly "1"; null, empty or
        // any other value hides both.
        if (TextUtils.isEmpty(styleListEntity.getIs_cache()) || !"1".equals(styleListEntity.getIs_cache())) {
            holder.ivMask.setVisibility(View.GONE);
            holder.llStyleTemporary.setVisibility(View.GONE);
        } else {
            holder.ivMask.setVisibility(View.VISIBLE);
            holder.llStyleTemporary.setVisibility(View.VISIBLE);
        }

        // can_click_zan must be non-null here. Only "0" hides the praise icon and count; any other
        // value shows them.
        if (styleListEntity.getCan_click_zan().equals("0")) { //禁止点赞
            holder.ivItemHomeItemPraiseImg.setVisibility(View.GONE);
            holder.tvItemHomeItemPraise.setVisibility(View.GONE);
        } else {
            holder.ivItemHomeItemPraiseImg.setVisibility(View.VISIBLE);
            holder.tvItemHomeItemPraise.setVisibility(View.VISIBLE);
        }
        // Both counts pass through TextUtil.getNumToK, which decides their shortened text form.
        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num()));
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(styleListEntity.getScan_num()));
        // The listener captures this item, so a tap praises this entity's id.
        holder.ivItemHomeItemPraiseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPraise(styleListEntity.getId());

            }
        });
        return convertView;
    }

    /**
     * Toggles the praise on the server. An info value of 0 in the response means the praise was
     * removed, and any other value means it was added. The icon, the count text and the entity
     * then follow without a reload.
     */
    public void doPraise(String id) {
        // mContext must be a BaseAppCompatActivity, or this cast throws ClassCastException.
        HttpPost.getDataDialog((BaseAppCompatActivity) mContext, StyleApiPresent.getMienPraiseParams(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(mContext, result, PraiseEntity.class);
                // info decides the direction on its own; the entity's current user_is_zan is not
                // consulted.
                if (praiseEntity.getInfo() == 0) {
                    ToastUtil.showShort(mContext, mContext.getResources().getString(R.string.praise_cancle));
                    holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_nomal);
                    // The text changes only while the count is positive, so 5 shows 4; with 0 the
                    // text is left as it was.
                    if (styleListEntity.getLike_num() > 0) {
                        holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num() - 1));
                    }
                    styleListEntity.setUser_is_zan(0);
                    // The entity is updated after the text, so the text is built from the old
                    // count.
                    styleListEntity.setLike_num(styleListEntity.getLike_num() - 1);
                } else {
                    ToastUtil.showShort(mContext, mContext.getResources().getString(R.string.praise_success));
                    holder.ivItemHomeItemPraiseImg.setImageResource(R.mipmap.zan_select);
                    // The text is computed from the old count plus one before the entity changes;
                    // for example, 9 shows 10.
                    holder.tvItemHomeItemPraise.setText(TextUtil.getNumToK(styleListEntity.getLike_num() + 1));
                    styleListEntity.setUser_is_zan(1);
                    styleListEntity.setLike_num(styleListEntity.getLike_num() + 1);
                }
            }

            // A failed request leaves the icon, the count and the entity unchanged.
            @Override
            public void fail(String result) {
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_style_list_item;
    }

    @Override
    public boolean isClickAble() {
        // The row itself is not clickable; only the praise icon has its own listener.
        return false;
    }

}
