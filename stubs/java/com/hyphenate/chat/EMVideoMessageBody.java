/* Stand-in for the Hyphenate chat SDK (served one needs its native library and the vendor's server): a video content with its thumbnail picture, shown in picture lists by that thumbnail. */
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMImageMessageBody {
    private final int duration;

    public EMVideoMessageBody(String videoPath, String thumbPath, int duration) {
        super(videoPath, thumbPath);
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }
}
