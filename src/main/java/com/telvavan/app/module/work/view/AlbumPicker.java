/*
 * Opens the album only when read-storage permission is held. Otherwise open hands back to the
 * activity, which is expected to call requestPermission. The activity must forward its permission
 * result to onPermissionResult, which opens the album on grant or shows the activity's denial
 * toast.
 */
package com.telvavan.app.module.work.view;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.telvavan.app.utils.SystemUtil;

import permissions.dispatcher.PermissionUtils;

/**
 * Opens the album for {@link ReleaseAnnouncementActivity} once read storage is granted.
 */
final class AlbumPicker {

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * onPermissionResult uses this code to tell its own request apart from others; a result with
     * any other code is ignored.
     */
    private static final int REQUEST_CODE = 2;

    static void open(ReleaseAnnouncementActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            SystemUtil.openAlbum(activity);
        } else {
            activity.requestAlbumPermission();
        }
    }

    static void requestPermission(ReleaseAnnouncementActivity activity) {
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE);
    }

    static void onPermissionResult(ReleaseAnnouncementActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The album opens only when verifyPermissions accepts the results; otherwise the denial
        // toast is shown.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            SystemUtil.openAlbum(activity);
        } else {
            activity.showPermissionDeniedToast();
        }
    }
}
