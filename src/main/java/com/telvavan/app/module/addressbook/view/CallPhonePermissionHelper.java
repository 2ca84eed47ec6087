/*
 * Checks and requests CALL_PHONE for a FragmentStaffWorkInfo and reports the outcome back to it.
 * Granted calls onCallPermissionGranted; a refusal calls onCallPermissionDenied only when no
 * rationale should be shown, and otherwise nothing is called.
 */
package com.telvavan.app.module.addressbook.view;

import permissions.dispatcher.PermissionUtils;

final class CallPhonePermissionHelper {

    static void requestCallPhonePermission(FragmentStaffWorkInfo target) {
        if(PermissionUtils.hasSelfPermissions(target.getActivity(),CALL_PHONE_PERMISSIONS)) {
            target.onCallPermissionGranted();
        } else {
            target.requestPermissions(CALL_PHONE_PERMISSIONS,11);
        }
    }

    private static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};

    static void onRequestCallPhonePermissionResult(FragmentStaffWorkInfo target, int requestCode,
                                                   int[] grantResults) {
        // 11 is the request code passed to requestPermissions above, so results for any other
        // request code are ignored here.
        if(requestCode == 11) {
            if(PermissionUtils.verifyPermissions(grantResults)) {
                target.onCallPermissionGranted();
            } else if(!PermissionUtils.shouldShowRequestPermissionRationale(target,CALL_PHONE_PERMISSIONS)){
                target.onCallPermissionDenied();
            }
        }
    }
}
