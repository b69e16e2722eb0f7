/*
 * Binds the strong_child_window layout, whose root is a LinearLayout, to five RelativeLayout
 * children and one TextView. inflate creates the tree from the layout and delegates to bind. bind
 * resolves the children by id in a fixed order, stops at the first one absent, and otherwise
 * builds an instance whose fields are all non-null. Callers use getRoot for the outer LinearLayout
 * and the public fields for the children.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class StrongChildWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout historyBtn;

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

  private StrongChildWindowBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout historyBtn, @NonNull RelativeLayout sendDesignRl,
      @NonNull RelativeLayout sendGoodsRl, @NonNull RelativeLayout sendInstallRl,
      @NonNull RelativeLayout sendMeasureRl, @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.historyBtn = historyBtn;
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
  public static StrongChildWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StrongChildWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; a non-null parent
    // still supplies matching layout params. Attaching happens separately and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.strong_child_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StrongChildWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The typed assignment casts the result, so a view with this id that is not a RelativeLayout
      // throws ClassCastException rather than reporting a missing id.
      id = R.id.history_btn;
      RelativeLayout historyBtn = rootView.findViewById(id);
      if (historyBtn == null) {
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

      // Reached only when all six lookups returned views; the root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new StrongChildWindowBinding((LinearLayout) rootView, historyBtn, sendDesignRl,
          sendGoodsRl, sendInstallRl, sendMeasureRl, sureBtn);
    }
    // The message carries only the first missing name in lookup order, history_btn first and
    // sure_btn last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
