/*
 * Wires a ShopInfoDelegate's views to its fields and its click handler, and later undoes that
 * wiring. The constructor looks up each view by id inside the source view and casts it to the
 * field's declared type. It attaches a debouncing listener to five clickable views, and all five
 * forward to the target's single onClick, which must tell them apart by view id. The target and
 * every clickable view are kept so that unbind, which may run only once, can null the target's
 * fields and detach each listener.
 */
package com.pelviren.measure_master.delegate.points;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ShopInfoDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ShopInfoDelegate target;

  /**
   * Each of the ...Click fields holds a clickable view only so unbind can later remove its
   * listener.
   */
  private View buyBtnClick;

  private View payTypeLyClick;

  private View lyClick;

  private View ivBackClick;

  private View rlClick;

  public ShopInfoDelegate_ViewBinding(final ShopInfoDelegate target, View source) {
    this.target = target;

    target.payType = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", TextView.class);
    View view;
    // The view is found once as a plain View and then cast, so one reference serves both the
    // buyBtn field and the click listener.
    view = Utils.findRequiredView(source, R.id.buy_btn, "field 'buyBtn' and method 'onClick'");
    target.buyBtn = Utils.castView(view, R.id.buy_btn, "field 'buyBtn'", TextView.class);
    buyBtnClick = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before calling
    // doClick, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.bigPrice = Utils.findRequiredViewAsType(source, R.id.big_price, "field 'bigPrice'", TextView.class);
    target.downImage = Utils.findRequiredViewAsType(source, R.id.down_image, "field 'downImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_type_ly, "field 'payTypeLy' and method 'onClick'");
    target.payTypeLy = Utils.castView(view, R.id.pay_type_ly, "field 'payTypeLy'", LinearLayout.class);
    payTypeLyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addText = Utils.findRequiredViewAsType(source, R.id.add_text, "field 'addText'", TextView.class);
    target.namePhone = Utils.findRequiredViewAsType(source, R.id.name_phone, "field 'namePhone'", TextView.class);
    target.addressLy = Utils.findRequiredViewAsType(source, R.id.address_ly, "field 'addressLy'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly, "field 'ly' and method 'onClick'");
    target.ly = Utils.castView(view, R.id.ly, "field 'ly'", RelativeLayout.class);
    lyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pointUse = Utils.findRequiredViewAsType(source, R.id.point_use, "field 'pointUse'", TextView.class);
    // iv_back and rl get a listener but no field, so the target holds no reference to these two
    // views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
    rlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopInfoDelegate target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the delegate's references to the released view tree.
    target.payType = null;
    target.buyBtn = null;
    target.shopImage = null;
    target.shopName = null;
    target.goodPrice = null;
    target.pointText = null;
    target.bigPrice = null;
    target.downImage = null;
    target.payTypeLy = null;
    target.addText = null;
    target.namePhone = null;
    target.addressLy = null;
    target.tvAddress = null;
    target.ly = null;
    target.pointUse = null;

    // Each listener captures the target, so removing them stops the views from keeping the
    // delegate reachable after unbind.
    buyBtnClick.setOnClickListener(null);
    buyBtnClick = null;
    payTypeLyClick.setOnClickListener(null);
    payTypeLyClick = null;
    lyClick.setOnClickListener(null);
    lyClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    rlClick.setOnClickListener(null);
    rlClick = null;
  }
}
