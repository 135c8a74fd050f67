/*
 * Checks permissions that are already granted, without asking the user. Build an instance with
 * permission, attach a callback, then call request, which reports through exactly one of the two
 * callback methods. callback must be set before request, because request calls it without a null
 * check.
 */
package com.caltazo.session.util;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.caltazo.session.MyApplication;

/**
 * 权限检查：已授予时回调onGranted，否则onDenied
 */
public final class PermissionUtils {

    private final String[] permissions;
    private SimpleCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * 权限组"android.permission-group.PHONE"按拨打电话权限检查
     */
    public static PermissionUtils permission(String... permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if ("android.permission-group.PHONE".equals(permissions[i])) {
                // Rewrites the caller's array in place, so an array passed as the varargs argument
                // is changed as well.
                permissions[i] = Manifest.permission.CALL_PHONE;
            }
        }
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // Stops at the first permission not granted and reports denied; an empty list counts as
        // granted.
        for (String permission : permissions) {
            // Uses the application context, so MyApplication must already be created, or the check
            // fails on a null context.
            if (ContextCompat.checkSelfPermission(MyApplication.getMyContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
