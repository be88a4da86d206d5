/*
 * Tests the order list, run with a 2000dp-tall screen configuration. setUp registers one unpaid
 * order, O9, with order_amount 64. unpaidRow waits for the first GetOrderList, switches to the
 * obligation tab, waits for the refetch filtered by status "1" and finds the row showing the shop
 * name. The tests then pay that order from its row or cancel it.
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.OnScreen;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My orders: an order left unpaid is paid later by its id, or cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MyOrderListTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.BALANCEPAY = 0;
        Constants.WECHATPAY = 0;
        Constants.ALIPAY = 1;
        backend.ok("Shop.GetOrderList", "[{\"id\":\"O9\",\"name\":\"文具店\",\"status\":100,\"order_amount\":64,\"cnt\":1}]");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens My orders on its "to pay" tab; returns the row of the unpaid order. */
    private View unpaidRow(MyOrderListActivity orders) {
        backend.await("Shop.GetOrderList");
        orders.findViewById(R.id.rl_my_order_list_obligation).performClick();
        // The tab click sends a new GetOrderList. The wait is on its status parameter becoming "1"
        // rather than on a call count, so it ends only after the tab's own request.
        Backend.idleUntil(() -> "1".equals(backend.param("Shop.GetOrderList", "status")));
        Backend.settle();
        return OnScreen.row(orders.getWindow().getDecorView(), "文具店");
    }

    @Test
    public void anUnpaidOrderIsPaidByItsIdAndStaysUnpaidWhenAlipayIsNotPaid() {
        // With this reply, a bare JSON string with no result field, the test expects
        // PayFailActivity to be started.
        backend.ok("Shop.PayZ", "\"alipay-order\"");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        View row = unpaidRow(orders);
        TextView pay = row.findViewById(R.id.tv_order_state1);
        assertEquals(orders.getString(R.string.payment), pay.getText().toString());
        pay.performClick();

        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = window.getContentView();
        // The pay sheet total comes from the row's order_amount of 64.
        assertEquals("￥64.00", ((TextView) sheet.findViewById(R.id.tv_dialog_pay_total)).getText().toString());
        sheet.findViewById(R.id.ll_dialog_pay_alipay_pay).performClick();
        sheet.findViewById(R.id.tv_dialog_pay_immediate_payment).performClick();
        backend.await("Shop.PayZ");
        // Paying from the list sends the order id as oid and no code, whereas the confirmation
        // screen sends the pay code.
        assertEquals("O9", backend.param("Shop.PayZ", "oid"));
        assertNull(backend.param("Shop.PayZ", "code"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still read it.
        Backend.idleUntil(() -> shadowOf(orders).peekNextStartedActivity() != null);
        assertEquals(PayFailActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledOrderLeavesTheList() {
        backend.ok("Shop.CancelOrder", "\"1\"");
        MyOrderListActivity orders = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        View row = unpaidRow(orders);
        // The cancel button opens a confirmation dialog; only its ensure button sends CancelOrder.
        row.findViewById(R.id.tv_order_state).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.tv_dialog_revoke_ensure).performClick();
        backend.await("Shop.CancelOrder");
        assertEquals("O9", backend.param("Shop.CancelOrder", "oid"));
        // After the cancel reply, no view in the window shows the shop name, so the row has been
        // removed from the list.
        assertNull(Views.withText(orders.getWindow().getDecorView(), "文具店"));
    }
}
