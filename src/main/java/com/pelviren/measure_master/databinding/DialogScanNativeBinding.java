/*
 * Wraps the dialog_scan_native layout, a LinearLayout root with two Buttons, in an object whose
 * fields are set once and never null. inflate creates the views, and bind finds the two buttons by
 * ID, throwing with the missing ID's resource name if either is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogScanNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnScanNative;

  private DialogScanNativeBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnScanNative) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnScanNative = btnScanNative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScanNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, while parent still lets the root's layout
    // parameters be generated.
    View root = inflater.inflate(R.layout.dialog_scan_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScanNativeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_scan_native;
      // Reached only if btn_cancel was found; otherwise control has already left the block with id
      // set to btn_cancel.
      Button btnScanNative = rootView.findViewById(id);
      if (btnScanNative == null) {
        break missingId;
      }

      return new DialogScanNativeBinding((LinearLayout) rootView, btnCancel, btnScanNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
