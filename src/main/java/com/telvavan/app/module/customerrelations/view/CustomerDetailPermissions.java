/*
 * Handles two runtime permissions for CustomerDetailActivity: phone calls under request code 3 and
 * external-storage writes under 4. Each request method calls the granted callback directly when
 * the permission is already held. Otherwise it asks, and onPermissionsResult later picks the
 * branch by request code.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CustomerDetailPermissions {
  private static final String[] callPhonePermissions = new String[]{"android.permission.CALL_PHONE"};

  private static final String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  static void requestCallPhone(CustomerDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, callPhonePermissions)) {
      target.onCallPermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, callPhonePermissions, 3);
    }
  }

  /**
   * A storage grant or denial is reported through the album callbacks.
   */
  static void requestStorage(CustomerDetailActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
      target.onAlbumPermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, storagePermissions, 4);
    }
  }

  static void onPermissionsResult(CustomerDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 3:
        // verifyPermissions requires every entry in grantResults to be granted before the granted
        // callback runs.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onCallPermissionGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, callPhonePermissions)) {
          target.onCallPermissionDenied();
        }
        break;
      case 4:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onAlbumPermissionGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
          target.onAlbumPermissionDenied();
        }
        break;
      // Request codes other than 3 and 4 are ignored.
      default:
        break;
    }
  }
}
