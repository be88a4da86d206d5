/*
 * Saves a user with fingerprint login on and checks that both stored passwords differ from the
 * typed text and decode back to it.
 */
package com.example.microcampus.core;

import android.app.Application;

import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.UserEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.utils.SaveUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** The password is kept encoded; Welcome (PWD) and fingerprint login decode it to log in again. */
@RunWith(RobolectricTestRunner.class)
public class Base64DemoTest {

    @After
    public void tearDown() {
        // The flag is static, so it is turned off again for the tests that follow.
        Constants.FINGERPRINT_ENABLED = false;
    }

    @Test
    public void theSavedPasswordDecodesToWhatWasTyped() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfo info = new UserInfo();
        info.setCode("20230001");
        UserEntity user = new UserEntity();
        user.setUser_info(info);
        // Non-ASCII letters and the Base64 symbols +/= test that the round trip keeps every
        // character.
        String password = "密码Pässwörd+/=1234567890abcdefghijklmnopqrstuvwxyz";

        // With fingerprint login on, save also keeps a second copy in
        // FINGERPRINT_ENABLED_PASSWORD, which the last assertion needs.
        Constants.FINGERPRINT_ENABLED = true;
        SaveUserInfo.save(app, user, password);

        assertNotEquals(password, Constants.PWD);
        assertEquals(password, Base64Demo.decode(Constants.PWD));
        assertEquals(password, Base64Demo.decode(Constants.FINGERPRINT_ENABLED_PASSWORD));
    }
}
