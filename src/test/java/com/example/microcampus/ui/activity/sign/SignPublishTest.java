/*
 * Exercises the screens a publisher uses for sign-ins: opening the fixed-point publish form from
 * the sign list, choosing people, sending the publish request, closing a face-to-face sign-in, and
 * choosing a place on the address screen. All tests share one Backend, started in setUp and
 * stopped in tearDown; a test stubs a method's reply, acts on views, then awaits the call and
 * reads its parameters. openAndFillIn and then choosePeople build the form in that order. The list
 * and opened fields keep the list screen and its intent so the publish result can be fed back.
 * Place tests set a device location and geocoder entries and reset them in finally.
 */
package com.example.microcampus.ui.activity.sign;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.ui.activity.hierarchy.HieraryShowActivity;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.utils.BaseTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A teacher publishes a fixed-point sign-in from the sign list. */
@RunWith(RobolectricTestRunner.class)
public class SignPublishTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granting these permissions and enabling GPS puts the screens in the state of a device
        // that already allows location and storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A logged-in session with user id "9" and identity 2 is placed in the static Constants
        // before any screen is built.
        Constants.TOKEN = "tk";
        Constants.USER_ID = "9";
        Constants.IDENTITY = 2;
        Constants.IS_LOGIN = true;
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens a picker and confirms what it shows. */
    private void pick(SignPublishPointActivity publish, int field) {
        publish.findViewById(field).performClick();
        // The picker shows as a popup window. Tapping its complete button accepts the value it
        // currently shows, and idling lets that value reach the form.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        picker.findViewById(R.id.tv_main_wheel_complete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Set by openAndFillIn so a test can later hand the publish result back to the list screen,
     * with opened as the request intent.
     */
    private SignListOneActivity list;
    private Intent opened;
    /**
     * The chosen people, in the JSON form the hierarchy screen hands back; publish must send it
     * unchanged as userArrayStr.
     */
    private static final String CHOSEN = "[{\"id\":\"5\",\"name\":\"张三\",\"sel_level\":\"3\"}]";

    /** The publish screen opened from the sign list, filled in up to the people to sign. */
    private SignPublishPointActivity openAndFillIn() {
        // The list loads with no records. The reply is stubbed before the activity is built
        // because setup already makes the request.
        backend.ok("SignIn.GetSignInData", "{\"today\":{\"signInRecord\":[]}}");
        list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        backend.await("SignIn.GetSignInData");
        list.findViewById(R.id.rl_sign_list_bottom_point).performClick();
        opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SignPublishPointActivity.class.getName(), opened.getComponent().getClassName());
        SignPublishPointActivity publish = Robolectric.buildActivity(SignPublishPointActivity.class, opened).setup().get();

        ((EditText) publish.findViewById(R.id.et_sign_publish_title)).setText("班会");
        pick(publish, R.id.tv_sign_publish_type);
        pick(publish, R.id.tv_sign_publish_date);
        pick(publish, R.id.tv_sign_publish_time);
        ((EditText) publish.findViewById(R.id.edt_publish_sign_in_radius)).setText("50");
        publish.findViewById(R.id.rl_sign_publish_address).performClick();
        Intent address = shadowOf(publish).getNextStartedActivity();
        assertEquals(SignCheckAddressActivity.class.getName(), address.getComponent().getClassName());
        // The address screen's result is delivered directly, without running that screen: latitude
        // 30.5, longitude 120.5 and a place name. The publish assertions expect these same values
        // later.
        shadowOf(publish).receiveResult(address, SignPublishPointActivity.RESULT_CODE,
                new Intent().putExtra("latitude", 30.5).putExtra("longitude", 120.5).putExtra("address", "一号教学楼"));
        return publish;
    }

    private void choosePeople(SignPublishPointActivity publish) {
        // The add-people tap calls SelLevel.GetInitData, and its reply is awaited before the
        // started chooser intent is read.
        backend.ok("SelLevel.GetInitData", "{\"isTopLevel\":false,\"location\":\"一班\"}");
        RecyclerView people = publish.findViewById(R.id.recyclerView_sign_publish_add_people);
        people.findViewById(R.id.iv_add_people).performClick();
        backend.await("SelLevel.GetInitData");
        Intent choose = shadowOf(publish).getNextStartedActivity();
        shadowOf(publish).receiveResult(choose, SignPublishPointActivity.HIERARCHY_RESULT_CODE, new Intent().putExtra("json_string", CHOSEN));
    }

    @Test
    public void aTeacherPublishesAFixedPointSignInAndTheListReloads() {
        SignPublishPointActivity publish = openAndFillIn();
        TextView publishButton = publish.findViewById(R.id.tv_toolbar_right);
        publishButton.performClick();
        // With no people chosen, publishing shows a toast and sends nothing to the backend.
        assertEquals(publish.getString(R.string.select_sign_people), ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("SignIn.addActivitySignIn").isEmpty());

        choosePeople(publish);
        backend.ok("SignIn.addActivitySignIn", "\"a1b2\"");
        publishButton.performClick();
        backend.await("SignIn.addActivitySignIn");

        // The expected times are rebuilt from the texts the pickers left. The time text splits on
        // "-" into start and end, and each part is joined to the day derived from the date before
        // dataToString converts it. The test therefore holds for whatever date and time the
        // pickers defaulted to.
        String date = ((TextView) publish.findViewById(R.id.tv_sign_publish_date)).getText().toString();
        String[] window = ((TextView) publish.findViewById(R.id.tv_sign_publish_time)).getText().toString().split("-");
        String day = BaseTools.GetSStoDate(BaseTools.dataToString(date));
        assertEquals("班会", backend.param("SignIn.addActivitySignIn", "name"));
        assertEquals("0", backend.param("SignIn.addActivitySignIn", "check_type"));
        assertEquals(BaseTools.dataToString(date), backend.param("SignIn.addActivitySignIn", "start_date"));
        assertEquals(BaseTools.dataToString(day + " " + window[0]), backend.param("SignIn.addActivitySignIn", "sign_in_start"));
        assertEquals(BaseTools.dataToString(day + " " + window[1]), backend.param("SignIn.addActivitySignIn", "sign_in_end"));
        assertEquals("一号教学楼", backend.param("SignIn.addActivitySignIn", "address"));
        // Coordinates are sent as strings, matching the 30.5 and 120.5 from the address result.
        assertEquals("30.5", backend.param("SignIn.addActivitySignIn", "latitude"));
        assertEquals("120.5", backend.param("SignIn.addActivitySignIn", "longitude"));
        assertEquals("50", backend.param("SignIn.addActivitySignIn", "range"));
        assertEquals(CHOSEN, backend.param("SignIn.addActivitySignIn", "userArrayStr"));
        assertEquals(SignListOneActivity.RESULTCODE_PUBLISH, shadowOf(publish).getResultCode());
        assertTrue(publish.isFinishing());

        // Feeding the publish result back to the list makes it request SignIn.GetSignInData a
        // second time, and idleUntil waits for that second call.
        shadowOf(list).receiveResult(opened, shadowOf(publish).getResultCode(), shadowOf(publish).getResultIntent());
        Backend.idleUntil(() -> backend.calls("SignIn.GetSignInData").size() == 2);
    }

    @Test
    public void aRefusedPublishShowsTheMessageAndStays() {
        SignPublishPointActivity publish = openAndFillIn();
        choosePeople(publish);
        // Unlike ok, reply gives the full response body: here ret 400 with a message and null
        // data.
        backend.reply("SignIn.addActivitySignIn", "{\"ret\":\"400\",\"msg\":\"该时段已有签到\",\"data\":null}");
        publish.findViewById(R.id.tv_toolbar_right).performClick();
        backend.await("SignIn.addActivitySignIn");

        assertTrue(ShadowToast.showedToast("该时段已有签到"));
        assertFalse(publish.isFinishing());
        // No result is set, so the caller gets RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(publish).getResultCode());
    }

    @Test
    public void thePublisherClosesAFaceToFaceSignInAfterTwoConfirmations() {
        // Seconds since the epoch. The record's window runs from now to now + 600, which is ten
        // minutes, so the sign-in is open while the list shows it.
        long now = System.currentTimeMillis() / 1000;
        backend.ok("SignIn.GetSignInData", "{\"today\":{\"signInRecord\":[{\"id\":\"44\",\"name\":\"班会\",\"sign_in_type\":1,"
                + "\"activity_type\":1,\"is_my\":1,\"sign_in_num\":16,\"day\":\"2024-01-01\",\"sign_in_start\":\"" + now
                + "\",\"sign_in_end\":\"" + (now + 600) + "\",\"latitude\":30.0,\"longitude\":120.0}]}}");
        list = Robolectric.buildActivity(SignListOneActivity.class).setup().get();
        backend.await("SignIn.GetSignInData");
        // The row is found by its signed-in count text, which is built from the had_sign_ string
        // with "16".
        SignInTest.rowWithText(list.findViewById(R.id.xRecyclerView), list.getString(R.string.had_sign_, "16")).performClick();
        opened = shadowOf(list).getNextStartedActivity();
        assertEquals(SignFaceToFaceActivity.class.getName(), opened.getComponent().getClassName());
        SignFaceToFaceActivity face = Robolectric.buildActivity(SignFaceToFaceActivity.class, opened).setup().get();

        TextView close = face.findViewById(R.id.tv_face_to_face_sign_sign);
        assertEquals(face.getString(R.string.close_sign), close.getText().toString());
        // Closing takes two dialogs. The first ensure opens a second warning, and only that
        // dialog's ensure sends SignIn.closeSignIn, as the empty call list just before it shows.
        close.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        Dialog second = ShadowDialog.getLatestDialog();
        assertEquals(face.getString(R.string.close_sign_cantnot_sign), ((TextView) second.findViewById(R.id.txt_msg)).getText().toString());
        assertTrue(backend.calls("SignIn.closeSignIn").isEmpty());
        backend.ok("SignIn.closeSignIn", "true");
        second.findViewById(R.id.btn_ensure).performClick();
        backend.await("SignIn.closeSignIn");

        // The close request carries record id 44, and the screen returns result 102 with the
        // entity marked closed (is_close 1).
        assertEquals("44", backend.param("SignIn.closeSignIn", "id"));
        assertEquals(102, shadowOf(face).getResultCode());
        assertEquals(1, ((SignEntity) shadowOf(face).getResultIntent().getSerializableExtra("signEntity")).getIs_close());
        assertTrue(face.isFinishing());
    }

    @Test
    public void theTappedPlaceIsTheOneChosen() {
        BDLocation here = new BDLocation();
        here.setLatitude(30.5);
        here.setLongitude(120.5);
        // The place screen reads the static device location and geocoder entries, so they are
        // reset in finally and later tests start without them.
        LocationClient.setDeviceLocation(here);
        PoiInfo library = new PoiInfo();
        library.name = "图书馆";
        library.address = "学府路";
        library.location = new LatLng(30.501, 120.501);
        // The geocoder answer for 30.5, 120.5 has an address, a name and one nearby place: the
        // library at 30.501, 120.501.
        GeoCoder.addAddress(new LatLng(30.5, 120.5), "学府路", "一号教学楼", new ArrayList<>(Collections.singletonList(library)));
        try {
            SignCheckAddressActivity place = Robolectric.buildActivity(SignCheckAddressActivity.class).setup().get();
            // The list fills only after the location and geocoder answers arrive, so the test
            // waits until the library row shows.
            Backend.idleUntil(() -> Views.withText(place.findViewById(R.id.recyclerView_sign_address), "图书馆") != null);
            Views.tap(Views.withText(place.findViewById(R.id.recyclerView_sign_address), "图书馆"));
            place.findViewById(R.id.tv_toolbar_right).performClick();

            // The returned address joins the place's address and name: 学府路 followed by 图书馆.
            assertEquals("学府路图书馆", shadowOf(place).getResultIntent().getStringExtra("address"));
            assertEquals(30.501, shadowOf(place).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        } finally {
            LocationClient.setDeviceLocation(null);
            GeoCoder.clearAddresses();
        }
    }

    /**
     * On a device a result set after finish() never reaches the caller, which Robolectric does not
     * mimic; this notes whether the screen was already finishing when it set its result.
     */
    public static class PeopleShown extends HieraryShowActivity {
        boolean finishingAtResult;

        @Override
        protected void readyGoBackResult(int resultCode, Bundle bundle) {
            // Read before calling super, so it captures whether finish had been called at the
            // moment the result is set.
            finishingAtResult = isFinishing();
            super.readyGoBackResult(resultCode, bundle);
        }
    }

    @Test
    public void theBackKeyOnThePeopleShownHandsThemBack() {
        PeopleShown shown = Robolectric.buildActivity(PeopleShown.class, new Intent().putExtra("json_string", CHOSEN)).setup().get();
        // A false finishingAtResult below shows that readyGoBackResult ran before finish was
        // called.
        shown.onBackPressed();

        assertFalse(shown.finishingAtResult);
        assertEquals(SignPublishPointActivity.HIERARCHY_RESULT_CODE, shadowOf(shown).getResultCode());
        // The person from CHOSEN comes back in the json_string extra.
        assertTrue(shadowOf(shown).getResultIntent().getStringExtra("json_string").contains("张三"));
        assertTrue(shown.isFinishing());
    }

    @Test
    public void aPlaceTheGeocoderCannotDescribeIsNotReturned() {
        BDLocation here = new BDLocation();
        here.setLatitude(30.5);
        here.setLongitude(120.5);
        LocationClient.setDeviceLocation(here);
        try {
            SignCheckAddressActivity place = Robolectric.buildActivity(SignCheckAddressActivity.class).setup().get();
            // No geocoder entry is registered, so the current location has no address. Confirming
            // then leaves the screen open with the now_location toast.
            Backend.settle();
            place.findViewById(R.id.tv_toolbar_right).performClick();

            assertFalse(place.isFinishing());
            assertEquals(place.getString(R.string.now_location), ShadowToast.getTextOfLatestToast());
        } finally {
            LocationClient.setDeviceLocation(null);
        }
    }
}
