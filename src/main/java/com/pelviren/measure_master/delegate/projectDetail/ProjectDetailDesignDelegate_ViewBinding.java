/*
 * Wires a ProjectDetailDesignDelegate to its layout through ButterKnife. The constructor looks up
 * each required view in the source view by id and stores it in the matching field of the target.
 * For seven clickable views it also installs a DebouncingOnClickListener that forwards every click
 * to target.onClick. This object keeps its own references to those clickable views so unbind can
 * clear their listeners later. unbind nulls every field the constructor set and may run only once
 * per binding.
 */
package com.pelviren.measure_master.delegate.projectDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelviren.measure_master.R;

public class ProjectDetailDesignDelegate_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null value marks a binding that has already been released.
   */
  private ProjectDetailDesignDelegate target;

  /**
   * Kept only so unbind can detach the click listeners; the target's own view fields are nulled
   * separately.
   */
  private View ivBackView;
  private View tvDesignAddView;
  private View tvFinishView;
  private View tvWindowView;
  private View tvGuiguiView;
  private View tvUploadView;
  private View tvAddLinkView;

  public ProjectDetailDesignDelegate_ViewBinding(final ProjectDetailDesignDelegate target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    // Looked up first as a plain View so one reference can serve both the typed field and the
    // click listener; castView then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every click listener here forwards to the same target.onClick, which must tell the views
    // apart by id. The debouncing wrapper ignores further clicks until the main thread has run
    // once more after an accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    View viewdesignadd = Utils.findRequiredView(source, R.id.tv_design_add, "field 'tvDesignAdd' and method 'onClick'");
    target.tvDesignAdd = Utils.castView(viewdesignadd, R.id.tv_design_add, "field 'tvDesignAdd'", TextView.class);
    tvDesignAddView = viewdesignadd;
    viewdesignadd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewfinish = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(viewfinish, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = viewfinish;
    viewfinish.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlAddRead = Utils.findRequiredViewAsType(source, R.id.rl_add_read, "field 'rlAddRead'", LinearLayout.class);
    View viewwindow = Utils.findRequiredView(source, R.id.tv_window, "field 'tvWindow' and method 'onClick'");
    target.tvWindow = Utils.castView(viewwindow, R.id.tv_window, "field 'tvWindow'", TextView.class);
    tvWindowView = viewwindow;
    viewwindow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewguigui = Utils.findRequiredView(source, R.id.tv_guigui, "field 'tvGuigui' and method 'onClick'");
    target.tvGuigui = Utils.castView(viewguigui, R.id.tv_guigui, "field 'tvGuigui'", TextView.class);
    tvGuiguiView = viewguigui;
    viewguigui.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewupload = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(viewupload, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = viewupload;
    viewupload.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    // Bound without a type check, so any View under this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View viewaddlink = Utils.findRequiredView(source, R.id.tv_add_link, "field 'tvAddLink' and method 'onClick'");
    target.tvAddLink = Utils.castView(viewaddlink, R.id.tv_add_link, "field 'tvAddLink'", TextView.class);
    tvAddLinkView = viewaddlink;
    viewaddlink.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectDetailDesignDelegate target = this.target;
    // A second unbind throws instead of passing silently, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer keeps the delegate reachable.
    this.target = null;

    target.recyclerView = null;
    target.ivBack = null;
    target.rlTitle = null;
    target.ivEmpty = null;
    target.rlEmptyLayout = null;
    target.tvDesignAdd = null;
    target.tvFinish = null;
    target.rlAddRead = null;
    target.tvWindow = null;
    target.tvGuigui = null;
    target.tvUpload = null;
    target.llAdd = null;
    target.view = null;
    target.tvAddLink = null;

    // Removing the listeners releases the anonymous classes, each of which holds the target
    // captured by the constructor.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDesignAddView.setOnClickListener(null);
    tvDesignAddView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvWindowView.setOnClickListener(null);
    tvWindowView = null;
    tvGuiguiView.setOnClickListener(null);
    tvGuiguiView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvAddLinkView.setOnClickListener(null);
    tvAddLinkView = null;
  }
}
