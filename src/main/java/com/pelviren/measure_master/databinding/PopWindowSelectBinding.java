/*
 * Inflates or wraps the pop_window_select layout, whose LinearLayout root holds one RecyclerView
 * found by id rlv_window_select. Each inflate call ends in bind, which throws a
 * NullPointerException naming that id when the RecyclerView is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopWindowSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvWindowSelect;

  private PopWindowSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvWindowSelect) {
    this.rootView = rootView;
    this.rlvWindowSelect = rlvWindowSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself comes back. The optional addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_window_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.rlv_window_select;
      RecyclerView rlvWindowSelect = rootView.findViewById(id);
      if (rlvWindowSelect == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a LinearLayout.
      return new PopWindowSelectBinding((LinearLayout) rootView, rlvWindowSelect);
    }
    // With only one lookup in the block, id here is always rlv_window_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
