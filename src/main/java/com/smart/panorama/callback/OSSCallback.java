package com.smart.panorama.callback;

import com.smart.panorama.oss.UploadFile;

import java.util.List;

/**
 * Progress and result of uploading the panorama pictures to storage.
 */
public interface OSSCallback {
    void onComplete(List<UploadFile> uploadFiles);

    void onFailed(String errorMsg);

    void onProgress(String msg);
}
