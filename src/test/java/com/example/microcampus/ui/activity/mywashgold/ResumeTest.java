/*
 * Drives the resume screens under Robolectric against a Backend stub. Each test opens
 * ResumeDetailsActivity and follows the intents it starts for a result into the edit, phone and
 * work-history screens, building each one through open. It then hands each child's result code and
 * result intent back to the parent with receiveResult, which stands in for the round trip Android
 * would make. Constants.TOKEN and Constants.IDENTITY are static and shared by every screen, and
 * the replies for GetResume and GetResumeSelect are registered in setUp, before any activity
 * exists.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResumeTest {
    private Backend backend;
    /**
     * Every controller built through open is kept here, in start order, so tearDown can take each
     * one through pause, stop and destroy even when a test stops at a failed assertion.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        backend = Backend.start();
        // These are static fields, so their values outlive a test; each setUp sets them again. The
        // first test checks that "tk" is the token sent with both GetResume and EditResumeInfo.
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
        // The mobile 13900002222 in this reply is what the edit screen shows at first. It is also
        // what EditResumeInfo still sends when the phone change was never confirmed, as
        // aWrongCodeOrARefusedSaveKeepsTheScreenOpen asserts.
        backend.ok("User.GetResume", "{\"name\":\"张三\",\"sex\":1,\"mobile\":\"13900002222\",\"school_name\":\"理工大学\","
                + "\"position\":\"前端开发\",\"salary\":\"3000-5000\"}");
        backend.ok("User.GetResumeSelect", "{}");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // The stub is stopped only after every activity has been destroyed, so no screen is still
        // running against a stopped backend.
        backend.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // Robolectric's setup() takes the activity through create, start, postCreate, resume and
        // visible, so the returned activity is already resumed with its views attached.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView or a subclass such as EditText; any other view type throws
        // ClassCastException, and an id missing from the layout throws NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** My resume, then its edit screen opened from the info row. */
    private ModifyResumeInformationActivity openEdit(ResumeDetailsActivity details) {
        details.findViewById(R.id.tv_resume_details_info_edit).performClick();
        // getNextStartedActivityForResult removes the intent from the shadow's queue and returns
        // null when nothing was started. That means the click must have started an activity, and a
        // second call would not see the same intent again.
        Intent edit = shadowOf(details).getNextStartedActivityForResult().intent;
        return open(ModifyResumeInformationActivity.class, edit);
    }

    private ResumeDetailsActivity openResume() {
        ResumeDetailsActivity details = open(ResumeDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResumeDetailsActivity.class));
        // Waiting for the GetResume request lets callers read the info text only after the reply
        // has been bound to the views.
        backend.await("User.GetResume");
        return details;
    }

    /** Enters the code sent to 13800001111, takes the phone screen's result and saves the resume. */
    private void confirmCodeAndSave(ModifyResumeInformationActivity edit, ResumePhoneModifyActivity phone,
                                    ShadowActivity.IntentForResult phoneOpen) {
        ((EditText) phone.findViewById(R.id.et_modify_code)).setText("4321");
        // The code typed here is "4321", the same value every caller registers as the
        // GetMobileVerifyCode reply; an accepted code must finish the phone screen.
        phone.findViewById(R.id.tv_modify_ensure).performClick();
        assertTrue(phone.isFinishing());
        // Robolectric matches the result to the request code through this exact started intent.
        // That is why callers pass the IntentForResult they took from the edit screen's queue
        // instead of building a new intent.
        shadowOf(edit).receiveResult(phoneOpen.intent, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        Backend.settle();
        assertEquals("13800001111", text(edit, R.id.tv_resume_phone));

        // A reply with result "1" counts as a successful save. The mobile sent must be the number
        // the code was sent to, not the original 13900002222.
        backend.ok("User.EditResumeInfo", "{\"result\":\"1\"}");
        edit.findViewById(R.id.tv_resume_modify_save).performClick();
        backend.await("User.EditResumeInfo");
        assertEquals("13800001111", backend.param("User.EditResumeInfo", "mobile"));
    }

    @Test
    public void theResumeLoadsAndANewPhoneIsSaved() {
        ResumeDetailsActivity details = openResume();
        assertEquals("tk", backend.param("User.GetResume", "token"));
        String info = text(details, R.id.tv_resume_details_info);
        assertTrue(info, info.contains("张三"));
        assertTrue(info, info.contains("13900002222"));
        assertTrue(info, info.contains("理工大学"));
        assertTrue(text(details, R.id.tv_resume_details_intention).contains("前端开发"));

        // editOpen is kept so that, further down, the edit screen's result can be delivered to the
        // details screen against the same request.
        details.findViewById(R.id.tv_resume_details_info_edit).performClick();
        Intent editOpen = shadowOf(details).getNextStartedActivityForResult().intent;
        ModifyResumeInformationActivity edit = open(ModifyResumeInformationActivity.class, editOpen);
        assertEquals("张三", text(edit, R.id.tv_resume_name));
        assertEquals("13900002222", text(edit, R.id.tv_resume_phone));

        // the phone row opens the phone screen: a code is sent and checked there
        edit.findViewById(R.id.tv_resume_phone).performClick();
        ShadowActivity.IntentForResult phoneOpen = shadowOf(edit).getNextStartedActivityForResult();
        ResumePhoneModifyActivity phone = open(ResumePhoneModifyActivity.class, phoneOpen.intent);
        // The reply is registered before the send-code click, so the request made by that click
        // finds it.
        backend.ok("User.GetMobileVerifyCode", "{\"data\":\"4321\"}");
        ((EditText) phone.findViewById(R.id.et_modify_phone)).setText("13800001111");
        phone.findViewById(R.id.tv_modify_send_code).performClick();
        backend.await("User.GetMobileVerifyCode");
        // The verify-code request carries the number typed on the phone screen, not the one shown
        // on the edit screen.
        assertEquals("13800001111", backend.param("User.GetMobileVerifyCode", "mobile"));
        confirmCodeAndSave(edit, phone, phoneOpen);
        assertEquals("tk", backend.param("User.EditResumeInfo", "token"));
        // A successful save finishes the edit screen. This test goes on to deliver its result,
        // while the other edit tests do not.
        assertTrue(edit.isFinishing());

        // back on my resume the new phone shows without a reload
        shadowOf(details).receiveResult(editOpen, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        Backend.settle();
        info = text(details, R.id.tv_resume_details_info);
        assertTrue(info, info.contains("13800001111"));
        // GetResume was called only once, so the details screen took the new number from the edit
        // screen's result intent rather than fetching the resume again.
        assertEquals(1, backend.calls("User.GetResume").size());
    }

    @Test
    public void aWrongCodeOrARefusedSaveKeepsTheScreenOpen() {
        ResumeDetailsActivity details = openResume();
        ModifyResumeInformationActivity edit = openEdit(details);

        edit.findViewById(R.id.tv_resume_phone).performClick();
        ResumePhoneModifyActivity phone = open(ResumePhoneModifyActivity.class, shadowOf(edit).getNextStartedActivityForResult().intent);
        backend.ok("User.GetMobileVerifyCode", "{\"data\":\"4321\"}");
        ((EditText) phone.findViewById(R.id.et_modify_phone)).setText("13800001111");
        phone.findViewById(R.id.tv_modify_send_code).performClick();
        backend.await("User.GetMobileVerifyCode");
        ((EditText) phone.findViewById(R.id.et_modify_code)).setText("1234");
        phone.findViewById(R.id.tv_modify_ensure).performClick();
        assertEquals(phone.getString(R.string.input_code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
        Backend.settle();

        // With result "0" the save is refused: the original mobile is still sent because no phone
        // result arrived, the failure toast appears and the edit screen stays open.
        backend.ok("User.EditResumeInfo", "{\"result\":\"0\"}");
        edit.findViewById(R.id.tv_resume_modify_save).performClick();
        backend.await("User.EditResumeInfo");
        assertEquals("13900002222", backend.param("User.EditResumeInfo", "mobile"));
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aNumberEditedAfterTheCodeIsNotTakenAsTheNewPhone() {
        ResumeDetailsActivity details = openResume();
        ModifyResumeInformationActivity edit = openEdit(details);

        edit.findViewById(R.id.tv_resume_phone).performClick();
        ShadowActivity.IntentForResult phoneOpen = shadowOf(edit).getNextStartedActivityForResult();
        ResumePhoneModifyActivity phone = open(ResumePhoneModifyActivity.class, phoneOpen.intent);
        backend.ok("User.GetMobileVerifyCode", "{\"data\":\"4321\"}");
        EditText number = phone.findViewById(R.id.et_modify_phone);
        number.setText("13800001111");
        phone.findViewById(R.id.tv_modify_send_code).performClick();
        backend.await("User.GetMobileVerifyCode");

        // once the count-down is over, a mistyped number is refused, and the code is then entered
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(phone.findViewById(R.id.tv_modify_send_code).isEnabled());
        // Seven digits are rejected with phone_format_is_not_correct. confirmCodeAndSave then
        // asserts that 13800001111, the number the code went to, is what is saved, not the field's
        // current "1380000".
        number.setText("1380000");
        phone.findViewById(R.id.tv_modify_send_code).performClick();
        assertEquals(phone.getString(R.string.phone_format_is_not_correct), ShadowToast.getTextOfLatestToast());
        Backend.settle();
        confirmCodeAndSave(edit, phone, phoneOpen);
    }

    @Test
    public void aPhotoTakenWithTheCameraIsSentAsTheAvatar() throws Exception {
        // Besides the CAMERA permission, a ResolveInfo is registered for ACTION_IMAGE_CAPTURE, so
        // in the shadow package manager a capture intent resolves to an activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ResumeDetailsActivity details = openResume();
        ModifyResumeInformationActivity edit = openEdit(details);

        edit.findViewById(R.id.iv_resume_avatar).performClick();
        // The photo dialog is a popup window, so its option is found through the latest popup's
        // content view rather than through the activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_photo_photograph).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // the camera app writes the photo where it was asked to, then reports success
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream photo = edit.getContentResolver().openOutputStream(output)) {
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The data intent is null, so the success path can only find the photo through the uri it
        // sent out.
        shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Backend.settle();

        backend.ok("User.EditResumeInfo", "{\"result\":\"1\",\"url\":\"http://img.example/a.jpg\"}");
        edit.findViewById(R.id.tv_resume_modify_save).performClick();
        backend.await("User.EditResumeInfo");
        // Only the first EditResumeInfo call is checked: it must carry exactly one file part,
        // whose entry begins with "img=".
        List<String> files = backend.calls("User.EditResumeInfo").get(0).files;
        assertEquals(1, files.size());
        assertTrue(files.get(0), files.get(0).startsWith("img="));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void aNewWorkHistoryIsSentAndListed() {
        ResumeDetailsActivity details = openResume();
        details.findViewById(R.id.tv_resume_details_work_add).performClick();
        Intent addOpen = shadowOf(details).getNextStartedActivityForResult().intent;
        ModifyWorkActivity add = open(ModifyWorkActivity.class, addOpen);
        ((EditText) add.findViewById(R.id.tv_work_experience_corporate_name)).setText("星光书店");
        ((EditText) add.findViewById(R.id.tv_work_experience_position_name)).setText("店员");
        ((EditText) add.findViewById(R.id.tv_work_experience_position_salary)).setText("2000");
        ((EditText) add.findViewById(R.id.tv_work_experience_indroduce)).setText("周末理货");
        // The reply here is a bare JSON string, not an object with a result field like the
        // EditResumeInfo replies.
        backend.ok("User.EditWorkHistory", "\"1\"");
        add.findViewById(R.id.tv_resume_modify_save).performClick();
        backend.await("User.EditWorkHistory");

        // company_name and content come from the corporate-name and introduce fields typed above.
        assertEquals("星光书店", backend.param("User.EditWorkHistory", "company_name"));
        assertEquals("周末理货", backend.param("User.EditWorkHistory", "content"));
        assertTrue(add.isFinishing());
        shadowOf(details).receiveResult(addOpen, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        Backend.settle();
        // The list is laid out before the search, because rows are created only on layout. A
        // non-null view with the company name means the new history was added from the returned
        // result.
        assertTrue(Views.withText(Views.laidOut(details.findViewById(R.id.rv_resume_details_work)), "星光书店") != null);
    }
}
