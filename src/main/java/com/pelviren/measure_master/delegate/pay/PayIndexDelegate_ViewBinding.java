/*
 * Binds the pay index screen's views and click handlers to a PayIndexDelegate and later releases
 * them. The constructor looks up each view by id in the source view and stores it in the target's
 * fields, and seven of those views get a debouncing click listener that forwards to
 * target.onClick. The clickable views are also kept here so that unbind can remove their
 * listeners. unbind clears the target's view fields and those references, and it may be called
 * only once per binding.
 */
package com.pelviren.measure_master.delegate.pay;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PayIndexDelegate_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private PayIndexDelegate target;

  /**
   * References kept only so unbind can detach listeners. Five of these views (back, edit detail
   * and the three layouts) have no field on the target at all.
   */
  private View numZongView;
  private View editZongView;
  private View backView;
  private View editDetailView;
  private View layoutShouView;
  private View layoutZhiView;
  private View layoutMolingView;

  /**
   * Every id looked up below must exist in source, or Utils throws while binding. So the layout
   * inflated into source has to contain all of them.
   */
  public PayIndexDelegate_ViewBinding(final PayIndexDelegate target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_home, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvTitle'", TextView.class);
    View view;
    // Fetched once as a plain View so the same instance is cast into the target field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_zong_num, "field 'numZong' and method 'onClick'");
    target.numZong = Utils.castView(view, R.id.tv_zong_num, "field 'numZong'", TextView.class);
    numZongView = view;
    // All seven listeners call the same target.onClick, so that method has to branch on the
    // clicked view's id. The debouncing base class ignores rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numLirun = Utils.findRequiredViewAsType(source, R.id.tv_lirun_num, "field 'numLirun'", TextView.class);
    target.numShou = Utils.findRequiredViewAsType(source, R.id.tv_shou_num, "field 'numShou'", TextView.class);
    target.numZhi = Utils.findRequiredViewAsType(source, R.id.tv_zhi_num, "field 'numZhi'", TextView.class);
    target.numWei = Utils.findRequiredViewAsType(source, R.id.tv_wei_num, "field 'numWei'", TextView.class);
    target.numMoling = Utils.findRequiredViewAsType(source, R.id.tv_moling_num, "field 'numMoling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_zong, "field 'tvEditZong' and method 'onClick'");
    target.tvEditZong = Utils.castView(view, R.id.tv_edit_zong, "field 'tvEditZong'", TextView.class);
    editZongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEditShou = Utils.findRequiredViewAsType(source, R.id.tv_edit_shou, "field 'tvEditShou'", TextView.class);
    target.tvEditZhi = Utils.findRequiredViewAsType(source, R.id.tv_edit_zhi, "field 'tvEditZhi'", TextView.class);
    target.tvEditMoling = Utils.findRequiredViewAsType(source, R.id.tv_edit_moling, "field 'tvEditMoling'", TextView.class);
    // Bound for its click only; the target keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_detail, "method 'onClick'");
    editDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shou, "method 'onClick'");
    layoutShouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhi, "method 'onClick'");
    layoutZhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_moling, "method 'onClick'");
    layoutMolingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayIndexDelegate target = this.target;
    // A second unbind, or one after the first has finished, fails here instead of touching views
    // that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the target even though the fields below
    // are still being reset.
    this.target = null;

    target.mRefreshLayout = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.tvTitle = null;
    target.numZong = null;
    target.numLirun = null;
    target.numShou = null;
    target.numZhi = null;
    target.numWei = null;
    target.numMoling = null;
    target.tvEditZong = null;
    target.tvEditShou = null;
    target.tvEditZhi = null;
    target.tvEditMoling = null;

    // Detaching the listeners drops the anonymous classes that capture target. This keeps the
    // views from holding the delegate after unbinding.
    numZongView.setOnClickListener(null);
    numZongView = null;
    editZongView.setOnClickListener(null);
    editZongView = null;
    backView.setOnClickListener(null);
    backView = null;
    editDetailView.setOnClickListener(null);
    editDetailView = null;
    layoutShouView.setOnClickListener(null);
    layoutShouView = null;
    layoutZhiView.setOnClickListener(null);
    layoutZhiView = null;
    layoutMolingView.setOnClickListener(null);
    layoutMolingView = null;
  }
}
