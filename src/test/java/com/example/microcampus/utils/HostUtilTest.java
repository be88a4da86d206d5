/*
 * Robolectric test that clears HostUtil's static Cur_Host and sends one request through HttpPost.
 * It then checks that the test backend got exactly that call and that HostUtil.getHost equals the
 * backend's host.
 */
package com.example.microcampus.utils;

import com.example.microcampus.api.LoginApiPresent;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.setting.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HostUtilTest {

    @Test
    public void theSavedHostOutlivesTheProcessAndCarriesTheRequests() throws Exception {
        Backend backend = Backend.start();
        try {
            // a new process: the host held in memory is gone, only the saved one is left
            Field current = HostUtil.class.getDeclaredField("Cur_Host");
            // The field is private, so setAccessible is needed to write it. The null target works
            // because the field is static.
            current.setAccessible(true);
            current.set(null, "");

            // Built only to supply the first argument of HttpPost.getStringData.
            AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
            // The callbacks are left empty because the outcome is read from the backend's record
            // of calls instead.
            HttpPost.getStringData(screen, LoginApiPresent.getSchoolListParams(), new SuccessLoadingListenter() {
                @Override
                public void before() {
                }

                @Override
                public void success(String response) {
                }

                @Override
                public void fail(String error) {
                }
            });
            // Blocks until the backend has seen the call, so the asserts below don't race the
            // request.
            backend.await("User.getSchoolData");

            assertEquals(1, backend.calls("User.getSchoolData").size());
            assertEquals(backend.host(), HostUtil.getHost());
        } finally {
            // Stopped in finally so a failed assert doesn't leave the server running.
            backend.stop();
        }
    }
}
