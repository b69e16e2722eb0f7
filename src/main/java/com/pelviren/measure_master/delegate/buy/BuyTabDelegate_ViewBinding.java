/*
 * Connects BuyTabDelegate's view fields to the inflated layout and disconnects them again. The
 * constructor looks up each id in the source view and casts it to the field's type. Butter Knife's
 * findRequiredViewAsType throws if a view is absent or of another class, naming the field in the
 * message. unbind nulls every field and the stored target so the delegate lets go of its views,
 * and a second unbind throws.
 */
package com.pelviren.measure_master.delegate.buy;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class BuyTabDelegate_ViewBinding implements Unbinder {
  private BuyTabDelegate target;

  /**
   * Each lookup searches the subtree of source, so source must be the root view inflated from
   * delegate_buy_tab.
   */
  public BuyTabDelegate_ViewBinding(BuyTabDelegate target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvShiyongBuy = Utils.findRequiredViewAsType(source, R.id.tv_shiyong_buy, "field 'tvShiyongBuy'", TextView.class);
    target.llMeidianBuy = Utils.findRequiredViewAsType(source, R.id.ll_meidian_buy, "field 'llMeidianBuy'", LinearLayout.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
    target.tvBuyDesc = Utils.findRequiredViewAsType(source, R.id.tv_buy_desc, "field 'tvBuyDesc'", TextView.class);
    target.tvBuyOp = Utils.findRequiredViewAsType(source, R.id.tv_buy_op, "field 'tvBuyOp'", TextView.class);
    target.llDadianRenew = Utils.findRequiredViewAsType(source, R.id.ll_dadian_renew, "field 'llDadianRenew'", LinearLayout.class);
    target.tvRenewTime = Utils.findRequiredViewAsType(source, R.id.tv_renew_time, "field 'tvRenewTime'", TextView.class);
    target.tvRenewOp = Utils.findRequiredViewAsType(source, R.id.tv_renew_op, "field 'tvRenewOp'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.flOp = Utils.findRequiredViewAsType(source, R.id.fl_op, "field 'flOp'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvRenewCall = Utils.findRequiredViewAsType(source, R.id.tv_renew_call, "field 'tvRenewCall'", TextView.class);
    target.tvRenewCallphone = Utils.findRequiredViewAsType(source, R.id.tv_renew_callphone, "field 'tvRenewCallphone'", TextView.class);
    target.llDadianCall = Utils.findRequiredViewAsType(source, R.id.ll_dadian_call, "field 'llDadianCall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable for clearing after this.target is nulled.
    BuyTabDelegate target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvTitle = null;
    target.tvShiyongBuy = null;
    target.llMeidianBuy = null;
    target.tvBuyMoney = null;
    target.tvBuyDesc = null;
    target.tvBuyOp = null;
    target.llDadianRenew = null;
    target.tvRenewTime = null;
    target.tvRenewOp = null;
    target.tvPhone = null;
    target.flOp = null;
    target.scrollView = null;
    target.tvRenewCall = null;
    target.tvRenewCallphone = null;
    target.llDadianCall = null;
  }
}
