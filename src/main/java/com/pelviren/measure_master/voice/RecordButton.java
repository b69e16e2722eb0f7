/*
 * Turns a press-and-hold gesture into a microphone recording. On ACTION_DOWN, onTouchEvent starts
 * the recorder and shows the dialog. Each ACTION_MOVE updates whether the finger sits above the
 * button's top edge, and ACTION_UP or ACTION_CANCEL hands that choice to finishRecording.
 * startRecording and finishRecording share recorder, dialog, stateText, file and startTime. A
 * failed start leaves both recorder and dialog null, so finishRecording then has nothing to
 * dismiss or report. A kept recording reaches OnFinishedRecordListener as its path and whole
 * elapsed seconds; a dropped one has its file deleted.
 */
package com.pelviren.measure_master.voice;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.R;

import java.io.File;
import java.io.IOException;

/**
 * Hold-to-record button. Pressing records the microphone to a file in the app's cache, with the
 * recording dialog on screen; releasing hands the file and its length in seconds to the listener.
 * Sliding up off the button cancels, and a recording under one second is dropped.
 */
public class RecordButton extends AppCompatButton {
    /**
     * Shortest kept length in seconds; elapsed time is truncated to whole seconds, so any press
     * shorter than 1000 ms counts as 0 and is dropped.
     */
    private static final int MIN_SECONDS = 1;
    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private Dialog dialog;
    private TextView stateText;
    private String file;
    private long startTime;
    /**
     * Rewritten on every move while pressed and reset on each new press, so an earlier cancel
     * never carries over to the next recording.
     */
    private boolean willCancel;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                willCancel = false;
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to this view, so a negative value means the finger is above the
                // button's top edge; sliding back down clears the flag again.
                willCancel = event.getY() < 0;
                // stateText is null when the recorder failed to start, or once finishRecording has
                // dismissed the dialog.
                if (stateText != null) {
                    stateText.setText(willCancel ? "松开手指，取消发送" : "手指上滑，取消发送");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A system ACTION_CANCEL always discards the recording, whatever the slide state
                // was.
                finishRecording(willCancel || event.getAction() == MotionEvent.ACTION_CANCEL);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        // Each press gets a new file named by the current milliseconds, in the external cache when
        // one exists and otherwise in the internal cache.
        file = new File(getContext().getExternalCacheDir() != null ? getContext().getExternalCacheDir()
                : getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
            ToastUtils.showShort("录音失败");
            return;
        }
        // Timing starts only after start() returns, so setup time is not counted in the reported
        // length.
        startTime = System.currentTimeMillis();
        dialog = new Dialog(getContext(), R.style.normal_dialog);
        dialog.setContentView(R.layout.dialog_record);
        stateText = dialog.findViewById(R.id.rc_audio_state_text);
        stateText.setText("手指上滑，取消发送");
        dialog.show();
    }

    private void finishRecording(boolean cancel) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            stateText = null;
        }
        // Null after a failed start, or on a second finish without a new press in between.
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting has no audio; it is dropped like a short one.
            cancel = true;
        }
        recorder.release();
        recorder = null;
        // Integer division truncates: 2999 ms gives 2 seconds, and 999 ms gives 0, which trips the
        // minimum check below.
        int seconds = (int) ((System.currentTimeMillis() - startTime) / 1000);
        // Only a recording that would otherwise be kept shows the too-short toast; a slide-up
        // cancel stays silent.
        if (!cancel && seconds < MIN_SECONDS) {
            ToastUtils.showShort("录音时间太短");
            cancel = true;
        }
        if (cancel) {
            // Cancelled and too-short files are removed here, so the listener only ever receives
            // files that were kept.
            new File(file).delete();
        } else if (listener != null) {
            listener.onFinishedRecord(file, seconds);
        }
    }

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int time);
    }
}
