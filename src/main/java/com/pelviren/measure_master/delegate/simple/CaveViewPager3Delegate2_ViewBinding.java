/*
 * Generated ButterKnife binder that connects CaveViewPager3Delegate2's @BindView fields and its
 * @OnClick handler to views of the inflated layout. The constructor looks up every id in source
 * and throws, naming the field, when a required view is missing or of the wrong type. Five
 * clickable views get debouncing listeners that forward to target.onClick. unbind undoes this
 * exactly once: it nulls every bound field on the target, then removes the listeners through the
 * views kept here.
 */
package com.pelviren.measure_master.delegate.simple;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.MarkShowView;

/**
 * Holds the target until unbind; a null target afterwards marks the bindings as already cleared.
 */
public class CaveViewPager3Delegate2_ViewBinding implements Unbinder {
  private CaveViewPager3Delegate2 target;

  /**
   * Kept only so unbind can detach listeners from the same views it attached them to, after the
   * target's fields are gone.
   */
  private View tvSaveView;
  private View tvShareView;
  private View tvEditView;
  private View bannerMeasureView;
  private View bannerDesignView;

  /**
   * Lookups run in a fixed order, and the first required view that is absent throws, leaving the
   * remaining fields unset.
   */
  public CaveViewPager3Delegate2_ViewBinding(final CaveViewPager3Delegate2 target, View source) {
    this.target = target;

    View view;
    target.markView = Utils.findRequiredViewAsType(source, R.id.mark_view, "field 'markView'", MarkShowView.class);
    target.ivSave = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'ivSave'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivView = Utils.findRequiredViewAsType(source, R.id.iv_view, "field 'ivView'", ImageView.class);
    target.bannerPage = Utils.findRequiredViewAsType(source, R.id.banner_page, "field 'bannerPage'", TextView.class);
    // findRequiredView both assigns the field and fetches the view that gets the listener, since
    // tv_save is declared for a field and for the click method.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // A second click on any debounced view is ignored until the re-enable posted by the first
    // click has run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectNameDownload = Utils.findRequiredViewAsType(source, R.id.tv_project_name_download, "field 'tvProjectNameDownload'", TextView.class);
    target.tvCaveName = Utils.findRequiredViewAsType(source, R.id.tv_cave_name, "field 'tvCaveName'", TextView.class);
    target.rlBottomDownload = Utils.findRequiredViewAsType(source, R.id.rl_bottom_download, "field 'rlBottomDownload'", RelativeLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.banner_measure, "field 'bannerMeasure' and method 'onClick'");
    target.bannerMeasure = Utils.castView(view, R.id.banner_measure, "field 'bannerMeasure'", TextView.class);
    bannerMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner_design, "field 'bannerDesign' and method 'onClick'");
    target.bannerDesign = Utils.castView(view, R.id.banner_design, "field 'bannerDesign'", TextView.class);
    bannerDesignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvCaveArea = Utils.findRequiredViewAsType(source, R.id.tv_cave_area, "field 'tvCaveArea'", TextView.class);
    target.rlPage = Utils.findRequiredViewAsType(source, R.id.rl_page, "field 'rlPage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CaveViewPager3Delegate2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markView = null;
    target.ivSave = null;
    target.ivShare = null;
    target.ivView = null;
    target.bannerPage = null;
    target.tvSave = null;
    target.tvShare = null;
    target.tvEdit = null;
    target.tvProjectNameDownload = null;
    target.tvCaveName = null;
    target.rlBottomDownload = null;
    target.tvArea = null;
    target.bannerMeasure = null;
    target.bannerDesign = null;
    target.llName = null;
    target.tvCaveArea = null;
    target.rlPage = null;

    // Detaching goes through these saved views, which still hold the listeners even though the
    // target's fields were nulled above.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    bannerMeasureView.setOnClickListener(null);
    bannerMeasureView = null;
    bannerDesignView.setOnClickListener(null);
    bannerDesignView = null;
  }
}
