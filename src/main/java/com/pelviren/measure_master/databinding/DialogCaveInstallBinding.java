/*
 * Binds the five Buttons of the dialog_cave_install layout to typed fields under a LinearLayout
 * root. Both inflate overloads inflate the layout and hand it to bind. bind resolves every button
 * by id before the private constructor runs. A missing button stops binding with a
 * NullPointerException that names its id. The fields are final and set once, so each instance
 * stays tied to the view it was bound from.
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

public final class DialogCaveInstallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMeasureType1;

  @NonNull
  public final Button btnMeasureType2;

  @NonNull
  public final Button photodialogBtnNative;

  @NonNull
  public final Button photodialogBtnTake;

  /**
   * Reached only from bind, once all five buttons are known to be non-null.
   */
  private DialogCaveInstallBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMeasureType1, @NonNull Button btnMeasureType2,
      @NonNull Button photodialogBtnNative, @NonNull Button photodialogBtnTake) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMeasureType1 = btnMeasureType1;
    this.btnMeasureType2 = btnMeasureType2;
    this.photodialogBtnNative = photodialogBtnNative;
    this.photodialogBtnTake = photodialogBtnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaveInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout parameters; the caller's
    // flag decides attachment through addView, and a true flag with a null parent fails there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cave_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveInstallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Buttons are resolved in field order starting with btn_cancel. The first null result breaks
      // out while id still holds that button's id; a view of another type under one of these ids
      // throws ClassCastException instead.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_1;
      Button btnMeasureType1 = (Button) rootView.findViewById(id);
      if (btnMeasureType1 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_2;
      Button btnMeasureType2 = (Button) rootView.findViewById(id);
      if (btnMeasureType2 == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_native;
      Button photodialogBtnNative = (Button) rootView.findViewById(id);
      if (photodialogBtnNative == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_take;
      Button photodialogBtnTake = (Button) rootView.findViewById(id);
      if (photodialogBtnTake == null) {
        break missingId;
      }

      // Only reached when all five buttons were found.
      return new DialogCaveInstallBinding((LinearLayout) rootView, btnCancel, btnMeasureType1,
          btnMeasureType2, photodialogBtnNative, photodialogBtnTake);
    }
    // Example: with btn_cancel present but btn_measure_type_1 absent, the message names
    // btn_measure_type_1 in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
