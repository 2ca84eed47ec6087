package com.telvavan.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

/**
 * Device facts and system screens.
 */
public class SystemUtil {

    /** Request code of the album pick; screens read the picked image in onActivityResult. */
    public static final int REQUEST_CODE_ALBUM = 1000;

    /** The device maker's brand, e.g. "Huawei" or "Xiaomi". */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /** Opens the system album to pick one image. */
    public static void openAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_CODE_ALBUM);
    }

    /** Opens this app's page in the system settings (to grant permissions). */
    public static void openAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
