/*
 * Exercises the order confirmation screen against a Backend stub. Each test sets the static pay
 * flags, opens the screen with a pre-order reply built from the ADDRESS and GROUP fragments, then
 * submits. It checks the toasts, the order total, the info JSON sent with AddOrder and the pay
 * sheet that appears as a popup window. Pay replies are registered before the clicks that send
 * them.
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.OnScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order screen opened from the cart: address, points, payment methods and pay replies. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    /**
     * ADDRESS ends with a comma so it can be joined in front of GROUP inside braces. GROUP is one
     * supplier with goods_amount 120 and shipping_fee 10, which gives the 130.00 total the tests
     * expect before points.
     */
    private static final String ADDRESS = "\"address\":[{\"id\":\"a9\",\"consignee\":\"张三\"}],";
    private static final String GROUP = "\"info\":[{\"id\":\"s1\",\"is_shipping\":\"2\",\"shipping_fee\":\"10\",\"goods_amount\":120,\"list\":[{\"goods_id\":\"42\",\"goods_name\":\"台灯\"}]}]";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        // The pay flags are static and shared, so setUp resets them for every test: only ALIPAY is
        // on unless a test turns on another flag.
        Constants.BALANCEPAY = 0;
        Constants.WECHATPAY = 0;
        Constants.ALIPAY = 1;
        // The pay_code P100 returned by AddOrder is the code later sent with pay requests made
        // from this screen.
        backend.ok("Shop.AddOrder", "{\"pay_code\":\"P100\"}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private ConfirmOrderActivity open(String preOrder) {
        backend.ok("Shop.GetPreOrder", preOrder);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("id", "42");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        backend.await("Shop.GetPreOrder");
        return order;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The order total under the list (each supplier row shows its own total under the same id). */
    static String total(android.app.Activity order) {
        // The walk covers only the siblings of the submit button, because findViewById on the
        // activity returns the first match in the tree, which may be a supplier row's total.
        android.view.ViewGroup bottom = (android.view.ViewGroup) order.findViewById(R.id.tv_confirm_order_submit).getParent();
        for (int i = 0; i < bottom.getChildCount(); i++) {
            if (bottom.getChildAt(i).getId() == R.id.tv_confirm_order_totalPrice) {
                return ((TextView) bottom.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no order total");
    }

    private void submit(ConfirmOrderActivity order) {
        order.findViewById(R.id.tv_confirm_order_submit).performClick();
        // Settling after the click lets posted work and any pending reply be handled before the
        // caller asserts.
        Backend.settle();
    }

    @Test
    public void submitNeedsAnAddressAndAPayMethodAndSendsThePickedAddress() {
        // With no pay flag on and no address in the pre-order, the first submit stops at the
        // address check.
        Constants.ALIPAY = 0;
        ConfirmOrderActivity order = open("{" + GROUP + "}");
        submit(order);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        backend.ok("User.GetMyAddress", "[{\"id\":\"a7\",\"consignee\":\"李四\",\"mobile\":\"13900000000\"}]");
        // Opening the picker starts an activity for a result. The address list reply must already
        // be registered because the picker fetches User.GetMyAddress when it opens.
        OnScreen.rowOf(order.findViewById(R.id.tv_consignee)).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        SelectDeliveryAddressActivity select = Robolectric.buildActivity(SelectDeliveryAddressActivity.class, pick.intent).setup().get();
        backend.await("User.GetMyAddress");
        // The toolbar's right button sets the picker's result, and receiveResult delivers it so
        // the consignee row shows the picked entry.
        select.findViewById(R.id.tv_toolbar_right).performClick();
        shadowOf(order).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("收货人:李四", text(order, R.id.tv_consignee));

        submit(order);
        assertEquals("暂无支付方式,请稍后再试", ShadowToast.getTextOfLatestToast());
        // An address alone is not enough: with no pay method the submit shows a toast and sends no
        // AddOrder.
        assertTrue(backend.calls("Shop.AddOrder").isEmpty());

        // Turning the flag on without reopening the screen is enough for the next submit, so the
        // flag is read at submit time.
        Constants.ALIPAY = 1;
        submit(order);
        backend.await("Shop.AddOrder");
        // info is a JSON string, and its address field carries the picked id a7.
        assertEquals("a7", JSONObject.parseObject(backend.param("Shop.AddOrder", "info")).getString("address"));
    }

    @Test
    public void thePointsSwitchDecidesTotalAndDeductionSent() {
        // The points are worth 15, so the shown total is 130 - 15 = 115.00.
        ConfirmOrderActivity order = open("{" + ADDRESS + GROUP + ",\"total_score\":150,\"total_score_money\":15}");
        assertEquals("可用150积分抵扣15.00元", text(order, R.id.tv_confirm_order_discount));
        assertEquals("￥115.00", total(order));

        // Turning the points switch off restores 130.00, sends total_score_money "0" and shows the
        // same total on the pay sheet.
        order.findViewById(R.id.switch_confirm_order_isNeedDiscount).performClick();
        assertEquals("￥130.00", total(order));
        submit(order);
        backend.await("Shop.AddOrder");
        assertEquals("0", JSONObject.parseObject(backend.param("Shop.AddOrder", "info")).getString("total_score_money"));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("￥130.00", ((TextView) sheet.findViewById(R.id.tv_dialog_pay_total)).getText().toString());
    }

    @Test
    public void anOrderThatPointsPayInFullSkipsPaymentForTheOrderList() {
        // The points money, 130, equals the whole total, so it shows 0.00. Submitting then opens
        // MyOrderListActivity and finishes this screen, with no pay sheet left showing.
        ConfirmOrderActivity order = open("{" + ADDRESS + GROUP + ",\"total_score\":1300,\"total_score_money\":130}");
        assertEquals("￥0.00", total(order));
        submit(order);
        backend.await("Shop.AddOrder");

        assertEquals(MyOrderListActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window == null || !window.isShowing());
    }

    @Test
    public void payRepliesThatAreNotPaidNeverShowSuccess() {
        // With BALANCEPAY on, two methods are offered. PayZ gets a ret 400 reply with a msg, and
        // PayY gets result "0".
        Constants.BALANCEPAY = 1;
        backend.reply("Shop.PayZ", "{\"ret\":\"400\",\"msg\":\"订单已关闭\",\"data\":null}")
                .ok("Shop.PayY", "{\"result\":\"0\"}");
        ConfirmOrderActivity order = open("{" + ADDRESS + GROUP + "}");
        submit(order);
        backend.await("Shop.AddOrder");
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View sheet = window.getContentView();

        sheet.findViewById(R.id.ll_dialog_pay_alipay_pay).performClick();
        sheet.findViewById(R.id.tv_dialog_pay_immediate_payment).performClick();
        backend.await("Shop.PayZ");
        // The msg from the 400 reply is shown as a toast; no activity is started and the sheet
        // stays open for another try.
        assertTrue(ShadowToast.showedToast("订单已关闭"));
        assertNull(shadowOf(order).getNextStartedActivity());
        assertTrue(window.isShowing());

        sheet.findViewById(R.id.ll_dialog_pay_balance_payment).performClick();
        sheet.findViewById(R.id.tv_dialog_pay_immediate_payment).performClick();
        backend.await("Shop.PayY");
        // The balance request carries the P100 code returned by AddOrder. A result of "0" opens
        // PayFailActivity and closes the sheet.
        assertEquals("P100", backend.param("Shop.PayY", "code"));
        assertEquals(PayFailActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertFalse(window.isShowing());
    }

    @Test
    public void payingWithoutChoosingUsesTheOnlyMethodOffered() {
        backend.reply("Shop.PayZ", "{\"ret\":\"400\",\"msg\":\"订单已关闭\",\"data\":null}");
        ConfirmOrderActivity order = open("{" + ADDRESS + GROUP + "}");
        submit(order);
        backend.await("Shop.AddOrder");
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        sheet.findViewById(R.id.tv_dialog_pay_immediate_payment).performClick();
        // This waits for either pay request, because it cannot know in advance which one an
        // unchosen method will send; only ALIPAY is on, and PayZ must be the one sent.
        Backend.idleUntil(() -> backend.calls("Shop.PayZ").size() + backend.calls("Shop.PayY").size() > 0);
        Backend.settle();
        assertTrue(backend.calls("Shop.PayY").isEmpty());
        assertEquals("P100", backend.param("Shop.PayZ", "code"));
    }
}
