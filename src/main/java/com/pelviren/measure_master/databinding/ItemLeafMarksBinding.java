/*
 * Binds one item_leaf_marks layout whose ConstraintLayout root holds a RecyclerView and a name
 * label, so code using it reaches both through fields. inflate reads the layout and passes the
 * root to bind, which finds both children by id. bind fails with a NullPointerException naming the
 * first child that is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemLeafMarksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvItemRecycle;

  @NonNull
  public final TextView tvName;

  private ItemLeafMarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItemRecycle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rvItemRecycle = rvItemRecycle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeafMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeafMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step; the addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_leaf_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeafMarksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // rv_item_recycle is checked before tv_name, so if both are absent the message names
    // rv_item_recycle.
    missingId: {
      id = R.id.rv_item_recycle;
      RecyclerView rvItemRecycle = (RecyclerView) rootView.findViewById(id);
      if (rvItemRecycle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ConstraintLayout.
      return new ItemLeafMarksBinding((ConstraintLayout) rootView, rvItemRecycle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
