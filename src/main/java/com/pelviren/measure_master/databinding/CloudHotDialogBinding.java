/*
 * Holds typed references to an inflated cloud_hot_dialog layout: a RelativeLayout root and three
 * RelativeLayout children found by ID. Both inflate overloads end in bind, which either returns a
 * binding with every field set or throws NullPointerException naming the first absent ID. Callers
 * then read the public fields and getRoot instead of calling findViewById again.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudHotDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final RelativeLayout hotBtn;

  @NonNull
  public final RelativeLayout newBtn;

  private CloudHotDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelBtn, @NonNull RelativeLayout hotBtn,
      @NonNull RelativeLayout newBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.hotBtn = hotBtn;
    this.newBtn = newBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudHotDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudHotDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when not attaching, so the root's layout params
    // are built for that container; attaching happens separately below.
    View root = inflater.inflate(R.layout.cloud_hot_dialog, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudHotDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      // findViewById searches rootView and all its descendants, so a matching ID anywhere in the
      // inflated tree satisfies this lookup.
      RelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.hot_btn;
      RelativeLayout hotBtn = rootView.findViewById(id);
      if (hotBtn == null) {
        break missingId;
      }

      id = R.id.new_btn;
      RelativeLayout newBtn = rootView.findViewById(id);
      if (newBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so bind on a view that is not a RelativeLayout throws
      // ClassCastException even when all three children are found.
      return new CloudHotDialogBinding((RelativeLayout) rootView, cancelBtn, hotBtn, newBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
