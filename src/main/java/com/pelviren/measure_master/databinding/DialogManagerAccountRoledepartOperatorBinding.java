/*
 * Binds the dialog_manager_account_roledepart_operator layout, rooted at a LinearLayout, to four
 * Buttons and a plain View named viewLine. inflate creates the tree and hands it to bind, which
 * resolves the five IDs in order. The binding is built only when all five are present; otherwise a
 * NullPointerException reports the first missing ID.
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

public final class DialogManagerAccountRoledepartOperatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangeManager;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  /**
   * Typed as View, so any view class placed under view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private DialogManagerAccountRoledepartOperatorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnChangeManager, @NonNull Button btnDelete,
      @NonNull Button btnEdit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChangeManager = btnChangeManager;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerAccountRoledepartOperatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerAccountRoledepartOperatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always the layout root, and that root
    // is what bind receives.
    View root = inflater.inflate(R.layout.dialog_manager_account_roledepart_operator, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerAccountRoledepartOperatorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // With btn_cancel, btn_change_manager and btn_delete found but btn_edit absent, the fourth
      // check breaks with id set to R.id.btn_edit, and the exception names btn_edit.
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_manager;
      Button btnChangeManager = rootView.findViewById(id);
      if (btnChangeManager == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached with all five views non-null; only the root cast can still fail here.
      return new DialogManagerAccountRoledepartOperatorBinding((LinearLayout) rootView, btnCancel,
          btnChangeManager, btnDelete, btnEdit, viewLine);
    }
    // Converts the numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
