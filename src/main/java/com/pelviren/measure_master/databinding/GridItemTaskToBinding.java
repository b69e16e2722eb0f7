/*
 * Binds the grid_item_task_to layout, exposing its root LinearLayout, an icon ImageView and a tip
 * TextView. bind looks up the icon, then takes the root as rlItem, then looks up the tip. It
 * builds the binding only if both lookups succeed. inflate feeds bind the new root.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * A view binding class for the layout grid_item_task_to.xml.
 */
public final class GridItemTaskToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView and as getRoot's result; it comes from casting the root, not from an
   * id lookup.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvTaskTip;

  private GridItemTaskToBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout rlItem, @NonNull TextView tvTaskTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rlItem = rlItem;
    this.tvTaskTip = tvTaskTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemTaskToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemTaskToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item_task_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemTaskToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so if both iv_icon and tv_task_tip are missing, the exception
    // names iv_icon.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException rather than
      // the missing-view NullPointerException.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_task_tip;
      TextView tvTaskTip = rootView.findViewById(id);
      if (tvTaskTip == null) {
        break missingId;
      }

      return new GridItemTaskToBinding((LinearLayout) rootView, ivIcon, rlItem, tvTaskTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
