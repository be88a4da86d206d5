/*
 * Connects InvoiceActivity's annotated fields to the views in its layout. It forwards clicks on
 * the person button, unit button and confirm button to onViewClicked. The constructor looks up
 * every id in the source view, and unbind later nulls those fields and detaches the three
 * listeners. A binding can therefore be unbound once.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class InvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private InvoiceActivity target;

  /**
   * Kept only so unbind can remove the click listeners attached here.
   */
  private View rbInvoicePersonView;
  private View rbInvoiceUnitView;
  private View tvInvoiceEnsureView;

  @UiThread
  public InvoiceActivity_ViewBinding(InvoiceActivity target) {
    // Binding an activity searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // another type, so a layout mismatch surfaces at bind time. The switch gets no listener here
    // because InvoiceActivity registers its own OnCheckedChangeListener.
    target.ivInvoiceIsNeed = Utils.findRequiredViewAsType(source, R.id.iv_invoice_is_need, "field 'ivInvoiceIsNeed'", Switch.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    // Views with a click handler are found first and then cast, so the listener can be attached to
    // the found view and the view remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rb_invoice_person, "field 'rbInvoicePerson' and method 'onViewClicked'");
    target.rbInvoicePerson = Utils.castView(view, R.id.rb_invoice_person, "field 'rbInvoicePerson'", RadioButton.class);
    rbInvoicePersonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap is not handled
    // twice by onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_invoice_unit, "field 'rbInvoiceUnit' and method 'onViewClicked'");
    target.rbInvoiceUnit = Utils.castView(view, R.id.rb_invoice_unit, "field 'rbInvoiceUnit'", RadioButton.class);
    rbInvoiceUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvoiceUnitName = Utils.findRequiredViewAsType(source, R.id.tv_invoice_unit_name, "field 'tvInvoiceUnitName'", ClearEditText.class);
    target.tvInvoiceUnitIden = Utils.findRequiredViewAsType(source, R.id.tv_invoice_unit_iden, "field 'tvInvoiceUnitIden'", ClearEditText.class);
    target.llInvoiceContent = Utils.findRequiredViewAsType(source, R.id.ll_invoice_content, "field 'llInvoiceContent'", LinearLayout.class);
    target.rgInvoice = Utils.findRequiredViewAsType(source, R.id.rg_invoice, "field 'rgInvoice'", RadioGroup.class);
    target.rlInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.rl_invoice_title, "field 'rlInvoiceTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invoice_ensure, "field 'tvInvoiceEnsure' and method 'onViewClicked'");
    target.tvInvoiceEnsure = Utils.castView(view, R.id.tv_invoice_ensure, "field 'tvInvoiceEnsure'", TextView.class);
    tvInvoiceEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollViewInvoice = Utils.findRequiredViewAsType(source, R.id.scrollView_invoice, "field 'scrollViewInvoice'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInvoiceIsNeed = null;
    target.tvInvoiceType = null;
    target.rbInvoicePerson = null;
    target.rbInvoiceUnit = null;
    target.tvInvoiceUnitName = null;
    target.tvInvoiceUnitIden = null;
    target.llInvoiceContent = null;
    target.rgInvoice = null;
    target.rlInvoiceTitle = null;
    target.tvInvoiceEnsure = null;
    target.scrollViewInvoice = null;

    // Each anonymous listener captures target, so detaching them stops the views from holding the
    // activity.
    rbInvoicePersonView.setOnClickListener(null);
    rbInvoicePersonView = null;
    rbInvoiceUnitView.setOnClickListener(null);
    rbInvoiceUnitView = null;
    tvInvoiceEnsureView.setOnClickListener(null);
    tvInvoiceEnsureView = null;
  }
}
