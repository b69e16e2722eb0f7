/*
 * Wraps the delegate_project_join layout, a LinearLayout root holding a single RecyclerView, in a
 * typed binding. inflate creates the view tree and passes its root to bind. bind returns a binding
 * only when rv_list is found, and otherwise throws naming that id.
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

public final class DelegateProjectJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private DelegateProjectJoinBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attachToParent instead triggers an explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_project_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectJoinBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that the exception below can name the view that was missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when rv_list was found; the cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new DelegateProjectJoinBinding((LinearLayout) rootView, rvList);
    }
    // With only one lookup, a failure here always reports the rv_list resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
