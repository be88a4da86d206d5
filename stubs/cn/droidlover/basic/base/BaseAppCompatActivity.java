/*
 * Stand-in for the cn.droidlover "basic" module (no registry serves it): the activity base of the
 * app's screens. It hands the launch extras to getBundleExtras, keeps the activity in
 * BaseAppManager's stack and offers the readyGo* navigation helpers.
 */
package cn.droidlover.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected Context mContext;

    /** Called from onCreate with the launch extras, only when there are some. */
    protected abstract void getBundleExtras(Bundle extras);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.getAppManager().addActivity(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getAppManager().removeActivity(this);
    }

    private Intent intentFor(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(intentFor(clazz, null));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        startActivity(intentFor(clazz, bundle));
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        startActivity(intentFor(clazz, bundle));
        finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(intentFor(clazz, null), requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        startActivityForResult(intentFor(clazz, bundle), requestCode);
    }

    /** Sets the result only; callers finish themselves when they mean to. */
    protected void readyGoBackResult(int resultCode, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        setResult(resultCode, intent);
    }

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
