/*
 * Wires OrderDetailsActivity to its layout. The constructor looks up every view by id under the
 * given root and stores each in the activity's own field. Seven of the views get a click listener
 * that forwards to the activity's onViewClicked with the clicked view, so that method tells the
 * buttons apart by the view it receives. Because the fields are written from this class, they
 * cannot be private in the activity. unbind() reverses the work in two steps: it first nulls the
 * activity's fields, then removes the listeners through copies kept here.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Binds the view fields of OrderDetailsActivity by id and routes its clickable views to onViewClicked;
 * unbind() clears the fields and the listeners and may run only once.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(); its null value is what marks the binding as
   * spent.
   */
  private OrderDetailsActivity target;

  /**
   * Clicked views are kept so unbind() can remove their listeners.
   */
  private View rlOrderDetailsLogisticsView;

  /**
   * Like rlOrderDetailsLogisticsView, each of these holds the same view as the matching activity
   * field. They are kept separately because unbind() nulls the activity fields before it removes
   * the listeners.
   */
  private View tvOrderDetailsSeeCodeView;

  private View tvOrderDetailsCancleOrderView;

  private View tvOrderDetailsToPayView;

  private View tvOrderDetailsViewLogisticsView;

  private View tvOrderDetailsConfirmReceiptView;

  private View tvOrderDetailsEvaluateView;

  /**
   * For callers holding only the activity. Other callers can pass any root containing these ids to
   * the second constructor.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw View is needed for the cast into the field,
    // for the listener and for the kept copy.
    View view;
    // Each required lookup throws if the id is missing or the view has another type.
    target.ivOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.iv_order_details_state, "field 'ivOrderDetailsState'", ImageView.class);
    // The quoted text only names the field in the exception message; it has no effect on the
    // lookup.
    target.tvOrderDetailsState = Utils.findRequiredViewAsType(source, R.id.tv_order_details_state, "field 'tvOrderDetailsState'", TextView.class);
    target.tvOrderDetailsShopstate = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shopstate, "field 'tvOrderDetailsShopstate'", TextView.class);
    target.tvOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics, "field 'tvOrderDetailsLogistics'", TextView.class);
    target.tvOrderDetailsLogisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_logistics_time, "field 'tvOrderDetailsLogisticsTime'", TextView.class);
    target.ivOrderDetailsLogistics = Utils.findRequiredViewAsType(source, R.id.iv_order_details_logistics, "field 'ivOrderDetailsLogistics'", ImageView.class);
    target.ivOrderDetailsLogisticsArrow = Utils.findRequiredViewAsType(source, R.id.iv_order_details_logistics_arrow, "field 'ivOrderDetailsLogisticsArrow'", ImageView.class);
    // Clickable views are found in two steps, first as a plain View and then cast, so the same
    // object can receive the listener. If this id names anything other than a LinearLayout,
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rl_order_details_logistics, "field 'rlOrderDetailsLogistics' and method 'onViewClicked'");
    target.rlOrderDetailsLogistics = Utils.castView(view, R.id.rl_order_details_logistics, "field 'rlOrderDetailsLogistics'", LinearLayout.class);
    // Once the activity field is nulled, this copy is the only handle unbind() has on the view.
    rlOrderDetailsLogisticsView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, so onViewClicked can compare it against
        // the bound fields.
        target.onViewClicked(p0);
      }
    });
    // Lookups run in the listed order. If an id is missing, the exception stops the constructor,
    // and later fields and listeners stay unset.
    target.ivOrderDetailsShop = Utils.findRequiredViewAsType(source, R.id.iv_order_details_shop, "field 'ivOrderDetailsShop'", ImageView.class);
    target.tvOrderDetailsShopname = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shopname, "field 'tvOrderDetailsShopname'", TextView.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recycler_view_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    target.tvOrderDetailsShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_method, "field 'tvOrderDetailsShippingMethod'", TextView.class);
    target.llOrderDetailsGoods = Utils.findRequiredViewAsType(source, R.id.ll_order_details_goods, "field 'llOrderDetailsGoods'", LinearLayout.class);
    target.tvOrderDetailsIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_order_details_integral_deduction, "field 'tvOrderDetailsIntegralDeduction'", TextView.class);
    target.tvOrderDetailsInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_details_invoice_title, "field 'tvOrderDetailsInvoiceTitle'", TextView.class);
    target.tvOrderDetailsInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_order_details_invoice_content, "field 'tvOrderDetailsInvoiceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_details_see_code, "field 'tvOrderDetailsSeeCode' and method 'onViewClicked'");
    target.tvOrderDetailsSeeCode = Utils.castView(view, R.id.tv_order_details_see_code, "field 'tvOrderDetailsSeeCode'", TextView.class);
    tvOrderDetailsSeeCodeView = view;
    // Every listener here calls the same onViewClicked; none carries logic for its own button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views need no kept copy because unbind() only nulls them.
    target.llOrderDetailsInvoice = Utils.findRequiredViewAsType(source, R.id.ll_order_details_invoice, "field 'llOrderDetailsInvoice'", LinearLayout.class);
    target.tvOrderDetailsPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_amount_title, "field 'tvOrderDetailsPayAmountTitle'", TextView.class);
    target.tvOrderDetailsPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_amount, "field 'tvOrderDetailsPayAmount'", TextView.class);
    target.tvOrderDetailsOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_details_order_sn, "field 'tvOrderDetailsOrderSn'", TextView.class);
    target.tvOrderDetailsCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_creat_time, "field 'tvOrderDetailsCreatTime'", TextView.class);
    target.tvOrderDetailsPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay_time, "field 'tvOrderDetailsPayTime'", TextView.class);
    target.tvOrderDetailsDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_delivery_time, "field 'tvOrderDetailsDeliveryTime'", TextView.class);
    target.tvOrderDetailsCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_complete_time, "field 'tvOrderDetailsCompleteTime'", TextView.class);
    // The cancel, pay, logistics, confirm and evaluate buttons follow the same pattern and are all
    // bound whatever the order state; this class never hides or disables them.
    view = Utils.findRequiredView(source, R.id.tv_order_details_cancle_order, "field 'tvOrderDetailsCancleOrder' and method 'onViewClicked'");
    target.tvOrderDetailsCancleOrder = Utils.castView(view, R.id.tv_order_details_cancle_order, "field 'tvOrderDetailsCancleOrder'", TextView.class);
    tvOrderDetailsCancleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_to_pay, "field 'tvOrderDetailsToPay' and method 'onViewClicked'");
    target.tvOrderDetailsToPay = Utils.castView(view, R.id.tv_order_details_to_pay, "field 'tvOrderDetailsToPay'", TextView.class);
    tvOrderDetailsToPayView = view;
    // ButterKnife's debounce flag is shared by all its listeners. After a tap on one of these
    // buttons, a quick tap on another bound button is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_view_logistics, "field 'tvOrderDetailsViewLogistics' and method 'onViewClicked'");
    target.tvOrderDetailsViewLogistics = Utils.castView(view, R.id.tv_order_details_view_logistics, "field 'tvOrderDetailsViewLogistics'", TextView.class);
    tvOrderDetailsViewLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_confirm_receipt, "field 'tvOrderDetailsConfirmReceipt' and method 'onViewClicked'");
    target.tvOrderDetailsConfirmReceipt = Utils.castView(view, R.id.tv_order_details_confirm_receipt, "field 'tvOrderDetailsConfirmReceipt'", TextView.class);
    tvOrderDetailsConfirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_details_evaluate, "field 'tvOrderDetailsEvaluate' and method 'onViewClicked'");
    target.tvOrderDetailsEvaluate = Utils.castView(view, R.id.tv_order_details_evaluate, "field 'tvOrderDetailsEvaluate'", TextView.class);
    // The evaluate button is the last clickable view: seven listeners in all, matching the seven
    // kept View fields.
    tvOrderDetailsEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups bind views without clicks. Each found view must be castable to the
    // given class.
    target.llOrderDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_details_bottom, "field 'llOrderDetailsBottom'", LinearLayout.class);
    target.tvOrderDetailsInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_order_details_invoice_num, "field 'tvOrderDetailsInvoiceNum'", TextView.class);
    target.tvOrderDetailsShippingName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_name, "field 'tvOrderDetailsShippingName'", TextView.class);
    target.tvOrderDetailsShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_address, "field 'tvOrderDetailsShippingAddress'", TextView.class);
    target.tvOrderDetailsShippingPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shipping_phone, "field 'tvOrderDetailsShippingPhone'", TextView.class);
    target.llOrderDetailsInvoiceCode = Utils.findRequiredViewAsType(source, R.id.ll_order_details_invoice_code, "field 'llOrderDetailsInvoiceCode'", LinearLayout.class);
    // Once the constructor returns, every activity field assigned here is non-null.
    target.rlOrderDetailsShipping = Utils.findRequiredViewAsType(source, R.id.rl_order_details_shipping, "field 'rlOrderDetailsShipping'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Read into a local first, so the check and the field clearing use one reference after
    // this.target is nulled.
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call hits the check above.
    this.target = null;

    // From here on the activity's code sees null in these fields. Code that touches them after
    // unbind() fails with a NullPointerException.
    target.ivOrderDetailsState = null;
    target.tvOrderDetailsState = null;
    target.tvOrderDetailsShopstate = null;
    target.tvOrderDetailsLogistics = null;
    target.tvOrderDetailsLogisticsTime = null;
    target.ivOrderDetailsLogistics = null;
    target.ivOrderDetailsLogisticsArrow = null;
    target.rlOrderDetailsLogistics = null;
    target.ivOrderDetailsShop = null;
    target.tvOrderDetailsShopname = null;
    target.recyclerViewGoods = null;
    target.tvOrderDetailsShippingMethod = null;
    target.llOrderDetailsGoods = null;
    target.tvOrderDetailsIntegralDeduction = null;
    target.tvOrderDetailsInvoiceTitle = null;
    target.tvOrderDetailsInvoiceContent = null;
    target.tvOrderDetailsSeeCode = null;
    target.llOrderDetailsInvoice = null;
    target.tvOrderDetailsPayAmountTitle = null;
    target.tvOrderDetailsPayAmount = null;
    target.tvOrderDetailsOrderSn = null;
    target.tvOrderDetailsCreatTime = null;
    target.tvOrderDetailsPayTime = null;
    target.tvOrderDetailsDeliveryTime = null;
    target.tvOrderDetailsCompleteTime = null;
    target.tvOrderDetailsCancleOrder = null;
    target.tvOrderDetailsToPay = null;
    target.tvOrderDetailsViewLogistics = null;
    target.tvOrderDetailsConfirmReceipt = null;
    target.tvOrderDetailsEvaluate = null;
    target.llOrderDetailsBottom = null;
    target.tvOrderDetailsInvoiceNum = null;
    target.tvOrderDetailsShippingName = null;
    target.tvOrderDetailsShippingAddress = null;
    target.tvOrderDetailsShippingPhone = null;
    target.llOrderDetailsInvoiceCode = null;
    // The activity fields of the seven clickable views were nulled in the list above, so only the
    // kept copies still reach those views.
    target.rlOrderDetailsShipping = null;

    // Removing each listener drops the view's path back to the captured activity; the kept copy is
    // then released too.
    rlOrderDetailsLogisticsView.setOnClickListener(null);
    rlOrderDetailsLogisticsView = null;
    tvOrderDetailsSeeCodeView.setOnClickListener(null);
    tvOrderDetailsSeeCodeView = null;
    tvOrderDetailsCancleOrderView.setOnClickListener(null);
    tvOrderDetailsCancleOrderView = null;
    tvOrderDetailsToPayView.setOnClickListener(null);
    tvOrderDetailsToPayView = null;
    tvOrderDetailsViewLogisticsView.setOnClickListener(null);
    tvOrderDetailsViewLogisticsView = null;
    tvOrderDetailsConfirmReceiptView.setOnClickListener(null);
    tvOrderDetailsConfirmReceiptView = null;
    tvOrderDetailsEvaluateView.setOnClickListener(null);
    tvOrderDetailsEvaluateView = null;
  }
}
