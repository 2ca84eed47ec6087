/*
 * Runs the same permission flow for the purchase detail screen, calling showCamera directly when
 * the camera permission is held or granted.
 */
package com.telvavan.app.module.warehouse.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PurchaseDetailPermissionHelper {
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    static void showCameraWithPermissionCheck(PurchaseDetailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, CAMERA_PERMISSIONS)) {
            target.showCamera();
        } else {
            ActivityCompat.requestPermissions(target, CAMERA_PERMISSIONS, 15);
        }
    }

    static void handleCameraPermissionResult(PurchaseDetailActivity target, int requestCode, int[] grantResults) {
        // Code 15 pairs this handler with the request above and differs from the inventory
        // helper's 14. A denial that may still show a rationale triggers no callback.
        if (requestCode == 15) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.showCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_PERMISSIONS)) {
                target.onCameraNeverAskAgain();
            }
        }
    }
}
