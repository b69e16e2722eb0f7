// Stand-in for PictureSelector v3's picked file.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String realPath;
    private final String mimeType;

    public LocalMedia(String realPath, String mimeType) {
        this.realPath = realPath;
        this.mimeType = mimeType;
    }

    public String getRealPath() {
        return realPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
