/*
 * Supplies goods rows to a RecyclerView: each row shows an image, a name led by badge icons, a
 * price, an original price and an optional points line. SimpleRecAdapter inflates the layout named
 * by getLayoutId and creates holders through newViewHolder. The holder binds its views with
 * ButterKnife and sizes the image to a third of the screen width. onBindViewHolder reads the
 * GoodsEntity at each position from the base class's data list. Row taps go to the listener passed
 * to setOnItemClickListener, which must be set before any row is tapped.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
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
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.simplifyspan.SimplifySpanBuild;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;

public class RecommendGoodsAdapter extends SimpleRecAdapter<GoodsEntity, RecommendGoodsAdapter.ViewHolder> {
    /**
     * Used in onBindViewHolder to decode badge bitmaps and to read the string resources.
     */
    private Context context;

    public RecommendGoodsAdapter(@NonNull Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_info_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Row holder whose view fields are filled by ButterKnife.bind through the matching ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGoodsInfoItemGoodsPic;
        TextView tvGoodsInfoItemGoodsName;
        TextView tvGoodsInfoItemIntegralDeduction;
        TextView tvGoodsInfoItemGoodsPrice;
        TextView tvGoodsInfoItemGoodsOriginalPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast requires the image's parent to be a LinearLayout, because layout params
            // take the parent's type. Any other parent raises ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGoodsInfoItemGoodsPic.getLayoutParams();
            // Both sides use the same width-based value, so the image is square. For example, a
            // width of 1080 gives 360 by 360, and integer division makes 1000 give 333 by 333.
            layoutParams.width = ScreenUtil.getScreenWidth() / 3;
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            ivGoodsInfoItemGoodsPic.setLayoutParams(layoutParams);
        }
    }

    /**
     * Receives the tapped position. onClick calls it without a null check, so it must be set
     * before a tap.
     */
    private onItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // When data is null nothing is set, and the row keeps whatever its views last showed.
        if (data != null) {
            ILFactory.getLoader().loadNet(holder.ivGoodsInfoItemGoodsPic, data.get(position).getImg_url(), null);
            // The listener captures the position at bind time, so a row that moves without being
            // rebound reports the position it was bound at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
            if (!TextUtils.isEmpty(data.get(position).getGoods_name())) {
                // Badges are appended in a fixed order (hot, new, best, promotion, group), each
                // followed by a space, and the trimmed name comes last. For example, is_hot "1"
                // with prom_type "3" gives: hot icon, space, promotion icon, space, name.
                SimplifySpanBuild build = new SimplifySpanBuild();
                // Flags are compared as strings, so only exactly "1" adds the badge. Null or any
                // other value skips it.
                if ("1".equals(data.get(position).getIs_hot())) {
                    Bitmap bitmap_hot = BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_hot);
                    SpecialImageUnit specialImageUnit_hot = new SpecialImageUnit(context, bitmap_hot, 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER);
                    build.append(specialImageUnit_hot);
                    build.append(" ");
                }
                if ("1".equals(data.get(position).getIs_new())) {
                    Bitmap bitmap_new = BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_new);
                    SpecialImageUnit specialImageUnit_new = new SpecialImageUnit(context, bitmap_new, 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER);
                    build.append(specialImageUnit_new);
                    build.append(" ");
                }
                if ("1".equals(data.get(position).getIs_best())) {
                    Bitmap bitmap_boutique = BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_boutique);
                    SpecialImageUnit specialImageUnit_boutique = new SpecialImageUnit(context, bitmap_boutique, 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER);
                    build.append(specialImageUnit_boutique);
                    build.append(" ");
                }
                // prom_type holds a single value, so at most one of the promotion ("3") and group
                // ("2") badges can appear.
                if ("3".equals(data.get(position).getProm_type())) {
                    Bitmap bitmap_promotion = BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_promotion);
                    SpecialImageUnit specialImageUnit_promotion = new SpecialImageUnit(context, bitmap_promotion, 50, 100).setGravity(SpecialImageUnit.GRAVITY_CENTER);
                    build.append(specialImageUnit_promotion);
                    build.append(" ");
                }
                if ("2".equals(data.get(position).getProm_type())) {
                    Bitmap bitmap_group = BitmapFactory.decodeResource(context.getResources(), R.mipmap.goods_group);
                    // The group badge uses 50 and 50, where the other badges pass 50 and 100.
                    SpecialImageUnit specialImageUnit_group = new SpecialImageUnit(context, bitmap_group, 50, 50).setGravity(SpecialImageUnit.GRAVITY_CENTER);
                    build.append(specialImageUnit_group);
                    build.append(" ");
                }
                // Trimming keeps the gap after the last badge at a single space and drops trailing
                // whitespace from the name.
                build.append(data.get(position).getGoods_name().trim());
                holder.tvGoodsInfoItemGoodsName.setText(build.build());
            } else {
                // The text is cleared explicitly because a recycled holder may still show another
                // row's name.
                holder.tvGoodsInfoItemGoodsName.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getGoods_price())) {
                // Formatting is left to TextUtil.getPriceString. An empty or null price falls back
                // to the currency sign followed by 0.
                holder.tvGoodsInfoItemGoodsPrice.setText(TextUtil.getPriceString(context, data.get(position).getGoods_price()));
            } else {
                holder.tvGoodsInfoItemGoodsPrice.setText(context.getString(R.string.yuan_sign) + "0");
            }
            if (!TextUtils.isEmpty(data.get(position).getMarket_price())) {
                // The original price is shown as the label followed by the raw value, without the
                // formatting applied to the current price.
                holder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + data.get(position).getMarket_price());
            } else {
                holder.tvGoodsInfoItemGoodsOriginalPrice.setText(context.getString(R.string.original_price) + "0");
            }
            // The points line appears only for a non-empty score that is not exactly the string
            // "0".
            if (!TextUtils.isEmpty(data.get(position).getScore()) && !"0".equals(data.get(position).getScore())) {
                holder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.VISIBLE);
                // A score_setting of "1" shows a deduction: the label, the score, then the
                // per_cent string. Any other setting inserts the score into the integral_available
                // format string.
                if ("1".equals(data.get(position).getScore_setting())) {
                    holder.tvGoodsInfoItemIntegralDeduction.setText(context.getString(R.string.integral_deduction) + data.get(position).getScore() + context.getString(R.string.per_cent));
                } else {
                    holder.tvGoodsInfoItemIntegralDeduction.setText(String.format(context.getString(R.string.integral_available), data.get(position).getScore()));
                }
            } else {
                // GONE removes the line from the layout so it takes no space. The text is also
                // cleared for when the holder is reused.
                holder.tvGoodsInfoItemIntegralDeduction.setVisibility(View.GONE);
                holder.tvGoodsInfoItemIntegralDeduction.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads data without a null check, so data must be set before the list is laid out.
        return data.size();
    }

    public void setOnItemClickListener(RecommendGoodsAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Callback that receives the adapter position of a tapped row.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }
}
