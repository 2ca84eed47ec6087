/*
 * Checks and requests the call-phone permission for RepairQualityDetailActivity, calling its
 * granted callback at once when the permission is already held and otherwise asking the system
 * with request code 20. The activity must forward its result to handlePermissionResult, which
 * ignores any other code.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RepairQualityPermissions {

    private static final String[] callPhonePermissions = {"android.permission.CALL_PHONE"};

    static void requestCallPhone(RepairQualityDetailActivity activity) {

        if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
            activity.onCallPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity,callPhonePermissions,20);
        }
    }

    static void handlePermissionResult(
            RepairQualityDetailActivity activity, int requestCode, int[] grantResults) {

        switch (requestCode) {

            case 20:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCallPermissionGranted();
                    break;

                }

                // A refusal with no rationale due reaches onCallPermissionDenied; one with a
                // rationale due leaves the activity uncalled.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, callPhonePermissions)) {
                    activity.onCallPermissionDenied();
                    break;

                }

                break;

            default:
                break;

        }

    }
}
