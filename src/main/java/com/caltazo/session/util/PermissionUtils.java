package com.caltazo.session.util;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caltazo.session.MyApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限申请
 * <p>
 * PermissionUtils.permission(...).callback(...).request(). Names may be single permissions or the
 * permission group "android.permission-group.PHONE", which stands for CALL_PHONE.
 * <p>
 * If everything is already granted, onGranted runs at once. Otherwise the system dialog is shown
 * over the activity in front (known once this class is in use, through activity lifecycle
 * callbacks), and the callback gets the answer. onDenied is called when any permission is refused,
 * when there is no activity in front to ask from, and for permissions the manifest does not
 * declare (the system refuses those without asking).
 */
public final class PermissionUtils {

    private static final String GROUP_PHONE = "android.permission-group.PHONE";
    private static final String FRAGMENT_TAG = "PermissionUtils";
    private static final String KEY_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 0x5e7;

    private static WeakReference<Activity> topActivity = new WeakReference<>(null);
    private static boolean tracking;

    private final Set<String> permissions = new LinkedHashSet<>();
    private SimpleCallback callback;

    private PermissionUtils(String... permissions) {
        for (String permission : permissions) {
            if (GROUP_PHONE.equals(permission)) {
                this.permissions.add(Manifest.permission.CALL_PHONE);
            } else if (permission != null) {
                this.permissions.add(permission);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        startTracking();
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = MyApplication.getMyContext();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context == null || ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Activity activity = topActivity.get();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !(activity instanceof FragmentActivity)
                || activity.isFinishing()) {
            LogUtils.d("PermissionUtils", "无法申请权限：" + missing);
            denied(callback);
            return;
        }
        FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (manager.isStateSaved()) {
            denied(callback);
            return;
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray(KEY_PERMISSIONS, missing.toArray(new String[0]));
        fragment.setArguments(args);
        fragment.callback = callback;
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private static void denied(SimpleCallback callback) {
        if (callback != null) {
            callback.onDenied();
        }
    }

    /**
     * Remembers the resumed activity, so a request can be shown over it.
     */
    private static synchronized void startTracking() {
        if (tracking) {
            return;
        }
        Context context = MyApplication.getMyContext();
        if (context == null || !(context.getApplicationContext() instanceof Application)) {
            return;
        }
        tracking = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        topActivity = new WeakReference<>(activity);
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        if (topActivity.get() == activity) {
                            topActivity = new WeakReference<>(null);
                        }
                    }
                });
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Headless fragment that asks for the permissions when added and removes itself once the
     * answer has been passed on. One recreated by the system has no callback and just removes
     * itself.
     */
    public static class PermissionFragment extends Fragment {

        private SimpleCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] permissions = getArguments() == null ? null : getArguments().getStringArray(KEY_PERMISSIONS);
            if (callback == null || permissions == null) {
                remove();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            // An interrupted request delivers empty arrays, which counts as denied.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            SimpleCallback cb = callback;
            callback = null;
            remove();
            if (cb != null) {
                if (granted) {
                    cb.onGranted();
                } else {
                    cb.onDenied();
                }
            }
        }

        private void remove() {
            FragmentManager manager = getFragmentManager();
            if (manager != null) {
                manager.beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
