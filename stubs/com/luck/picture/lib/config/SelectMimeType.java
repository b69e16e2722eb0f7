// Stand-in for PictureSelector v3's gallery kinds.
package com.luck.picture.lib.config;

public final class SelectMimeType {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** Whether a file of this MIME type shows in a gallery of this kind. */
    public static boolean accepts(int kind, String mimeType) {
        switch (kind) {
            case TYPE_IMAGE:
                return mimeType.startsWith("image/");
            case TYPE_VIDEO:
                return mimeType.startsWith("video/");
            case TYPE_AUDIO:
                return mimeType.startsWith("audio/");
            default:
                return mimeType.startsWith("image/") || mimeType.startsWith("video/");
        }
    }
}
