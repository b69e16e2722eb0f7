/*
 * After a successful sync, checks the project's address, contact person and phone. If any of them
 * is empty, it shows the notice bar with a prompt to complete the project info and a complete-now
 * button. Otherwise it hides the bar. The success toast is shown in both cases.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

class SyncSuccessTask implements Runnable {
  final SyncSuccessCallback callback;

  SyncSuccessTask(final SyncSuccessCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    // Reads mBean, because SyncSuccessCallback clears mBeanLocal before posting this task.
    if (TextUtils.isEmpty(callback.observer.delegate.mBean.getAddress())
        || TextUtils.isEmpty(callback.observer.delegate.mBean.getLinkman())
        || TextUtils.isEmpty(callback.observer.delegate.mBean.getPhone())) {
      callback.observer.delegate.rlNotice.setVisibility(View.VISIBLE);
      callback.observer.delegate.tvTipContent.setText("项目信息未完善，是否立即完善");
      callback.observer.delegate.tvSync1.setText("立即完善");
    } else {
      callback.observer.delegate.rlNotice.setVisibility(View.GONE);
    }
    ToastUtils.showLong("同步成功");
  }
}
