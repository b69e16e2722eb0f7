/*
 * Binds AddValue2BuyDelegate to its views: the constructor takes the target and a root view, looks
 * up two LinearLayouts and a back button, stores the layouts in the target's fields, and sends
 * clicks on all three views to target.onClick. It keeps its own references to the three views so
 * that unbind can detach their listeners. unbind clears the target's fields and the listeners, and
 * can be called only once.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class AddValue2BuyDelegate_ViewBinding implements Unbinder {
  private AddValue2BuyDelegate target;

  private View viewLlBeProxy;

  private View viewLlBuyAccount;

  private View viewIvBack;

  public AddValue2BuyDelegate_ViewBinding(final AddValue2BuyDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method so the error points to what is missing.
    view = Utils.findRequiredView(source, R.id.ll_be_proxy, "field 'llBeProxy' and method 'onClick'");
    target.llBeProxy = Utils.castView(view, R.id.ll_be_proxy, "field 'llBeProxy'", LinearLayout.class);
    viewLlBeProxy = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy_account, "field 'llBuyAccount' and method 'onClick'");
    target.llBuyAccount = Utils.castView(view, R.id.ll_buy_account, "field 'llBuyAccount'", LinearLayout.class);
    viewLlBuyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view gets a click listener only; the target has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddValue2BuyDelegate target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.llBeProxy = null;
    target.llBuyAccount = null;

    viewLlBeProxy.setOnClickListener(null);
    viewLlBeProxy = null;
    viewLlBuyAccount.setOnClickListener(null);
    viewLlBuyAccount = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
