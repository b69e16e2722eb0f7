/*
 * Fills the six view fields of a PayWxAliDialog from a root view and clears them again on unbind,
 * following the ButterKnife Unbinder contract.
 */
package com.pelviren.measure_master.ui.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class PayWxAliDialog_ViewBinding implements Unbinder {
  private PayWxAliDialog target;

  public PayWxAliDialog_ViewBinding(PayWxAliDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception whose message names the field when the id is missing or the
    // view has another type, so the layout must hold all six ids.
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    target.cbZfbPay = Utils.findRequiredViewAsType(source, R.id.cb_zfb_pay, "field 'cbZfbPay'", CheckBox.class);
    target.llZfbPay = Utils.findRequiredViewAsType(source, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PayWxAliDialog target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWxPay = null;
    target.llWxPay = null;
    target.cbZfbPay = null;
    target.llZfbPay = null;
    target.tvBuy = null;
    target.cbProtocol = null;
  }
}
