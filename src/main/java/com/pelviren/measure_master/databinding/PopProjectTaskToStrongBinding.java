/*
 * Binds the pop_project_task_to_strong layout: a LinearLayout root holding four ImageViews, five
 * RelativeLayouts and a TextView. inflate creates the tree from the layout resource and passes it
 * to bind. bind resolves the ten children in a fixed order and stops at the first one absent,
 * throwing with that ID's resource name. A successful bind yields public final fields that point
 * into the same tree as getRoot(), so changes made through them show up in that tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopProjectTaskToStrongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView design;

  @NonNull
  public final RelativeLayout historyBtn;

  @NonNull
  public final ImageView install;

  @NonNull
  public final ImageView measure;

  @NonNull
  public final ImageView send;

  @NonNull
  public final RelativeLayout sendDesignRl;

  @NonNull
  public final RelativeLayout sendGoodsRl;

  @NonNull
  public final RelativeLayout sendInstallRl;

  @NonNull
  public final RelativeLayout sendMeasureRl;

  @NonNull
  public final TextView sureBtn;

  private PopProjectTaskToStrongBinding(@NonNull LinearLayout rootView, @NonNull ImageView design,
      @NonNull RelativeLayout historyBtn, @NonNull ImageView install, @NonNull ImageView measure,
      @NonNull ImageView send, @NonNull RelativeLayout sendDesignRl,
      @NonNull RelativeLayout sendGoodsRl, @NonNull RelativeLayout sendInstallRl,
      @NonNull RelativeLayout sendMeasureRl, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.design = design;
    this.historyBtn = historyBtn;
    this.install = install;
    this.measure = measure;
    this.send = send;
    this.sendDesignRl = sendDesignRl;
    this.sendGoodsRl = sendGoodsRl;
    this.sendInstallRl = sendInstallRl;
    this.sendMeasureRl = sendMeasureRl;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectTaskToStrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectTaskToStrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Adding to it happens below, and only when
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.pop_project_task_to_strong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectTaskToStrongBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the error reports exactly which of
    // the ten views was not found.
    int id;
    missingId: {
      // Lookups run in the order written here. If both design and sure_btn were absent, only
      // design would be reported, because the first null breaks out at once.
      id = R.id.design;
      ImageView design = rootView.findViewById(id);
      if (design == null) {
        break missingId;
      }

      id = R.id.history_btn;
      // findViewById is generic, so the assignment casts the result to RelativeLayout. A view with
      // this ID but an unrelated type throws ClassCastException rather than breaking out.
      RelativeLayout historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.install;
      ImageView install = rootView.findViewById(id);
      if (install == null) {
        break missingId;
      }

      id = R.id.measure;
      ImageView measure = rootView.findViewById(id);
      if (measure == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.send_design_rl;
      RelativeLayout sendDesignRl = rootView.findViewById(id);
      if (sendDesignRl == null) {
        break missingId;
      }

      id = R.id.send_goods_rl;
      RelativeLayout sendGoodsRl = rootView.findViewById(id);
      if (sendGoodsRl == null) {
        break missingId;
      }

      id = R.id.send_install_rl;
      RelativeLayout sendInstallRl = rootView.findViewById(id);
      if (sendInstallRl == null) {
        break missingId;
      }

      id = R.id.send_measure_rl;
      RelativeLayout sendMeasureRl = rootView.findViewById(id);
      if (sendMeasureRl == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      // All ten children are non-null at this point, which keeps the @NonNull annotations on the
      // fields true.
      return new PopProjectTaskToStrongBinding((LinearLayout) rootView, design, historyBtn, install,
          measure, send, sendDesignRl, sendGoodsRl, sendInstallRl, sendMeasureRl, sureBtn);
    }
    // Resolves the failing ID to its resource name for the message. The exception means callers
    // never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
