/*
 * A shared singleton drives a MediaRecorder and a main-thread Handler. startRecord makes a
 * timestamped file, starts the recorder and schedules mTick. Every 150 ms, mTick reports the level
 * and the countdown, and it stops the recording itself once the maximum length is reached.
 * stopRecord removes the tick, releases the recorder and then, by the cancel flag and the elapsed
 * seconds, either deletes the file or hands it to onFinish. The save path is read when startRecord
 * runs; the listener and maximum length are read on each tick and at stop.
 */
package com.pelviren.measure_master.util.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Records one voice clip at a time into the save path (AAC, .m4a) and reports to the listener on
 * the main thread: the tip view while recording, the level, a countdown over the last 10 seconds,
 * and onFinish with the file and its length. A clip under one second, or one stopped after
 * willCancelRecord() without continueRecord(), is dropped.
 */
public class AudioRecordManager {

    /**
     * Created through double-checked locking; the Context of the first caller decides which
     * application context is kept.
     */
    public static AudioRecordManager mInstance;

    private static final int SHORTEST_SECONDS = 1;
    private static final int COUNTDOWN_SECONDS = 10;
    private static final long LEVEL_INTERVAL = 150;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IAudioRecordListener mAudioRecordListener;
    private String mAudioSavePath;
    private int mMaxVoiceDuration = 60;

    private MediaRecorder mMediaRecorder;
    private File mAudioFile;
    private long mStartTime;
    private boolean mWillCancel;

    /**
     * Runs on the main looper every LEVEL_INTERVAL ms while a recorder exists. It stops
     * rescheduling itself once the recorder is cleared or the time runs out.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mMediaRecorder == null) {
                return;
            }
            // Whole seconds since start. With the default 60 s maximum, 52.4 s elapsed gives 52
            // and left 8, so the countdown tip shows 8.
            final int elapsed = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
            final int left = mMaxVoiceDuration - elapsed;
            if (left <= 0) {
                // Reaching the limit clears any pending cancel, so the clip is kept rather than
                // dropped.
                mWillCancel = false;
                stopRecord();
                return;
            }
            if (mAudioRecordListener != null) {
                // The countdown is held back while the cancel tip is showing, so it does not
                // replace that tip.
                if (left <= COUNTDOWN_SECONDS && !mWillCancel) {
                    mAudioRecordListener.setTimeoutTipView(left);
                }
                final int amplitude = mMediaRecorder.getMaxAmplitude();
                // The raw peak amplitude (up to 32767) is divided by 600, giving roughly 0 to 54.
                mAudioRecordListener.onAudioDBChanged(amplitude / 600);
            }
            mHandler.postDelayed(this, LEVEL_INTERVAL);
        }
    };

    private AudioRecordManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static AudioRecordManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AudioRecordManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioRecordManager(context);
                }
            }
        }
        return mInstance;
    }

    public void setAudioRecordListener(IAudioRecordListener listener) {
        this.mAudioRecordListener = listener;
    }

    public void setAudioSavePath(String path) {
        this.mAudioSavePath = path;
    }

    public void setMaxVoiceDuration(int seconds) {
        this.mMaxVoiceDuration = seconds;
    }

    public int getMaxVoiceDuration() {
        return mMaxVoiceDuration;
    }

    public void startRecord() {
        // A second start during a recording is ignored.
        if (mMediaRecorder != null) {
            return;
        }
        // Without a save path, clips go to the app's cache folder.
        final File dir = new File(mAudioSavePath != null ? mAudioSavePath : mContext.getCacheDir().getPath());
        dir.mkdirs();
        mAudioFile = new File(dir, System.currentTimeMillis() + ".m4a");
        mWillCancel = false;
        if (mAudioRecordListener != null) {
            // The tip view appears before the recorder starts, so a failure can take it down
            // again.
            mAudioRecordListener.initTipView();
        }
        final MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(mAudioFile.getAbsolutePath());
            // MediaRecorder requires this order: source, format, encoder, output file, then
            // prepare and start.
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            // After a failure mMediaRecorder stays null, so stopRecord does nothing and a later
            // startRecord can try again.
            recorder.release();
            if (mAudioRecordListener != null) {
                mAudioRecordListener.destroyTipView();
            }
            return;
        }
        // Set only once start succeeds; mMediaRecorder also serves as the is-recording flag for
        // mTick and stopRecord.
        mMediaRecorder = recorder;
        mStartTime = System.currentTimeMillis();
        if (mAudioRecordListener != null) {
            mAudioRecordListener.setRecordingTipView();
            mAudioRecordListener.onStartRecord();
        }
        mHandler.postDelayed(mTick, LEVEL_INTERVAL);
    }

    public void willCancelRecord() {
        mWillCancel = true;
        // The tip view changes only during a recording; the flag is set either way, and
        // startRecord resets it.
        if (mMediaRecorder != null && mAudioRecordListener != null) {
            mAudioRecordListener.setCancelTipView();
        }
    }

    public void continueRecord() {
        mWillCancel = false;
        if (mMediaRecorder != null && mAudioRecordListener != null) {
            mAudioRecordListener.setRecordingTipView();
        }
    }

    public void stopRecord() {
        if (mMediaRecorder == null) {
            return;
        }
        mHandler.removeCallbacks(mTick);
        // Capped at the maximum so a late tick still reports the set length; 0.8 s gives 0 and is
        // dropped as too short.
        final int seconds = (int) Math.min((System.currentTimeMillis() - mStartTime) / 1000, mMaxVoiceDuration);
        try {
            // stop throws when no audio was captured, for example after a very short press; the
            // error is logged and the file is still handled below.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mMediaRecorder.release();
        mMediaRecorder = null;
        final IAudioRecordListener listener = mAudioRecordListener;
        // A cancel takes precedence over the length check, so a cancelled clip is deleted even
        // when long enough.
        if (mWillCancel) {
            mAudioFile.delete();
            if (listener != null) {
                listener.destroyTipView();
            }
        } else if (seconds < SHORTEST_SECONDS) {
            mAudioFile.delete();
            if (listener != null) {
                listener.setAudioShortTipView();
                // The too-short tip stays up for a second before it is removed.
                mHandler.postDelayed(listener::destroyTipView, 1000);
            }
        } else if (listener != null) {
            listener.destroyTipView();
            listener.onFinish(Uri.fromFile(mAudioFile), seconds);
        }
        // Leaves no cancel pending after any stop, including one made by the tick.
        mWillCancel = false;
    }
}
