/*
 * Asks for the phone-call permission for CusComplaintActivity and reports the outcome back to it.
 * onCallPermissionGranted runs at once if the permission is already held, or later after a granted
 * request.
 */
package com.telvavan.app.module.customerrelations.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CusComplaintPermissions {
  private static final String[] callPhonePermissions = new String[]{"android.permission.CALL_PHONE"};

  static void requestCallPhone(CusComplaintActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, callPhonePermissions)) {
      target.onCallPermissionGranted();
    } else {
      // Request code 2 must match the code onCallPhonePermissionResult receives with the answer;
      // other codes are ignored there.
      ActivityCompat.requestPermissions(target, callPhonePermissions, 2);
    }
  }

  static void onCallPhonePermissionResult(CusComplaintActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 2:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onCallPermissionGranted();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, callPhonePermissions)) {
          target.onCallPermissionDenied();
        }
        break;
      default:
        break;
    }
  }
}
