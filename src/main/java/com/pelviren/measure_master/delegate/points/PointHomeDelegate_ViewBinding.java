/*
 * Connects PointHomeDelegate to its layout. The constructor looks up each view, fills the eight
 * view fields and sends clicks from eight views to target.onClick through debouncing listeners.
 * The target and every clickable view are kept in fields so that unbind can clear the target's
 * view fields and remove the listeners. unbind may run only once.
 */
package com.pelviren.measure_master.delegate.points;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class PointHomeDelegate_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  private PointHomeDelegate target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view7f090845;

  private View view7f09036f;

  private View view7f09068e;

  private View view7f0905df;

  private View view7f0901b2;

  private View view7f0908ab;

  private View view7f09034d;

  private View view7f090116;

  public PointHomeDelegate_ViewBinding(final PointHomeDelegate target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the view is missing or has another type.
    target.pointText = Utils.findRequiredViewAsType(source, R.id.point_text, "field 'pointText'", TextView.class);
    target.createBtn = Utils.findRequiredViewAsType(source, R.id.create_btn, "field 'createBtn'", CheckBox.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", CheckBox.class);
    target.inviteBtn = Utils.findRequiredViewAsType(source, R.id.invite_btn, "field 'inviteBtn'", CheckBox.class);
    target.goodRc = Utils.findRequiredViewAsType(source, R.id.good_rc, "field 'goodRc'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", NestedScrollView.class);
    // rule_btn is both a field and a click source, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rule_btn, "field 'ruleBtn' and method 'onClick'");
    target.ruleBtn = Utils.castView(view, R.id.rule_btn, "field 'ruleBtn'", TextView.class);
    view7f090845 = view;
    // The debouncing listener ignores clicks that arrive in quick succession before forwarding one
    // to the screen's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are looked up only to take clicks and are not stored on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09036f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.point_btn, "method 'onClick'");
    view7f09068e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn, "method 'onClick'");
    view7f0905df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_project_btn, "method 'onClick'");
    view7f0901b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn_text, "method 'onClick'");
    view7f0908ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_btn_text, "method 'onClick'");
    view7f09034d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_ok_text, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointHomeDelegate target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the screen holds no views after unbinding.
    target.pointText = null;
    target.createBtn = null;
    target.shareBtn = null;
    target.inviteBtn = null;
    target.goodRc = null;
    target.smartRefreshLayout = null;
    target.sc = null;
    target.ruleBtn = null;

    // Removes each listener so the views no longer hold the screen through the click callbacks.
    view7f090845.setOnClickListener(null);
    view7f090845 = null;
    view7f09036f.setOnClickListener(null);
    view7f09036f = null;
    view7f09068e.setOnClickListener(null);
    view7f09068e = null;
    view7f0905df.setOnClickListener(null);
    view7f0905df = null;
    view7f0901b2.setOnClickListener(null);
    view7f0901b2 = null;
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f09034d.setOnClickListener(null);
    view7f09034d = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
