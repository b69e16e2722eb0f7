/*
 * Failure handler for the offline-project post. After SimpleFailure's own handling, it posts
 * DismissFailureDialogTask to close the loading dialog. It shows no toast and makes no
 * uploadLocalData call.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.net.callback.SimpleFailure;

class SyncFailureCallback extends SimpleFailure {
  final LocalSyncObserver observer;

  SyncFailureCallback(final LocalSyncObserver observer) {
    this.observer = observer;
  }

  @Override
  public void onFailure() {
    super.onFailure();
    Latte.getHandler().post(new DismissFailureDialogTask(this));
  }
}
