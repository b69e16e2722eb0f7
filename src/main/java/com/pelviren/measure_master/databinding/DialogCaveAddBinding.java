/*
 * Binds the dialog_cave_add layout to typed fields. inflate creates the LinearLayout-rooted tree
 * and passes it to bind, which resolves nine child views by ID in declaration order and hands them
 * to the private constructor. A binding exists only when every view was found; otherwise bind
 * throws and names the first absent ID. Seven fields are Buttons and two are plain Views, so those
 * two IDs may point at a view of any class.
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

public final class DialogCaveAddBinding implements ViewBinding {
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
  public final Button btnModelMeasure;

  @NonNull
  public final Button photodialogBtnNative;

  @NonNull
  public final Button photodialogBtnTake;

  /**
   * A plain View field offers no widget-specific API; callers that need more must cast it
   * themselves.
   */
  @NonNull
  public final View viewMeasureLuo;

  @NonNull
  public final View viewModelMeasure;

  /**
   * The seven Button parameters are consecutive and share one type, so swapping two of them would
   * still compile but bind the wrong button. Their order must match the call in bind exactly.
   */
  private DialogCaveAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnMeasureType1, @NonNull Button btnMeasureType2,
      @NonNull Button btnMeasureType3, @NonNull Button btnModelMeasure,
      @NonNull Button photodialogBtnNative, @NonNull Button photodialogBtnTake,
      @NonNull View viewMeasureLuo, @NonNull View viewModelMeasure) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMeasureType1 = btnMeasureType1;
    this.btnMeasureType2 = btnMeasureType2;
    this.btnMeasureType3 = btnMeasureType3;
    this.btnModelMeasure = btnModelMeasure;
    this.photodialogBtnNative = photodialogBtnNative;
    this.photodialogBtnTake = photodialogBtnTake;
    this.viewMeasureLuo = viewMeasureLuo;
    this.viewModelMeasure = viewModelMeasure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which leaves the root detached for the caller
   * to add.
   */
  @NonNull
  public static DialogCaveAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCaveAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the View returned is the layout root, not the parent, and
    // bind receives the tree it expects.
    View root = inflater.inflate(R.layout.dialog_cave_add, parent, false);
    // A true flag with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCaveAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // Each lookup searches rootView and its descendants and takes the first view that carries the
    // ID.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_1;
      Button btnMeasureType1 = rootView.findViewById(id);
      if (btnMeasureType1 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_2;
      Button btnMeasureType2 = rootView.findViewById(id);
      if (btnMeasureType2 == null) {
        break missingId;
      }

      id = R.id.btn_measure_type_3;
      Button btnMeasureType3 = rootView.findViewById(id);
      if (btnMeasureType3 == null) {
        break missingId;
      }

      id = R.id.btn_model_measure;
      Button btnModelMeasure = rootView.findViewById(id);
      if (btnModelMeasure == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_native;
      Button photodialogBtnNative = rootView.findViewById(id);
      if (photodialogBtnNative == null) {
        break missingId;
      }

      id = R.id.photodialog_btn_take;
      Button photodialogBtnTake = rootView.findViewById(id);
      if (photodialogBtnTake == null) {
        break missingId;
      }

      id = R.id.view_measure_luo;
      View viewMeasureLuo = rootView.findViewById(id);
      if (viewMeasureLuo == null) {
        break missingId;
      }

      id = R.id.view_model_measure;
      View viewModelMeasure = rootView.findViewById(id);
      if (viewModelMeasure == null) {
        break missingId;
      }

      // All nine lookups passed; the cast requires the layout's top element to be a LinearLayout.
      return new DialogCaveAddBinding((LinearLayout) rootView, btnCancel, btnMeasureType1,
          btnMeasureType2, btnMeasureType3, btnModelMeasure, photodialogBtnNative,
          photodialogBtnTake, viewMeasureLuo, viewModelMeasure);
    }
    // For example, if btn_measure_type_2 is absent, btn_cancel and btn_measure_type_1 have already
    // been found, and the message ends with the missing btn_measure_type_2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
