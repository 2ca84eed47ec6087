/* Stand-in for BigImageViewer (the served one needs Fresco/AndroidX): the loader the viewer shows images through. */
package com.github.piasy.biv.loader;

import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView view, Uri uri);
}
