/*
 * A screen that asks for a set of runtime permissions and reports the outcome as its activity
 * result. The result starts as denied and becomes granted only when every permission is held. Each
 * onResume checks again and requests whatever is missing. On a refusal a dialog offers to quit or
 * to open the app's system settings. isRequireCheck skips exactly one onResume after a refusal,
 * the one that follows the system permission prompt, so the request is not repeated underneath the
 * dialog. Coming back from settings then runs a fresh check.
 */
package com.example.microcampus.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;

/**
 * 申请权限的页面。要申请的权限放在 EXTRA_PERMISSIONS 里（String[]），
 * 全部获得时以 PERMISSIONS_GRANTED（0）返回，否则（拒绝、退出或按返回键）以 PERMISSIONS_DENIED（1）返回。
 */
public class HelpActivity extends BaseActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;
    /**
     * Shared by the request and the result check; a result with any other code is handled like a
     * refusal.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String EXTRA_PERMISSIONS = "me.chunyu.clwang.permission.extra_permission";

    private String[] permissions;
    // 从设置页返回时重新检查；拒绝后弹出提示框期间不检查
    private boolean isRequireCheck = true;

    /**
     * The outcome reaches the caller's onActivityResult under requestCode, with resultCode
     * PERMISSIONS_GRANTED or PERMISSIONS_DENIED.
     */
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, HelpActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without this extra, permissions stays null, and onResume then finishes with the denied
        // result.
        permissions = extras.getStringArray(EXTRA_PERMISSIONS);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_permission_help;
    }

    @Override
    protected void initViewsAndEvents() {
        // Setting denied up front means every exit except allPermissionsGranted reports denied.
        setResult(PERMISSIONS_DENIED);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset here, so only the resume right after a refusal is skipped. The next
        // resume, such as the return from settings, checks again.
        if (!isRequireCheck) {
            isRequireCheck = true;
            return;
        }
        if (permissions == null) {
            finish();
        } else if (PermissionsChecker.lacksPermissions(this, permissions)) {
            // The whole array is requested again, including permissions that are already held.
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        } else {
            allPermissionsGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            // Set before the dialog appears, so the resume that follows this callback does not
            // request again while the dialog is showing.
            isRequireCheck = false;
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void allPermissionsGranted() {
        setResult(PERMISSIONS_GRANTED);
        finish();
    }

    // 有权限被拒绝：退出，或去系统设置里打开
    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.help_permission_title)
                .setMessage(R.string.help_permission_text)
                .setCancelable(false)
                .setNegativeButton(R.string.help_permission_quit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Denied is set again here, so this path does not rely on the value set
                        // earlier in initViewsAndEvents.
                        setResult(PERMISSIONS_DENIED);
                        finish();
                    }
                })
                .setPositiveButton(R.string.help_permission_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this app's details page in system settings. The button closes the
                        // dialog but leaves this activity open, so the check runs again on return.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
