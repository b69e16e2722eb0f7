package com.smart.panorama.callback;

import com.smart.panorama.model.WorkRecord;

import java.util.List;

/**
 * One page of the account's published panoramas, or why it could not be read.
 */
public interface WorkCallback {
    void onSuccess(List<WorkRecord> records);

    void onFailed(String msg);
}
