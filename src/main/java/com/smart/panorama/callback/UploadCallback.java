package com.smart.panorama.callback;

import com.smart.panorama.model.WorkRecord;

/**
 * Progress and result of publishing a panorama: progress messages, then the published work or why
 * it failed.
 */
public interface UploadCallback {
    void onProgress(String msg);

    void onSuccess(WorkRecord workRecord);

    void onFailed(String msg);
}
