/*
 * Creates the loading dialog and stores it on the observer before showing it over the delegate.
 * Every later dismiss call on the observer's dialog depends on this task having run.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import com.pelviren.measure_master.delegate.LoadingDialog;

class ShowLoadingTask implements Runnable {
  final LocalSyncObserver observer;

  ShowLoadingTask(final LocalSyncObserver observer) {
    this.observer = observer;
  }

  @Override
  public void run() {
    observer.loadingDialog = LoadingDialog.create();
    observer.loadingDialog.show(observer.delegate, observer.delegate.getContext());
  }
}
