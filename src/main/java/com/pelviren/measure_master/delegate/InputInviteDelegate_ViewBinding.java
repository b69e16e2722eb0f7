/*
 * Wires the invite-code screen's views to an InputInviteDelegate. The constructor looks up the
 * code field and two buttons by id and stores them in the target's fields. It routes clicks on
 * those buttons and on the back icon to the target's single onClick handler, each through a
 * debounced listener that collapses rapid repeat taps. The clickable views are kept here so that
 * unbind can later detach their listeners and clear the target's fields. unbind must follow the
 * constructor and runs once; a second call throws.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class InputInviteDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private InputInviteDelegate target;
  private View alreadyNextView;
  private View noInviteNextView;
  private View backView;

  public InputInviteDelegate_ViewBinding(final InputInviteDelegate target, View source) {
    this.target = target;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etCode'", EditText.class);
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    View alreadyNextView = Utils.findRequiredView(source, R.id.btn_already_next, "field 'btnAlreadyNext' and method 'onClick'");
    target.btnAlreadyNext = Utils.castView(alreadyNextView, R.id.btn_already_next, "field 'btnAlreadyNext'", Button.class);
    this.alreadyNextView = alreadyNextView;
    alreadyNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View noInviteNextView = Utils.findRequiredView(source, R.id.btn_noinvite_next, "field 'btnNoInviteNext' and method 'onClick'");
    target.btnNoInviteNext = Utils.castView(noInviteNextView, R.id.btn_noinvite_next, "field 'btnNoInviteNext'", Button.class);
    this.noInviteNextView = noInviteNextView;
    noInviteNextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound only for its click, so no field on the target receives it.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputInviteDelegate target = this.target;
    // Guards against a second unbind, which would otherwise reach views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.btnAlreadyNext = null;
    target.btnNoInviteNext = null;

    // Removing each listener drops the anonymous class that captured the target, so the view no
    // longer keeps the delegate reachable.
    alreadyNextView.setOnClickListener(null);
    alreadyNextView = null;
    noInviteNextView.setOnClickListener(null);
    noInviteNextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
