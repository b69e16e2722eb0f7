// Stand-in for the zbar scanner view: the codes in front of the camera are those the run or the test hands in (showCode).
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.Deque;

import standin.HostInput;

/** Input: showCode(contents), or the property host.scan.code (one code for each scanner opened). */
public class ZBarScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private static final Deque<String> CODES = new ArrayDeque<>();

    // each scanner opened sees the run's code (read then, not once per JVM: a later test may set it)
    {
        String code = System.getProperty("host.scan.code");
        if (code != null && !code.isEmpty()) {
            CODES.add(code);
        }
    }

    private static ZBarScannerView previewing;

    private ResultHandler resultHandler;
    private boolean autoFocus = true;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public ZBarScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A code comes in front of the camera; a scanner that is previewing decodes it. */
    public static synchronized void showCode(String contents) {
        CODES.add(contents);
        if (previewing != null) {
            previewing.decodeNext();
        }
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void setAutoFocus(boolean state) {
        autoFocus = state;
    }

    public void startCamera() {
        synchronized (ZBarScannerView.class) {
            previewing = this;
        }
        decodeNext();
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
        startCamera();
    }

    public void stopCameraPreview() {
        synchronized (ZBarScannerView.class) {
            if (previewing == this) {
                previewing = null;
            }
        }
    }

    public void stopCamera() {
        stopCameraPreview();
    }

    /** As the scanner does, a decoded code stops the preview before it goes to the handler. */
    private void decodeNext() {
        HostInput.post(() -> {
            final String code;
            synchronized (ZBarScannerView.class) {
                if (previewing != this || resultHandler == null || CODES.isEmpty()) {
                    return;
                }
                code = CODES.poll();
                previewing = null;
            }
            Result result = new Result();
            result.setContents(code);
            resultHandler.handleResult(result);
        });
    }
}
