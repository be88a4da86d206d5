/*
 * Drives the cart screen against a scripted backend whose cart list holds two shops with one goods
 * each. The test first checks that nothing is totalled or settled until a goods is ticked. It then
 * ticks one goods and checks that the total prices only that line and that settling hands only its
 * id to the order confirmation. Finally it checks that edit mode's delete sends that same id and
 * that the list is then reloaded.
 */
package com.example.microcampus.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The cart: what is checked is what is totalled, settled and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopCarTest {
    /**
     * Scripted backend, started fresh for each test and stopped in tearDown; a stub must be
     * registered before the screen that calls it is built.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Grants the phone-state and storage permissions before any screen starts, so no runtime
        // permission check stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // The token and identity are static globals that the screens read when they build
        // requests, so they are set before the activity exists.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void onlyCheckedGoodsAreTotalledSettledAndDeleted() {
        // Both stubs are chained in before the activity starts: the list is requested on setup and
        // the delete comes later in the test.
        backend.ok("Shop.GetCartList", "[{\"id\":\"s1\",\"name\":\"文具店\",\"list\":[{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\",\"goods_num\":2}]},"
                + "{\"id\":\"s2\",\"name\":\"书店\",\"list\":[{\"goods_id\":\"41\",\"goods_name\":\"笔记本\",\"goods_price\":\"9.90\",\"goods_num\":3}]}]")
                .ok("Shop.DelCartGoods", "\"1\"");
        ShopCarActivity cart = Robolectric.buildActivity(ShopCarActivity.class).setup().get();
        backend.await("Shop.GetCartList");
        TextView sum = cart.findViewById(R.id.shop_car_transportation_cost);
        // No goods is checked yet, so the total is zero even though the cart holds two lines.
        assertEquals("￥0.00", sum.getText().toString());

        // Settling with nothing checked must toast and start no screen.
        cart.findViewById(R.id.shop_car_goto_buy).performClick();
        Backend.settle();
        assertEquals("请选择要结算的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());

        OnScreen.row(cart.getWindow().getDecorView(), "笔记本").findViewById(R.id.shop_car_goods_cb).performClick();
        // Only the 笔记本 line counts: 9.90 × 3 = 29.70, and the unchecked 59.00 × 2 line is left
        // out.
        assertEquals("￥29.70", sum.getText().toString());
        // Select-all stays off, because only one of the two goods is checked.
        assertFalse(cart.findViewById(R.id.shopping_car_rb).isSelected());
        cart.findViewById(R.id.shop_car_goto_buy).performClick();
        Backend.settle();
        Intent settle = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), settle.getComponent().getClassName());
        // The confirmation receives the checked line's goods_id, not the shop id.
        assertEquals("41", settle.getStringExtra("id"));

        // The toolbar's right button switches edit mode, which turns the bottom button into
        // delete.
        cart.findViewById(R.id.tv_toolbar_right).performClick();
        TextView bottom = cart.findViewById(R.id.shop_car_goto_buy);
        assertEquals(cart.getString(R.string.delete), bottom.getText().toString());
        bottom.performClick();
        backend.await("Shop.DelCartGoods");
        assertEquals("41", backend.param("Shop.DelCartGoods", "item"));
        // A second list request proves the cart reloads after the delete.
        Backend.idleUntil(() -> backend.calls("Shop.GetCartList").size() == 2);
    }
}
