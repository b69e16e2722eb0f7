/*
 * Connects ResetPasswordDelegate to its inflated view. The constructor looks up the three password
 * fields and the confirm and back views in source, and sends clicks on both views to the
 * delegate's onClick. unbind undoes this exactly once by nulling the fields and removing both
 * listeners.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ResetPasswordDelegate_ViewBinding implements Unbinder {
  private ResetPasswordDelegate target;

  private View viewBtnSure;

  private View viewIvBack;

  public ResetPasswordDelegate_ViewBinding(final ResetPasswordDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not an EditText, so the
    // inflated layout must contain all three fields.
    target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPsd'", EditText.class);
    target.etNewPsd = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPsd'", EditText.class);
    target.etRePsd = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etRePsd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    viewBtnSure = view;
    // Both listeners debounce: a second tap that arrives before the first has been handled on the
    // main thread is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordDelegate target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPsd = null;
    target.etNewPsd = null;
    target.etRePsd = null;

    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
