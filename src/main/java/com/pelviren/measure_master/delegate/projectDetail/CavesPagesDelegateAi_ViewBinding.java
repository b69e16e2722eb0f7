/*
 * Binds the views of a CavesPagesDelegateAi layout into that delegate's fields and sends clicks on
 * five views to its single onClick method, following ButterKnife's Unbinder contract. The
 * constructor looks up each view by id inside the source view and casts it where a field receives
 * it. It also keeps its own reference to every clickable view, so that unbind can later remove
 * each listener. unbind may run only once: it nulls the delegate's view fields and detaches the
 * listeners, and a second call throws IllegalStateException.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CavesPagesDelegateAi_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private CavesPagesDelegateAi target;

  /**
   * Clickable views are kept here only so unbind can clear their listeners; iv_del and
   * iv_menu_design get no field on the target, so these are the sole references to them.
   */
  private View ivView1Click;
  private View ivView2Click;
  private View tvSureClick;
  private View ivDelClick;
  private View ivMenuDesignClick;

  public CavesPagesDelegateAi_ViewBinding(final CavesPagesDelegateAi target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text only names the field in that error.
    target.tvAddPerson = Utils.findRequiredViewAsType(source, R.id.tv_add_person, "field 'tvAddPerson'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvRulerTime = Utils.findRequiredViewAsType(source, R.id.tv_ruler_time, "field 'tvRulerTime'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_home, "field 'mViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'rvList'", RecyclerView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    // A view that is both a field and a click source is found once, cast for the field, then given
    // its listener, so both uses share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_view1, "field 'ivView1' and method 'onClick'");
    target.ivView1 = Utils.castView(view, R.id.iv_view1, "field 'ivView1'", ImageView.class);
    ivView1Click = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before they reach the
    // delegate; every bound view forwards to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_view2, "field 'ivView2' and method 'onClick'");
    target.ivView2 = Utils.castView(view, R.id.iv_view2, "field 'ivView2'", ImageView.class);
    ivView2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clDesign = Utils.findRequiredViewAsType(source, R.id.cl_fuchi_design, "field 'clDesign'", ConstraintLayout.class);
    target.clFuchi = Utils.findRequiredViewAsType(source, R.id.cl_fuchi_fuchi, "field 'clFuchi'", ConstraintLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.ll_measure2 = Utils.findRequiredViewAsType(source, R.id.ll_measure2, "field 'll_measure2'", LinearLayout.class);
    target.ll_measure3 = Utils.findRequiredViewAsType(source, R.id.ll_measure3, "field 'll_measure3'", LinearLayout.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only to attach the click handler; the message mentions just the method because no
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    ivDelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu_design, "method 'onClick'");
    ivMenuDesignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CavesPagesDelegateAi target = this.target;
    // Fails fast on a second call instead of dereferencing click views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddPerson = null;
    target.tvCreateTime = null;
    target.tvRulerTime = null;
    target.mViewPager = null;
    target.magicIndicator = null;
    target.rvList = null;
    target.ivView = null;
    target.ivView1 = null;
    target.ivView2 = null;
    target.clDesign = null;
    target.clFuchi = null;
    target.tvNote = null;
    target.ll_measure2 = null;
    target.ll_measure3 = null;
    target.ll_other = null;
    target.tv_sure = null;

    // The anonymous listeners capture target, so they are removed to stop the view tree keeping
    // the delegate reachable after unbinding.
    ivView1Click.setOnClickListener(null);
    ivView1Click = null;
    ivView2Click.setOnClickListener(null);
    ivView2Click = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
    ivDelClick.setOnClickListener(null);
    ivDelClick = null;
    ivMenuDesignClick.setOnClickListener(null);
    ivMenuDesignClick = null;
  }
}
