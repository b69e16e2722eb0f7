/*
 * Inflates or wraps the zc_map_view layout, whose root is a MyLinearLayout, and exposes the
 * EditText under et_value, the LinearLayout under ll_map and the TextViews under tv_icon and
 * tv_label. inflate feeds the new view to bind, which checks each id in turn and throws naming the
 * first one absent. llChooseItem is not looked up: it is the root cast to MyLinearLayout, so it
 * and getRoot() refer to the same view.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;

public final class ZcMapViewBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final MyLinearLayout llChooseItem;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvLabel;

  private ZcMapViewBinding(@NonNull MyLinearLayout rootView, @NonNull EditText etValue,
      @NonNull MyLinearLayout llChooseItem, @NonNull LinearLayout llMap, @NonNull TextView tvIcon,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.llChooseItem = llChooseItem;
    this.llMap = llMap;
    this.tvIcon = tvIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself; parent, if given, only lends
    // layout params until addView runs.
    View root = inflater.inflate(R.layout.zc_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcMapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // et_value is checked before the root cast below, so a layout missing it fails with
      // NullPointerException naming et_value even if the root type is also wrong.
      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      // The root is reused as llChooseItem; a root that is not a MyLinearLayout throws
      // ClassCastException here, midway through the lookups.
      MyLinearLayout llChooseItem = (MyLinearLayout) rootView;

      id = R.id.ll_map;
      LinearLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ZcMapViewBinding((MyLinearLayout) rootView, etValue, llChooseItem, llMap, tvIcon,
          tvLabel);
    }
    // Only ids assigned before a failed lookup reach here, so the name is always the first missing
    // view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
