package com.telvavan.app.session;

import android.app.Activity;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * Crops a picked image with UCrop into a file in the cache directory; the result comes back to
 * the activity's onActivityResult under requestCode.
 */
public class ImageCropper {

    public static void startCrop(Activity activity, Uri source, int requestCode, float aspectX, float aspectY) {
        File out = new File(activity.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(out))
                .withAspectRatio(aspectX, aspectY)
                .start(activity, requestCode);
    }
}
