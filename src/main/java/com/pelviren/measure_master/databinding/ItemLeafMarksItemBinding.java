/*
 * Binds one item_leaf_marks_item layout, a ConstraintLayout root with a single name label. inflate
 * reads the layout, and bind resolves tv_name or throws a NullPointerException naming it.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemLeafMarksItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tv_name is found with findViewById on this root, which searches only this layout's view tree,
   * so it refers to this layout's label.
   */
  @NonNull
  public final TextView tvName;

  private ItemLeafMarksItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeafMarksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeafMarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_leaf_marks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeafMarksItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemLeafMarksItemBinding((ConstraintLayout) rootView, tvName);
    }
    // Reached only when tv_name was not found; id still holds its value for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
