/*
 * Checks that a login saved to preferences comes back into the static Constants when App.onCreate
 * runs again. The user is parsed from a backend-style reply and saved with SaveUserInfo and
 * GetData. The fields are then wiped as in a fresh process, and onCreate must restore every one.
 */
package com.example.microcampus.config;

import com.example.microcampus.App;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.utils.SaveUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GetDataTest {

    @Test
    public void aSavedLoginIsBackWhenTheAppStartsAgain() {
        App app = (App) RuntimeEnvironment.getApplication();
        // StringToObject reads the data object of a ret 200 reply, so this is the user as the
        // login reply gives it.
        UserEntity user = FastJsonTo.StringToObject(app, "{\"ret\":\"200\",\"data\":{\"login_type\":1,\"user_info\":"
                + "{\"id\":\"7\",\"code\":\"20230001\",\"token\":\"tk\",\"school_id\":\"3\",\"nickname\":\"小张\"}}}", UserEntity.class);
        SaveUserInfo.save(app, user, "secret");
        GetData.save(app, Constants.LOGIN_INFO_KEY, "20230001");
        // Taken before the reset because PWD holds the encoded password, not the typed "secret".
        String savedPassword = Constants.PWD;

        // a new process starts with the defaults
        Constants.IS_LOGIN = false;
        Constants.TOKEN = Constants.USER_ID = Constants.USER_CODE = Constants.SCHOOL_ID = Constants.NICKNAME = "";
        Constants.PWD = Constants.LOGIN_INFO = "";
        Constants.IDENTITY = 0;
        // Running onCreate again is the restart: it must reload every field from what was saved.
        app.onCreate();

        assertTrue(Constants.IS_LOGIN);
        assertEquals("tk", Constants.TOKEN);
        assertEquals(1, Constants.IDENTITY);
        assertEquals("7", Constants.USER_ID);
        assertEquals("20230001", Constants.USER_CODE);
        assertEquals("3", Constants.SCHOOL_ID);
        assertEquals("小张", Constants.NICKNAME);
        assertEquals("20230001", Constants.LOGIN_INFO);
        assertEquals(savedPassword, Constants.PWD);
    }
}
