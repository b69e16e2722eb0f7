package com.pelviren.measure_master.dialog;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

/**
 * Binds the three action rows of GuiDialog. Each lookup throws if its id is missing or the view is
 * not a RelativeLayout.
 */
public class GuiDialog_ViewBinding implements Unbinder {
  private GuiDialog target;

  public GuiDialog_ViewBinding(GuiDialog target, View source) {
    this.target = target;

    target.send_gui = Utils.findRequiredViewAsType(source, R.id.send_gui, "field 'send_gui'", RelativeLayout.class);
    target.si_ly = Utils.findRequiredViewAsType(source, R.id.si_ly, "field 'si_ly'", RelativeLayout.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuiDialog target = this.target;
    // Calling unbind() a second time throws. The fields are nulled so the dialog no longer holds
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send_gui = null;
    target.si_ly = null;
    target.rl_share = null;
  }
}
