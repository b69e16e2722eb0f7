/*
 * Binds the dialog_sort_operator layout: a LinearLayout root, a cancel Button, and eight operator
 * Buttons numbered 1 to 8. Either inflate overload creates the view tree and passes its root to
 * bind. bind looks up the nine buttons by ID one after another and builds the binding only when
 * all are found. The first absent ID ends the search and is reported in a NullPointerException.
 * Every field is final and set once in the private constructor, so holders of an instance can use
 * any button without a null check.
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

public final class DialogSortOperatorBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind requires it to be a LinearLayout.
   */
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

  @NonNull
  public final Button btnOperator5;

  @NonNull
  public final Button btnOperator6;

  @NonNull
  public final Button btnOperator7;

  @NonNull
  public final Button btnOperator8;

  private DialogSortOperatorBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOperator1, @NonNull Button btnOperator2, @NonNull Button btnOperator3,
      @NonNull Button btnOperator4, @NonNull Button btnOperator5, @NonNull Button btnOperator6,
      @NonNull Button btnOperator7, @NonNull Button btnOperator8) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOperator1 = btnOperator1;
    this.btnOperator2 = btnOperator2;
    this.btnOperator3 = btnOperator3;
    this.btnOperator4 = btnOperator4;
    this.btnOperator5 = btnOperator5;
    this.btnOperator6 = btnOperator6;
    this.btnOperator7 = btnOperator7;
    this.btnOperator8 = btnOperator8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, so the later cast in bind
    // applies to the right view.
    View root = inflater.inflate(R.layout.dialog_sort_operator, parent, false);
    if (attachToParent) {
      // Calls addView on parent, which therefore must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches rootView and its descendants, so the buttons can sit at any depth
      // under it.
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

      // Unlike the dialog_sort_operator2 binding, IDs 5 to 7 are required here, so this layout
      // must define all eight operator buttons.
      id = R.id.btn_operator_5;
      Button btnOperator5 = rootView.findViewById(id);
      if (btnOperator5 == null) {
        break missingId;
      }

      id = R.id.btn_operator_6;
      Button btnOperator6 = rootView.findViewById(id);
      if (btnOperator6 == null) {
        break missingId;
      }

      id = R.id.btn_operator_7;
      Button btnOperator7 = rootView.findViewById(id);
      if (btnOperator7 == null) {
        break missingId;
      }

      id = R.id.btn_operator_8;
      Button btnOperator8 = rootView.findViewById(id);
      if (btnOperator8 == null) {
        break missingId;
      }

      return new DialogSortOperatorBinding((LinearLayout) rootView, btnCancel, btnOperator1,
          btnOperator2, btnOperator3, btnOperator4, btnOperator5, btnOperator6, btnOperator7,
          btnOperator8);
    }
    // id still holds the failing lookup's ID, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
