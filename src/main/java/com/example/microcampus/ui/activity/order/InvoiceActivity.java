/*
 * Edits the invoice choice for an order and returns it to the caller. getBundleExtras takes an
 * InvoiceData from the "invoice" extra, or makes one with is_invoice 0. initViewsAndEvents mirrors
 * it into the switch and the person/unit radio group, and the switch and radio handlers then
 * update that same object and redraw. Unit title and identifier text are copied into it only when
 * the confirm button passes its checks. The object then goes back under the "invoice" key with
 * code 101 and the screen closes.
 */
package com.example.microcampus.ui.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.entity.InvoiceData;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

public class InvoiceActivity extends BaseActivity implements  CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_invoice_is_need)
    Switch ivInvoiceIsNeed;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.rb_invoice_person)
    RadioButton rbInvoicePerson;
    @BindView(R.id.rb_invoice_unit)
    RadioButton rbInvoiceUnit;
    @BindView(R.id.tv_invoice_unit_name)
    ClearEditText tvInvoiceUnitName;
    @BindView(R.id.tv_invoice_unit_iden)
    ClearEditText tvInvoiceUnitIden;
    @BindView(R.id.ll_invoice_content)
    LinearLayout llInvoiceContent;
    @BindView(R.id.rg_invoice)
    RadioGroup rgInvoice;
    @BindView(R.id.rl_invoice_title)
    RelativeLayout rlInvoiceTitle;
    @BindView(R.id.tv_invoice_ensure)
    TextView tvInvoiceEnsure;
    @BindView(R.id.scrollView_invoice)
    ScrollView scrollViewInvoice;

    /**
     * Single model shared by every handler. The display methods treat is_invoice and is_unit as
     * yes only when they equal 1.
     */
    InvoiceData invoiceData;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_invoice;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        invoiceData = (InvoiceData) extras.getSerializable("invoice");
        // The cast yields null when the extra is missing. This fallback keeps invoiceData
        // non-null, which onViewClicked and onCheckedChanged depend on because they dereference it
        // without a check.
        if (invoiceData == null) {
            invoiceData = new InvoiceData();
            invoiceData.setIs_invoice(0);
        }
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.invoice_information);
        // The listener is attached before setChecked, so restoring a checked state runs
        // onCheckedChanged. setChecked only notifies when the state actually changes, so
        // setInvoiceClose is also called directly to cover the unchanged case.
        ivInvoiceIsNeed.setOnCheckedChangeListener(this);
        ivInvoiceIsNeed.setChecked(invoiceData != null && invoiceData.getIs_invoice() == 1);
        setInvoiceClose();
        setInvoiceState();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Draws the person/unit section from is_unit. A value of 1 selects the unit button and shows
     * both fields, filled from the stored title and identifier or cleared when those are empty.
     * Any other value selects the person button and hides the fields. Because it rewrites the
     * fields, going back to unit discards text typed but not yet confirmed.
     */
    private void setInvoiceState() {
        if (invoiceData != null) {
            if (invoiceData.getIs_unit() == 1) {
                rgInvoice.check(R.id.rb_invoice_unit);
                tvInvoiceUnitName.setVisibility(View.VISIBLE);
                tvInvoiceUnitIden.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(invoiceData.getTitle())) {
                    tvInvoiceUnitName.setText(invoiceData.getTitle());
                } else {
                    tvInvoiceUnitName.setText("");
                }
                if (!TextUtils.isEmpty(invoiceData.getIden())) {
                    tvInvoiceUnitIden.setText(invoiceData.getIden());
                } else {
                    tvInvoiceUnitIden.setText("");
                }
            } else {
                rgInvoice.check(R.id.rb_invoice_person);
                tvInvoiceUnitName.setVisibility(View.GONE);
                tvInvoiceUnitIden.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the whole invoice form only when is_invoice is 1.
     */
    private void setInvoiceClose() {
        if (invoiceData != null && invoiceData.getIs_invoice() == 1) {
            scrollViewInvoice.setVisibility(View.VISIBLE);
        } else {
            scrollViewInvoice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rb_invoice_person,R.id.rb_invoice_unit,R.id.tv_invoice_ensure})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.rb_invoice_person:
                // Redraws only when the state actually flips, because a redraw resets the unit
                // fields. The unit branch flips only from 0, so any other is_unit value is left as
                // it is.
                if (invoiceData.getIs_unit() == 1) {
                    invoiceData.setIs_unit(0);
                    setInvoiceState();
                }
                break;
            case R.id.rb_invoice_unit:
                if (invoiceData.getIs_unit() == 0) {
                    invoiceData.setIs_unit(1);
                    setInvoiceState();
                }
                break;
            case R.id.tv_invoice_ensure:
                // Validation keys on is_unit alone, not on the switch. An empty unit name or
                // identifier shows that field's hint as the toast and keeps the screen open.
                if (invoiceData.getIs_unit() == 1 && TextUtils.isEmpty(tvInvoiceUnitName.getText().toString())) {
                    ToastUtil.showShort(InvoiceActivity.this, tvInvoiceUnitName.getHint().toString());
                    return;
                }
                if (invoiceData.getIs_unit() == 1 && TextUtils.isEmpty(tvInvoiceUnitIden.getText().toString())) {
                    ToastUtil.showShort(InvoiceActivity.this, tvInvoiceUnitIden.getHint().toString());
                    return;
                }
                if (invoiceData.getIs_unit() == 1) { //单位
                    invoiceData.setTitle(tvInvoiceUnitName.getText().toString());
                    invoiceData.setIden(tvInvoiceUnitIden.getText().toString());
                } else { //个人
                    // Person invoices carry no title or identifier, so stale unit values are
                    // cleared before the object is returned.
                    invoiceData.setTitle("");
                    invoiceData.setIden("");
                }
                Bundle bundle = new Bundle();
                // Returns the same invoiceData object under the key it arrived with, so the caller
                // reads it back as "invoice".
                bundle.putSerializable("invoice",invoiceData);
                readyGoBackResult(101,bundle);
                finish();

                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps is_invoice in step with the switch and shows or hides the form to match. This runs
        // for user toggles and also for setChecked during setup.
        if (isChecked) {
            invoiceData.setIs_invoice(1);
        } else {
            invoiceData.setIs_invoice(0);
        }
        setInvoiceClose();
    }
}
