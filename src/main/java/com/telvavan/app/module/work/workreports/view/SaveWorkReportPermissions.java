/*
 * Opens the photo album only once read-external-storage permission is granted. requestStorage
 * opens it at once if the permission is held, and otherwise asks the system under request code 21.
 * The activity must pass its permission result to onRequestStorageResult, which opens the album on
 * a grant.
 */
package com.telvavan.app.module.work.workreports.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SaveWorkReportPermissions {
    private static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE"};

    static void requestStorage(SaveWorkReportActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, STORAGE_PERMISSIONS)) {
            target.openAlbum();
        } else {
            ActivityCompat.requestPermissions(target, STORAGE_PERMISSIONS, 21);
        }
    }

    static void onRequestStorageResult(SaveWorkReportActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 21:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                    target.onAlbumPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
