/*
 * Binds the cloud_type_dialog layout: a RelativeLayout root with a cancel button and four option
 * rows, type15 to type18. Each inflate ends in bind, which resolves these five children in order
 * and throws a NullPointerException naming the first one absent. A binding that is built therefore
 * holds all five.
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

public final class CloudTypeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelBtn;

  @NonNull
  public final RelativeLayout type15;

  @NonNull
  public final RelativeLayout type16;

  @NonNull
  public final RelativeLayout type17;

  @NonNull
  public final RelativeLayout type18;

  private CloudTypeDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelBtn, @NonNull RelativeLayout type15,
      @NonNull RelativeLayout type16, @NonNull RelativeLayout type17,
      @NonNull RelativeLayout type18) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.type15 = type15;
    this.type16 = type16;
    this.type17 = type17;
    this.type18 = type18;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cloud_type_dialog, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudTypeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Cancel is looked up before the options, so a layout missing both cancel and type17 reports
      // cancel.
      id = R.id.cancel_btn;
      RelativeLayout cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The four option lookups follow the same pattern. A miss at any of them stops the search
      // with id set to that option.
      id = R.id.type15;
      RelativeLayout type15 = rootView.findViewById(id);
      if (type15 == null) {
        break missingId;
      }

      id = R.id.type16;
      RelativeLayout type16 = rootView.findViewById(id);
      if (type16 == null) {
        break missingId;
      }

      id = R.id.type17;
      RelativeLayout type17 = rootView.findViewById(id);
      if (type17 == null) {
        break missingId;
      }

      id = R.id.type18;
      RelativeLayout type18 = rootView.findViewById(id);
      if (type18 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is changed to another view
      // type.
      return new CloudTypeDialogBinding((RelativeLayout) rootView, cancelBtn, type15, type16,
          type17, type18);
    }
    // The name comes from the app's resources, so the message shows the id's name rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
