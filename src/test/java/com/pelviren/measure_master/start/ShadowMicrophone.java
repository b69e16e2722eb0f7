package com.pelviren.measure_master.start;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Stand-in for the microphone: what a MediaRecorder records is the run's sound (the file that
 * host.microphone names), written where the app asked when the recording stops, as on a device.
 * Without that setting nothing is written, as Robolectric's recorder does.
 */
@Implements(MediaRecorder.class)
public class ShadowMicrophone extends ShadowMediaRecorder {

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        String sound = System.getProperty("host.microphone");
        if (sound != null && getOutputPath() != null) {
            try {
                Files.copy(new File(sound).toPath(), new File(getOutputPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
