/*
 * Meets ButterKnife's Unbinder contract for PayOrderDelegate while binding nothing, because the
 * delegate has no @BindView fields and an empty @OnClick list; unbind has nothing to release.
 */
package com.pelviren.measure_master.delegate;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

public class PayOrderDelegate_ViewBinding implements Unbinder {
  @Deprecated
  public PayOrderDelegate_ViewBinding(PayOrderDelegate target, View source) {
    this(target, source.getContext());
  }

  public PayOrderDelegate_ViewBinding(PayOrderDelegate target, Context context) {
  }

  @Override
  public void unbind() {
  }
}
