/*
 * Runs when the server rejects the offline-project post. It shows the retry toast and calls
 * uploadLocalData. DismissDialogTask, posted separately, closes the dialog.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

class SyncFailTask implements Runnable {
  final SyncSuccessCallback callback;

  SyncFailTask(final SyncSuccessCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    Log.e("1940", "同步失败2");
    ToastUtils.showLong("同步失败，请重新同步");
    callback.observer.delegate.uploadLocalData();
  }
}
