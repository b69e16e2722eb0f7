/*
 * Runs when the item-upload stream reports an error. It closes the loading dialog, shows the same
 * retry toast as an "err" result, and calls uploadLocalData.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

class SyncErrorTask implements Runnable {
  final LocalSyncObserver observer;

  SyncErrorTask(final LocalSyncObserver observer) {
    this.observer = observer;
  }

  @Override
  public void run() {
    observer.loadingDialog.dis();
    Log.e("1940", "同步失败3");
    ToastUtils.showLong("同步失败，请重新同步");
    observer.delegate.uploadLocalData();
  }
}
