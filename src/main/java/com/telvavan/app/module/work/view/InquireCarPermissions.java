/*
 * Dials the stored number at once when CALL_PHONE is already held, and otherwise requests it and
 * sends the answer back to the same activity.
 */
package com.telvavan.app.module.work.view;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission handling for {@link InquireCarActivity}.
 */
final class InquireCarPermissions {

    private static final String[] CALL_PHONE_PERMISSIONS = new String[]{
            Manifest.permission.CALL_PHONE};

    static void requestCallPhonePermission(InquireCarActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, CALL_PHONE_PERMISSIONS)) {
            activity.dialStoredNumber();
        } else {
            // Request code 12 must match the check in onCallPhonePermissionResult, or that method
            // ignores the answer.
            ActivityCompat.requestPermissions(activity, CALL_PHONE_PERMISSIONS, 12);
        }
    }

    static void onCallPhonePermissionResult(InquireCarActivity activity, int requestCode,
                                            int[] grantResults) {
        if (requestCode != 12) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.dialStoredNumber();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CALL_PHONE_PERMISSIONS)) {
            activity.onCallPermissionDenied();
        }
    }
}
