/*
 * Binds the views of the layout inflated for a SettingDoorDelegate into that delegate's fields and
 * sends clicks from seven of those views to the delegate's single onClick method. The constructor
 * looks up every view by id inside source, so it can run only once that layout has been inflated.
 * unbind undoes the work exactly once: it clears the delegate's 27 view fields and then detaches
 * the seven click listeners through references this class keeps for itself.
 */
package com.pelviren.measure_master.delegate;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class SettingDoorDelegate_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null here means the bindings
   * are gone and a second unbind call throws.
   */
  private SettingDoorDelegate target;

  /**
   * Each View field of this kind keeps one clickable view for unbind. unbind clears the delegate's
   * own fields before it detaches the listeners, so it cannot reach the views through the target
   * at that point.
   */
  private View view7f0901e9;

  private View view7f0905d9;

  private View view7f090562;

  private View view7f0905c3;

  private View view7f0902c1;

  private View view7f09057a;

  private View view7f0902c0;

  public SettingDoorDelegate_ViewBinding(final SettingDoorDelegate target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is not in source. The description
    // string names the field and method only so that error message is readable. castView then
    // checks that the found view really is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0901e9 = view;
    // The listener only forwards the tapped view, so onClick must branch on the view's id.
    // Debouncing folds rapid repeated taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which does the lookup and the
    // type check in one call.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    // tv_address is bound as a clickable TextView. Its taps reach the same onClick as the back
    // button.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f090562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.gridViewColor = Utils.findRequiredViewAsType(source, R.id.gridView_color, "field 'gridViewColor'", GridView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearlayout, "field 'linearLayout'", LinearLayout.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    // The tv_test and tv_save views below follow the same pattern: required lookup, cast, keep the
    // reference for unbind, then attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onClick'");
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f0905c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", TextView.class);
    // Only ivLogo is clickable. tvLogo, bound just above, has no listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view7f0902c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tv_linkman, "field 'tvLinkman'", TextView.class);
    target.etLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'etLinkman'", EditText.class);
    target.tvSlogan = Utils.findRequiredViewAsType(source, R.id.tv_slogan, "field 'tvSlogan'", TextView.class);
    target.etSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'etSlogan'", EditText.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.etIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'etIntro'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The screen selector text and the screen image just below both forward to onClick. The
    // delegate therefore tells them apart only by R.id.tv_select_screen versus R.id.iv_screen.
    view = Utils.findRequiredView(source, R.id.tv_select_screen, "field 'tvSelectScreen' and method 'onClick'");
    target.tvSelectScreen = Utils.castView(view, R.id.tv_select_screen, "field 'tvSelectScreen'", TextView.class);
    view7f09057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_screen, "field 'ivScreen' and method 'onClick'");
    target.ivScreen = Utils.castView(view, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and nulling the field before anything else makes any later
    // call fail at the check below, not half-clear twice.
    SettingDoorDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the delegate's fields drops its hold on views of a destroyed layout. Any late use of
    // one of them then fails with a NullPointerException instead of acting on a detached view.
    target.ivBack = null;
    target.rlTitle = null;
    target.tvName = null;
    target.etValue = null;
    target.tvAddressTitle = null;
    target.tvAddress = null;
    target.etAddress = null;
    target.tvPhone = null;
    target.etPhone = null;
    target.etDesc = null;
    target.gridViewColor = null;
    target.linearLayout = null;
    target.tvLength = null;
    target.tvTest = null;
    target.tvSave = null;
    target.tvLogo = null;
    target.ivLogo = null;
    target.tvLinkman = null;
    target.etLinkman = null;
    target.tvSlogan = null;
    target.etSlogan = null;
    target.tvIntro = null;
    target.etIntro = null;
    target.llTop = null;
    target.tvSelectScreen = null;
    target.ivScreen = null;
    target.llScreen = null;

    // Removing each listener matters because the anonymous listeners capture target. A view that
    // outlives this binding would otherwise keep the delegate reachable.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f090562.setOnClickListener(null);
    view7f090562 = null;
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
    view7f0902c1.setOnClickListener(null);
    view7f0902c1 = null;
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
