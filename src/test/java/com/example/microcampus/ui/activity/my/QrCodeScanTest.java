/*
 * Robolectric test of the QR scan screen's album button. It writes a QR code for a group's join
 * text into an album image file, picks that image through the scan screen's pick intent, and waits
 * until the decoded code starts the group introduction screen with the group id. Native graphics
 * is on so the code is drawn and saved as a real PNG that can be decoded again.
 */
package com.example.microcampus.ui.activity.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.microcampus.support.Backend;
import com.example.microcampus.ui.activity.im.ImGroupIntroduceActivity;
import com.example.microcampus.ui.baichuan.ImUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import static com.example.microcampus.support.Views.tap;
import static com.example.microcampus.support.Views.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Scanning a QR code from a picture in the album, as the scan screen's album button does it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeScanTest {

    @Test
    public void aGroupsCodeFromTheAlbumOpensTheGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This test has no backend instance; only the static idle helper is used.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // a picture of a group's code, as the group's QR code screen draws it, saved in the album
        ContentValues inAlbum = new ContentValues();
        inAlbum.put(MediaStore.Images.Media.DISPLAY_NAME, "group_code.png");
        inAlbum.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Inserting the row makes the resolver assign a file path, which is read back from the
        // DATA column and written to below.
        Uri picked = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inAlbum);
        Cursor saved = app.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        saved.moveToFirst();
        File file = new File(saved.getString(0));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The join text is the add-group flag followed by ",3001", passed through
            // ImUtils.encodeImAdd and drawn as a 400-pixel code.
            QRCodeEncoder.syncEncodeQRCode(ImUtils.encodeImAdd(QrCodeActivity.QR_ADD_GROUP_FLAG + ",3001"), 400)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        saved.close();

        QrCodeScanActivity scan = Robolectric.buildActivity(QrCodeScanActivity.class).setup().get();
        // The album button is found by its label text rather than by an id.
        tap(withText(scan.getWindow().getDecorView(), "相册"));
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, shadowOf(scan).getNextStartedActivity().getAction());
        // The inserted album Uri is returned as the picked image, as a gallery app would return
        // it.
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // Decoding runs off the test thread, so the wait ends once the scan screen has started
        // something.
        Backend.idleUntil(() -> shadowOf(scan).peekNextStartedActivity() != null);

        Intent group = shadowOf(scan).getNextStartedActivity();
        assertEquals(ImGroupIntroduceActivity.class.getName(), group.getComponent().getClassName());
        // The group id written into the code, 3001, arrives as the SQUARE_GROUP_ID extra.
        assertEquals("3001", group.getStringExtra("SQUARE_GROUP_ID"));
    }
}
