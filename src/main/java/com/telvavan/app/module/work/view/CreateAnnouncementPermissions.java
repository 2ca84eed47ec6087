/*
 * Opens the album at once when READ_EXTERNAL_STORAGE is already held, and otherwise requests it
 * and sends the answer back to the same activity.
 */
package com.telvavan.app.module.work.view;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Permission handling for {@link CreateAnnouncementActivity}.
 */
final class CreateAnnouncementPermissions {

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE};

    static void requestStoragePermission(CreateAnnouncementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.openAlbum();
        } else {
            // Request code 1 must match the check in onStoragePermissionResult, or that method
            // ignores the answer.
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        }
    }

    static void onStoragePermissionResult(CreateAnnouncementActivity activity, int requestCode,
                                          int[] grantResults) {
        if (requestCode != 1) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.openAlbum();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
            activity.onAlbumPermissionDenied();
        }
    }
}
