/*
 * Inflates the dialog_pay_index_change layout and binds its root LinearLayout, a
 * MaxHeightRecyclerView and four TextViews to final fields. inflate creates the view tree and
 * hands it to bind. bind checks each id in a fixed order and either returns a complete binding or
 * throws a NullPointerException naming the missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.widget.MaxHeightRecyclerView;

public final class DialogPayIndexChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the project's own list type, so the layout must use that exact class; a plain
   * RecyclerView under this id would fail the assignment.
   */
  @NonNull
  public final MaxHeightRecyclerView rvAllChange;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvProjectTitle;

  @NonNull
  public final TextView tvSure;

  private DialogPayIndexChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaxHeightRecyclerView rvAllChange, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvProjectName, @NonNull TextView tvProjectTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.rvAllChange = rvAllChange;
    this.tvDialogTitle = tvDialogTitle;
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
  public static DialogPayIndexChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayIndexChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching, if asked for, happens in the
    // next step.
    View root = inflater.inflate(R.layout.dialog_pay_index_change, parent, false);
    // With attachToParent true and a null parent, addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayIndexChangeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rv_all_change;
      MaxHeightRecyclerView rvAllChange = rootView.findViewById(id);
      if (rvAllChange == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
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

      // Reached only when all five lookups returned non-null, so no field of the result is ever
      // null.
      return new DialogPayIndexChangeBinding((LinearLayout) rootView, rvAllChange, tvDialogTitle,
          tvProjectName, tvProjectTitle, tvSure);
    }
    // The reported name is that of the id read just before the break; with several views missing,
    // only the first in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
