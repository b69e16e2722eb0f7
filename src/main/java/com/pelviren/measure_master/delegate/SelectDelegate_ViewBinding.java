/*
 * Binds SelectDelegate's nine view fields to the views with matching ids in source, and clears
 * them again in unbind. SelectDelegate sets its own click listeners in onBindView and this binding
 * registers none, so unbind only nulls fields.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class SelectDelegate_ViewBinding implements Unbinder {
  private SelectDelegate target;

  public SelectDelegate_ViewBinding(SelectDelegate target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the inflated
    // layout must contain all nine views with the expected types.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.select1 = Utils.findRequiredViewAsType(source, R.id.select1, "field 'select1'", RelativeLayout.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.select2, "field 'select2'", RelativeLayout.class);
    target.select3 = Utils.findRequiredViewAsType(source, R.id.select3, "field 'select3'", RelativeLayout.class);
    target.check1 = Utils.findRequiredViewAsType(source, R.id.check1, "field 'check1'", ImageView.class);
    target.check2 = Utils.findRequiredViewAsType(source, R.id.check2, "field 'check2'", ImageView.class);
    target.check3 = Utils.findRequiredViewAsType(source, R.id.check3, "field 'check3'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.jump, "field 'jump'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectDelegate target = this.target;
    // A second unbind throws because the first one cleared target. After the first call every
    // bound field of the delegate is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.ivBack = null;
    target.jump = null;
  }
}
