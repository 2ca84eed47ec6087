/* Stand-in for BigImageViewer (the served one needs Fresco/AndroidX): holds the loader the big image views use. */
package com.github.piasy.biv;

import com.github.piasy.biv.loader.ImageLoader;

public final class BigImageViewer {
    private static ImageLoader imageLoader;

    public static void initialize(ImageLoader loader) {
        imageLoader = loader;
    }

    public static ImageLoader imageLoader() {
        return imageLoader;
    }
}
