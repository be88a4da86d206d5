/*
 * Lets the user pick one delivery address from the server's list and returns it to the caller.
 * loadData fetches the addresses and marks one as selected: either the entry whose id came in the
 * bundle or, without an id, the first. It then hands the shared dataList to
 * SelectDeliveryAddressAdapter. Taps on a row's select icon come back through onSelected. Confirm
 * passes the selected entity under "entity" with RESULT_OK. The add button opens
 * AddDeliveryAddressActivity with request code 111, and a successful return refetches the list and
 * selects its first entry.
 */
package com.example.microcampus.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectDeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_select_delivery_address)
    RecyclerView recyclerViewSelectDeliveryAddress;
    @BindView(R.id.tv_select_delivery_address_add)
    TextView tvSelectDeliveryAddressAdd;
    @BindView(R.id.ll_not_select_delivery_address)
    LinearLayout llNotSelectDeliveryAddress;

    private SelectDeliveryAddressAdapter adapter;
    /**
     * After setList this is the same list object the adapter displays, so select flags changed
     * here show once notifyDataSetChanged runs.
     */
    private ArrayList<DeliveryAddressEntity> dataList = new ArrayList<>();
    /**
     * Id of the address to preselect. It is null when the bundle lacks "id", and null or empty
     * both mean the first entry is preselected instead.
     */
    private String addressId = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            addressId = extras.getString("id");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("我的收货地址");
        toolbarBack.setOnClickListener(this);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("确定");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.blue));
        tvToolbarRight.setOnClickListener(this);
        tvSelectDeliveryAddressAdd.setOnClickListener(this);
        recyclerViewSelectDeliveryAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new SelectDeliveryAddressAdapter();
        recyclerViewSelectDeliveryAddress.setAdapter(adapter);
        adapter.setOnSelectedListener(new SelectDeliveryAddressAdapter.onSelectedListener() {
            @Override
            public void onSelected(int position) {
                // Sets the tapped position to true and every other flag to false, so exactly one
                // entry stays selected. For example, tapping position 2 of four leaves only index
                // 2 true.
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        dataList.get(i).setSelect(true);
                    } else {
                        dataList.get(i).setSelect(false);
                    }
                }
                // The whole list is refreshed because the previously selected row must also change
                // its icon.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
            @Override
            public void success(String jsonStr) {
                showSuccess();
                List<DeliveryAddressEntity> list = FastJsonTo.StringToList(SelectDeliveryAddressActivity.this, jsonStr, DeliveryAddressEntity.class);
                // A null parse result and an empty list both lead to the empty-state view.
                if (list != null && list.size() > 0) {
                    recyclerViewSelectDeliveryAddress.setVisibility(View.VISIBLE);
                    llNotSelectDeliveryAddress.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    // With an id, only the first entry whose id matches is flagged. If no id
                    // matches, no entry is flagged and confirm returns no entity. Without an id,
                    // index 0 is flagged, which the size check above makes valid.
                    if (!TextUtils.isEmpty(addressId)) {
                        for (int i = 0; i < dataList.size(); i++) {
                            if (addressId.equals(dataList.get(i).getId())) {
                                dataList.get(i).setSelect(true);
                                break;
                            }
                        }
                    } else {
                        dataList.get(0).setSelect(true);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    recyclerViewSelectDeliveryAddress.setVisibility(View.GONE);
                    llNotSelectDeliveryAddress.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_select_delivery_address;
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        } else if (v == tvToolbarRight) {
            // With no addresses, a tap on confirm does nothing and the screen stays open.
            if (dataList == null||dataList.size()<=0) {
                return;
            }
            // Only the first flagged entry is passed to readyGoBackResult. finish runs either way,
            // so when nothing is flagged the caller gets no entity.
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelect()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("entity", dataList.get(i));
                    readyGoBackResult(Activity.RESULT_OK, bundle);
                    break;
                }
            }
            finish();
        } else if (v == tvSelectDeliveryAddressAdd) {
            // Request code 111 is matched in onActivityResult to refetch the list after an address
            // is added.
            readyGoForResult(AddDeliveryAddressActivity.class, 111);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or any result other than RESULT_OK, leave the list unchanged.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // Repeats the fetch from loadData, but before() does nothing and the bundle id is
            // ignored. Index 0 becomes selected whatever was chosen before, and an empty result
            // switches to the empty-state view.
            HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
                @Override
                public void success(String jsonStr) {
                    List<DeliveryAddressEntity> list = FastJsonTo.StringToList(SelectDeliveryAddressActivity.this, jsonStr, DeliveryAddressEntity.class);
                    if (list != null && list.size() > 0) {
                        recyclerViewSelectDeliveryAddress.setVisibility(View.VISIBLE);
                        llNotSelectDeliveryAddress.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(list);
                        adapter.setList(dataList);
                        dataList.get(0).setSelect(true);
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerViewSelectDeliveryAddress.setVisibility(View.GONE);
                        llNotSelectDeliveryAddress.setVisibility(View.VISIBLE);
                    }


                }

                @Override
                public void fail(String errorMsg) {
                    showError(errorMsg);
                }

                @Override
                public void before() {

                }
            });
        }
    }
}
