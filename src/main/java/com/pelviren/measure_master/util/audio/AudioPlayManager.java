/*
 * One singleton holds one MediaPlayer together with the listener and Uri it belongs to. startPlay
 * tears down the previous player, prepares the new one asynchronously and reports onStart once it
 * is prepared. Completion, error and stopPlay all go through release, which clears the shared
 * state only when the released player is still the current one. Callbacks from a player that has
 * since been replaced are ignored by comparing it with mMediaPlayer. getMusicSecond reads a clip's
 * length without touching playback.
 */
package com.pelviren.measure_master.util.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;

import java.util.HashMap;

/**
 * Plays one voice clip at a time: starting a clip stops the one playing, whose listener gets
 * onStop.
 */
public class AudioPlayManager {

    private MediaPlayer mMediaPlayer;
    private IAudioPlayListener mPlayListener;
    private Uri mUriPlaying;

    /**
     * Holder idiom: class initialisation creates the instance lazily and thread-safely on the
     * first getInstance.
     */
    private static final class Holder {
        private static final AudioPlayManager INSTANCE = new AudioPlayManager();
    }

    public static AudioPlayManager getInstance() {
        return Holder.INSTANCE;
    }

    public void startPlay(Context context, final Uri uri, IAudioPlayListener listener) {
        // Stopping before the new listener is stored means the old clip's listener is the one that
        // hears onStop.
        stopPlay();
        mPlayListener = listener;
        mUriPlaying = uri;
        final MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        // onComplete goes only to the current player's listener; the player is then released and
        // the state cleared.
        player.setOnCompletionListener(mp -> {
            if (mPlayListener != null && mMediaPlayer == mp) {
                mPlayListener.onComplete(mUriPlaying);
            }
            release(mp);
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // The state is copied before release, because release nulls it when this is the
            // current player.
            final boolean current = mMediaPlayer == mp;
            final IAudioPlayListener errListener = mPlayListener;
            final Uri errUri = mUriPlaying;
            release(mp);
            if (current && errListener != null) {
                errListener.onStop(errUri);
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            player.setDataSource(context, uri);
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (mPlayListener != null && mMediaPlayer == mp) {
                    mPlayListener.onStart(uri);
                }
            });
            // Preparation does not block the caller; start and onStart happen in the prepared
            // callback.
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // A bad data source is reported straight to the caller's listener; release then clears
            // the state, since this player is still the current one.
            if (listener != null) {
                listener.onStop(uri);
            }
            release(player);
        }
    }

    /**
     * The measure board screens play their clips the same way.
     */
    public void startPlayBoard(Context context, Uri uri, IAudioPlayListener listener) {
        startPlay(context, uri, listener);
    }

    /**
     * Stops the clip playing, if any; its listener gets onStop.
     */
    public void stopPlay() {
        if (mMediaPlayer != null) {
            final MediaPlayer player = mMediaPlayer;
            final IAudioPlayListener listener = mPlayListener;
            final Uri uri = mUriPlaying;
            release(player);
            if (listener != null) {
                listener.onStop(uri);
            }
        }
    }

    private void release(MediaPlayer player) {
        try {
            player.reset();
            player.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // This guard keeps a late release of an old player from wiping the state of one started
        // since.
        if (mMediaPlayer == player) {
            mMediaPlayer = null;
            mPlayListener = null;
            mUriPlaying = null;
        }
    }

    /**
     * The clip's length in whole seconds (rounded up); 0 when it cannot be read.
     */
    public int getMusicSecond(Context context, Uri uri) {
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            final String scheme = uri.getScheme();
            // Remote clips use the URL-and-headers overload; other Uris go through the Context
            // form.
            if ("http".equals(scheme) || "https".equals(scheme)) {
                retriever.setDataSource(uri.toString(), new HashMap<>());
            } else {
                retriever.setDataSource(context, uri);
            }
            final String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Duration arrives as a string in milliseconds and is rounded up: 2300 ms becomes 3
            // seconds.
            return ms == null ? 0 : (int) Math.ceil(Long.parseLong(ms) / 1000.0);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
