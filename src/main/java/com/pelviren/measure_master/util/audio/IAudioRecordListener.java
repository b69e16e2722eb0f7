/*
 * Callbacks for a recording session: its start, its finish with the audio URI and length in
 * seconds, level changes, and tip-view updates.
 */
package com.pelviren.measure_master.util.audio;

import android.net.Uri;

public interface IAudioRecordListener {

    void onStartRecord();

    void onFinish(Uri audioPath, int seconds);

    void onAudioDBChanged(int db);

    void setCancelTipView();

    void setRecordingTipView();

    void setAudioShortTipView();

    void setTimeoutTipView(int counter);

    void initTipView();

    void destroyTipView();
}
