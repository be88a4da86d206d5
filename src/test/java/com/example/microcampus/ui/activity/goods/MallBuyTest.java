/*
 * Walks the mall's buying flows end to end under Robolectric on a 2000dp-tall screen: goods page,
 * cart, order confirmation and the pay window. Each screen is built from the intent the one before
 * it started. setUp turns on Alipay alone among the pay flags and primes the two calls that a
 * goods page makes; each test then primes the rest before the step that needs it. payWithAlipay
 * drives the pay window and returns whatever result screen the order starts. PayTask's result
 * status is static, so tearDown puts it back after each test.
 */
package com.example.microcampus.ui.activity.goods;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.OnScreen;
import com.example.microcampus.ui.activity.order.ConfirmOrderActivity;
import com.example.microcampus.ui.activity.order.PayFailActivity;
import com.example.microcampus.ui.activity.order.PaySuccessActivity;
import com.example.microcampus.ui.activity.order.ShopCarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying: the mall, a goods page, the cart, the order, and paying with Alipay. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MallBuyTest {
    /**
     * One lamp entry with goods_num 2, reused in the mall, cart and pre-order replies so the same
     * item flows through every screen.
     */
    private static final String LAMP = "{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\",\"goods_num\":2}";
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.BALANCEPAY = 0;
        Constants.WECHATPAY = 0;
        // Only the Alipay flag is 1; the pay window's Alipay entry is the one the tests tap.
        Constants.ALIPAY = 1;
        // The goods page calls both of these, so they are primed for every test and each test only
        // adds GetInfo and what follows.
        backend.ok("Shop.GetGoodsDetails", "[]").ok("Shop.GetGoodsComments", "{}");
    }

    @After
    public void tearDown() {
        // Reset to 6001 because the group test sets 9000; the cart test relies on 6001 to end at
        // PayFailActivity.
        PayTask.setResultStatus("6001");
        backend.stop();
    }

    private GoodsDetailsActivity openGoods(Intent intent) {
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // Waits for the detail call, so the page has loaded before a test reads or taps it.
        backend.await("Shop.GetGoodsDetails");
        return goods;
    }

    /** Chooses Alipay in the pay window showing this sum and pays; returns the screen the app opens. */
    private Intent payWithAlipay(ConfirmOrderActivity order, String sum) {
        // The pay sheet is a PopupWindow, found as the application's latest one, and it must be
        // showing.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View sheet = window.getContentView();
        // The total must match before paying; in the cart test, 118 for the goods plus a
        // shipping_fee of 5 gives ￥123.00.
        assertEquals(sum, ((TextView) sheet.findViewById(R.id.tv_dialog_pay_total)).getText().toString());
        sheet.findViewById(R.id.ll_dialog_pay_alipay_pay).performClick();
        // Alipay is chosen first, then the pay tap makes the PayZ call with the order's pay code.
        sheet.findViewById(R.id.tv_dialog_pay_immediate_payment).performClick();
        backend.await("Shop.PayZ");
        // The result screen starts only after the pay call returns, so this waits for an intent.
        // Peek leaves it queued for the get below.
        Backend.idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        return shadowOf(order).getNextStartedActivity();
    }

    @Test
    public void buyingThroughTheCartEndsUnpaidWhenAlipayIsNotPaid() {
        // Replies for the whole cart path, primed up front in the order the screens call them.
        backend.ok("Shop.Index", "{\"goods_info\":[{\"goods_id\":\"41\",\"goods_name\":\"笔记本\",\"goods_price\":\"9.90\"}," + LAMP + "]}")
                .ok("Shop.GetInfo", "{\"info\":{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\",\"store\":5}}")
                .ok("Shop.UpdCartGoods", "\"1\"")
                .ok("Shop.GetCartList", "[{\"id\":\"s1\",\"name\":\"文具店\",\"list\":[" + LAMP + "]}]")
                .ok("Shop.GetPreOrder", "{\"address\":[{\"id\":\"a9\",\"consignee\":\"张三\",\"mobile\":\"13800000000\",\"province\":\"广东\",\"city\":\"广州\",\"district\":\"天河\",\"address\":\"一路1号\"}],"
                        + "\"info\":[{\"id\":\"s1\",\"is_shipping\":\"2\",\"shipping_fee\":\"5\",\"goods_amount\":118,\"list\":[" + LAMP + "]}]}")
                .ok("Shop.AddOrder", "{\"pay_code\":\"P100\"}")
                .ok("Shop.PayZ", "\"alipay-order\"");

        MallHomeActivity mall = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        backend.await("Shop.Index");
        // Taps the lamp row in the mall list; the goods page then asks GetInfo for gid 42.
        OnScreen.row(mall.getWindow().getDecorView(), "台灯").performClick();
        GoodsDetailsActivity goods = openGoods(shadowOf(mall).getNextStartedActivity());
        assertEquals("42", backend.param("Shop.GetInfo", "gid"));
        assertEquals("台灯", ((TextView) goods.findViewById(R.id.tv_goods_info_top_title)).getText().toString());

        // One tap of plus takes the quantity to 2, which is sent as num.
        goods.findViewById(R.id.tv_goods_info_top_plus).performClick();
        // For normal goods, buy first calls UpdCartGoods and then opens the cart screen.
        goods.findViewById(R.id.tv_good_detail_bottom_buy).performClick();
        backend.await("Shop.UpdCartGoods");
        assertEquals("42", backend.param("Shop.UpdCartGoods", "gid"));
        assertEquals("2", backend.param("Shop.UpdCartGoods", "num"));

        Intent toCart = shadowOf(goods).getNextStartedActivity();
        assertEquals(ShopCarActivity.class.getName(), toCart.getComponent().getClassName());
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class, toCart).setup().get();
        backend.await("Shop.GetCartList");
        // Checking the cart's selector and settling updates the total: 2 lamps at 59.00 make
        // ￥118.00.
        cart.findViewById(R.id.shopping_car_rb).performClick();
        Backend.settle();
        assertEquals("￥118.00", ((TextView) cart.findViewById(R.id.shop_car_transportation_cost)).getText().toString());
        cart.findViewById(R.id.shop_car_goto_buy).performClick();

        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(cart).getNextStartedActivity()).setup().get();
        backend.await("Shop.GetPreOrder");
        // The pre-order asks for the selected goods id, 42, in info.
        assertEquals("42", backend.param("Shop.GetPreOrder", "info"));
        order.findViewById(R.id.tv_confirm_order_submit).performClick();
        backend.await("Shop.AddOrder");
        // The order goes out as JSON in info: the address id a9, and one data entry per shop with
        // goods 42 and ship 2, which matches the shop's is_shipping.
        JSONObject sent = JSONObject.parseObject(backend.param("Shop.AddOrder", "info"));
        assertEquals("a9", sent.getString("address"));
        assertEquals("42", sent.getJSONArray("data").getJSONObject(0).getString("goods"));
        assertEquals(2, sent.getJSONArray("data").getJSONObject(0).getIntValue("ship"));

        // 118 for the goods plus a shipping_fee of 5 gives the ￥123.00 shown in the pay sheet.
        Intent outcome = payWithAlipay(order, "￥123.00");
        assertEquals("P100", backend.param("Shop.PayZ", "code"));
        assertEquals(PayFailActivity.class.getName(), outcome.getComponent().getClassName());
        // The failure screen is the only activity started; the queue is empty after it was taken.
        assertNull(shadowOf(order).getNextStartedActivity());
        PayFailActivity fail = Robolectric.buildActivity(PayFailActivity.class, outcome).setup().get();
        assertEquals(fail.getString(R.string.pay_fail), ((TextView) fail.findViewById(R.id.toolbar_title)).getText().toString());
        // No PayScore call is made when payment fails.
        assertTrue(backend.calls("Shop.PayScore").isEmpty());
    }

    @Test
    public void groupGoodsAreOrderedWithoutTheCartAndAPaidAlipayShowsSuccess() {
        // prom_type 2 makes these group goods: the cart button is hidden, and buy goes straight to
        // GetGrouponPreOrder.
        backend.ok("Shop.GetInfo", "{\"info\":{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\",\"store\":5,\"prom_type\":\"2\"}}")
                .ok("Shop.GetGrouponPreOrder", "{\"address\":[{\"id\":\"a9\",\"consignee\":\"张三\"}],\"info\":[{\"id\":\"s1\",\"is_shipping\":\"2\",\"shipping_fee\":\"0\",\"goods_amount\":59,\"list\":[" + LAMP + "]}]}")
                .ok("Shop.AddGroupOrder", "{\"pay_code\":\"P200\"}")
                .ok("Shop.PayZ", "\"alipay-order\"")
                .ok("Shop.PayScore", "{\"score\":\"15\"}");
        GoodsDetailsActivity goods = openGoods(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "42"));
        assertEquals(View.GONE, goods.findViewById(R.id.tv_good_detail_bottom_shop_cart).getVisibility());
        goods.findViewById(R.id.tv_good_detail_bottom_buy).performClick();
        backend.await("Shop.GetGrouponPreOrder");
        assertEquals("42", backend.param("Shop.GetGrouponPreOrder", "gid"));

        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(goods).getNextStartedActivity()).setup().get();
        Backend.settle();
        // Group goods skip the normal pre-order call.
        assertTrue(backend.calls("Shop.GetPreOrder").isEmpty());
        order.findViewById(R.id.tv_confirm_order_submit).performClick();
        backend.await("Shop.AddGroupOrder");
        JSONObject sent = JSONObject.parseObject(backend.param("Shop.AddGroupOrder", "info"));
        // Group orders are sent with num 1, not the lamp's goods_num of 2, and the normal AddOrder
        // call is never made.
        assertEquals("1", sent.getJSONArray("data").getJSONObject(0).getString("num"));
        assertTrue(backend.calls("Shop.AddOrder").isEmpty());

        // With 9000 as the result status, the order opens PaySuccessActivity instead of the
        // failure screen.
        PayTask.setResultStatus("9000");
        Intent outcome = payWithAlipay(order, "￥59.00");
        assertEquals(PaySuccessActivity.class.getName(), outcome.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, outcome).setup().get();
        // The success screen calls PayScore with the order's pay code and shows the score from its
        // reply, 15.
        backend.await("Shop.PayScore");
        assertEquals("P200", backend.param("Shop.PayScore", "code"));
        assertEquals("支付宝支付", ((TextView) success.findViewById(R.id.tv_pay_success_payment_method)).getText().toString());
        assertEquals("恭喜你获得15积分!", ((TextView) success.findViewById(R.id.tv_pay_success_integral)).getText().toString());
    }

    @Test
    public void minusAndPlusWaitForAQuantityAfterItIsCleared() {
        backend.ok("Shop.GetInfo", "{\"info\":{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\",\"store\":5}}");
        GoodsDetailsActivity goods = openGoods(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("id", "42"));
        TextView quantity = goods.findViewById(R.id.tv_goods_info_top_goods_num);
        // An empty quantity: minus and plus both leave it empty, and once it holds 3 again, minus
        // gives 2.
        quantity.setText("");

        goods.findViewById(R.id.tv_goods_info_top_minus).performClick();
        goods.findViewById(R.id.tv_goods_info_top_plus).performClick();
        assertEquals("", quantity.getText().toString());

        quantity.setText("3");
        goods.findViewById(R.id.tv_goods_info_top_minus).performClick();
        assertEquals("2", quantity.getText().toString());
    }
}
