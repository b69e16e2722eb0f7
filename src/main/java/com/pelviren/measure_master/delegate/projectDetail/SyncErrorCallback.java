/*
 * Error handler for the offline-project post. After SimpleError's own handling, it posts
 * DismissErrorDialogTask so the observer's loading dialog closes. It makes no uploadLocalData
 * call.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.net.callback.SimpleError;

class SyncErrorCallback extends SimpleError {
  final LocalSyncObserver observer;

  SyncErrorCallback(final LocalSyncObserver observer) {
    this.observer = observer;
  }

  @Override
  public void onError(int code, String msg) {
    super.onError(code, msg);
    Latte.getHandler().post(new DismissErrorDialogTask(this));
  }
}
