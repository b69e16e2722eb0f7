// Stand-in for Google VR's panorama view: shows the panorama flat in a plain ImageView.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import standin.HostInput;

public class VrPanoramaView extends FrameLayout {
    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;

        public int inputType = TYPE_MONO;
    }

    private final ImageView image;
    private VrPanoramaEventListener eventListener;
    private boolean infoButtonEnabled = true;
    private boolean fullscreenButtonEnabled = true;
    private boolean stereoModeButtonEnabled = true;
    /**
     * This flag and the three button flags above are only stored, and nothing here reads them.
     * Google VR's view uses them to show or hide its buttons and to switch off sensor tracking.
     */
    private boolean pureTouchTracking;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setInfoButtonEnabled(boolean enabled) {
        infoButtonEnabled = enabled;
    }

    public void setFullscreenButtonEnabled(boolean enabled) {
        fullscreenButtonEnabled = enabled;
    }

    public void setStereoModeButtonEnabled(boolean enabled) {
        stereoModeButtonEnabled = enabled;
    }

    public void setPureTouchTracking(boolean enabled) {
        pureTouchTracking = enabled;
    }

    public void setEventListener(VrPanoramaEventListener listener) {
        eventListener = listener;
    }

    /** A stereo image shows its top (left-eye) half. */
    public void loadImageFromBitmap(final Bitmap bitmap, Options options) {
        if (bitmap == null) {
            HostInput.post(() -> {
                if (eventListener != null) {
                    eventListener.onLoadError("Image is null");
                }
            });
            return;
        }
        Bitmap shown = options != null && options.inputType == Options.TYPE_STEREO_OVER_UNDER
                ? Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.max(1, bitmap.getHeight() / 2)) : bitmap;
        image.setImageBitmap(shown);
        HostInput.post(() -> {
            if (eventListener != null) {
                eventListener.onLoadSuccess();
            }
        });
    }

    /** The flat image has no render thread to pause or resume. */
    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    public void shutdown() {
        image.setImageDrawable(null);
    }
}
