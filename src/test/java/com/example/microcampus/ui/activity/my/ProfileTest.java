/*
 * Robolectric tests that host MyFragment in a plain FragmentActivity and follow two paths from it.
 * In the first, the avatar opens the personal information screen, the nickname opens the edit
 * screen for result, and saving sends the new value to the backend; the test hands the result back
 * to the information screen and then pauses and resumes the host, so the fragment shows the new
 * name too. In the second, the background photo option asks for the camera permission; the test
 * grants it, delivers the permission result by hand, and checks that an image capture intent is
 * started.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        // The starting nickname; the information screen, the edit box and the reply queued below
        // all begin from this same value.
        Constants.NICKNAME = "小张";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void aChangedNicknameIsSentAndShownOnTheProfile() {
        // A bare FragmentActivity hosts the fragment; commitNow adds it at once, so its view
        // exists for the clicks that follow.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyFragment my = new MyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();
        my.getView().findViewById(R.id.iv_me_avatar).performClick();

        // Queued before the information screen is built, since it asks for the user's info during
        // setup.
        backend.ok("User.getSelfInfo", "{\"name\":\"张三\",\"nickname\":\"小张\"}");
        PersonalInformationActivity info = Robolectric.buildActivity(PersonalInformationActivity.class,
                shadowOf(host.get()).getNextStartedActivity()).setup().get();
        backend.await("User.getSelfInfo");
        TextView shown = info.findViewById(R.id.tv_personal_information_nickname);
        assertEquals("小张", shown.getText().toString());

        shown.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        // The edit screen is built from the for-result intent, and that intent is kept to route
        // the result back.
        NicknameActivity nickname = Robolectric.buildActivity(NicknameActivity.class, edit.intent).setup().get();
        EditText input = nickname.findViewById(R.id.et_nickname_input_nickname);
        assertEquals("小张", input.getText().toString());
        // A bare JSON string is the reply the save request receives.
        backend.ok("User.updateUserInfo", "\"success\"");
        input.setText("阿张");
        nickname.findViewById(R.id.tv_nickname_keep).performClick();
        backend.await("User.updateUserInfo");

        assertEquals("nickname", backend.param("User.updateUserInfo", "key"));
        assertEquals("阿张", backend.param("User.updateUserInfo", "value"));
        assertEquals("tk", backend.param("User.updateUserInfo", "token"));
        assertTrue(nickname.isFinishing());
        // Delivering the edit screen's result to the information screen is what updates the shown
        // nickname.
        shadowOf(info).receiveResult(edit.intent, shadowOf(nickname).getResultCode(), shadowOf(nickname).getResultIntent());
        assertEquals("阿张", shown.getText().toString());

        // Pausing and resuming the host makes the fragment show the new name, which is read back
        // from its own view.
        host.pause().resume();
        assertEquals("阿张", ((TextView) my.getView().findViewById(R.id.tv_me_name)).getText().toString());
    }

    @Test
    public void aBackgroundPhotoTakenAfterGrantingTheCameraOpensTheCamera() {
        // An activity registered for ACTION_IMAGE_CAPTURE, so the capture intent resolves to a
        // handler in the test's package manager.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyFragment my = new MyFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, my).commitNow();

        my.getView().findViewById(R.id.rl_me_top_bg).performClick();
        // The background tap opens a popup; its photograph option triggers the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_photo_photograph).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission request shows up as an activity started for result with the
        // request-permissions action, and this check also takes it off the started list.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(host.get()).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The result the system would send is delivered by hand, using the request's own code and
        // permissions, after the grant so the permission reads as held.
        host.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        // Settling lets any posted work run before the next started activity is read, which must
        // be the camera capture.
        Backend.settle();
        ShadowActivity.IntentForResult opened = shadowOf(host.get()).getNextStartedActivityForResult();
        assertNotNull("the camera did not open", opened);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, opened.intent.getAction());
    }
}
