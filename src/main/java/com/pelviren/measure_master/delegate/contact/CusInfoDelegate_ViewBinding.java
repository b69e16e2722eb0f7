/*
 * Binds the views of a CusInfoDelegate's layout to its fields and later clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up eleven views in the given
 * source view by resource id and assigns them to the target's fields. unbind sets those same
 * fields back to null and may be called only once.
 */
package com.pelviren.measure_master.delegate.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class CusInfoDelegate_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses a null value here to detect a second call.
   */
  private CusInfoDelegate target;

  public CusInfoDelegate_ViewBinding(CusInfoDelegate target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, and the quoted
    // field name appears in that error message.
    target.tvComeFrom = Utils.findRequiredViewAsType(source, R.id.tv_come_from, "field 'tvComeFrom'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIntroMan = Utils.findRequiredViewAsType(source, R.id.tv_intro_man, "field 'tvIntroMan'", TextView.class);
    target.tvIntroPhone = Utils.findRequiredViewAsType(source, R.id.tv_intro_phone, "field 'tvIntroPhone'", TextView.class);
    target.tvCusGroup = Utils.findRequiredViewAsType(source, R.id.tv_cus_group, "field 'tvCusGroup'", TextView.class);
    target.tvFindMan = Utils.findRequiredViewAsType(source, R.id.tv_find_man, "field 'tvFindMan'", TextView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    target.tvAdvisory = Utils.findRequiredViewAsType(source, R.id.tv_advisory, "field 'tvAdvisory'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tvLook'", TextView.class);
  }

  @Override
  public void unbind() {
    CusInfoDelegate target = this.target;
    // A second unbind is rejected because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComeFrom = null;
    target.tvTime = null;
    target.tvIntroMan = null;
    target.tvIntroPhone = null;
    target.tvCusGroup = null;
    target.tvFindMan = null;
    target.ivView = null;
    target.tvAdvisory = null;
    target.tvRemark = null;
    target.refreshLayout = null;
    target.tvLook = null;
  }
}
