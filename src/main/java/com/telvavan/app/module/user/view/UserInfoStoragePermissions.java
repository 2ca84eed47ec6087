/*
 * Opens the album from UserInfoActivity only once write access to external storage is held.
 * requestStoragePermission opens it at once if the permission is already granted, or asks the
 * system using request code 23. The activity must forward its permission result to
 * onStoragePermissionResult, which opens the album when the permission is granted.
 */
package com.telvavan.app.module.user.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class UserInfoStoragePermissions {
    private static final String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestStoragePermission(UserInfoActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS_STORAGE)) {
            target.openAlbum();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSIONS_STORAGE, 23);
        }
    }

    static void onStoragePermissionResult(UserInfoActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 23:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openAlbum();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS_STORAGE)){
                    target.showAlbumPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
