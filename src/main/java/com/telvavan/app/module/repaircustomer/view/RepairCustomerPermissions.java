/*
 * Checks and requests the call-phone and external-storage runtime permissions for
 * RepairCustomerDetailActivity and routes each outcome to that activity's granted or denied
 * callbacks. Each request method calls the granted callback straight away when the permission is
 * already held, and otherwise asks the system with its own request code: 17 for calling and 18 for
 * storage. The activity must pass its permission result to handlePermissionResult, which matches
 * those same codes.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class RepairCustomerPermissions {

    private static final String[] callPhonePermissions = {"android.permission.CALL_PHONE"};
    private static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestCallPhone(RepairCustomerDetailActivity activity) {

        if (PermissionUtils.hasSelfPermissions(activity, callPhonePermissions)) {
            activity.onCallPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity,callPhonePermissions,17);
        }
    }

    static void requestWriteStorage(RepairCustomerDetailActivity activity) {

        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            // Storage access is reported through the activity's album callbacks.
            activity.onAlbumPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(activity,storagePermissions,18);
        }
    }

    static void handlePermissionResult(
           RepairCustomerDetailActivity activity, int requestCode, int[] grantResults) {

        switch (requestCode) {

            case 17:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onCallPermissionGranted();
                    break;

                }

                // A refusal reaches onCallPermissionDenied only when no rationale is due;
                // otherwise neither callback runs.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, callPhonePermissions)) {
                    activity.onCallPermissionDenied();
                    break;

                }

                break;

            case 18:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onAlbumPermissionGranted();
                    break;

                }

                if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                    activity.onAlbumPermissionDenied();
                    break;

                }

                break;

            default:
                break;

        }

    }
}
