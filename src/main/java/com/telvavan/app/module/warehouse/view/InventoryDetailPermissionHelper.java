/*
 * Opens the camera for the inventory detail screen only once the camera permission is held, and
 * requests that permission when it is missing. The result handler then either opens the camera or
 * reports a permanent denial.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class InventoryDetailPermissionHelper {
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    static void showCameraWithPermissionCheck(InventoryDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.onCameraPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 14);
        }
    }

    static void handleCameraPermissionResult(InventoryDetailActivity target, int requestCode, int[] grantResults) {
        // Code 14 must match the one passed to requestPermissions above, and results for any other
        // code are ignored. A denial that may still show a rationale calls nothing.
        if (requestCode == 14) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onCameraPermissionGranted();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                target.onCameraNeverAskAgain();
            }
        }
    }
}
