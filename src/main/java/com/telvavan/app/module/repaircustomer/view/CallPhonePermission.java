/*
 * Gates phone calls from RepairConstructionDetailActivity on the CALL_PHONE permission.
 * requestCallPhone either proceeds at once or asks the system under request code 16. The activity
 * must pass its permission result to onCallPhonePermissionResult, which reports the outcome back
 * to it.
 */
package com.telvavan.app.module.repaircustomer.view;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class CallPhonePermission {

	private static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};

	static void requestCallPhone(RepairConstructionDetailActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, CALL_PHONE_PERMISSIONS)) {
			// Permission already granted.
			target.onCallPermissionGranted();
		} else {
			// Else, request permission.
			ActivityCompat.requestPermissions(target, CALL_PHONE_PERMISSIONS, 16);
		}
	}

	static void onCallPhonePermissionResult(RepairConstructionDetailActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case 16:
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.onCallPermissionGranted();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CALL_PHONE_PERMISSIONS)) {
					// Permission Denied
					target.onCallPermissionDenied();
				}
				break;
		}
	}
}
