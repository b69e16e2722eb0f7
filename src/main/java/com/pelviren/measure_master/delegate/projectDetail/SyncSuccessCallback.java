/*
 * Handles the server's reply to the offline-project post. A successful reply removes the local
 * project record, may broadcast update events and posts SyncSuccessTask. An unsuccessful reply
 * posts SyncFailTask. Both paths then post DismissDialogTask.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import com.alibaba.fastjson.JSON;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.model.MessageEvent;
import com.pelviren.measure_master.net.callback.IFilterSuccess;
import com.pelviren.measure_master.net.callback.ResponseEntity;

import org.greenrobot.eventbus.EventBus;

class SyncSuccessCallback implements IFilterSuccess {
  final LocalSyncObserver observer;

  SyncSuccessCallback(final LocalSyncObserver observer) {
    this.observer = observer;
  }

  @Override
  public void onSuccessResponse(ResponseEntity response) {
    if (response.isSuccessful()) {
      // The local record is deleted only on success; after a rejected reply it stays in place.
      observer.delegate.projectLocalBeanListDao.delete(observer.delegate.mBeanLocal);
      observer.delegate.mBeanLocal = null;

      // The two update events go out only when the reply's obj parses to a non-null JSON object.
      if (JSON.parseObject(response.getObj()) != null) {
        EventBus.getDefault().post(new MessageEvent("PROJECTDETAIL_UPDATE", null));
        EventBus.getDefault().post(new MessageEvent("HOME_WIFI", null));
      }
      Latte.getHandler().post(new SyncSuccessTask(this));
    } else {
      Latte.getHandler().post(new SyncFailTask(this));
    }

    // Posted after the result task on both paths, so the dialog is closed in either case.
    Latte.getHandler().post(new DismissDialogTask(this));
  }
}
