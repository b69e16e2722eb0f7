/*
 * Fills every view field of a BuyAccount2Dialog from a source view and clears them again on
 * unbind. The constructor looks up each id with Utils.findRequiredViewAsType, which throws an
 * exception naming the field when a view is missing or has another type, so the dialog layout must
 * contain all of these ids. unbind nulls the same fields and drops the target, and it may be
 * called only once per binding.
 */
package com.pelviren.measure_master.delegate.buy.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.buy.NumAddView;

public class BuyAccount2Dialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private BuyAccount2Dialog target;

  /**
   * Lookups run in field order, so a failure on one id leaves the fields before it assigned and
   * the rest untouched.
   */
  public BuyAccount2Dialog_ViewBinding(BuyAccount2Dialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvMendianTitle = Utils.findRequiredViewAsType(source, R.id.tv_mendian_title, "field 'tvMendianTitle'", TextView.class);
    target.tvMendianDesc = Utils.findRequiredViewAsType(source, R.id.tv_mendian_desc, "field 'tvMendianDesc'", TextView.class);
    target.llMendian = Utils.findRequiredViewAsType(source, R.id.ll_mendian, "field 'llMendian'", LinearLayout.class);
    target.tvDadianTitle = Utils.findRequiredViewAsType(source, R.id.tv_dadian_title, "field 'tvDadianTitle'", TextView.class);
    target.tvDadianDesc = Utils.findRequiredViewAsType(source, R.id.tv_dadian_desc, "field 'tvDadianDesc'", TextView.class);
    target.llDadian = Utils.findRequiredViewAsType(source, R.id.ll_dadian, "field 'llDadian'", LinearLayout.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    target.cbZfbPay = Utils.findRequiredViewAsType(source, R.id.cb_zfb_pay, "field 'cbZfbPay'", CheckBox.class);
    target.llZfbPay = Utils.findRequiredViewAsType(source, R.id.ll_zfb_pay, "field 'llZfbPay'", LinearLayout.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // llRenew and llSwitchVer are looked up like the others, so the layout must hold both ids.
    target.llRenew = Utils.findRequiredViewAsType(source, R.id.ll_renew, "field 'llRenew'", LinearLayout.class);
    target.llSwitchVer = Utils.findRequiredViewAsType(source, R.id.ll_switch_ver, "field 'llSwitchVer'", LinearLayout.class);
    target.tvRenewDesc = Utils.findRequiredViewAsType(source, R.id.tv_renew_desc, "field 'tvRenewDesc'", TextView.class);
    target.tvRenewPrice = Utils.findRequiredViewAsType(source, R.id.tv_renew_price, "field 'tvRenewPrice'", TextView.class);
    // The view under num_renew_year must be a NumAddView, since the type is checked during lookup.
    target.numRenewYear = Utils.findRequiredViewAsType(source, R.id.num_renew_year, "field 'numRenewYear'", NumAddView.class);
    target.tvRenewTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_renew_total_price, "field 'tvRenewTotalPrice'", TextView.class);
    target.tvNumLabel = Utils.findRequiredViewAsType(source, R.id.tv_num_label, "field 'tvNumLabel'", TextView.class);
    target.rlIntroduce = Utils.findRequiredViewAsType(source, R.id.rl_introduce, "field 'rlIntroduce'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local first lets the null check detect a second unbind before
    // anything is cleared.
    BuyAccount2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call throws at once.
    this.target = null;

    // Nulling the view references lets the views be collected while the dialog object lives on;
    // the dialog must not touch these fields after unbind.
    target.ivClose = null;
    target.tvMendianTitle = null;
    target.tvMendianDesc = null;
    target.llMendian = null;
    target.tvDadianTitle = null;
    target.tvDadianDesc = null;
    target.llDadian = null;
    target.cbWxPay = null;
    target.llWxPay = null;
    target.cbZfbPay = null;
    target.llZfbPay = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.tvBuy = null;
    target.llRenew = null;
    target.llSwitchVer = null;
    target.tvRenewDesc = null;
    target.tvRenewPrice = null;
    target.numRenewYear = null;
    target.tvRenewTotalPrice = null;
    target.tvNumLabel = null;
    target.rlIntroduce = null;
  }
}
