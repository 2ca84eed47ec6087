/*
 * Gates album access behind the storage read permission for an InsuranceHandleActivity.
 * requestStoragePermission calls onAlbumPermissionGranted at once when the permission is already
 * held, or asks for it under request code 13. The activity must pass its permission result to
 * onStoragePermissionResult, which answers only code 13.
 */
package com.telvavan.app.module.salescontract.view;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class InsurancePermissionHelper {
    private static final String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestStoragePermission(InsuranceHandleActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, storagePermissions)) {
            target.onAlbumPermissionGranted();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 13);
        }
    }

    static void onStoragePermissionResult(InsuranceHandleActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 13:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onAlbumPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                    target.onAlbumPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
