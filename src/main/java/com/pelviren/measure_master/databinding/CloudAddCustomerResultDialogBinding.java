/*
 * Gives typed access to the cloud_add_customer_result_dialog layout, a ConstraintLayout root
 * holding a ShapeButton, an ImageView and two TextViews. Both inflate overloads and direct binding
 * of an existing view go through bind. bind looks the four IDs up in turn and throws a
 * NullPointerException naming the first one absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.pelviren.measure_master.R;

public final class CloudAddCustomerResultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeButton, so the layout must use that widget at this ID, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ShapeButton commit;

  @NonNull
  public final ImageView img01;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv03;

  private CloudAddCustomerResultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton commit, @NonNull ImageView img01, @NonNull TextView tv01,
      @NonNull TextView tv03) {
    this.rootView = rootView;
    this.commit = commit;
    this.img01 = img01;
    this.tv01 = tv01;
    this.tv03 = tv03;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudAddCustomerResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the dialog root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudAddCustomerResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attachment is explicit below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cloud_add_customer_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudAddCustomerResultDialogBinding bind(@NonNull View rootView) {
    // Lookups follow field order: commit, img01, tv01, tv03. Example: if commit and img01 resolve
    // but tv01 does not, id stays R.id.tv01 and tv03 is never searched.
    int id;
    missingId: {
      id = R.id.commit;
      ShapeButton commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.img01;
      ImageView img01 = rootView.findViewById(id);
      if (img01 == null) {
        break missingId;
      }

      id = R.id.tv01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a ConstraintLayout.
      return new CloudAddCustomerResultDialogBinding((ConstraintLayout) rootView, commit, img01,
          tv01, tv03);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
