/*
 * Withdraws part of the wallet balance. The available amount comes in as the "money" extra and is
 * shown with two decimals, and the all button copies it into the input. Submit parses and
 * bounds-checks the entered amount before calling the refund API. On a non-null reply, the screen
 * marks its result OK, opens MoneyWithdrawalsOneActivity with the amount, the returned code and
 * the qrcode, and then closes itself.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.MyWalletEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.text.DecimalFormat;

/**
 * 零钱提现：输入金额申请提现，成功后进入提现单号页面并返回 RESULT_OK
 */
public class MoneyWithdrawalsActivity extends BaseActivity implements View.OnClickListener {
    private EditText etMoney;
    private TextView tvBalance;
    private TextView tvAll;
    private TextView tvSubmit;

    /**
     * Upper bound for a withdrawal. It defaults to 0 when the extra is missing, in which case
     * every positive amount is refused.
     */
    private double money = 0;   //可提现金额
    /**
     * Always shows two decimal places and at least one integer digit: 5 shows "5.00", 0.5 shows
     * "0.50" and 3.456 shows "3.46".
     */
    private DecimalFormat df = new DecimalFormat("##0.00");

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_money_withdrawals;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        money = extras.getDouble("money", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText("零钱提现");
        etMoney = (EditText) findViewById(R.id.et_money_withdrawals_money);
        tvBalance = (TextView) findViewById(R.id.tv_money_withdrawals_balance);
        tvAll = (TextView) findViewById(R.id.tv_money_withdrawals_all);
        tvSubmit = (TextView) findViewById(R.id.tv_money_withdrawals_submit);
        tvBalance.setText("可提现金额 " + df.format(money));
        tvAll.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        if (v == tvAll) {
            etMoney.setText(df.format(money));
        } else if (v == tvSubmit) {
            String input = etMoney.getText().toString().trim();
            double value;
            try {
                // Empty or unparsable input, such as "abc" or "1.2.3", becomes 0, so it falls into
                // the "enter an amount" branch instead of throwing.
                value = TextUtils.isEmpty(input) ? 0 : Double.parseDouble(input);
            } catch (NumberFormatException e) {
                value = 0;
            }
            // Checks run in order, first for no amount or a non-positive amount, then against the
            // balance cap. With money 20, the input "25" is refused and "20" goes through.
            if (value <= 0) {
                ToastUtil.showShort(this, "请输入提现金额");
            } else if (value > money) {
                ToastUtil.showShort(this, "提现金额不能大于可提现金额");
            } else {
                refund(value);
            }
        }
    }

    private void refund(final double value) {
        HttpPost.getDataDialog(this, ApiPresent.Refund(value), new SuccessListenter() {
            @Override
            public void success(String json) {
                MyWalletEntity entity = FastJsonTo.StringToObject(MoneyWithdrawalsActivity.this, json, MyWalletEntity.class);
                if (entity != null) {
                    Bundle bundle = new Bundle();
                    // Passed as the raw double text, not through df, so 12.5 is sent as "12.5".
                    bundle.putString("money", String.valueOf(value));
                    bundle.putString("code", entity.getCode());
                    bundle.putString("QRCODE_HEAD_PIC", entity.getQrcode());
                    // Set before finish so the screen that opened this one gets RESULT_OK, even
                    // though control moves on to the next screen. A null entity leaves everything
                    // as it is, with no message.
                    setResult(RESULT_OK);
                    readyGo(MoneyWithdrawalsOneActivity.class, bundle);
                    finish();
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(MoneyWithdrawalsActivity.this, msg);
            }
        });
    }
}
