/*
 * Renders each cart store as a row with its name, a free-shipping note, a store tick and a nested
 * goods list, and keeps store and goods check flags consistent as the user taps. Each bind creates
 * a fresh ShopCarGoodsAdapter for that store's goods and hooks its tick and quantity callbacks. A
 * store tick cascades to its goods, and a goods tick re-derives its store's flag. After each
 * change the adapter tells the activity through onItemCheck and rewrites the shared total view
 * with ShopCarActivity.getCheckGoodsTotal.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopCarEntity;
import com.example.microcampus.utils.TextUtil;

public class ShopCarAdapter extends SimpleRecAdapter<ShopCarEntity, ShopCarAdapter.ViewHolder> {

    private onItemClickListener mListener;
    Context context;
    private boolean is_edit;
    /**
     * The activity's total price view, rewritten after every tick or quantity change.
     */
    private TextView tvTotal;

    public ShopCarAdapter(Context context, TextView tvTotal) {
        super(context);
        this.context = context;
        this.tvTotal = tvTotal;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (TextUtils.isEmpty(data.get(position).getName())) {
            holder.shopCarStorehouseName.setText("");
        } else {
            holder.shopCarStorehouseName.setText(data.get(position).getName());
        }


        // An empty value hides the note, and any number other than 0 or -1 is shown as it stands,
        // so "99" gives 满99包邮. A non-numeric value makes parseDouble throw.
        if (!TextUtils.isEmpty(data.get(position).getFree_shipping())){
            /**
             * 0、包邮
             * -1、不显示
             * 其余满多少包邮
             * */
            if (0.0 == Double.parseDouble(data.get(position).getFree_shipping())){
                holder.tvFullDiscount.setVisibility(View.VISIBLE);
                holder.tvFullDiscount.setText("包邮");
            }else if (-1.0 == Double.parseDouble(data.get(position).getFree_shipping())){
                holder.tvFullDiscount.setVisibility(View.GONE);
            }else {
                holder.tvFullDiscount.setVisibility(View.VISIBLE);
                holder.tvFullDiscount.setText("满"+ data.get(position).getFree_shipping()+"包邮");
            }
        }else {
            holder.tvFullDiscount.setVisibility(View.GONE);
        }

        holder.shopCarStorehouseCb.setSelected(data.get(position).is_check());

        // A new goods adapter is made on every bind, so it picks up the edit flag current at that
        // moment; setIs_edit forces that rebind.
        final ShopCarGoodsAdapter adapter = new ShopCarGoodsAdapter(context, is_edit);
        holder.recyclerViewCarGoods.setAdapter(adapter);
        adapter.setData(data.get(position).getList());
        adapter.setOnItemClickListener(new ShopCarGoodsAdapter.onItemClickListener() {
            @Override
            public void clickCheck(View view, int goodsPosition) {
                // Toggles one good, then sets the store flag to whether all its goods are now
                // checked; for example, ticking the last unticked good of three also ticks the
                // store.
                data.get(position).getList().get(goodsPosition).setIs_check(!data.get(position).getList().get(goodsPosition).is_check());
                if (isStoreItemCheck(position)) {
                    data.get(position).setIs_check(true);
                } else {
                    data.get(position).setIs_check(false);
                }
                if (mListener != null) {
                    mListener.onItemCheck(position);
                }
                notifyDataSetChanged();

                tvTotal.setText(TextUtil.getPriceString(context, ShopCarActivity.getCheckGoodsTotal(data)));
            }

            @Override
            public void numCheck(int goodsPosition) {
                // Only the total is recomputed here, from goods_num as currently held in data;
                // check flags stay as they are.
                tvTotal.setText(TextUtil.getPriceString(context, ShopCarActivity.getCheckGoodsTotal(data)));
            }
        });

        holder.shopCarStorehouseCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the store, then copies the new value onto every good, overriding any goods
                // that were ticked one by one.
                data.get(position).setIs_check(!data.get(position).is_check());
                for (int i = 0; i < data.get(position).getList().size(); i++) {
                    data.get(position).getList().get(i).setIs_check(data.get(position).is_check());
                }
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onItemCheck(position);
                }
                tvTotal.setText(TextUtil.getPriceString(context, ShopCarActivity.getCheckGoodsTotal(data)));
            }
        });

        holder.rlShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store's page, passing its name and id as the extras shop_name and
                // shop_id.
                Intent intent = new Intent(context, ShopInfoActivity.class);
                intent.putExtra("shop_name", data.get(position).getName());
                intent.putExtra("shop_id", data.get(position).getId());
                context.startActivity(intent);
            }
        });

    }

    /**
     * True when every good in store i is checked; a store with no goods counts as checked.
     */
    private boolean isStoreItemCheck(int i) {
        for (int n = 0; n < data.get(i).getList().size(); n++) {
            if (!data.get(i).getList().get(n).is_check()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_car_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemCheck(int position);
    }

    public boolean is_edit() {
        return is_edit;
    }

    public void setIs_edit(boolean is_edit) {
        this.is_edit = is_edit;
        // Redraws every row so each rebind creates goods adapters with the new flag.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_car_storehouse_cb)
        ImageView shopCarStorehouseCb;
        @BindView(R.id.shop_car_storehouse_name)
        TextView shopCarStorehouseName;
        @BindView(R.id.recyclerView_car_goods)
        RecyclerView recyclerViewCarGoods;

        @BindView(R.id.tv_full_discount)
        TextView tvFullDiscount;
        @BindView(R.id.rl_shop_info)
        RelativeLayout rlShopInfo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set once per holder; the nested adapter is replaced on each bind, but this layout
            // manager is reused.
            recyclerViewCarGoods.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        }
    }
}
