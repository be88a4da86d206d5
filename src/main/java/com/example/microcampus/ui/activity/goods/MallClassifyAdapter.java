/*
 * Shows a list of GoodsEntity items in a RecyclerView, either as one-column rows or as grid cards,
 * and the type field picks one style for the whole adapter. onCreateViewHolder inflates the layout
 * for the view type that getItemViewType reports. onBindViewHolder then fills the image, name,
 * badges, price and points text from the entity at that position and sets a click that opens
 * GoodsDetailsActivity with the goods id. Callers set the type and the list, and neither setter
 * notifies the RecyclerView, so any refresh after a change is left to the caller.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MallClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to read resources, decode badge bitmaps and start the details activity.
     */
    private final Context context;
    /**
     * 0 selects the row layout and any other value selects the grid layout.
     */
    private int type=0;
    /**
     * Starts empty, so getItemCount returns 0 until setList is called; after setList(null),
     * getItemCount throws NullPointerException.
     */
    private List<GoodsEntity> list=new ArrayList<>();
    private DecimalFormat decimalFormat;

    public MallClassifyAdapter(Context mContext) {
        this.context=mContext;
        // Prints prices with two decimals and at least one integer digit: "12.5" becomes "12.50"
        // and ".5" becomes "0.50".
        decimalFormat = new DecimalFormat("##0.00");
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up the next time rows
     * are bound.
     */
    public void setList(List<GoodsEntity> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same value, so all rows use one layout at a time.
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the type value that getItemViewType returned when this holder was requested.
        if (viewType==0){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_goods_info_item, parent, false);
            return new LinearViewHolder(view);
        }else{
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_info, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Branches on the current type field rather than on the holder's class, so the cast below
        // assumes the holder was created while type had the same value.
        if (type==0){
            LinearViewHolder linearHolder = (LinearViewHolder) holder;
            ILFactory.getLoader().loadNet(linearHolder.ivGoodsInfoItemGoodsPic, list.get(position).getImg_url(), null);
            if (!TextUtils.isEmpty(list.get(position).getGoods_name())) {
                // The name is built as a span with badge images first, each followed by a space,
                // and then the trimmed name; a hot item with prom_type "2" shows the hot icon,
                // then the group icon, then the name.
                SimplifySpanBuild build = new SimplifySpanBuild();
                if ("1".equals(list.get(position).getIs_hot()))//hot
                {
                    build.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_hot), 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    build.append(" ");
                }
                if ("1".equals(list.get(position).getIs_new()))//new
                {
                    build.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_new), 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    build.append(" ");
                }
                if ("1".equals(list.get(position).getIs_best()))//best
                {
                    build.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_boutique), 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    build.append(" ");
                }
                // prom_type holds one value, so at most one of the promotion badge and the group
                // badge is added.
                if ("3".equals(list.get(position).getProm_type()))//promotion
                {
                    build.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_promotion), 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    build.append(" ");
                }
                if ("2".equals(list.get(position).getProm_type()))//groupPurchase
                {
                    build.append(new SpecialImageUnit(context, BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_group), 50, 50).setGravity(SpecialImageUnit.GRAVITY_CENTER));
                    build.append(" ");
                }
                build.append(list.get(position).getGoods_name().trim());
                linearHolder.tvGoodsInfoItemGoodsName.setText(build.build());
            } else {
                // The text is cleared because a recycled holder still shows the previous item's
                // name.
                linearHolder.tvGoodsInfoItemGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getGoods_price())){
                // Double.valueOf throws NumberFormatException for a non-numeric goods_price; a
                // price of "9.9" reaches TextUtil.getPriceString as "9.90".
                linearHolder.tvGoodsInfoItemGoodsPrice.setText(TextUtil.getPriceString(context,decimalFormat.format(Double.valueOf(list.get(position).getGoods_price()))));
            }else{
                linearHolder.tvGoodsInfoItemGoodsPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }

            if (!TextUtils.isEmpty(list.get(position).getMarket_price())){
                // Unlike goods_price, market_price is appended exactly as received, with no
                // decimal formatting.
                linearHolder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price)+list.get(position).getMarket_price());
            }else{
                linearHolder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + "0");
            }

            // Points text appears only when score is non-empty and not "0"; a score_setting of "1"
            // gives the percentage deduction text, and any other value gives the formatted
            // available-points string.
            if (!TextUtils.isEmpty(list.get(position).getScore()) && !"0".equals(list.get(position).getScore())) {
                linearHolder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.VISIBLE);
                if ("1".equals(list.get(position).getScore_setting())) {
                    linearHolder.tvGoodsInfoItemIntegralDeduction.setText(context.getString(R.string.integral_deduction) + list.get(position).getScore() + context.getString(R.string.per_cent));
                } else {
                    linearHolder.tvGoodsInfoItemIntegralDeduction.setText(String.format(context.getString(R.string.integral_available), list.get(position).getScore()));
                }
            } else {
                // GONE takes the line out of the layout, and the text is cleared so a reused
                // holder shows nothing stale.
                linearHolder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.GONE);
                linearHolder.tvGoodsInfoItemIntegralDeduction.setText("");
            }
        }else{
            GridViewHolder gridHolder = (GridViewHolder) holder;
            // Each grid badge is its own ImageView, and every branch below sets its visibility
            // explicitly to undo whatever a recycled holder showed before.
            ILFactory.getLoader().loadNet(gridHolder.ivShopInfoGoodImg, list.get(position).getImg_url(), null);
            if ("1".equals(list.get(position).getIs_hot())) {
                gridHolder.ivShopInfoHot.setVisibility(View.VISIBLE);
            } else {
                gridHolder.ivShopInfoHot.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getIs_new())) {
                gridHolder.ivShopInfoNew.setVisibility(View.VISIBLE);
            } else {
                gridHolder.ivShopInfoNew.setVisibility(View.GONE);
            }
            if ("3".equals(list.get(position).getProm_type())) {
                gridHolder.ivShopInfoPromotion.setVisibility(View.VISIBLE);
            } else {
                gridHolder.ivShopInfoPromotion.setVisibility(View.GONE);
            }
            if ("1".equals(list.get(position).getIs_best())) {
                gridHolder.ivShopInfoBoutique.setVisibility(View.VISIBLE);
            } else {
                gridHolder.ivShopInfoBoutique.setVisibility(View.GONE);
            }
            if ("2".equals(list.get(position).getProm_type())){
                gridHolder.ivShopInfoGroupGoods.setVisibility(View.VISIBLE);
            }else{
                gridHolder.ivShopInfoGroupGoods.setVisibility(View.GONE);
            }
            // The name is shown as received, with no trimming and no badge spans.
            gridHolder.tvShopInfoGoodName.setText(list.get(position).getGoods_name());
            if (!TextUtils.isEmpty(list.get(position).getScore()) && !"0".equals(list.get(position).getScore())) {
                gridHolder.tvShopInfoIntegralDeduction.setVisibility(View.VISIBLE);
                // Here "0" selects the available-points text and any other value, including null,
                // selects the percentage text, while in the row branch it is "1" that selects the
                // percentage.
                if ("0".equals(list.get(position).getScore_setting())) {
                    gridHolder.tvShopInfoIntegralDeduction.setText("可用" + list.get(position).getScore() + "积分");
                } else {
                    gridHolder.tvShopInfoIntegralDeduction.setText("积分抵扣" + list.get(position).getScore() + "%");
                }
            } else {
                // INVISIBLE keeps the line's space, so cards with and without points keep the same
                // height; the old text stays in place but is hidden.
                gridHolder.tvShopInfoIntegralDeduction.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(list.get(position).getGoods_price())){
                gridHolder.tvShopInfoPrice.setText(TextUtil.getPriceString(context,decimalFormat.format(Double.valueOf(list.get(position).getGoods_price()))));
            }else{
                gridHolder.tvShopInfoPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }
        }
        // A new listener is set on each bind and replaces the one a recycled view carried; it
        // reads the list at click time, using the position captured here.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                // The details screen receives the goods id under the "id" extra.
                intent.putExtra("id", list.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row holder with a picture, name, points line, price and original price.
     */
    public static class LinearViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_goods_info_item_goods_pic)
        ImageView ivGoodsInfoItemGoodsPic;
        @BindView(R.id.tv_goods_info_item_goods_name)
        TextView tvGoodsInfoItemGoodsName;
        @BindView(R.id.tv_goods_info_item_integral_deduction)
        TextView tvGoodsInfoItemIntegralDeduction;
        @BindView(R.id.tv_goods_info_item_goods_price)
        TextView tvGoodsInfoItemGoodsPrice;
        @BindView(R.id.tv_goods_info_item_goods_original_price)
        TextView tvGoodsInfoItemGoodsOriginalPrice;

        public LinearViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The cast only works if the picture's parent in fragment_goods_info_item is a
            // LinearLayout; otherwise construction throws ClassCastException.
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivGoodsInfoItemGoodsPic.getLayoutParams();
            // Makes the picture a square one third of the screen width wide, for example 360 px on
            // a 1080 px screen.
            layoutParams.width= ScreenUtil.getScreenWidth()/3;
            layoutParams.height=ScreenUtil.getScreenWidth()/3;
            ivGoodsInfoItemGoodsPic.setLayoutParams(layoutParams);
        }
    }

    /**
     * Grid card holder with the image, five badge icons, name, points line and prices.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_shop_info_goodImg)
        RoundedImageView ivShopInfoGoodImg;
        @BindView(R.id.iv_shop_info_hot)
        ImageView ivShopInfoHot;
        @BindView(R.id.iv_shop_info_new)
        ImageView ivShopInfoNew;
        @BindView(R.id.iv_shop_info_promotion)
        ImageView ivShopInfoPromotion;
        @BindView(R.id.iv_shop_info_boutique)
        ImageView ivShopInfoBoutique;
        @BindView(R.id.iv_shop_info_groupGoods)
        ImageView ivShopInfoGroupGoods;
        @BindView(R.id.tv_shop_info_goodName)
        TextView tvShopInfoGoodName;
        @BindView(R.id.tv_shop_info_integral_deduction)
        TextView tvShopInfoIntegralDeduction;
        @BindView(R.id.tv_shop_info_price)
        TextView tvShopInfoPrice;
        @BindView(R.id.tv_shop_info_original_price)
        TextView tvShopInfoOriginalPrice;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The square side is the screen width minus 15 dp, halved by integer division: if
            // dp2px(15f) returns 45 on a 1080 px screen, size is (1080 - 45) / 2 = 517.
            int size = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(15f)) / 2;
            // New LinearLayout.LayoutParams replace the image's existing parameters, so margins or
            // weights set in the layout file are dropped.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            ivShopInfoGoodImg.setLayoutParams(layoutParams);
        }
    }
}
