/*
 * Gates album access behind the storage read permission for a BaseContractHandleActivity.
 * requestStoragePermission opens the album at once when the permission is already held, or asks
 * for it under request code 0. The activity must pass its permission result to
 * onStoragePermissionResult, which answers only that same code.
 */
package com.telvavan.app.module.salescontract.view;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BaseContractHandlePermissionHelper {
    private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestStoragePermission(BaseContractHandleActivity target) {
        if (PermissionUtils.hasSelfPermissions((Context) target, storagePermissions)) {
            target.openAlbum();
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 0);
        }
    }

    static void onStoragePermissionResult(BaseContractHandleActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                    target.showAlbumPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
