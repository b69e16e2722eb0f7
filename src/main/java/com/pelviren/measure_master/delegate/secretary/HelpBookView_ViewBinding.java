/*
 * Connects HelpBookView's tagFlowLayout field to the view with id tag_flow_layout in a source
 * view, and clears that field on unbind; the one-argument constructor searches the target itself.
 */
package com.pelviren.measure_master.delegate.secretary;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HelpBookView_ViewBinding implements Unbinder {
  private HelpBookView target;

  public HelpBookView_ViewBinding(HelpBookView target) {
    this(target, target);
  }

  public HelpBookView_ViewBinding(HelpBookView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TagFlowLayout.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HelpBookView target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
  }
}
