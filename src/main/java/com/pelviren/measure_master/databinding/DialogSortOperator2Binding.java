/*
 * Binds the dialog_sort_operator2 layout: a LinearLayout root, a cancel Button, and five operator
 * Buttons whose fields are numbered 1 to 4 and 8, matching the IDs btn_operator_1 to
 * btn_operator_4 and btn_operator_8. inflate creates the layout and passes its root to bind, which
 * resolves all six buttons by ID and returns them together or throws naming the first one missing.
 * Each lookup is confined to this binding's root, so IDs shared with other layouts do not collide.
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

public final class DialogSortOperator2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOperator1;

  @NonNull
  public final Button btnOperator2;

  @NonNull
  public final Button btnOperator3;

  @NonNull
  public final Button btnOperator4;

  /**
   * Bound to btn_operator_8; IDs 5 to 7 are not looked up by this class.
   */
  @NonNull
  public final Button btnOperator8;

  private DialogSortOperator2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOperator1, @NonNull Button btnOperator2, @NonNull Button btnOperator3,
      @NonNull Button btnOperator4, @NonNull Button btnOperator8) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOperator1 = btnOperator1;
    this.btnOperator2 = btnOperator2;
    this.btnOperator3 = btnOperator3;
    this.btnOperator4 = btnOperator4;
    this.btnOperator8 = btnOperator8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOperator2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOperator2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here returns the layout root itself, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_sort_operator2, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOperator2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_operator_1;
      Button btnOperator1 = rootView.findViewById(id);
      if (btnOperator1 == null) {
        break missingId;
      }

      id = R.id.btn_operator_2;
      Button btnOperator2 = rootView.findViewById(id);
      if (btnOperator2 == null) {
        break missingId;
      }

      id = R.id.btn_operator_3;
      Button btnOperator3 = rootView.findViewById(id);
      if (btnOperator3 == null) {
        break missingId;
      }

      id = R.id.btn_operator_4;
      Button btnOperator4 = rootView.findViewById(id);
      if (btnOperator4 == null) {
        break missingId;
      }

      // Last lookup; the block is left early if any earlier button was missing, so this runs only
      // after five successes.
      id = R.id.btn_operator_8;
      Button btnOperator8 = rootView.findViewById(id);
      if (btnOperator8 == null) {
        break missingId;
      }

      return new DialogSortOperator2Binding((LinearLayout) rootView, btnCancel, btnOperator1,
          btnOperator2, btnOperator3, btnOperator4, btnOperator8);
    }
    // The message names the failing ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
