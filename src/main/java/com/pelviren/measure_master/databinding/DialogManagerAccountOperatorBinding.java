/*
 * Exposes the three Button views of the dialog_manager_account_operator layout, under a
 * LinearLayout root, as final fields. inflate builds the tree, attaches it only on request, and
 * passes it to bind. bind finds btn_cancel, btn_change_phone and btn_edit in that order and
 * constructs the binding, or throws for the first one absent.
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

public final class DialogManagerAccountOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final Button btnEdit;

  /**
   * Private, so bind is the only way to get an instance, and each field is non-null because bind
   * checked it first.
   */
  private DialogManagerAccountOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChangePhone, @NonNull Button btnEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangePhone = btnChangePhone;
    this.btnEdit = btnEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerAccountOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerAccountOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is given to the inflater only for layout parameters; attachment is
    // handled separately below.
    View root = inflater.inflate(R.layout.dialog_manager_account_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerAccountOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // For example, a layout holding btn_cancel and btn_edit but not btn_change_phone fails at
      // the second step, and the message names btn_change_phone.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_phone;
      Button btnChangePhone = rootView.findViewById(id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      return new DialogManagerAccountOperatorBinding((LinearLayout) rootView, btnCancel,
          btnChangePhone, btnEdit);
    }
    // Uses the id last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
