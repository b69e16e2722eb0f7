// Stand-in for PictureSelector v3's gallery request.
package com.luck.picture.lib.basic;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

import standin.HostInput;

public final class PictureSelectionModel {
    private final int mimeType;
    /**
     * The engine is only stored: no gallery is drawn, so nothing loads through it. The library
     * draws its gallery's images with this engine.
     */
    private ImageEngine imageEngine;
    private int maxSelectNum = 9;

    PictureSelectionModel(int mimeType) {
        this.mimeType = mimeType;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** The user picks the handed files of the gallery's kind, at most maxSelectNum; none picked is a cancel. */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final ArrayList<LocalMedia> result = new ArrayList<>();
        for (String path : HostInput.pickedFiles()) {
            String type = URLConnection.guessContentTypeFromName(path);
            if (result.size() < maxSelectNum && new File(path).isFile() && type != null && SelectMimeType.accepts(mimeType, type)) {
                result.add(new LocalMedia(path, type));
            }
        }
        HostInput.post(() -> {
            if (result.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(result);
            }
        });
    }
}
