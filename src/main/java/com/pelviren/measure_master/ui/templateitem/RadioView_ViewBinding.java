/*
 * Connects a RadioView's name label, two radio buttons and radio group to views found by id in a
 * source view, and clears those fields again on unbind.
 */
package com.pelviren.measure_master.ui.templateitem;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class RadioView_ViewBinding implements Unbinder {
  private RadioView target;

  public RadioView_ViewBinding(RadioView target) {
    this(target, target);
  }

  public RadioView_ViewBinding(RadioView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout lacking
    // any of these four views fails at construction.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbCave1 = Utils.findRequiredViewAsType(source, R.id.rb_cave_1, "field 'rbCave1'", RadioButton.class);
    target.rbCave2 = Utils.findRequiredViewAsType(source, R.id.rb_cave_2, "field 'rbCave2'", RadioButton.class);
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup1'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RadioView target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.rbCave1 = null;
    target.rbCave2 = null;
    target.radiogroup1 = null;
  }
}
