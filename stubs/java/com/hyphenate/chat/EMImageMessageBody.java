/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): a picture content; its thumbnail is the picture itself. */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    private final String thumbnail;

    public EMImageMessageBody(File image) {
        this(image.getAbsolutePath(), image.getAbsolutePath());
    }

    EMImageMessageBody(String localPath, String thumbnailPath) {
        super(localPath);
        thumbnail = thumbnailPath;
    }

    public String thumbnailLocalPath() {
        return thumbnail;
    }
}
