/*
 * Closes the sync observer's loading dialog. SyncFailureCallback posts it when the offline-project
 * post fails.
 */
package com.pelviren.measure_master.delegate.projectDetail;

class DismissFailureDialogTask implements Runnable {
  final SyncFailureCallback callback;

  DismissFailureDialogTask(final SyncFailureCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.observer.loadingDialog.dis();
  }
}
