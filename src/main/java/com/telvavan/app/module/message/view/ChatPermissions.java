/*
 * Checks and requests the runtime permissions a chat fragment needs for recording audio, for the
 * camera, or for both, and reports the outcome back to that fragment. Each request method calls
 * the fragment's matching with...Permission callback at once when every permission in its array is
 * already granted. Otherwise it asks the system with a fixed request code. onPermissionResult
 * receives that same code and, on a full grant, calls the same callback, so the codes 5, 6 and 7
 * must stay in step between the request methods and the switch.
 */
package com.telvavan.app.module.message.view;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ChatPermissions {

  private static final String[] recordAudioPermissions =
      new String[]{Manifest.permission.RECORD_AUDIO};


  private static final String[] cameraAndAudioPermissions =
      new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

  private static final String[] cameraPermissions =
      new String[]{Manifest.permission.CAMERA};


  static void requestAudioPermission(FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), recordAudioPermissions)) {
      target.withRecordAudioPermission();
    } else {
      target.requestPermissions(recordAudioPermissions,5);
    }
  }


  static void requestCameraPermission(FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), cameraPermissions)) {
      target.withCameraPermission();
    } else {
      target.requestPermissions(cameraPermissions,7);
    }
  }

  static void requestCameraAndAudioPermission(FragmentChat target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), cameraAndAudioPermissions)) {
      target.withCameraAndAudioPermission();
    } else {
      target.requestPermissions(cameraAndAudioPermissions,6);
    }
  }


  /**
   * A denial calls the fragment's NeverAskAgain callback only when the system reports that no
   * rationale should be shown. A plain denial where a rationale is still allowed calls nothing,
   * and request codes other than 5, 6 and 7 fall through the switch with no effect.
   */
  static void onPermissionResult(FragmentChat target, int requestCode, int[] grantResults ) {
    switch (requestCode) {
      case 5:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.withRecordAudioPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, recordAudioPermissions)) {
            // Permission never allow
            target.onRecordAudioNeverAskAgain();
          }
        }
        break;
      case 6:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.withCameraAndAudioPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraAndAudioPermissions)) {
            // Permission never allow
            target.onCameraAndAudioNeverAskAgain();
          }
        }
        break;
      case 7:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.withCameraPermission();
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
            // Permission never allow
            target.onCameraNeverAskAgain();
          }
        }
        break;

    }
  }

}
