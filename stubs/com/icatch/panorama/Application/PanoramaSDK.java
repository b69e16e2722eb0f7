// Stand-in for the iCatch panorama camera SDK: the camera and its shots are those the run or the test hands in (attachCamera).
package com.icatch.panorama.Application;

import com.icatch.panorama.Listener.PanoramaCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.HostInput;

/** Input: attachCamera(photo paths...), or the property host.panorama.photos (paths separated by File.pathSeparator). */
public class PanoramaSDK {
    private static final PanoramaSDK INSTANCE = new PanoramaSDK();
    private static List<String> cameraPhotos;

    private String outputFolder;
    private boolean oneShoot;
    private boolean renameDialog;
    private boolean voice;
    private PanoramaCallback callback;

    public static PanoramaSDK getInstance() {
        return INSTANCE;
    }

    /** A camera comes in range; each of its photos is one shot taken once it is connected. */
    public static synchronized void attachCamera(String... photoPaths) {
        cameraPhotos = new ArrayList<>();
        Collections.addAll(cameraPhotos, photoPaths);
    }

    private static synchronized List<String> camera() {
        if (cameraPhotos == null) {
            String s = System.getProperty("host.panorama.photos");
            if (s != null && !s.isEmpty()) {
                attachCamera(s.split(File.pathSeparator));
            }
        }
        return cameraPhotos;
    }

    public PanoramaSDK setOutputFolder(String folder) {
        outputFolder = folder;
        return this;
    }

    public PanoramaSDK setOneShoot(boolean oneShoot) {
        this.oneShoot = oneShoot;
        return this;
    }

    public PanoramaSDK needRenameDialog(boolean need) {
        renameDialog = need;
        return this;
    }

    public PanoramaSDK needVoice(boolean need) {
        voice = need;
        return this;
    }

    public PanoramaSDK setCallback(PanoramaCallback callback) {
        this.callback = callback;
        return this;
    }

    public PanoramaSDK initCfg() {
        new File(outputFolder).mkdirs();
        return this;
    }

    /** Connects to the camera in range, then hands each shot, saved in the output folder, to onCapture. */
    public void connectCamera() {
        final PanoramaCallback cb = callback;
        final List<String> photos = camera();
        HostInput.post(() -> {
            if (photos == null) {
                cb.onConnectFailed("no camera connected");
                return;
            }
            cb.onConnectSucceed();
            for (String photo : photos) {
                File out = new File(outputFolder, new File(photo).getName());
                try {
                    Files.copy(new File(photo).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    cb.onConnectFailed(e.getMessage());
                    return;
                }
                cb.onCapture(out.getPath());
            }
        });
    }
}
