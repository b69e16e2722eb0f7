/*
 * Inflates the dialog_pay_index layout and keeps direct references to its root LinearLayout, one
 * EditText and seven TextViews. Both inflate overloads end in bind, which resolves each view by id
 * and builds the instance only once all eight are found. If any is absent it throws a
 * NullPointerException naming the first id that failed. The references are final, so every read
 * returns the same view objects for the life of the binding.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DialogPayIndexBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; typed LinearLayout, so bind requires the layout's root to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only editable view here, so text the user types in this dialog is read from this
   * reference.
   */
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonTitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private DialogPayIndexBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
      @NonNull TextView tvCancel, @NonNull TextView tvDialogTitle, @NonNull TextView tvPersonName,
      @NonNull TextView tvPersonTitle, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectTitle, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPersonName = tvPersonName;
    this.tvPersonTitle = tvPersonTitle;
    this.tvProjectName = tvProjectName;
    this.tvProjectTitle = tvProjectTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the new root rather than the parent;
    // passing parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.dialog_pay_index, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayIndexBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_person_name;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tv_person_title;
      TextView tvPersonTitle = rootView.findViewById(id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_title;
      TextView tvProjectTitle = rootView.findViewById(id);
      if (tvProjectTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException instead of a missing-id
      // error.
      return new DialogPayIndexBinding((LinearLayout) rootView, etRemark, tvCancel, tvDialogTitle,
          tvPersonName, tvPersonTitle, tvProjectName, tvProjectTitle, tvSure);
    }
    // id still holds the last id tried, so the failed lookup is the one named; if et_remark is
    // found but tv_cancel is not, the message carries tv_cancel's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
