/*
 * Binds the view tree of R.layout.layout_empty_search_view to an object with typed fields for its
 * views. Both inflate overloads build the tree and pass its root to bind, which finds the required
 * child, checks that it exists and calls the private constructor; bind also works on a tree
 * inflated elsewhere whose root is a RelativeLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class LayoutEmptySearchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * Refers to the same object as rootView, because bind takes it from the cast root rather than
   * from an id lookup.
   */
  @NonNull
  public final RelativeLayout llEmptyView;

  private LayoutEmptySearchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RelativeLayout llEmptyView) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llEmptyView = llEmptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptySearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it, while false defers
    // attaching so that the step below decides it.
    View root = inflater.inflate(R.layout.layout_empty_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptySearchViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      RelativeLayout llEmptyView = (RelativeLayout) rootView;

      return new LayoutEmptySearchViewBinding((RelativeLayout) rootView, ivEmpty, llEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
