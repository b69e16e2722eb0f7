/*
 * Binds a list of audio paths or URLs, showing each clip's length in whole seconds and playing it
 * on tap through the shared AudioPlayManager.
 */
package com.pelviren.measure_master.adapter;

import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.VoiceImageView;
import com.pelviren.measure_master.util.audio.AudioPlayManager;
import com.pelviren.measure_master.util.audio.IAudioPlayListener;

import java.util.HashMap;
import java.util.List;

public class VoiceInsideAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VoiceInsideAdapter(List<String> voices) {
        super(R.layout.item_voice_inside, voices);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Log.e("AAAA", "item:" + item);
        // Reads the duration on every bind. setDataSource throws IllegalArgumentException for a
        // path it cannot open, and a missing duration leaves the text empty.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        String duration;
        try {
            // http and https strings use the overload that takes request headers, here an empty
            // map; any other string is treated as a local path.
            if (item.startsWith("http://") || item.startsWith("https://")) {
                mmr.setDataSource(item, new HashMap<String, String>());
            } else {
                mmr.setDataSource(item);
            }
            duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                // Release errors are ignored so that they do not hide the result or an exception
                // from the try block.
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        // The duration in milliseconds is rounded to seconds: 12400 becomes 12.4, shown as 12'';
        // 12500 rounds up to 13''.
        helper.setText(R.id.tv_voice, duration == null ? "" : String.valueOf(Math.round((Double.parseDouble(duration) / 1000))) + "''");

        final VoiceImageView ivVoice = helper.getView(R.id.iv_voice);
        Uri uri = Uri.parse(item);
        // Stops any clip that is playing, then plays this one; the callbacks start and stop this
        // row's wave animation.
        helper.getView(R.id.rl_voice).setOnClickListener(v -> {
            // 先停止当前的播放，再重新开启一个新的播放
            AudioPlayManager.getInstance().stopPlay();
            AudioPlayManager.getInstance().startPlay(mContext, uri, new IAudioPlayListener() {

                @Override
                public void onStart(Uri uri) {
                    ivVoice.startPlay();
                }

                @Override
                public void onStop(Uri uri) {
                    ivVoice.stopPlay();
                }

                @Override
                public void onComplete(Uri uri) {
                    ivVoice.stopPlay();
                }
            });
        });
    }


}
