/*
 * Closes the sync observer's loading dialog once SyncSuccessCallback has finished handling the
 * server's reply.
 */
package com.pelviren.measure_master.delegate.projectDetail;

class DismissDialogTask implements Runnable {
  final SyncSuccessCallback callback;

  DismissDialogTask(final SyncSuccessCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.observer.loadingDialog.dis();
  }
}
