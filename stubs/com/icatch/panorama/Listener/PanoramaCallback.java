// Stand-in for the iCatch panorama camera SDK's callback.
package com.icatch.panorama.Listener;

public interface PanoramaCallback {
    void onConnectSucceed();

    void onConnectFailed(String error);

    void onCapture(String outputFilePath);
}
