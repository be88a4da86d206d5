/*
 * Publishes one part-time job from start to finish against the Backend stub. The chooser opens the
 * job form, which loads types and units from GoldPanning.getGpInfoSelect. A submit with fields
 * missing toasts the first missing one. The form then takes a type, phone, address, end time,
 * price, unit, title, description and a camera photo before GoldPanning.AddGpInfo sends them with
 * the picture as a file part. The success dialog opens the released job using the id the server
 * returned. The type picker runs as a real screen, while the address picker and camera are
 * answered directly with receiveResult.
 */
package com.example.microcampus.ui.activity.washgold;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.support.Backend;
import com.example.microcampus.support.Views;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.sign.SignCheckAddressActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a part-time job: the form, its pickers, a photo, and the upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PanPublishJobTest {
    private Backend backend;
    /**
     * Kept in a field because the camera setup and the photo file both need the application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registering a ResolveInfo for ACTION_IMAGE_CAPTURE makes the package manager report an
        // app that can take the form's capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        backend = Backend.start();
        Constants.TOKEN = "tk";
        Constants.IDENTITY = 1;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Confirms the latest wheel picker untouched, so the field keeps its first shown value. For
     * the unit that is "u1", the only unit in the reply.
     */
    private static void completeLatestPicker() {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_main_wheel_complete).performClick();
    }

    @Test
    public void aFilledInJobIsPublishedWithItsPhotoAndOpensAsReleased() throws Exception {
        // ok returns the backend, so both replies are stubbed in one chain before the form is
        // built.
        backend.ok("GoldPanning.getGpInfoSelect", "{\"type_list\":[{\"id\":\"1\",\"name\":\"促销\"},{\"id\":\"2\",\"name\":\"家教\"}],\"unit_list\":[{\"id\":\"u1\",\"name\":\"时\"}]}")
                .ok("GoldPanning.AddGpInfo", "{\"ret\":\"55\"}");
        PanPublishActivity choose = Robolectric.buildActivity(PanPublishActivity.class).setup().get();
        choose.findViewById(R.id.ll_pan_publish_job_parent).performClick();
        PanPublishJobActivity form = Robolectric.buildActivity(PanPublishJobActivity.class, shadowOf(choose).getNextStartedActivity()).setup().get();
        backend.await("GoldPanning.getGpInfoSelect");
        // The form is expected to load its choices with gp_type "1".
        assertEquals("1", backend.param("GoldPanning.getGpInfoSelect", "gp_type"));

        // With nothing filled in, the first complaint names the job type.
        form.findViewById(R.id.tv_publish_job_submit).performClick();
        assertEquals("选择兼职分类", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.rl_publish_job_type_parent).performClick();
        ShadowActivity.IntentForResult pickType = shadowOf(form).getNextStartedActivityForResult();
        PublishTypeSelectActivity types = Robolectric.buildActivity(PublishTypeSelectActivity.class, pickType.intent).setup().get();
        // Item 1 is the second type, id "2", which is why style_id "2" is expected later.
        shadowOf((ListView) types.findViewById(R.id.lv_publish_type_select)).performItemClick(1);
        shadowOf(form).receiveResult(pickType.intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        assertEquals("家教", ((TextView) form.findViewById(R.id.tv_publish_job_type)).getText().toString());
        // An empty phone field is named by its hint, the words the user sees in it.
        Views.tap(Views.withText(form.getWindow().getDecorView(), "发布"));
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());

        type(form, R.id.et_publish_job_phone, "13800000000");
        form.findViewById(R.id.rl_pan_publish_job_address).performClick();
        ShadowActivity.IntentForResult pickPlace = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SignCheckAddressActivity.class.getName(), pickPlace.intent.getComponent().getClassName());
        // The address picker's answer carries latitude, longitude and an address, and the address
        // is expected back as address_to.
        shadowOf(form).receiveResult(pickPlace.intent, SignCheckAddressActivity.RESULT_CODE,
                new Intent().putExtra("latitude", 23.1).putExtra("longitude", 113.3).putExtra("address", "天河路1号"));
        form.findViewById(R.id.rl_publish_job_end_time_parent).performClick();
        completeLatestPicker();
        type(form, R.id.et_publish_job_price_num, "100");
        form.findViewById(R.id.rl_publish_job_unit_parent).performClick();
        completeLatestPicker();
        type(form, R.id.et_publish_job_title, "周末家教");
        type(form, R.id.et_publish_job_des, "初中数学");

        GridView pictures = form.findViewById(R.id.sgv_publish_job_pic);
        // The first grid cell opens the photo popup, and its photograph option starts the capture.
        pictures.getChildAt(0).findViewById(R.id.item_grida_image).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_dialog_photo_photograph).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40x30 JPEG is written to the external pictures folder under the name at the end of the
        // EXTRA_OUTPUT uri, so a file exists there when the result arrives.
        File taken = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), photo.getLastPathSegment());
        try (OutputStream out = new FileOutputStream(taken)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result intent is null, so the form must read the photo from its own output file.
        // img_num "1" below confirms that it did.
        shadowOf(form).receiveResult(shot.intent, Activity.RESULT_OK, null);

        form.findViewById(R.id.tv_publish_job_submit).performClick();
        backend.await("GoldPanning.AddGpInfo");
        assertEquals("2", backend.param("GoldPanning.AddGpInfo", "style_id"));
        assertEquals("13800000000", backend.param("GoldPanning.AddGpInfo", "mobile"));
        assertEquals("天河路1号", backend.param("GoldPanning.AddGpInfo", "address_to"));
        assertEquals("u1", backend.param("GoldPanning.AddGpInfo", "unit"));
        assertEquals("100", backend.param("GoldPanning.AddGpInfo", "amount"));
        assertEquals("周末家教", backend.param("GoldPanning.AddGpInfo", "title"));
        // One picture gives img_num "1", and the first file part is named img_1.
        assertEquals("1", backend.param("GoldPanning.AddGpInfo", "img_num"));
        assertTrue(backend.calls("GoldPanning.AddGpInfo").get(0).files.get(0).startsWith("img_1="));

        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(form.getString(R.string.publish_successfully), ((TextView) done.findViewById(R.id.tv_dialog_part_time_job_detail_title)).getText().toString());
        done.findViewById(R.id.tv_dialog_part_time_job_detail).performClick();
        Intent released = shadowOf(form).getNextStartedActivity();
        assertEquals(ReleaseServiceJobActivity.class.getName(), released.getComponent().getClassName());
        // The released screen receives "55", the ret value from AddGpInfo.
        assertEquals("55", released.getStringExtra("id"));
    }
}
