/*
 * Runs one round of offline sync. Subscribing posts ShowLoadingTask, and each item result is
 * counted. The final project post hands its outcome to three callbacks, and each of them closes
 * the dialog. loadingDialog is set only inside ShowLoadingTask, so onNext and onError depend on
 * that task having run first. res and failed are never reset, so a new round needs a new observer.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.pelviren.measure_master.app.Latte;
import com.pelviren.measure_master.delegate.LoadingDialog;
import com.pelviren.measure_master.net.RestClient;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts per-item upload results. Once one non-"err" result per element of list has arrived, it
 * posts the offline project to the server. The first "err" result ends the round and runs
 * uploadLocalData; later ones are ignored.
 */
class LocalSyncObserver implements Observer<Object> {
  final ProjectDetailDelegate delegate;
  /**
   * Only its size is read: the number of non-"err" results to wait for before the project post.
   */
  final List list;
  LoadingDialog loadingDialog;
  List<String> res;
  /**
   * Starts false, and only the first "err" result sets it.
   */
  boolean failed;

  LocalSyncObserver(final ProjectDetailDelegate delegate, final List list) {
    this.delegate = delegate;
    this.list = list;
    res = new ArrayList<>();
  }

  @Override
  public void onSubscribe(Disposable d) {
    Latte.getHandler().post(new ShowLoadingTask(this));
  }

  @Override
  public void onNext(Object t) {
    LogUtils.i("结果 " + t.toString());
    // Results are compared through toString, so any object that prints as "err" counts as a failed
    // item.
    if (TextUtils.equals("err", t.toString())) {
      if (failed) {
        return;
      }
      failed = true;
      loadingDialog.dis();
      Log.e("1940", "同步失败1");
      ToastUtils.showLong("同步失败，请重新同步");
      delegate.uploadLocalData();
    } else {
      res.add(t.toString());
      LogUtils.i("size=" + res.size() + "  " + list.size());
      // all uploads finished: sync the offline project itself
      if (res.size() == list.size()) {
        GsonUtils.toJson(delegate.mBeanLocal.getProjectBean());
        RestClient.builder()
            .url("/api/account/v2/sync-offline-projects")
            .params("project_id", delegate.mBeanLocal.getId())
            .params("data", GsonUtils.toJson(delegate.mBeanLocal.getProjectBean()))
            .failure(new SyncFailureCallback(this))
            .error(new SyncErrorCallback(this))
            .filterSuccess(new SyncSuccessCallback(this))
            .build()
            .post();
      }
    }
  }

  @Override
  public void onError(Throwable e) {
    // A stream error dismisses the dialog, shows the toast and calls uploadLocalData through the
    // handler. This path neither reads nor sets failed.
    Latte.getHandler().post(new SyncErrorTask(this));
  }

  @Override
  public void onComplete() {
    LogUtils.i("eeeeccccee");
  }
}
