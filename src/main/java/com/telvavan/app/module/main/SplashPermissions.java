/*
 * Routes runtime permission requests and their results for a FragmentMessage target. Each request
 * method either calls the target's granted path at once or asks the system with its own request
 * code. onRequestPermissionsResult maps code 10 to storage, 9 to location and 8 to camera. Storage
 * and location form a chain, while camera stands alone.
 */
package com.telvavan.app.module.main;

import permissions.dispatcher.PermissionUtils;

final class SplashPermissions {

	/**
	 * Storage comes before location: once storage is held, the location request follows.
	 */
	static void requestStoragePermission(FragmentMessage target) {  
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions)) {  
			target.requestLocationPermission();
		} else {  
			// Code 10 must match the storage case in onRequestPermissionsResult, which continues
			// to location on grant.
			target.requestPermissions(storagePermissions, 10);
		}
	}

	private static final String[] storagePermissions = {
			"android.permission.WRITE_EXTERNAL_STORAGE"};

	/**
	 * When location is already held, or is granted later, the target's onLocationPermissionGranted is what
	 * gets called.
	 */
	static void requestLocationPermission(FragmentMessage target) {  
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), locationPermissions)) {  
			target.onLocationPermissionGranted();
		} else {  
			target.requestPermissions(locationPermissions, 9);
		}
	}

	private static final String[] locationPermissions = {
			"android.permission.ACCESS_FINE_LOCATION"};

	static void requestCameraPermission(FragmentMessage target) {  
		if (PermissionUtils.hasSelfPermissions(target.getActivity(), cameraPermissions)) {  
			target.onCameraPermissionGranted();
		} else {  
			target.requestPermissions(cameraPermissions, 8);
		}
	}

	private static final String[] cameraPermissions = {
			"android.permission.CAMERA"};

	static void onRequestPermissionsResult(FragmentMessage target, int requestCode,
			int[] grantResults) {  
		switch (requestCode) {  
		case 10:  
			if (PermissionUtils.verifyPermissions(grantResults)) {  
				target.requestLocationPermission();
			} else {  
				// The dialog appears only when the system will no longer show a rationale; an
				// ordinary denial does nothing.
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {  
					target.showStoragePermissionDialog();
				}
			}
			break;  
		// A location denial has no handler, so neither callback on the target runs.
		case 9:  
			if (PermissionUtils.verifyPermissions(grantResults)) {  
				target.onLocationPermissionGranted();
			}
			break;  
		case 8:  
			if (PermissionUtils.verifyPermissions(grantResults)) {  
				target.onCameraPermissionGranted();
			} else {  
				if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {  
					target.showCameraPermissionDenied();
				}
			}
			break;  
		}
	}
}
