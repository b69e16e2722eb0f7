/*
 * Binds the six Buttons of the dialog_cave_install_file layout, including a third measure-type
 * button, to typed fields under a LinearLayout root. Callers get an instance from inflate, which
 * inflates the layout and delegates to bind, or call bind directly on a view they already hold.
 * bind checks every button id before constructing the object, so a returned binding has no null
 * field. The first id that cannot be found is reported by name in a NullPointerException.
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

public final class DialogCaveInstallFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnMeasureType1;

  @NonNull
  public final Button btnMeasureType2;

  @NonNull
  public final Button btnMeasureType3;

  @NonNull
  public final Button photodialogBtnNative;

  @NonNull
  public final Button photodialogBtnTake;

  /**
   * Private, so construction only happens inside bind once every lookup has passed.
   */
  private DialogCaveInstallFileBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMeasureType1, @NonNull Button btnMeasureType2,
      @NonNull Button btnMeasureType3, @NonNull Button photodialogBtnNative,
      @NonNull Button photodialogBtnTake) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMeasureType1 = btnMeasureType1;
    this.btnMeasureType2 = btnMeasureType2;
    this.btnMeasureType3 = btnMeasureType3;
    this.photodialogBtnNative = photodialogBtnNative;
    this.photodialogBtnTake = photodialogBtnTake;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCaveInstallFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveInstallFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent is used only for layout parameters,
    // and the later addView runs only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_cave_install_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveInstallFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Six lookups run in order from btn_cancel to photodialog_btn_take, each searching the root
      // and its descendants. Each one overwrites id before it runs, so after a break the variable
      // holds exactly the id that failed. A view found under one of these ids but of a non-Button
      // type throws ClassCastException at its cast.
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

      id = R.id.btn_measure_type_3;
      Button btnMeasureType3 = (Button) rootView.findViewById(id);
      if (btnMeasureType3 == null) {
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

      // Reached only when all six lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new DialogCaveInstallFileBinding((LinearLayout) rootView, btnCancel, btnMeasureType1,
          btnMeasureType2, btnMeasureType3, photodialogBtnNative, photodialogBtnTake);
    }
    // Example: if btn_measure_type_3 alone is absent, the first three lookups pass, the break
    // leaves id on R.id.btn_measure_type_3, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
