// Stand-in for PictureSelector v3: the gallery's picks are the files the run or the test hands in (standin.HostInput).
package com.luck.picture.lib.basic;

import android.content.Context;

public final class PictureSelector {
    private PictureSelector() {
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector();
    }

    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(selectMimeType);
    }
}
