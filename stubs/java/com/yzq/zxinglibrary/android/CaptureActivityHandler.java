/* Stand-in for the yzq zxing scanner library (a camera screen, a device): with no camera, restarting the decode opens
 * the typed-code field of CaptureActivity again. */
package com.yzq.zxinglibrary.android;

public class CaptureActivityHandler {
    private final CaptureActivity activity;

    public CaptureActivityHandler(CaptureActivity activity) {
        this.activity = activity;
    }

    public void restartPreviewAndDecode() {
        activity.resumeDecode();
    }
}
