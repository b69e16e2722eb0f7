/*
 * Callbacks for playback start, stop and completion, each given the URI of the audio.
 */
package com.pelviren.measure_master.util.audio;

import android.net.Uri;

public interface IAudioPlayListener {

    void onStart(Uri uri);   // 播放开始回调

    void onStop(Uri uri);    // 播放停止回调

    void onComplete(Uri uri);   // 播放完成回调

}
