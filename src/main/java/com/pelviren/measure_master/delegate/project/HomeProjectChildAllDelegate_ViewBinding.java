/*
 * Wires the views of a HomeProjectChildAllDelegate layout into that delegate's fields and sends
 * clicks on six select tabs to the delegate's onClick method. The constructor looks up each view
 * in source and assigns it. For each tab it also keeps the view in a private field and attaches a
 * debouncing click listener. unbind reverses all of this once: it nulls the delegate's fields,
 * then removes each listener it attached.
 */
package com.pelviren.measure_master.delegate.project;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public class HomeProjectChildAllDelegate_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  private HomeProjectChildAllDelegate target;

  /**
   * Each clickable tab view is kept here so unbind can detach its listener even after the target's
   * own fields are nulled.
   */
  private View tvSelect1ClickView;

  private View tvSelect2ClickView;

  private View tvSelect3ClickView;

  private View tvSelect4ClickView;

  private View tvSelect5ClickView;

  private View tvSelect6ClickView;

  /**
   * source must contain every id listed below: findRequiredView throws IllegalStateException,
   * quoting the given field description, when an id is missing, and castView throws when the view
   * is not of the expected type.
   */
  public HomeProjectChildAllDelegate_ViewBinding(final HomeProjectChildAllDelegate target,
      View source) {
    this.target = target;

    // Reused for each click-bound lookup, so the same view object becomes both the target field
    // and the stored click view.
    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.linearLayout_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'linearLayout_empty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onClick'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    tvSelect1ClickView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before its posted
    // re-enable step runs on the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six tabs call the same onClick, so the target must tell them apart by the id of p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onClick'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    tvSelect2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3' and method 'onClick'");
    target.tvSelect3 = Utils.castView(view, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    tvSelect3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select4, "field 'tvSelect4' and method 'onClick'");
    target.tvSelect4 = Utils.castView(view, R.id.tv_select4, "field 'tvSelect4'", TextView.class);
    tvSelect4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select5, "field 'tvSelect5' and method 'onClick'");
    target.tvSelect5 = Utils.castView(view, R.id.tv_select5, "field 'tvSelect5'", TextView.class);
    tvSelect5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound between tabs five and six; each lookup stands alone, so the order of these assignments
    // has no effect.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_select6, "field 'tvSelect6' and method 'onClick'");
    target.tvSelect6 = Utils.castView(view, R.id.tv_select6, "field 'tvSelect6'", TextView.class);
    tvSelect6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeProjectChildAllDelegate target = this.target;
    // A second call throws, because the first call set this.target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the target from holding these views after unbinding.
    target.mRecyclerView = null;
    target.linearLayout_empty = null;
    target.ivEmpty = null;
    target.mRefreshLayout = null;
    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.tvSelect4 = null;
    target.tvSelect5 = null;
    target.scrollView = null;
    target.tvSelect6 = null;

    // Each anonymous listener captures target, so the view would otherwise keep the delegate
    // reachable through its listener.
    tvSelect1ClickView.setOnClickListener(null);
    tvSelect1ClickView = null;
    tvSelect2ClickView.setOnClickListener(null);
    tvSelect2ClickView = null;
    tvSelect3ClickView.setOnClickListener(null);
    tvSelect3ClickView = null;
    tvSelect4ClickView.setOnClickListener(null);
    tvSelect4ClickView = null;
    tvSelect5ClickView.setOnClickListener(null);
    tvSelect5ClickView = null;
    tvSelect6ClickView.setOnClickListener(null);
    tvSelect6ClickView = null;
  }
}
