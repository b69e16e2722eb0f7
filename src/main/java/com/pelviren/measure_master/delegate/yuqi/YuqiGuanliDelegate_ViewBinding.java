/*
 * Wires the Yuqi management screen's views into a YuqiGuanliDelegate. The constructor finds each
 * required view, stores it on the target, and sends clicks from six views to the target's onClick.
 * Five of these are stored on the target and iv_back is not. unbind undoes both steps and can run
 * only once per binding.
 */
package com.pelviren.measure_master.delegate.yuqi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class YuqiGuanliDelegate_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are filled. It is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private YuqiGuanliDelegate target;

  /**
   * The clickable views are also kept here so that unbind can detach their listeners after the
   * target's own fields have been cleared.
   */
  private View viewTvStatus;

  private View viewTvTime;

  private View viewLayoutWeiWan;

  private View viewLayoutYiwan;

  private View viewTvLead;

  private View viewIvBack;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here instead of
   * leaving a null field. The quoted text names the field or method and appears in that failure
   * message.
   */
  public YuqiGuanliDelegate_ViewBinding(final YuqiGuanliDelegate target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'linearLayout_empty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // One local is reused for each clickable view: it is found once, cast into the target field,
    // remembered for unbind, and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    viewTvStatus = view;
    // The debouncing wrapper drops rapid repeat clicks before they reach target.onClick. Every
    // clickable view shares that single handler, so onClick has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weiwan, "field 'layoutWeiWan' and method 'onClick'");
    target.layoutWeiWan = Utils.castView(view, R.id.layout_weiwan, "field 'layoutWeiWan'", ConstraintLayout.class);
    viewLayoutWeiWan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeiWan = Utils.findRequiredViewAsType(source, R.id.tv_wei_wan, "field 'tvWeiWan'", TextView.class);
    target.tvWeiWanNum = Utils.findRequiredViewAsType(source, R.id.tv_yi_wei_num, "field 'tvWeiWanNum'", TextView.class);
    // The two divider lines are bound as plain View with no cast, so any widget type works for
    // these ids.
    target.tvWeiWanLine = Utils.findRequiredView(source, R.id.tv_yi_wei_line, "field 'tvWeiWanLine'");
    view = Utils.findRequiredView(source, R.id.layout_yiwan, "field 'layoutYiwan' and method 'onClick'");
    target.layoutYiwan = Utils.castView(view, R.id.layout_yiwan, "field 'layoutYiwan'", ConstraintLayout.class);
    viewLayoutYiwan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvYiWan = Utils.findRequiredViewAsType(source, R.id.tv_yi_wan, "field 'tvYiWan'", TextView.class);
    target.tvYiWanNum = Utils.findRequiredViewAsType(source, R.id.tv_yi_wan_num, "field 'tvYiWanNum'", TextView.class);
    target.tvYiWanLine = Utils.findRequiredView(source, R.id.tv_yi_wan_line, "field 'tvYiWanLine'");
    view = Utils.findRequiredView(source, R.id.tv_lead, "field 'tvLead' and method 'onClick'");
    target.tvLead = Utils.castView(view, R.id.tv_lead, "field 'tvLead'", TextView.class);
    viewTvLead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon gets only a click handler. No target field holds it, so it is reachable only
    // through viewIvBack.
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
    YuqiGuanliDelegate target = this.target;
    // A binding can be released only once. A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so the binding no longer holds the
    // screen.
    this.target = null;

    target.mRecyclerView = null;
    target.linearLayout_empty = null;
    target.ivEmpty = null;
    target.smartRefreshLayout = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.layoutWeiWan = null;
    target.tvWeiWan = null;
    target.tvWeiWanNum = null;
    target.tvWeiWanLine = null;
    target.layoutYiwan = null;
    target.tvYiWan = null;
    target.tvYiWanNum = null;
    target.tvYiWanLine = null;
    target.tvLead = null;

    // Listeners are removed from the views themselves, because those views may outlive the binding
    // and would otherwise keep the target reachable through the click callbacks.
    viewTvStatus.setOnClickListener(null);
    viewTvStatus = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewLayoutWeiWan.setOnClickListener(null);
    viewLayoutWeiWan = null;
    viewLayoutYiwan.setOnClickListener(null);
    viewLayoutYiwan = null;
    viewTvLead.setOnClickListener(null);
    viewTvLead = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
