/*
 * Shows the wallet balance with a paged list of log entries, and offers a withdraw button in the
 * toolbar. loadData fetches page 1, replaces the list, and updates the balance, the withdraw
 * permission and its hint text, which the button handler then reads. onLoadMore appends later
 * pages. A withdrawal opens MoneyWithdrawalsActivity with the balance and request code 111, and a
 * successful result reloads page 1 so the balance and log reflect the withdrawal.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.WithdrawalsHintDialog;
import com.example.microcampus.entity.MyWalletEntity;
import com.example.microcampus.entity.WalletInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    TextView tvCoin;
    XRecyclerView rvDetail;
    private MyWalletEntity mEntity;

    private List<WalletInfoEntity> mList;
    private MyWalletAdapter mAdapter;
    /**
     * Balance parsed from the last page-1 response; it stays 0 until one succeeds, so the button
     * shows the no-change toast before data arrives.
     */
    private double money = 0;
    /**
     * Last page requested; loadData resets it to 1 and onLoadMore advances it.
     */
    private int page = 1;
    private int able_withdraw;//是否可提现（1可以，0不可以）
    private String withdraw_tips="";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.my_wallet);
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);

        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("提现");
        tvToolbarRight.setBackgroundResource(R.drawable.border_corner_tran_white);
        tvToolbarRight.setClickable(false);
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: no balance first, then the permission flag. Only a
                // positive balance with a nonzero flag reaches the withdrawal screen.
                if (money <= 0) {
                    ToastUtil.showShort(MyWalletActivity.this, "暂无可提现的零钱");
                } else {
                    if (able_withdraw == 0) {
                        // The hint dialog is created on first use and then reused, each time
                        // showing the latest withdraw_tips from the server.
                        if (dialog == null) {
                            dialog = new WithdrawalsHintDialog(MyWalletActivity.this);
                        }
                        dialog.showDialog(withdraw_tips);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("money", money);
                        // Request code 111 must match the check in onActivityResult, or the reload
                        // after a withdrawal will not run.
                        readyGoForResult(MoneyWithdrawalsActivity.class, 111, bundle);
                    }
                }
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetail.setLayoutManager(manager);
        // Only bottom loading is enabled, which is why onRefresh is left empty; reloading happens
        // through loadData.
        rvDetail.setPullRefreshEnabled(false);
        rvDetail.setLoadingMoreEnabled(true);
        rvDetail.setLoadingListener(this);
        mList = new ArrayList<>();
        mAdapter = new MyWalletAdapter(this, mList);
        rvDetail.setAdapter(mAdapter);
    }

    private WithdrawalsHintDialog dialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or a withdrawal that did not return RESULT_OK, leave the
        // current data untouched.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            loadData();
        }

    }

    @Override
    protected void loadData() {
        // Resetting the page and re-enabling more-loading lets paging restart after an earlier
        // empty page turned it off.
        page = 1;
        rvDetail.setNoMore(false);
        HttpPost.getStringData(this, ApiPresent.getWalletInfoParams(page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        // The withdraw button is made clickable once the wallet data has been
                        // received.
                        tvToolbarRight.setClickable(true);
                        showSuccess();
                        // The list is cleared on every successful page-1 response, so a reload
                        // replaces rows instead of appending to them.
                        mList.clear();
                        mEntity = FastJsonTo.StringToObject(MyWalletActivity.this, result, MyWalletEntity.class);
                        if (mEntity != null) {
                            // The balance string must be numeric: for "12.50" money becomes 12.5,
                            // while a null or non-numeric value makes parseDouble throw. The text
                            // view shows the original string, keeping the server's formatting.
                            money = Double.parseDouble(mEntity.getMoney());
                            tvCoin.setText(mEntity.getMoney());
                            able_withdraw=mEntity.getAble_withdraw();
                            withdraw_tips=mEntity.getWithdraw_tips();
                            if (mEntity.getLogList() != null && mEntity.getLogList().size() > 0) {
                                mList.addAll(mEntity.getLogList());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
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

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and rolled back on failure, so a retry
        // asks for the same page.
        HttpPost.getStringData(this, ApiPresent.getWalletInfoParams(++page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String result) {
                        mEntity = FastJsonTo.StringToObject(MyWalletActivity.this, result, MyWalletEntity.class);
                        if (mEntity != null) {
                            if (mEntity.getLogList() != null && mEntity.getLogList().size() > 0) {
                                mList.addAll(mEntity.getLogList());
                                mAdapter.notifyDataSetChanged();
                                rvDetail.loadMoreComplete();
                            } else {
                                // An empty or unparsable page ends paging until the next full
                                // reload turns the more-loading back on.
                                rvDetail.setNoMore(true);
                            }

                        } else {
                            rvDetail.setNoMore(true);
                        }

                    }

                    @Override
                    public void fail(String error) {
                        page--;
                        // Resets the loading indicator after the failed request, so another
                        // load-more can start.
                        rvDetail.loadMoreComplete();
                    }

                    @Override
                    public void before() {
                    }
                });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }
}
