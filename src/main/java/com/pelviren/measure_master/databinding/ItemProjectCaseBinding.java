/*
 * Gives typed access to the views of the item_project_case layout, whose LinearLayout root holds a
 * nested LinearLayout and three TextViews. inflate builds the tree and hands the root to bind.
 * bind resolves every required child by id and returns a binding only when all four are found;
 * otherwise it throws.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectCaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout rlLeft;

  public final TextView tvImage;

  public final TextView tvProjectName;

  public final TextView tvStatus;

  private ItemProjectCaseBinding(LinearLayout rootView, LinearLayout rlLeft, TextView tvImage,
      TextView tvProjectName, TextView tvStatus) {
    this.rootView = rootView;
    this.rlLeft = rlLeft;
    this.tvImage = tvImage;
    this.tvProjectName = tvProjectName;
    this.tvStatus = tvStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attach, so the caller must add the returned root to a
   * container itself.
   */
  public static ItemProjectCaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProjectCaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_case, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProjectCaseBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block past the return, so the code after it runs only
    // when a view is missing. The id reported is the first absent one in the order rl_left,
    // tv_image, tv_project_name, tv_status.
    missingId: {
      id = R.id.rl_left;
      LinearLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemProjectCaseBinding((LinearLayout) rootView, rlLeft, tvImage, tvProjectName,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, built by getResourceName as package:type/entry,
    // e.g. "com.pelviren.measure_master:id/rl_left".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
