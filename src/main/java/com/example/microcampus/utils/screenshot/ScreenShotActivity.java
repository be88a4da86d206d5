/*
 * Captures the page that opened this screen and stores it in the device's image gallery. In
 * onCreate it takes the activity named as the previous one, draws its window's decor view into a
 * full-size bitmap and inserts that bitmap into MediaStore, then shows a success or failure toast
 * and finishes straight away.
 */
package com.example.microcampus.utils.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.BaseAppManager;

import com.example.microcampus.R;
import com.example.microcampus.utils.ToastUtil;

/**
 * 截取打开本页的页面，保存到相册后立即关闭。没有界面，不需要参数。
 */
public class ScreenShotActivity extends BaseAppCompatActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 本页已入栈，下面一层就是要截取的页面
        Activity target = BaseAppManager.getAppManager().PreActivity();
        String uri = null;
        // Guards against getting no activity or this screen itself back, either of which would
        // leave nothing to capture.
        if (target != null && target != this) {
            View view = target.getWindow().getDecorView();
            // A bitmap cannot be created with a zero width or height, so an unmeasured window is
            // reported as a failure instead.
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                // insertImage returns null when the insert fails, which picks the failure toast
                // below; the title is made unique by the current time.
                uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                        "screenshot_" + System.currentTimeMillis(), null);
            }
        }
        ToastUtil.showShort(this, getString(uri != null ? R.string.screenshot_saved : R.string.screenshot_failed));
        // Finishes on both outcomes, so the user returns to the captured page.
        finish();
    }
}
