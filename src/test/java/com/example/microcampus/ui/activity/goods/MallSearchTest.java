/*
 * Drives the mall search, classify and filter screens against a local Backend that answers named
 * API calls with canned JSON, then checks the parameters each request carried and the screens or
 * intents that follow. setUp grants permissions, starts the backend, resets the shared Constants
 * and registers a one-item Shop.Search reply, which a test may replace before it opens a screen.
 * The search helper types the words, fires the keyboard search action and calls Backend.settle
 * before the assertions run. tearDown stops the backend so the next test starts with a fresh one.
 */
package com.example.microcampus.ui.activity.goods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching the mall: results, opening one, and the saved search history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MallSearchTest {
    /**
     * Created in setUp, stopped in tearDown and shared by the helpers and every assertion on
     * request parameters.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Granted before any activity is built, so the screens start as if the user had already
        // allowed both permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // Constants is static state shared by all screens and tests, so each value is reset here;
        // the empty MALL_HISTORY keeps searches from an earlier test out of the history list.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        Constants.MALL_HISTORY = "";
        // Default reply with a single goods item whose id, 42, the first test expects to reach
        // GoodsDetailsActivity as the id extra.
        backend.ok("Shop.Search", "{\"list\":[{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\"}]}");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private MallSearchActivity open() {
        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached and can be clicked.
        return Robolectric.buildActivity(MallSearchActivity.class).setup().get();
    }

    private void search(MallSearchActivity screen, String words) {
        EditText field = screen.findViewById(R.id.search_content);
        field.setText(words);
        // IME_ACTION_SEARCH is the action the keyboard's search key sends, so this takes the same
        // path a user's search does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.settle();
    }

    @Test
    public void aSearchShowsTheGoodsOpensOneAndIsOfferedAgainLater() {
        MallSearchActivity screen = open();
        search(screen, "台灯");
        backend.await("Shop.Search");
        // A first search asks for page 1 with sort 0.
        assertEquals("台灯", backend.param("Shop.Search", "content"));
        assertEquals("1", backend.param("Shop.Search", "page"));
        assertEquals("0", backend.param("Shop.Search", "sort"));

        // Clicking the result row must start GoodsDetailsActivity with the reply's goods_id as a
        // string extra.
        OnScreen.row(screen.findViewById(R.id.rv_mall_search_goods), "台灯").performClick();
        Intent goods = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("42", goods.getStringExtra("id"));

        // A second screen shows the word saved by the first search in its history list, and
        // tapping it runs the search again.
        MallSearchActivity again = open();
        OnScreen.row(again.findViewById(R.id.rv_mall_search_history), "台灯").performClick();
        // The count reaches 2 with one call from the first screen and one from the history tap.
        Backend.idleUntil(() -> backend.calls("Shop.Search").size() == 2);
        assertEquals("台灯", backend.param("Shop.Search", "content"));
    }

    @Test
    public void anEmptySearchIsNotSentAndTheHistoryKeepsTheFiveLatest() {
        MallSearchActivity screen = open();
        // Whitespace counts as empty input, so no request is sent and a toast is shown instead.
        search(screen, "  ");
        assertTrue(backend.calls("Shop.Search").isEmpty());
        assertEquals("\u8bf7\u8f93\u5165\u68c0\u7d22\u5185\u5bb9", ShadowToast.getTextOfLatestToast());

        // With c searched twice, the history keeps each word once, newest first, and at most five:
        // after a b c d e f c it holds c f e d b, so a has dropped out and c has moved to the
        // front.
        for (String words : new String[]{"a", "b", "c", "d", "e", "f", "c"}) {
            search(screen, words);
        }
        // The history is stored as a JSON array string under MALL_HISTORY_KEY.
        assertEquals("[\"c\",\"f\",\"e\",\"d\",\"b\"]", GetData.get(screen, Constants.MALL_HISTORY_KEY, ""));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() {
        StringBuilder goods = new StringBuilder();
        // Thirty results fill the list, so a fling can reach its end and set off the request for
        // the next page.
        for (int i = 0; i < 30; i++) {
            goods.append(i == 0 ? "" : ",").append("{\"goods_id\":\"").append(i).append("\",\"goods_name\":\"台灯").append(i).append("\",\"goods_price\":\"59.00\"}");
        }
        backend.ok("Shop.Search", "{\"list\":[" + goods + "]}");
        MallSearchActivity screen = open();
        search(screen, "台灯");
        backend.await("Shop.Search");
        RecyclerView list = Views.laidOut((RecyclerView) screen.findViewById(R.id.rv_mall_search_goods));

        // the next page is asked for while the phone is offline
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network the next-page request never reaches the backend, so the call
        // count stays at 1 and the network toast is shown.
        shadowOf(network).setActiveNetworkInfo(null);
        list.fling(0, 20000);
        Backend.settle();
        assertEquals(screen.getString(R.string.error_please_check_network), ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.calls("Shop.Search").size());

        // After the network is restored, the list is scrolled back to the top so the next fling
        // reaches the end again; the page that failed must then be requested as page 2.
        shadowOf(network).setActiveNetworkInfo(online);
        list.scrollToPosition(0);
        Backend.settle();
        list.fling(0, 20000);
        Backend.idleUntil(() -> backend.calls("Shop.Search").size() == 2);
        assertEquals("2", backend.param("Shop.Search", "page"));
    }

    @Test
    public void theMallHomeOpensTheGoodsByCategory() {
        // Shop.Index answers the mall home. This Shop.Search reply also carries a cat tree, one
        // top category with one child, which the classify screen's filter popup lists.
        backend.ok("Shop.Index", "{\"goods_info\":[]}");
        backend.ok("Shop.Search", "{\"list\":[{\"goods_id\":\"42\",\"goods_name\":\"台灯\",\"goods_price\":\"59.00\"}],"
                + "\"cat\":[{\"cat_name\":\"文具\",\"next\":[{\"cat_id\":\"7\",\"cat_name\":\"笔\"}]}]}");
        MallHomeActivity mall = Robolectric.buildActivity(MallHomeActivity.class).setup().get();
        backend.await("Shop.Index");
        // The category entry is found by its label; it must start MallClassifyActivity.
        Views.tap(Views.withText(mall.getWindow().getDecorView(), "分类"));
        Intent opened = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallClassifyActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the home screen started, so the extras are the ones the app itself
        // sends; the request that follows carries type 1.
        MallClassifyActivity classify = Robolectric.buildActivity(MallClassifyActivity.class, opened).setup().get();
        backend.await("Shop.Search");
        assertEquals("1", backend.param("Shop.Search", "type"));
        assertTrue(OnScreen.row(classify.getWindow().getDecorView(), "台灯") != null);
        // rl_mall_screen opens a popup window whose content lists the top category names.
        classify.findViewById(R.id.rl_mall_screen).performClick();
        assertTrue(Views.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "文具") != null);
    }

    @Test
    public void aMinimumPriceAloneFiltersTheGoods() {
        MallClassifyActivity classify = Robolectric.buildActivity(MallClassifyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MallClassifyActivity.class).putExtra("type", "1")).setup().get();
        backend.await("Shop.Search");
        classify.findViewById(R.id.rl_mall_screen).performClick();
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.edt_screen_min)).setText("50");
        filter.findViewById(R.id.tv_filter_ensure).performClick();
        Backend.idleUntil(() -> backend.calls("Shop.Search").size() == 2);

        assertEquals("50", backend.param("Shop.Search", "min"));
        assertEquals("0", backend.param("Shop.Search", "max"));
    }
}
