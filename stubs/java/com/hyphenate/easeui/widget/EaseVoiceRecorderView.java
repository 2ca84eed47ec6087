/* Stand-in for EaseUI (its served UI kit is AndroidX): records a voice message with the device's MediaRecorder and shows a hint while it records. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.util.PathUtil;

import java.io.File;

/**
 * Unlike EaseUI's view, a RelativeLayout with a microphone image driven by press-to-speak touches,
 * this stub is a TextView with one fixed hint, recorded through explicit start and stop calls.
 */
public class EaseVoiceRecorderView extends TextView {
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("正在录音，再点一次发送");
        setVisibility(View.GONE);
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public void startRecording() {
        voiceFile = new File(PathUtil.getInstance().getVoicePath(), "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
    }

    /** Stops and answers the length in seconds (at least 1). */
    public int stopRecoding() {
        try {
            recorder.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        setVisibility(View.GONE);
        return (int) Math.max(1, (System.currentTimeMillis() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        return voiceFile.getAbsolutePath();
    }
}
