/* Stand-in for BigImageViewer's Fresco loader (Fresco not used here): loads the image through Glide. */
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.github.piasy.biv.loader.ImageLoader;

public class FrescoImageLoader implements ImageLoader {

    public static FrescoImageLoader with(Context context) {
        return new FrescoImageLoader();
    }

    @Override
    public void loadImage(ImageView view, Uri uri) {
        Glide.with(view.getContext()).load(uri).into(view);
    }
}
