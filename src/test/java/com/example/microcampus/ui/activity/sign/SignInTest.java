/*
 * Exercises the student sign-in path. SignListOneActivity loads the day's records from
 * SignIn.GetSignInData, and a row opens SignCourseActivity, whose sign button posts to
 * SignIn.addSignInData or reports to SignIn.errorSignIn. The device position is set through
 * LocationClient.setDeviceLocation, and server replies come from a Backend started per test;
 * tearDown resets both. Each test queues a reply before the action that sends the request, and
 * awaits the call before reading parameters or dialogs. The intent the list used to open the sign
 * screen is kept, so the sign screen's result can be handed back to the list.
 */
package com.example.microcampus.ui.activity.sign;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.support.Backend;

import org.altbeacon.beacon.service.BeaconService;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student signs in: the day's sign-ins load, a row opens the sign screen, the sign goes out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;
    /**
     * Current time in seconds, read once per test so the record's sign window runs from one hour
     * before to one hour after it.
     */
    private long now;
    /**
     * The intent the list started for the sign screen, reused in receiveResult so the list gets
     * its result under the same request.
     */
    private Intent opened;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Grants location and storage permissions up front and enables the GPS provider, so the
        // screens under test find location available.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Logged in as user 7 with identity 1; the token "tk" is expected back as a request
        // parameter when signing.
        Constants.TOKEN = "tk";
        Constants.USER_ID = "7";
        Constants.IDENTITY = 1;
        Constants.IS_LOGIN = true;
        now = System.currentTimeMillis() / 1000;
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        LocationClient.setDeviceLocation(null);
        backend.stop();
    }

    /**
     * One sign-in record with id 31, window now-3600 to now+3600, point 30.0, 120.0 and
     * check_radius 100; an empty signInDate leaves it unsigned, while a time string makes the
     * reloaded list show it as signed.
     */
    private String record(String signInDate) {
        return "{\"id\":\"31\",\"name\":\"高数\",\"sign_in_type\":0,\"activity_type\":0,\"is_my\":0,\"today\":1,"
                + "\"day\":\"2024-01-01\",\"user_name\":\"李老师\",\"sign_in_start\":\"" + (now - 3600) + "\",\"sign_in_end\":\""
                + (now + 3600) + "\",\"latitude\":30.0,\"longitude\":120.0,\"check_radius\":100,\"sign_in_date\":\"" + signInDate + "\"}";
    }

    /**
     * Sets the position the LocationClient reports; tearDown puts it back to null so no fix
     * carries into the next test.
     */
    private static void placeAt(double latitude, double longitude) {
        BDLocation location = new BDLocation();
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationClient.setDeviceLocation(location);
    }

    /** The list row (the RecyclerView's child) that shows the text, or the text view outside a list. */
    static View rowWithText(View view, String text) {
        // contentEquals compares the CharSequence itself, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    // When the match lies below this view and this view is a direct child of the
                    // RecyclerView, the whole row is returned instead of the inner text view;
                    // otherwise the match passes up unchanged, so outside a list the text view
                    // itself comes back.
                    return view.getParent() instanceof RecyclerView ? view : found;
                }
            }
        }
        return null;
    }

    /** The sign screen opened from the list's row, as the list opens it. */
    private SignCourseActivity openSignFromList(SignListOneActivity list) {
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        View row = rowWithText(rows, "高数");
        assertNotNull("the sign-in row is shown", row);
        // The row also shows the go_to_sign label, which confirms it is unsigned before it is
        // clicked.
        assertNotNull(rowWithText(row, list.getString(R.string.go_to_sign)));
        row.performClick();
        opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SignCourseActivity.class.getName(), opened.getComponent().getClassName());
        // Built from the very intent the list started, so the sign screen reads the record the row
        // carried.
        return Robolectric.buildActivity(SignCourseActivity.class, opened).setup().get();
    }

    private SignListOneActivity openList() {
        // Queued before the activity is built, since the first load is requested during setup and
        // must find the reply waiting.
        backend.ok("SignIn.GetSignInData", "{\"today\":{\"signInRecord\":[" + record("") + "]}}");
        SignListOneActivity list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        backend.await("SignIn.GetSignInData");
        return list;
    }

    @Test
    public void aStudentSignsInAtThePlaceAndTheListShowsItSigned() {
        SignListOneActivity list = openList();
        // The first load asks for page 1.
        assertEquals("1", backend.param("SignIn.GetSignInData", "page"));
        // 30.0003, 120.0003 lies about 44 m from the record's point (about 33 m north and 29 m
        // east at latitude 30), and the sign succeeds, so it is inside check_radius 100.
        placeAt(30.0003, 120.0003);
        SignCourseActivity sign = openSignFromList(list);
        assertEquals("高数", ((TextView) sign.findViewById(R.id.tv_course_sign_course)).getText().toString());

        // Both replies are queued before the click; getSignInUser gets an empty array so any
        // request for it completes.
        backend.ok("SignIn.addSignInData", "{\"sign_in_date\":\"" + now + "\",\"score\":2,\"ad\":[]}");
        backend.ok("SignIn.getSignInUser", "[]");
        sign.findViewById(R.id.tv_course_sign_sign).performClick();
        backend.await("SignIn.addSignInData");

        assertEquals("31", backend.param("SignIn.addSignInData", "id"));
        assertEquals("tk", backend.param("SignIn.addSignInData", "token"));
        assertEquals("0", backend.param("SignIn.addSignInData", "sign_in_type"));
        // The latitude sent is the record's 30.0, not the device's 30.0003.
        assertEquals("30.0", backend.param("SignIn.addSignInData", "latitude"));
        TextView earned = ShadowDialog.getLatestDialog().findViewById(R.id.iv_sign_success_integral);
        // Score 2 from the reply shows in the success dialog as the plus text, then 2, then the
        // integral text.
        assertEquals(sign.getString(R.string.plus) + 2 + sign.getString(R.string.integral), earned.getText().toString());
        assertEquals(102, shadowOf(sign).getResultCode());
        Intent result = shadowOf(sign).getResultIntent();
        SignEntity signed = (SignEntity) result.getSerializableExtra("signEntity");
        // The entity handed back carries the sign time as HH:mm, not the seconds value the server
        // returned.
        assertTrue(signed.getSign_in_date().matches("\\d\\d:\\d\\d"));

        backend.ok("SignIn.GetSignInData", "{\"today\":{\"signInRecord\":[" + record(signed.getSign_in_date()) + "]}}");
        // Counting calls first lets idleUntil wait for the reload caused by the returned result
        // instead of matching the initial load.
        int before = backend.calls("SignIn.GetSignInData").size();
        shadowOf(list).receiveResult(opened, 102, result);
        Backend.idleUntil(() -> backend.calls("SignIn.GetSignInData").size() > before);
        Backend.settle();
        RecyclerView rows = list.findViewById(R.id.xRecyclerView);
        // The reloaded row shows had_sign followed by that same HH:mm time.
        assertNotNull(rowWithText(rows, list.getString(R.string.had_sign) + signed.getSign_in_date()));
    }

    @Test
    public void noSignIsSentBeforeAFixOrOutsideTheRange() {
        SignListOneActivity list = openList();
        SignCourseActivity sign = openSignFromList(list);
        // With no position set, the click only shows the now_location toast and sends nothing.
        sign.findViewById(R.id.tv_course_sign_sign).performClick();
        assertEquals(sign.getString(R.string.now_location), ShadowToast.getTextOfLatestToast());

        // 30.01 is about 1.1 km north of the record's point, far outside its radius 100, so the
        // screen reports an address error instead of signing.
        placeAt(30.01, 120.0);
        // Opened again from the list after the move.
        sign = openSignFromList(list);
        backend.ok("SignIn.errorSignIn", "true");
        sign.findViewById(R.id.tv_course_sign_sign).performClick();
        backend.await("SignIn.errorSignIn");

        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg);
        assertEquals(sign.getString(R.string.sign_address_is_error), tip.getText().toString());
        // The error report sends a JSON info string holding the message and the device latitude,
        // with the record id as its own parameter.
        JSONObject info = JSON.parseObject(backend.param("SignIn.errorSignIn", "info"));
        assertEquals(sign.getString(R.string.sign_address_is_error), info.getString("msg"));
        assertEquals("30.01", info.getString("latitude"));
        assertEquals("31", backend.param("SignIn.errorSignIn", "id"));
        // No addSignInData call shows the out-of-range case never reached the sign request.
        assertTrue(backend.calls("SignIn.addSignInData").isEmpty());
    }

    @Test
    public void aRefusedSignShowsTheMessageAndIsReported() {
        SignListOneActivity list = openList();
        placeAt(30.0, 120.0);
        SignCourseActivity sign = openSignFromList(list);
        // reply queues a whole envelope, here ret 400 with a message; that message must reach both
        // the toast and the error report.
        backend.reply("SignIn.addSignInData", "{\"ret\":\"400\",\"msg\":\"签到已关闭\",\"data\":null}");
        backend.ok("SignIn.errorSignIn", "true");
        sign.findViewById(R.id.tv_course_sign_sign).performClick();
        backend.await("SignIn.addSignInData");
        backend.await("SignIn.errorSignIn");

        assertEquals("签到已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("签到已关闭", JSON.parseObject(backend.param("SignIn.errorSignIn", "info")).getString("msg"));
        // A refused sign leaves RESULT_CANCELED, so no success result goes back to the list.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sign).getResultCode());
    }

    @Test
    public void theListSendsWhereTheStudentIsAndScansBeacons() {
        placeAt(30.0, 120.0);
        // The library's own beacon service answers the list's bind.
        Context app = RuntimeEnvironment.getApplication();
        // Registered before openList builds the activity, so the service is in place when the list
        // binds.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(app, BeaconService.class),
                Robolectric.setupService(BeaconService.class).onBind(null));
        SignListOneActivity list = openList();
        // The refresh is answered with empty today and tomorrow lists; waiting for more than one
        // call separates it from the initial load.
        backend.ok("SignIn.GetSignInData", "{\"today\":{\"signInRecord\":[]},\"tomorrow\":{\"signInRecord\":[]}}");
        list.onRefresh();
        Backend.idleUntil(() -> backend.calls("SignIn.GetSignInData").size() > 1);
        // The refresh carries the position set by placeAt, sent as the strings 30.0 and 120.0.
        assertEquals("30.0", backend.param("SignIn.GetSignInData", "latitude"));
        assertEquals("120.0", backend.param("SignIn.GetSignInData", "longitude"));

        // The list asks for Bluetooth to be turned on; answering RESULT_OK runs its handling of
        // that request.
        Intent enable = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        shadowOf(list).receiveResult(enable, Activity.RESULT_OK, null);
    }
}
