/*
 * Binds the five Buttons of the dialog_cave_install_new layout to typed fields under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks each button up by id, stops at
 * the first one that is absent, and only then calls the private constructor. A returned instance
 * therefore always holds five non-null buttons and the root view it was bound from.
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

public final class DialogCaveInstallNewBinding implements ViewBinding {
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
   * Private to force construction through bind, after every lookup has passed.
   */
  private DialogCaveInstallNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static DialogCaveInstallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveInstallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only shapes the root's layout parameters;
    // attachment happens through addView when requested, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cave_install_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveInstallNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups go in a fixed order, btn_cancel first and photodialog_btn_take last. A null result
      // breaks out with id on the failing button, and a wrong view type under an id throws
      // ClassCastException at its cast.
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

      // Reached only after all five buttons were found.
      return new DialogCaveInstallNewBinding((LinearLayout) rootView, btnCancel, btnMeasureType1,
          btnMeasureType2, photodialogBtnNative, photodialogBtnTake);
    }
    // Example: if photodialog_btn_native is missing, the first three lookups succeed and this line
    // turns R.id.photodialog_btn_native into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
