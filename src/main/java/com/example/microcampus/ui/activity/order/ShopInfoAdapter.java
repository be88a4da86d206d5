/*
 * Shows a list of goods as shop-item rows and opens the goods detail screen when a row is tapped.
 * setList swaps in the backing list and redraws; each created holder binds its views and sizes the
 * product image as a square, and onBindViewHolder fills a row from the item at that position. The
 * list starts empty, so item count is zero until setList is called.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.content.Intent;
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
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShopInfoAdapter extends RecyclerView.Adapter<ShopInfoAdapter.ShopInfoViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before any setList call; setList keeps the
     * caller's list itself, not a copy.
     */
    private List<GoodsEntity> list = new ArrayList<>();;
    private DecimalFormat decimalFormat;
    public ShopInfoAdapter(Context mContext) {
        this.mContext=mContext;
        // The pattern gives at least one integer digit and exactly two decimals, so 12.5 becomes
        // "12.50" and 0.5 becomes "0.50".
        decimalFormat=new DecimalFormat("##0.00");
    }
    /**
     * Replaces the whole backing list and redraws every row at once; any caller that later changes
     * that same list object changes what the adapter shows.
     */
    public void setList(List<GoodsEntity> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @Override
    public ShopInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_info, parent, false);
        ShopInfoViewHolder shopInfoViewHolder=new ShopInfoViewHolder(itemView);
        return shopInfoViewHolder;
    }

    @Override
    public void onBindViewHolder(ShopInfoViewHolder holder, final int position) {
        // Loads the item's image from its URL into the square image view that the holder sized.
        ILFactory.getLoader().loadNet(holder.ivShopInfoGoodImg,list.get(position).getImg_url(),null);

        // Each badge is shown only when its flag is the exact string "1"; a null or any other
        // value hides it with GONE, so it takes no space.
        if ("1".equals(list.get(position).getIs_hot())){
            holder.ivShopInfoHot.setVisibility(View.VISIBLE);
        }else {
            holder.ivShopInfoHot.setVisibility(View.GONE);
        }
        if ("1".equals(list.get(position).getIs_new())){
            holder.ivShopInfoNew.setVisibility(View.VISIBLE);
        }else {
            holder.ivShopInfoNew.setVisibility(View.GONE);
        }
        // Promotion type "3" shows the promotion badge and type "2" shows the group-goods badge
        // below, so at most one of these two can be visible at a time.
        if ("3".equals(list.get(position).getProm_type())){
            holder.ivShopInfoPromotion.setVisibility(View.VISIBLE);
        }else {
            holder.ivShopInfoPromotion.setVisibility(View.GONE);
        }
        if ("1".equals(list.get(position).getIs_best())){
            holder.ivShopInfoBoutique.setVisibility(View.VISIBLE);
        }else {
            holder.ivShopInfoBoutique.setVisibility(View.GONE);
        }
        if ("2".equals(list.get(position).getProm_type())){
            holder.ivShopInfoGroupGoods.setVisibility(View.VISIBLE);
        }else {
            holder.ivShopInfoGroupGoods.setVisibility(View.GONE);
        }
        holder.tvShopInfoGoodName.setText(list.get(position).getGoods_name());
        // An empty or "0" score hides the points label with INVISIBLE, so it keeps its space and
        // the rows stay aligned.
        if (TextUtils.isEmpty(list.get(position).getScore()) || "0".equals(list.get(position).getScore())){
            holder.tvShopInfoIntegralDeduction.setVisibility(View.INVISIBLE);
        }else {
            holder.tvShopInfoIntegralDeduction.setVisibility(View.VISIBLE);
            // Score setting "0" shows the score as a number of points that can be used; any other
            // setting shows it as a percentage that points can deduct.
            if ("0".equals(list.get(position).getScore_setting())){
                holder.tvShopInfoIntegralDeduction.setText("可用"+list.get(position).getScore()+"积分");
            }else {
                holder.tvShopInfoIntegralDeduction.setText("积分抵扣" + list.get(position).getScore()+"%");
            }
        }
        // The price string is parsed as a double and formatted to two decimals before it goes to
        // the price helper, so "8" shows as "8.00".
        holder.tvShopInfoPrice.setText(TextUtil.getPriceString(mContext,decimalFormat.format(Double.valueOf(list.get(position).getGoods_price()))));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, GoodsDetailsActivity.class);
                // The detail screen gets the goods id of the item at the position this row was
                // bound with, under the key "id".
                intent.putExtra("id",list.get(position).getGoods_id());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ShopInfoViewHolder extends RecyclerView.ViewHolder{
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
        public ShopInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Two images sit side by side, so each takes half of the screen width less 15 dp. If
            // the screen is 1080 px wide and 15 dp comes to 45 px, the side is (1080 - 45) / 2 =
            // 517 px, since integer division drops the half.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(15)) / 2;//图片宽高为(屏幕宽度-15dp)的一半
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
            ivShopInfoGoodImg.setLayoutParams(params);
        }
    }
}
