/*
 * Closes the sync observer's loading dialog. SyncErrorCallback posts it when the offline-project
 * post reports an error.
 */
package com.pelviren.measure_master.delegate.projectDetail;

class DismissErrorDialogTask implements Runnable {
  final SyncErrorCallback callback;

  DismissErrorDialogTask(final SyncErrorCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.observer.loadingDialog.dis();
  }
}
