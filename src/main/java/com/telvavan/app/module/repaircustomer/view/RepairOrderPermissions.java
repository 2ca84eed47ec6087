/*
 * Checks and requests the call-phone permission for RepairOrderDetailActivity, calling its granted
 * callback at once when the permission is already held and otherwise asking the system with
 * request code 19. The activity must forward its result to handlePermissionResult, which ignores
 * any other code.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RepairOrderPermissions {

    private static final String[] callPhonePermissions = {"android.permission.CALL_PHONE"};

    static void requestCallPhone(RepairOrderDetailActivity activity) {

        if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
            activity.onCallPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity,callPhonePermissions,19);
        }
    }

    static void handlePermissionResult(
            RepairOrderDetailActivity activity, int requestCode, int[] grantResults) {

        switch (requestCode) {

            case 19:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCallPermissionGranted();
                    break;

                }

                // A refusal calls onCallPermissionDenied only when no rationale is due; otherwise
                // nothing is called.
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
