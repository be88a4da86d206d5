/*
 * Shows the shopping cart as a list of stores, each holding its goods, loads it from the server,
 * and keeps a select-all icon, the total of checked goods and an edit/settle mode in step.
 * loadData fills ShopCarAdapter and writes the total. The adapter calls back onItemCheck after any
 * tick so the select-all icon is re-derived, while tapping the icon pushes its state down to every
 * store and good through changCb. The bottom button reads the adapter's edit flag: in edit mode
 * the checked goods ids are sent for deletion and the cart reloads on success, otherwise they go
 * to ConfirmOrderActivity.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopCarEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.xRecyclerView_car)
    XRecyclerView xRecyclerViewCar;
    @BindView(R.id.shopping_car_rb)
    ImageView shoppingCarRb;

    @BindView(R.id.shop_car_transportation_cost)
    TextView shopCarTransportationCost;

    @BindView(R.id.shop_car_goto_buy)
    Button shopCarGotoBuy;

    /**
     * Holds the cart entities and their check flags; every total and id list in this class is read
     * from its data source.
     */
    ShopCarAdapter adapter;
    /**
     * Select-all state; flipped by the select-all icon and overwritten from isAllCheck whenever
     * the adapter reports a tick, so the icon and changCb agree.
     */
    private boolean all_check;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("购物车");
        showRightTV(getString(R.string.edit));
        // The toolbar's right text toggles the adapter's edit mode, and the bottom button's label
        // follows so the branch taken in onViewClicked matches what the user sees.
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setIs_edit(!adapter.is_edit());
                if (adapter.is_edit()) {
                    tvToolbarRight.setText(R.string.complete);
                    shopCarGotoBuy.setText(R.string.delete);
                } else {
                    tvToolbarRight.setText(R.string.edit);
                    shopCarGotoBuy.setText(R.string.settlement);
                }
            }
        });

        xRecyclerViewCar.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        xRecyclerViewCar.setPullRefreshEnabled(false);
        xRecyclerViewCar.setLoadingMoreEnabled(false);
        // The total TextView is handed to the adapter so row ticks and quantity changes can
        // rewrite it without going back through the activity.
        adapter = new ShopCarAdapter(this, shopCarTransportationCost);
        xRecyclerViewCar.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShopCarAdapter.onItemClickListener() {
            @Override
            public void onItemCheck(int position) {
                // Re-derives select-all from the store flags instead of toggling it, so unticking
                // a single good also clears the icon.
                if (isAllCheck()) {
                    all_check = true;
                    shoppingCarRb.setSelected(all_check);
                } else {
                    all_check = false;
                    shoppingCarRb.setSelected(false);
                }
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ShopApiPresent.GetCartList(), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<ShopCarEntity> list = FastJsonTo.StringToList(ShopCarActivity.this, json, ShopCarEntity.class);
                // Only a non-empty list reaches the adapter; a null or empty result shows the
                // empty view instead.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty(getString(R.string.shop_car_empty),0);
                }

                shopCarTransportationCost.setText(TextUtil.getPriceString(ShopCarActivity.this, getCheckGoodsTotal(adapter.getDataSource())));
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    /**
     * Pushes all_check onto every store and every good inside it, then redraws the list and
     * refreshes the total and the icon; it is called right after the select-all toggle flips
     * all_check.
     */
    private void changCb() {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            adapter.getDataSource().get(i).setIs_check(all_check);
            for (int n = 0; n < adapter.getDataSource().get(i).getList().size(); n++) {
                adapter.getDataSource().get(i).getList().get(n).setIs_check(all_check);
            }
        }
        adapter.notifyDataSetChanged();
        shopCarTransportationCost.setText(TextUtil.getPriceString(this, getCheckGoodsTotal(adapter.getDataSource())));
        shoppingCarRb.setSelected(all_check);
    }

    /**
     * Sums price times quantity over checked goods in all stores, ignoring store flags, so one
     * checked good at "12.5" with quantity 3 plus an unchecked one gives "37.50" and an empty list
     * gives "0.00". goods_price must parse as a double or Double.parseDouble throws. It is static
     * so the adapter can call it with its own data.
     */
    public static String getCheckGoodsTotal(List<ShopCarEntity> list) {
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int n = 0; n < list.get(i).getList().size(); n++) {
                if (list.get(i).getList().get(n).is_check()) {
                    double price = Double.parseDouble(list.get(i).getList().get(n).getGoods_price());
                    double num = list.get(i).getList().get(n).getGoods_num();
                    total += price * num;
                }
            }
        }
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 is shown
        // as "0.50".
        DecimalFormat decimalFormat = new DecimalFormat("##0.00");
        return decimalFormat.format(total);
    }

    /**
     * True when every store flag is set, and an empty cart also counts as all checked. Goods flags
     * aren't read here; the adapter keeps each store flag in step with its goods.
     */
    private boolean isAllCheck() {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (!adapter.getDataSource().get(i).is_check()) {
                return false;
            }
        }

        return true;
    }

    @OnClick({R.id.shopping_car_rb, R.id.shop_car_goto_buy})
    public void onViewClicked(View view) {
        // Both ids are wired to this method by ShopCarActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.shopping_car_rb:
                // Flipped before changCb so the new value is the one spread to the list.
                all_check = !all_check;
                changCb();
                break;
            case R.id.shop_car_goto_buy:
                // One button with two actions, chosen by the edit flag set from the toolbar.
                if (adapter.is_edit()) {
                    delete();
                } else {
                    goToBuy();
                }
                break;
        }
    }

    private void delete() {
        final String id = getDeleteId();
        // An empty id string means nothing is checked, so the method stops here with a toast
        // before any request is sent.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShort(this, "请选择要删除的商品");
            return;
        }
        HttpPost.getDataDialog(this, ShopApiPresent.DelCartGoods(id), new SuccessListenter() {
            @Override
            public void success(String json) {
                String result = FastJsonTo.StringToObject(ShopCarActivity.this, json, String.class);
                // Only a parsed result of "1" reloads the cart; any other result leaves the list
                // unchanged and shows no message.
                if ("1".equals(result)) {
                    loadData();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(ShopCarActivity.this,error);
            }
        });
    }

    /**
     * 获取删除的id
     */
    private String getDeleteId() {
        // A checked store adds all of its goods whatever their own flags, while an unchecked store
        // adds only its checked goods. For example, checked store A with goods 5 and 6 plus
        // unchecked store B with 7 checked and 8 not gives "5,6,7". The result is empty when
        // nothing is checked.
        String ids = "";
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            if (adapter.getDataSource().get(i).is_check()) {
                for (int n = 0; n < adapter.getDataSource().get(i).getList().size(); n++) {
                    //选中的
                    if (TextUtils.isEmpty(ids)) {
                        ids = adapter.getDataSource().get(i).getList().get(n).getGoods_id();
                    } else {
                        ids += "," + adapter.getDataSource().get(i).getList().get(n).getGoods_id();
                    }
                }
            } else {
                for (int n = 0; n < adapter.getDataSource().get(i).getList().size(); n++) {
                    if (adapter.getDataSource().get(i).getList().get(n).is_check()) {//选中的
                        if (TextUtils.isEmpty(ids)) {
                            ids = adapter.getDataSource().get(i).getList().get(n).getGoods_id();
                        } else {
                            ids += "," + adapter.getDataSource().get(i).getList().get(n).getGoods_id();
                        }
                    }
                }
            }
        }

        return ids;
    }

    private void goToBuy() {
        // Settlement reuses the deletion id list, so ConfirmOrderActivity receives the checked
        // goods ids under the key "id".
        String id = getDeleteId();
        if (TextUtils.isEmpty(id)) {
            ToastUtil.showShort(this, "请选择要结算的商品");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        readyGo(ConfirmOrderActivity.class, bundle);

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
