// Stand-in for CJT's camera view: the camera sees the photo and video files the run or the test hands in (setCameraInput).
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Input: setCameraInput(photoPath, videoPath), or the properties host.camera.photo and host.camera.video.
 * The capture button takes a photo on a tap and records on a long press; the two side buttons are the
 * code's left and right click listeners.
 */
public class JCameraView extends FrameLayout {
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    private static String photoInput = System.getProperty("host.camera.photo");
    private static String videoInput = System.getProperty("host.camera.video");

    private final TextView tip;
    private String saveVideoPath;
    private int features = BUTTON_STATE_BOTH;
    private int mediaQuality;
    private ErrorListener errorListener;
    private JCameraListener cameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public static void setCameraInput(String photoPath, String videoPath) {
        photoInput = photoPath;
        videoInput = videoPath;
    }

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tip = new TextView(context);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(context, "back", v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        }));
        View capture = button(context, "capture", v -> capture());
        capture.setOnLongClickListener(v -> record());
        bar.addView(capture);
        bar.addView(button(context, "album", v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        }));
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private static View button(Context context, String description, OnClickListener listener) {
        View b = new View(context);
        b.setContentDescription(description);
        b.setOnClickListener(listener);
        b.setLayoutParams(new LinearLayout.LayoutParams(120, 120));
        return b;
    }

    public void setSaveVideoPath(String path) {
        saveVideoPath = path;
        new File(path).mkdirs();
    }

    public void setFeatures(int state) {
        features = state;
    }

    public void setTip(String text) {
        tip.setText(text);
    }

    /**
     * The quality is only stored, since recordings are copies of the input file. The library uses
     * this value as the recording's bit rate.
     */
    public void setMediaQuality(int quality) {
        mediaQuality = quality;
    }

    public void setErrorLisenter(ErrorListener listener) {
        errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        cameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    /** A tap on the capture button: the photo in front of the camera. */
    public void capture() {
        if (features == BUTTON_STATE_ONLY_RECORDER) {
            return;
        }
        // The photo goes straight to captureSuccess. The library first shows it with cancel and
        // confirm buttons and reports it only when the user confirms.
        Bitmap photo = photoInput == null ? null : BitmapFactory.decodeFile(photoInput);
        if (photo == null) {
            fail();
        } else if (cameraListener != null) {
            cameraListener.captureSuccess(photo);
        }
    }

    /** A long press on the capture button: the video in front of the camera, saved under saveVideoPath. */
    public boolean record() {
        if (features == BUTTON_STATE_ONLY_CAPTURE) {
            return false;
        }
        try {
            if (videoInput == null || saveVideoPath == null) {
                throw new IOException("no camera");
            }
            // The whole input file is saved at once on the long press. The library records only
            // while the button is held.
            File out = new File(saveVideoPath, "video_" + System.currentTimeMillis() + ".mp4");
            Files.copy(new File(videoInput).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            // the first frame of the video recorded, read as the device reads it
            retriever.setDataSource(out.getPath());
            Bitmap firstFrame = retriever.getFrameAtTime();
            retriever.release();
            if (firstFrame == null) {
                throw new IOException("no frame in " + videoInput);
            }
            if (cameraListener != null) {
                cameraListener.recordSuccess(out.getPath(), firstFrame);
            }
        } catch (IOException | RuntimeException e) {
            fail();
        }
        return true;
    }

    private void fail() {
        if (errorListener != null) {
            errorListener.onError();
        }
    }
}
