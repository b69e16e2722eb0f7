/*
 * Connects CusDetailInfoDelegate's view fields to the views in its layout and disconnects them
 * again. The constructor looks up each view by id under source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws an exception naming the field, taken from the description
 * string, when an id is missing or the view has another type. unbind clears target first and then
 * nulls each field, so a second call finds target null and throws IllegalStateException.
 */
package com.pelviren.measure_master.delegate.custom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class CusDetailInfoDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind; a null value marks the bindings as already cleared.
   */
  private CusDetailInfoDelegate target;

  public CusDetailInfoDelegate_ViewBinding(CusDetailInfoDelegate target, View source) {
    this.target = target;

    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    target.llSource = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'llSource'", LinearLayout.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.llIntroduce = Utils.findRequiredViewAsType(source, R.id.ll_introduce, "field 'llIntroduce'", LinearLayout.class);
    target.tvIntroducePhone = Utils.findRequiredViewAsType(source, R.id.tv_introduce_phone, "field 'tvIntroducePhone'", TextView.class);
    target.llIntroducePhone = Utils.findRequiredViewAsType(source, R.id.ll_introduce_phone, "field 'llIntroducePhone'", LinearLayout.class);
    target.tvIntentation = Utils.findRequiredViewAsType(source, R.id.tv_intentation, "field 'tvIntentation'", TextView.class);
    target.llIntentation = Utils.findRequiredViewAsType(source, R.id.ll_intentation, "field 'llIntentation'", LinearLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.llNote = Utils.findRequiredViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    // refresh_layout must be a SmartRefreshLayout, since the delegate calls its refresh methods
    // through this field.
    target.refreshInfoLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshInfoLayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CusDetailInfoDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeated unbind fails at the check
    // above instead of clearing again.
    this.target = null;

    target.tvSource = null;
    target.llSource = null;
    target.tvIntroduce = null;
    target.llIntroduce = null;
    target.tvIntroducePhone = null;
    target.llIntroducePhone = null;
    target.tvIntentation = null;
    target.llIntentation = null;
    target.tvNote = null;
    target.llNote = null;
    target.refreshInfoLayout = null;
    target.tvName = null;
    target.llAll = null;
  }
}
