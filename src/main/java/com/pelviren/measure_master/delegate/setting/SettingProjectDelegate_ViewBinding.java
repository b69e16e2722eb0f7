/*
 * Connects a SettingProjectDelegate to the views of its inflated layout and later detaches it
 * again. The constructor finds each required view by id under source, casts it to the type of the
 * matching target field and assigns it. For nine of those views it also installs a
 * DebouncingOnClickListener that forwards the click to target.onClick, and keeps the view in a
 * field so the listener can be removed later. unbind is meant to run once after construction: it
 * drops the target, nulls the sixteen view fields it assigned and detaches the nine listeners, and
 * any later call throws IllegalStateException.
 */
package com.pelviren.measure_master.delegate.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class SettingProjectDelegate_ViewBinding implements Unbinder {
  /**
   * Holds the delegate until unbind runs; a null value is how unbind detects that it has already
   * run.
   */
  private SettingProjectDelegate target;

  /**
   * Each view field of this kind holds a view that got a click listener. It is kept only so unbind
   * can clear that listener, and it is never read anywhere else.
   */
  private View view7f09036f;

  private View view7f0907bc;

  private View view7f0907e6;

  private View view7f09090d;

  private View view7f090907;

  private View view7f090908;

  private View view7f09090b;

  private View view7f090909;

  private View view7f0907e1;

  /**
   * Lookups run in layout-id order, and a missing required id fails at once. The quoted
   * description names the field, and the method if any, so the error message points at the binding
   * that failed.
   */
  public SettingProjectDelegate_ViewBinding(final SettingProjectDelegate target, View source) {
    this.target = target;

    View view;
    // Views that also need a listener are found and cast in two steps so the raw view can be kept.
    // Views that only fill a field use findRequiredViewAsType in a single call.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09036f = view;
    // The debouncing listener ignores a click that follows another one too quickly, so a double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onClick'");
    target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
    view7f0907bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_project_state, "field 'rlProjectState' and method 'onClick'");
    target.rlProjectState = Utils.castView(view, R.id.rl_project_state, "field 'rlProjectState'", RelativeLayout.class);
    view7f0907e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A Switch toggles before its click listener runs, so onClick sees the checked state after the
    // tap.
    view = Utils.findRequiredView(source, R.id.sw_unbind, "field 'swUnbind' and method 'onClick'");
    target.swUnbind = Utils.castView(view, R.id.sw_unbind, "field 'swUnbind'", Switch.class);
    view7f09090d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlPenUnbind = Utils.findRequiredViewAsType(source, R.id.rl_pen_unbind, "field 'rlPenUnbind'", RelativeLayout.class);
    target.rlLuo = Utils.findRequiredViewAsType(source, R.id.rl_luo, "field 'rlLuo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_allscreen, "field 'swAllscreen' and method 'onClick'");
    target.swAllscreen = Utils.castView(view, R.id.sw_allscreen, "field 'swAllscreen'", Switch.class);
    view7f090907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAllscreen = Utils.findRequiredViewAsType(source, R.id.rl_allscreen, "field 'rlAllscreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sw_hmc, "field 'swHmc' and method 'onClick'");
    target.swHmc = Utils.castView(view, R.id.sw_hmc, "field 'swHmc'", Switch.class);
    view7f090908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_save, "field 'swSave' and method 'onClick'");
    target.swSave = Utils.castView(view, R.id.sw_save, "field 'swSave'", Switch.class);
    view7f09090b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_msg, "field 'swMsg' and method 'onClick'");
    target.swMsg = Utils.castView(view, R.id.sw_msg, "field 'swMsg'", Switch.class);
    view7f090909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHmc = Utils.findRequiredViewAsType(source, R.id.rl_hmc, "field 'rlHmc'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_project_finish_time, "field 'rlProjectFinishTime' and method 'onClick'");
    target.rlProjectFinishTime = Utils.castView(view, R.id.rl_project_finish_time, "field 'rlProjectFinishTime'", RelativeLayout.class);
    view7f0907e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlMsg = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    // offlineSave is bound to a field but gets no click listener, so taps on it never reach
    // onClick through this binding.
    target.offlineSave = Utils.findRequiredViewAsType(source, R.id.offline_save, "field 'offlineSave'", Switch.class);
  }

  @Override
  public void unbind() {
    SettingProjectDelegate target = this.target;
    // A second unbind stops here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the rest of the cleanup means that even a partly finished
    // unbind counts as done.
    this.target = null;

    target.ivBack = null;
    target.rlTitle = null;
    target.rlMember = null;
    target.rlProjectState = null;
    target.swUnbind = null;
    target.rlPenUnbind = null;
    target.rlLuo = null;
    target.swAllscreen = null;
    target.rlAllscreen = null;
    target.swHmc = null;
    target.swSave = null;
    target.swMsg = null;
    target.rlHmc = null;
    target.rlProjectFinishTime = null;
    target.rlMsg = null;
    target.offlineSave = null;

    // Each listener captures target, so removing it stops a view that outlives the screen from
    // keeping the delegate reachable.
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f0907bc.setOnClickListener(null);
    view7f0907bc = null;
    view7f0907e6.setOnClickListener(null);
    view7f0907e6 = null;
    view7f09090d.setOnClickListener(null);
    view7f09090d = null;
    view7f090907.setOnClickListener(null);
    view7f090907 = null;
    view7f090908.setOnClickListener(null);
    view7f090908 = null;
    view7f09090b.setOnClickListener(null);
    view7f09090b = null;
    view7f090909.setOnClickListener(null);
    view7f090909 = null;
    view7f0907e1.setOnClickListener(null);
    view7f0907e1 = null;
  }
}
