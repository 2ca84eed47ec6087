package com.telvavan.app.third.em.ui;

/**
 * Voice call screen; its record is flagged is_voice_call.
 */
public class VoiceCallActivity extends CallActivity {
    @Override
    protected String callAttribute() {
        return "is_voice_call";
    }
}
