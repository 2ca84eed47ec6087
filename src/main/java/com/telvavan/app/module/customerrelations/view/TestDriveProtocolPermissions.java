/*
 * Guards the camera for TakeAndUploadTestDriveProtocolActivity. openCamera runs directly when the
 * permission is held, or after the user grants it under request code 22.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class TestDriveProtocolPermissions {
  private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA"};

  static void requestCamera(TakeAndUploadTestDriveProtocolActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
      target.openCamera();
    } else {
      ActivityCompat.requestPermissions(target, cameraPermissions, 22);
    }
  }

  static void onCameraPermissionResult(TakeAndUploadTestDriveProtocolActivity target,
      int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 22:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.openCamera();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
          target.onCameraPermissionDeniedForever();
        }
        break;
      default:
        break;
    }
  }
}
