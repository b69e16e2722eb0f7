package com.pelviren.measure_master.start;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * The device's microphone: a recording that stops holds the sound the run or the test lets it hear (mic:FILE, or the
 * setting host.mic), written to the file the app gave the recorder; with nothing heard no file is written.
 */
@Implements(MediaRecorder.class)
public class MicrophoneShadow extends ShadowMediaRecorder {

    private static String heard;

    /** The microphone hears the sound in file from now on; null: silence. */
    public static void hear(String file) {
        heard = file;
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        String sound = heard != null ? heard : System.getProperty("host.mic");
        if (sound != null && getOutputPath() != null) {
            try {
                Files.copy(new File(sound).toPath(), new File(getOutputPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
