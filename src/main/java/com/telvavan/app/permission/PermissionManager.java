/*
 * Process-wide holder that hands permission results to registered PermissionListeners and trims
 * its pending set. getInstance builds the single instance on first use, and building it loads
 * every permission name declared in android.Manifest.permission. dispatchPermissionResult walks
 * the listeners, which are held by weak reference. It feeds each name and code pair to a listener
 * until that listener reports itself finished, and removes finished or collected listeners.
 */
package com.telvavan.app.permission;

import android.Manifest;
import android.support.annotation.NonNull;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PermissionManager {

    private static final String TAG = "b";

    private static PermissionManager instance;

    private final Set<String> pendingPermissions = new HashSet<>(1);

    private final Set<String> systemPermissions = new HashSet<>(1);

    /**
     * A listener that has been garbage collected reads as null and is dropped at the next dispatch
     * with at least one pair.
     */
    private final List<WeakReference<PermissionListener>> callbacks = new ArrayList<>(1);

    private PermissionManager() {
        loadSystemPermissions();
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    private synchronized void loadSystemPermissions() {
        // Magic: get all permission from android.Manifest
        for (Field field : Manifest.permission.class.getFields()) {
            String value = null;
            try {
                // These fields are static, so the object argument is ignored. If access fails, a
                // null is still added.
                value = (String) field.get("");
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Could not access field", e);
            }
            systemPermissions.add(value);
        }
    }

    public synchronized void dispatchPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        int length = permissions.length;
        // Only pairs present in both arrays are used: three names with two codes dispatch two
        // pairs.
        if (grantResults.length < length) {
            length = grantResults.length;
        }
        for (Iterator<WeakReference<PermissionListener>> iterator = callbacks.iterator(); iterator.hasNext(); ) {
            PermissionListener l = iterator.next().get();
            for (int i = 0; i < length; i++) {
                // A listener stops receiving results once it returns true. It is removed through
                // the iterator, which keeps the loop free of ConcurrentModificationException. With
                // zero pairs the inner loop never runs, so even a collected listener stays.
                if (l == null || l.onPermissionResult(permissions[i], grantResults[i])) {
                    iterator.remove();
                    break;
                }
            }
        }
        for (int i = 0; i < length; i++) {
            pendingPermissions.remove(permissions[i]);
        }
    }
}
