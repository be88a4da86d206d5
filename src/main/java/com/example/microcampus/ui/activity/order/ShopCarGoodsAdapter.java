/*
 * Binds cart items to list rows. Each row shows either a normal layout that opens goods details or
 * an edit layout with minus and plus buttons, chosen by the is_edit flag given once at
 * construction. A minus or plus tap changes the item's count locally at once, redraws, then sends
 * the new count to the server. If the reply is not "1", or the request fails, the change is
 * undone; on "1" the listener's numCheck is called. Check-image taps go to clickCheck, so the
 * hosting screen owns selection and totals.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.utils.ToastUtil;

public class ShopCarGoodsAdapter extends SimpleRecAdapter<GoodsEntity,ShopCarGoodsAdapter.ViewHolder> {
    Context context;
    /**
     * Fixed for the adapter's lifetime: when true every row shows the edit controls, when false
     * the normal layout, and no setter changes it.
     */
    private boolean is_edit;
    public ShopCarGoodsAdapter(Context context,boolean is_edit) {
        super(context);
        this.context = context;
        this.is_edit = is_edit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.shoppingcar_goods_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the item list held by SimpleRecAdapter; every view in the row is filled from the
        // GoodsEntity at this position.
        ILFactory.getLoader().loadNet(holder.carGoodsPic,data.get(position).getImage_url(),null);
        if (TextUtils.isEmpty(data.get(position).getGoods_name())) {
            holder.carGoodsName.setText("");
        } else {
            holder.carGoodsName.setText(data.get(position).getGoods_name());
        }

        // An empty or null price shows a blank line rather than the currency string on its own.
        if (TextUtils.isEmpty(data.get(position).getGoods_price())) {
            holder.carGoodsYuanPrice.setText("");
        } else {
            holder.carGoodsYuanPrice.setText(context.getString(R.string.coin) + data.get(position).getGoods_price());
        }
        // 乘号
        holder.carGoodsNum.setText(context.getString(R.string.multiply) + data.get(position).getGoods_num());

        // The same count appears twice: for example a count of 3 shows the multiply string
        // followed by 3 in the normal row, and "3" between the edit buttons.
        holder.shoppingcartTvNums.setText(data.get(position).getGoods_num()+"");
        if(is_edit){
            holder.llCarGoodsNormal.setVisibility(View.GONE);
            holder.llCarGoodsEdit.setVisibility(View.VISIBLE);
        }else {
            holder.llCarGoodsNormal.setVisibility(View.VISIBLE);
            holder.llCarGoodsEdit.setVisibility(View.GONE);
        }
        // Any open GoodsDetailsActivity is first asked to finish through BaseAppManager, then a
        // new one is started with this item's goods_id under the extra key "id".
        holder.llCarGoodsNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 商品详情
                BaseAppManager.getAppManager().finishActivity(GoodsDetailsActivity.class);
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra("id",data.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
        holder.shoppingcartBtnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of 1 is the floor. At 2 a tap sets 1 and sends 1 to the server; at 1 a
                // tap only shows the minimum-quantity toast and sends nothing.
                if (data.get(position).getGoods_num() > 1) {
                    data.get(position).setGoods_num(data.get(position).getGoods_num() - 1);
                    notifyDataSetChanged();
                    minusGoods(position);
                } else {
                    // 物品不能再减少了
                    ToastUtil.showShort(context,context.getString(R.string.minimum_quantity));
                }
            }
        });
        holder.shoppingcartBtnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A store of 0 or less sets no limit. Otherwise plus is refused once the count
                // equals the store: with a store of 5, a count of 5 shows the low-stock toast,
                // while 4 goes to 5.
                if (data.get(position).getStore() > 0 && data.get(position).
                        getGoods_num() == data.get(position).getStore()) {
                    ToastUtil.showShort(context,context.getString(R.string.low_stocks));
                } else {
                    data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                    notifyDataSetChanged();
                    // The count is raised before plusGoods runs, so the request carries the new
                    // value and a rollback only has to subtract 1.
                    plusGoods(position);
                }
            }
        });
        // The check state is drawn as the image's selected state from is_check; the adapter never
        // changes is_check itself and only forwards the tap.
        holder.shopCarGoodsCb.setSelected(data.get(position).is_check());
        holder.shopCarGoodsCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener != null){
                    mListener.clickCheck(view,position);
                }
            }
        });
    }

    /**
     * 减少商品的数量
     * @param position
     */
    private void minusGoods(final int position) {
        // The context is cast to BaseAppCompatActivity, so the adapter must be created with such
        // an activity. The request sends this goods_id with the already lowered count.
        HttpPost.getStringData((BaseAppCompatActivity) context,
                ShopApiPresent.UpdCartGoods(data.get(position).getGoods_id(), 1, data.get(position).getGoods_num()),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        // Only the exact string "1" counts as success; any other value, including
                        // a null parse result, goes to the rollback branch.
                        String msg = FastJsonTo.StringToObject(context,result,String.class);
                        if("1".equals(msg)){
                            if(mListener != null){
                                mListener.numCheck(position);
                            }
                        }else{
                            // Adds back the 1 taken off in the minus click, so the row again shows
                            // the count the server still holds.
                            data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showShort(context,msg);
                        // A failed request shows the message, then rolls back the same way as a
                        // rejected reply.
                        data.get(position).setGoods_num(data.get(position).getGoods_num() + 1);
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * 增加购物车商品数量
     * @param position
     */
    private void plusGoods(final int position) {
        // Mirrors minusGoods. The raised count is sent, and a reply other than "1" or a failure
        // subtracts the 1 again.
        HttpPost.getStringData((BaseAppCompatActivity) context,
                ShopApiPresent.UpdCartGoods(data.get(position).getGoods_id(), 1, data.get(position).getGoods_num()),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        String msg = FastJsonTo.StringToObject(context,result,String.class);
                        if("1".equals(msg)){
                            if(mListener != null){
                                mListener.numCheck(position);
                            }
                        }else{
                            data.get(position).setGoods_num(data.get(position).getGoods_num() - 1);
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showShort(context,msg);
                        data.get(position).setGoods_num(data.get(position).getGoods_num() - 1);
                        notifyDataSetChanged();
                    }
                });
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, so they are usable as soon as newViewHolder returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_car_goods_cb)
        ImageView shopCarGoodsCb;
        @BindView(R.id.car_goods_pic)
        ImageView carGoodsPic;
        @BindView(R.id.car_goods_name)
        TextView carGoodsName;
        @BindView(R.id.car_goods_yuan_price)
        TextView carGoodsYuanPrice;
        @BindView(R.id.car_goods_num)
        TextView carGoodsNum;
        @BindView(R.id.rl_item_home_item_right)
        RelativeLayout rlItemHomeItemRight;
        @BindView(R.id.ll_car_goods_normal)
        LinearLayout llCarGoodsNormal;
        @BindView(R.id.shoppingcart_btn_minus)
        Button shoppingcartBtnMinus;
        @BindView(R.id.shoppingcart_tv_nums)
        TextView shoppingcartTvNums;
        @BindView(R.id.shoppingcart_btn_plus)
        Button shoppingcartBtnPlus;
        @BindView(R.id.ll_car_goods_edit)
        LinearLayout llCarGoodsEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }


    // 定义接口
    public interface onItemClickListener{
        /**
         * clickCheck gets the tapped check view and the row position. numCheck is called only
         * after the server has accepted a count change, so the host can recompute from the updated
         * item.
         */
        void clickCheck(View view,int position);
        void numCheck(int position);
    }

    /**
     * Optional; every call site checks for null, so check taps and count confirmations are simply
     * dropped when no listener is set.
     */
    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener){
        this.mListener = listener;
    }

}
