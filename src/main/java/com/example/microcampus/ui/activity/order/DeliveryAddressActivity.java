/*
 * Shows the user's delivery addresses in a vertical list. It loads them from the server in
 * loadData and loads them again when AddDeliveryAddressActivity returns RESULT_OK. The activity
 * owns dataList and hands that same list to DeliveryAddressAdapter, so refilling it in place
 * changes what the rows show. The adapter reports edit and delete taps by position: edit opens the
 * add screen with the entity under the key "entity", while delete stores the position in pos and
 * shows a confirm dialog whose positive button calls delAddress. An empty or unparsable result
 * hides the list and shows the llNotDeliveryAddress placeholder.
 */
package com.example.microcampus.ui.activity.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.DeliveryAddressEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收货地址
 */
public class DeliveryAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by DeliveryAddressActivity_ViewBinding from the layout ids; package-private so the
     * binding class can assign them.
     */
    RecyclerView recyclerViewDeliveryAddress;
    TextView tvDeliveryAddressAdd;
    LinearLayout llNotDeliveryAddress;
    private DeliveryAddressAdapter addressAdapter;

    /**
     * Passed to the adapter by reference through setList, so adapter positions index straight into
     * this list.
     */
    private ArrayList<DeliveryAddressEntity> dataList = new ArrayList<>();
    /**
     * Shared by the add and the edit launches; onActivityResult only reloads when this code comes
     * back with RESULT_OK.
     */
    private static final int REQUESTCODE = 101;
    /**
     * Built once in initViewsAndEvents and reused for every delete confirmation.
     */
    private Dialog dialog;
    /**
     * Row whose delete button was tapped last; delAddress reads it when the server replies, to
     * remove that row.
     */
    private int pos = 0;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_delivery_address;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("我的收货地址");
        toolbarBack.setOnClickListener(this);
        tvDeliveryAddressAdd.setOnClickListener(this);

        // The confirm button reads pos when pressed, so it acts on whichever row opened the dialog
        // most recently.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tips);
        builder.setMessage(R.string.delete_hint);
        builder.setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Example: tapping delete on the third row sets pos to 2, so confirming sends
                // dataList.get(2).getId() to the server.
                delAddress(dataList.get(pos).getId());
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        dialog = builder.create();
        // Back press and outside taps close the dialog without deleting anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        recyclerViewDeliveryAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));

        addressAdapter = new DeliveryAddressAdapter();
        recyclerViewDeliveryAddress.setAdapter(addressAdapter);

        addressAdapter.setOnItemClickListener(new DeliveryAddressAdapter.onClickListener() {
            @Override
            public void onEditClick(int position) {
                // The Serializable entity goes to the add screen as extras, and the reply comes
                // back through REQUESTCODE just as it does for a new address.
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", dataList.get(position));
                readyGoForResult(AddDeliveryAddressActivity.class, REQUESTCODE, bundle);
            }

            @Override
            public void onDeleteClick(int position) {
                pos = position;
                // The isShowing check stops a second tap from calling show on a dialog that is
                // already open.
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Reloads the whole list after an add or edit. before() is empty, so no loading state is shown
     * and the old rows stay visible until the reply arrives.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            HttpPost.getStringData(this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String result) {
                    List<DeliveryAddressEntity> list = FastJsonTo.StringToList(DeliveryAddressActivity.this, result,
                            DeliveryAddressEntity.class);
                    // A null parse result and an empty list both take the placeholder branch.
                    if (list != null && list.size() > 0) {
                        recyclerViewDeliveryAddress.setVisibility(View.VISIBLE);
                        llNotDeliveryAddress.setVisibility(View.GONE);

                        // Clearing and refilling in place keeps the adapter's reference valid;
                        // setList then just reassigns that same list.
                        dataList.clear();
                        dataList.addAll(list);
                        addressAdapter.setList(dataList);
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        recyclerViewDeliveryAddress.setVisibility(View.GONE);
                        llNotDeliveryAddress.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    showError(errorMsg);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // First load: before() switches to the loading state, and success calls showSuccess before
        // parsing, so the loading state is left even when the list turns out empty.
        HttpPost.getStringData(DeliveryAddressActivity.this, ApiPresent.getMyAddress(), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                List<DeliveryAddressEntity> list = FastJsonTo.StringToList(DeliveryAddressActivity.this, result,
                        DeliveryAddressEntity.class);
                if (list != null && list.size() > 0) {
                    recyclerViewDeliveryAddress.setVisibility(View.VISIBLE);
                    llNotDeliveryAddress.setVisibility(View.GONE);

                    dataList.clear();
                    dataList.addAll(list);
                    addressAdapter.setList(dataList);
                    addressAdapter.notifyDataSetChanged();
                } else {
                    recyclerViewDeliveryAddress.setVisibility(View.GONE);
                    llNotDeliveryAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errorMsg) {
                showError(errorMsg);
            }
        });
    }

    /**
     * Handles both the toolbar back button and the add label. Add launches without an "entity"
     * bundle, unlike edit.
     */
    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        } else if (v == tvDeliveryAddressAdd) {
            readyGoForResult(AddDeliveryAddressActivity.class, REQUESTCODE);
        }
    }

    /**
     * 删除地址
     */
    private void delAddress(String id) {
        // The server reply is parsed as a plain string, and only "1" counts as a successful
        // delete.
        HttpPost.getDataDialog(DeliveryAddressActivity.this, ApiPresent.delMyAddress(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                String entity = FastJsonTo.StringToObject(DeliveryAddressActivity.this, result, String.class);
                if ("1".equals(entity)) {
                    // Removes the row locally instead of reloading. notifyDataSetChanged rebinds
                    // every row, so the click positions captured in onBindViewHolder move down
                    // past the removed index.
                    dataList.remove(pos);
                    addressAdapter.notifyDataSetChanged();
                    ToastUtil.showShort(DeliveryAddressActivity.this, getString(R.string.delete_success));
                } else {
                    ToastUtil.showShort(DeliveryAddressActivity.this, getString(R.string.delete_fail));
                }
                // Checked after both outcomes, so deleting the last address switches to the
                // placeholder.
                if (dataList != null && dataList.size() == 0) {
                    recyclerViewDeliveryAddress.setVisibility(View.GONE);
                    llNotDeliveryAddress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String errorMsg) {
                // On a request failure only the message is shown; dataList and pos stay unchanged.
                ToastUtil.showShort(DeliveryAddressActivity.this, errorMsg);
            }
        });
    }
}
