/*
 * Binds the views of a service publish form into fields of a FindServicePublishDelegate and wires
 * eight clickable views to its onClick method. The constructor fills fourteen view fields. It then
 * looks up each clickable view, keeps it in a dedicated field and attaches a debouncing listener
 * that forwards the click to the target. unbind reverses this once: it clears the target, nulls
 * the fourteen fields and detaches all eight listeners, and it throws if called again.
 */
package com.pelviren.measure_master.delegate.findservice;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class FindServicePublishDelegate_ViewBinding implements Unbinder {
  /**
   * Delegate receiving the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FindServicePublishDelegate target;

  /**
   * Holds the iv_back view so unbind can detach its listener; the seven fields after it do the
   * same for rl_city, tv_get_address, rl_phone, rl_sort, rl_end_time, rl_start_time and btn_sure.
   */
  private View view2131297598;

  private View view2131297618;

  private View view2131297621;

  private View view2131297622;

  private View view2131297623;

  private View view2131297624;

  private View view2131297625;

  private View view2131296820;

  public FindServicePublishDelegate_ViewBinding(final FindServicePublishDelegate target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes the lookup fail with an error naming the
    // quoted field, so binding stops at the first absent view.
    target.rlPublish = Utils.findRequiredViewAsType(source, R.id.rl_publish, "field 'rlPublish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The typed inputs (name, address, link, phone, area, price, note) are bound as EditText,
    // while city, sort and the two times are plain TextView; a layout that swaps these types fails
    // the cast here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etSort = Utils.findRequiredViewAsType(source, R.id.et_sort, "field 'etSort'", TextView.class);
    target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etStartTime = Utils.findRequiredViewAsType(source, R.id.et_start_time, "field 'etStartTime'", TextView.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.gridViewHome = Utils.findRequiredViewAsType(source, R.id.gridView_home, "field 'gridViewHome'", GridView.class);
    View view;
    // None of the eight clickable views is stored on the target; onClick receives the clicked view
    // itself.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297598 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the view on to the one shared
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "method 'onClick'");
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_address, "method 'onClick'");
    view2131297621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sort, "method 'onClick'");
    view2131297623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view2131297622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    view2131297625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
    view2131297624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_sure only triggers onClick here; unlike the detail screen binding, it is not stored as a
    // target field.
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindServicePublishDelegate target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the delegate no longer references the views of its old layout.
    target.rlPublish = null;
    target.tvTitle = null;
    target.etName = null;
    target.etCity = null;
    target.etAddress = null;
    target.etSort = null;
    target.etLink = null;
    target.etPhone = null;
    target.etStartTime = null;
    target.etEndTime = null;
    target.etArea = null;
    target.etPrice = null;
    target.etNote = null;
    target.gridViewHome = null;

    // Each listener is removed before its view field is cleared, releasing the anonymous listener
    // that captured target.
    view2131297598.setOnClickListener(null);
    view2131297598 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297621.setOnClickListener(null);
    view2131297621 = null;
    view2131297623.setOnClickListener(null);
    view2131297623 = null;
    view2131297622.setOnClickListener(null);
    view2131297622 = null;
    view2131297625.setOnClickListener(null);
    view2131297625 = null;
    view2131297624.setOnClickListener(null);
    view2131297624 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
