/*
 * Abstract receiver of permission results that turns each single result into an onAllGranted or
 * onPermissionDenied callback posted to the main thread. PermissionManager passes each grant code
 * to onPermissionResult, which maps it to a PermissionResult and hands it to
 * handlePermissionResult. A true return there tells the manager to drop this listener.
 * pendingPermissions is only ever removed from within this class, so it stays empty and every
 * granted result reaches onAllGranted.
 */
package com.telvavan.app.permission;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * 权限监听
 */
public abstract class PermissionListener {

    private static final String TAG = "c";

    private final Set<String> pendingPermissions = new HashSet<>(1);

    /**
     * Callbacks are posted through a Handler on this looper, so they run on the main thread after
     * handlePermissionResult returns, not inside it.
     */
    private Looper looper = Looper.getMainLooper();

    /**
     * The default logs the name and returns true, which treats an unknown permission like a grant.
     * Returning false makes it a denial.
     */
    public synchronized boolean onPermissionNotFound(String permission) {
        Log.d(TAG, "Permission not found: " + permission);
        return true;
    }

    public abstract void onPermissionDenied(String permission);

    public abstract void onAllGranted();

    @CallSuper
    protected final synchronized boolean onPermissionResult(@NonNull String permission, int grantResult) {
        // Any other code, such as -1, counts as DENIED, so this path never produces NOT_FOUND.
        if (grantResult == PackageManager.PERMISSION_GRANTED) {
            return handlePermissionResult(permission, PermissionResult.GRANTED);
        } else {
            return handlePermissionResult(permission, PermissionResult.DENIED);
        }
    }

    @CallSuper
    protected final synchronized boolean handlePermissionResult(@NonNull final String permission, PermissionResult permissionResult) {
        // Removing first lets the emptiness checks below treat this permission as settled.
        pendingPermissions.remove(permission);

        if (permissionResult == PermissionResult.GRANTED) {
            if (pendingPermissions.isEmpty()) {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        onAllGranted();
                    }
                });
                // True means a callback was posted and the listener is finished. False keeps it
                // registered for later results.
                return true;
            }
        } else if (permissionResult == PermissionResult.DENIED) {
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    onPermissionDenied(permission);
                }
            });
            return true;
        } else if (permissionResult == PermissionResult.NOT_FOUND) {
            // Example: a permission missing from the platform, with the default override, posts
            // onAllGranted once nothing is pending.
            if (!onPermissionNotFound(permission)) {
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        onPermissionDenied(permission);
                    }
                });
                return true;
            } else {
                if (pendingPermissions.isEmpty()) {
                    new Handler(looper).post(new Runnable() {
                        @Override
                        public void run() {
                            onAllGranted();
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }
}
