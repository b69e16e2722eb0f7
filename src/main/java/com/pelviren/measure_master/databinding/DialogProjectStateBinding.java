/*
 * Inflates the dialog_project_state layout and holds its root LinearLayout and three Buttons.
 * inflate always ends in bind, which requires each button id under the root and returns the
 * binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class DialogProjectStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnProjectDelete;

  @NonNull
  public final Button btnProjectEdit;

  /**
   * Private; bind is the only caller and passes only verified non-null views.
   */
  private DialogProjectStateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnProjectDelete, @NonNull Button btnProjectEdit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProjectDelete = btnProjectDelete;
    this.btnProjectEdit = btnProjectEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProjectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProjectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not the parent, since attach is false in this call.
    View root = inflater.inflate(R.layout.dialog_project_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProjectStateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The btn_cancel id also appears in other dialogs, but the lookup searches only this root's
      // tree, so those layouts do not interfere.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_project_delete;
      Button btnProjectDelete = rootView.findViewById(id);
      if (btnProjectDelete == null) {
        break missingId;
      }

      id = R.id.btn_project_edit;
      Button btnProjectEdit = rootView.findViewById(id);
      if (btnProjectEdit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException at this cast.
      return new DialogProjectStateBinding((LinearLayout) rootView, btnCancel, btnProjectDelete,
          btnProjectEdit);
    }
    // With btn_cancel found and btn_project_delete missing, the message names btn_project_delete;
    // btn_project_edit is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
