package com.telvavan.app.third.em.ui;

/**
 * Video call screen; its record is flagged is_video_call.
 */
public class VideoCallActivity extends CallActivity {
    @Override
    protected String callAttribute() {
        return "is_video_call";
    }
}
