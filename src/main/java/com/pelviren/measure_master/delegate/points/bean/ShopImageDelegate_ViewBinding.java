/*
 * Connects ShopImageDelegate's bound fields to views found by id in the inflated layout, and
 * routes the back button and three purchase buttons to its onClick. The constructor fills eight
 * fields and attaches four debounced listeners. unbind, which may run only once, nulls those
 * fields and detaches each listener so the views stop holding the delegate.
 */
package com.pelviren.measure_master.delegate.points.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ShopImageDelegate_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private ShopImageDelegate target;

  /**
   * The four ...Click fields exist only so unbind can remove the listeners it attached.
   */
  private View ivBackClick;

  private View pointBuyClick;

  private View cashBuyClick;

  private View cashBuyOnlyClick;

  public ShopImageDelegate_ViewBinding(final ShopImageDelegate target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, so a layout that lacks any of these ids fails at bind time.
    target.shopImage = Utils.findRequiredViewAsType(source, R.id.shop_image, "field 'shopImage'", ImageView.class);
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.goodPrice = Utils.findRequiredViewAsType(source, R.id.good_price, "field 'goodPrice'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.infoImage = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'infoImage'", ImageView.class);
    target.pointLy = Utils.findRequiredViewAsType(source, R.id.point_ly, "field 'pointLy'", LinearLayout.class);
    target.cash_ly = Utils.findRequiredViewAsType(source, R.id.cash_ly, "field 'cash_ly'", LinearLayout.class);
    // The layout id keeps its point_text_afer spelling, while the field is pointTextAfter.
    target.pointTextAfter = Utils.findRequiredViewAsType(source, R.id.point_text_afer, "field 'pointTextAfter'", TextView.class);
    View view;
    // The four buttons get no field, only a listener, and each listener forwards to onClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_buy, "method 'onClick'");
    pointBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_buy, "method 'onClick'");
    cashBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_buy_only, "method 'onClick'");
    cashBuyOnlyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopImageDelegate target = this.target;
    // A second call fails here, because the first unbind already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopImage = null;
    target.pointText = null;
    target.goodPrice = null;
    target.shopName = null;
    target.infoImage = null;
    target.pointLy = null;
    target.cash_ly = null;
    target.pointTextAfter = null;

    // Each listener captures the target, so detaching them releases the delegate from the view
    // tree.
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    pointBuyClick.setOnClickListener(null);
    pointBuyClick = null;
    cashBuyClick.setOnClickListener(null);
    cashBuyClick = null;
    cashBuyOnlyClick.setOnClickListener(null);
    cashBuyOnlyClick = null;
  }
}
