/*
 * Checks how FastJsonTo turns a backend reply into objects. With ret 200 it returns the data, or
 * the value under a key inside it. Any other ret shows msg as a toast and yields null, and 501
 * also logs the user out and sends them to the log-in screen. Text that is not JSON shows the
 * parse error. setUp logs a user in both in memory and in preferences, so the logout can be seen
 * in both places.
 */
package com.example.microcampus.http;

import android.app.Application;
import android.content.Intent;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.entity.MicroTopicEntity;
import com.example.microcampus.entity.OneStringEntity;
import com.example.microcampus.ui.activity.login.LoginActivity;
import com.example.microcampus.ui.activity.setting.AboutUsActivity;
import com.example.microcampus.ui.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.droidlover.basic.addialog.AdInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reply rule every screen reads its data through. */
@RunWith(RobolectricTestRunner.class)
public class FastJsonToTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SettingActivity below;
    private AboutUsActivity screen;

    @Before
    public void setUp() {
        Constants.IS_LOGIN = true;
        Constants.TOKEN = "tk";
        // Writing the same values to preferences lets ret501LogsTheUserOut check that the logout
        // clears the stored copies too.
        GetData.save(app, Constants.IS_LOGIN_KEY, true);
        GetData.save(app, Constants.TOKEN_KEY, "tk");
        // SettingActivity is built first so there is a screen under AboutUsActivity; the 501 test
        // expects both to finish.
        below = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    @Test
    public void ret200GivesTheDataOrTheKeyedValue() {
        assertEquals("success", FastJsonTo.StringToObject(screen, "{\"ret\":\"200\",\"msg\":\"\",\"data\":\"success\"}", String.class));
        // With a key, the value is read from data under that key, here ad_info, instead of from
        // data itself.
        AdInfo ad = FastJsonTo.StringToObject(screen, "{\"ret\":\"200\",\"data\":{\"ad_info\":{\"id\":\"4\"}}}", AdInfo.class, "ad_info");
        assertEquals("4", ad.getId());
        List<MicroTopicEntity> topics = FastJsonTo.StringToList(screen,
                "{\"ret\":\"200\",\"data\":{\"topicList\":[{\"id\":\"5\"},{\"id\":\"6\"}]}}", MicroTopicEntity.class, "topicList");
        assertEquals("6", topics.get(1).getId());
        // Without a key, data itself must be the array.
        List<OneStringEntity> list = FastJsonTo.StringToList(screen, "{\"ret\":\"200\",\"data\":[{\"info\":\"1\"}]}", OneStringEntity.class);
        assertEquals("1", list.get(0).getInfo());
        // A successful reply shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void anotherRetShowsTheMessageAndGivesNull() {
        // The data is present but ignored because ret is not 200.
        assertNull(FastJsonTo.StringToObject(screen, "{\"ret\":\"400\",\"msg\":\"参数错误\",\"data\":\"success\"}", String.class));

        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        // Any ret other than 200 and 501 leaves the session and the screen as they were.
        assertTrue(Constants.IS_LOGIN);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void ret501LogsTheUserOut() {
        // A 501 yields null even though a key is given, and its message is still toasted.
        assertNull(FastJsonTo.StringToList(screen, "{\"ret\":\"501\",\"msg\":\"登录已失效\",\"data\":null}", MicroTopicEntity.class, "topicList"));

        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        assertFalse(Constants.IS_LOGIN);
        assertEquals("", Constants.TOKEN);
        // The default passed to get differs from the expected value, so the assertion proves a
        // value was written rather than left missing.
        assertEquals(false, GetData.get(app, Constants.IS_LOGIN_KEY, true));
        assertEquals("", GetData.get(app, Constants.TOKEN_KEY, "tk"));
        assertTrue(screen.isFinishing());
        // Every open screen closes, not only the one that made the call.
        assertTrue(below.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void unparseableTextShowsTheParseError() {
        // A gateway error page is not JSON, so parsing fails and the app's own parse-error text is
        // shown.
        assertNull(FastJsonTo.StringToObject(screen, "<html>502 Bad Gateway</html>", OneStringEntity.class));

        assertEquals(app.getString(R.string.error_parse_data_error), ShadowToast.getTextOfLatestToast());
        // A parse failure does not log the user out.
        assertTrue(Constants.IS_LOGIN);
    }
}
