/*
 * Wires AboutDelegate to its layout: the constructor looks up required views in source, stores
 * three of them in the target's fields, and gives five clickable views listeners that all route to
 * target.onClick. Views bound only for clicks are kept here so unbind can detach their listeners.
 * unbind clears the target's fields and every listener, and may run only once per binding.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class AboutDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private AboutDelegate target;

  private View rlWebViewView;

  private View rlPolicyView;

  private View rlAgreementView;

  private View rlVersionView;

  private View ivBackView;

  @UiThread
  public AboutDelegate_ViewBinding(final AboutDelegate target, View source) {
    this.target = target;

    View view;
    // Throws if tv_version is missing or not a TextView, naming the field in the message.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The description string names both the field and the click method so a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.rl_webView, "field 'rlWebView' and method 'onClick'");
    target.rlWebView = Utils.castView(view, R.id.rl_webView, "field 'rlWebView'", RelativeLayout.class);
    // Kept only so unbind can remove this view's listener.
    rlWebViewView = view;
    // The debouncing listener filters rapid repeat taps before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWebviewTag = Utils.findRequiredViewAsType(source, R.id.iv_webview_tag, "field 'ivWebviewTag'", ImageView.class);
    // The policy, agreement, version and back views get click handling but no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_policy, "method 'onClick'");
    rlPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    rlAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutDelegate target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    target.tvVersion = null;
    target.rlWebView = null;
    target.ivWebviewTag = null;

    // Detaching each listener drops the listener's reference to the target held by the view.
    rlWebViewView.setOnClickListener(null);
    rlWebViewView = null;
    rlPolicyView.setOnClickListener(null);
    rlPolicyView = null;
    rlAgreementView.setOnClickListener(null);
    rlAgreementView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
