/*
 * Connects an OpenDoorDelegate to the views in its layout. The constructor looks up each view by
 * id and stores it in the delegate's fields. It also gives nine of those views a debounced click
 * listener that passes every click to the delegate's single onClick method. The nine clickable
 * views are kept here as well, because unbind needs them to detach those listeners after it has
 * cleared the delegate's fields. The constructor must run first, and unbind may run only once; a
 * second call throws.
 */
package com.pelviren.measure_master.delegate.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class OpenDoorDelegate_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here means the bindings are already
   * gone, which is how unbind detects a repeated call.
   */
  private OpenDoorDelegate target;

  /**
   * These hold the clickable views only so that unbind can remove their listeners. The delegate's
   * own fields for the same views are nulled before these are used.
   */
  private View tvLocalView;
  private View btnSureView;
  private View ivBackView;
  private View tvMendianView;
  private View tvDadianView;
  private View tvCountryCodeView;
  private View tvOpenFromalView;
  private View tvOpenTryView;
  private View tvBrandView;

  public OpenDoorDelegate_ViewBinding(final OpenDoorDelegate target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found in source. The typed variants also throw
    // if the view is of another class. The quoted string names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    // For clickable views, the lookup and the cast are split. This keeps the untyped view for the
    // listener and for unbind, while the field still gets the typed view.
    view = Utils.findRequiredView(source, R.id.tv_local, "field 'tvLocal' and method 'onClick'");
    target.tvLocal = Utils.castView(view, R.id.tv_local, "field 'tvLocal'", TextView.class);
    tvLocalView = view;
    // A DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending on the main thread, so a quick double tap reaches onClick once.
    // The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the clicked view, so the delegate has to
        // tell the sources apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_account_pop, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mendian, "field 'tvMendian' and method 'onClick'");
    target.tvMendian = Utils.castView(view, R.id.tv_mendian, "field 'tvMendian'", TextView.class);
    tvMendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dadian, "field 'tvDadian' and method 'onClick'");
    target.tvDadian = Utils.castView(view, R.id.tv_dadian, "field 'tvDadian'", TextView.class);
    tvDadianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tvMemberCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onClick'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    tvCountryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the only lookup with no target type, so the field receives a plain View and no cast
    // check happens.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_fromal, "field 'tvOpenFromal' and method 'onClick'");
    target.tvOpenFromal = Utils.castView(view, R.id.tv_open_fromal, "field 'tvOpenFromal'", TextView.class);
    tvOpenFromalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_try, "field 'tvOpenTry' and method 'onClick'");
    target.tvOpenTry = Utils.castView(view, R.id.tv_open_try, "field 'tvOpenTry'", TextView.class);
    tvOpenTryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTryDay = Utils.findRequiredViewAsType(source, R.id.tv_try_day, "field 'tvTryDay'", EditText.class);
    target.llTryDay = Utils.findRequiredViewAsType(source, R.id.ll_try_day, "field 'llTryDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClick'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    tvBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenDoorDelegate target = this.target;
    // A second call is rejected here because the first call already set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point the binder no longer refers to the delegate.
    this.target = null;

    target.tvName = null;
    target.tvConnect = null;
    target.tvPhone = null;
    target.tvLocal = null;
    target.btnSure = null;
    target.linearLayout = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.tvMendian = null;
    target.tvDadian = null;
    target.tvMemberCount = null;
    target.tvCountryCode = null;
    target.view = null;
    target.view1 = null;
    target.tvOpenFromal = null;
    target.tvOpenTry = null;
    target.tvTryDay = null;
    target.llTryDay = null;
    target.tvBrand = null;

    // Removing each listener drops the anonymous object that holds the delegate, so the views no
    // longer reach it after unbind. Each stored view reference is then nulled as well.
    tvLocalView.setOnClickListener(null);
    tvLocalView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMendianView.setOnClickListener(null);
    tvMendianView = null;
    tvDadianView.setOnClickListener(null);
    tvDadianView = null;
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    tvOpenFromalView.setOnClickListener(null);
    tvOpenFromalView = null;
    tvOpenTryView.setOnClickListener(null);
    tvOpenTryView = null;
    tvBrandView.setOnClickListener(null);
    tvBrandView = null;
  }
}
