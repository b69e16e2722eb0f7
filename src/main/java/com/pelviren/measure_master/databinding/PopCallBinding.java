/*
 * Binds the pop_call layout, a RelativeLayout root containing a RelativeLayout rlCall and a
 * TextView tvCall. The inflate methods build the tree and call bind. bind looks up both ids and
 * throws if either one is missing.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final TextView tvCall;

  private PopCallBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCall,
      @NonNull TextView tvCall) {
    this.rootView = rootView;
    this.rlCall = rlCall;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the layout root comes back for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If rl_call is missing, id stays R.id.rl_call and tv_call is never looked up.
    missingId: {
      id = R.id.rl_call;
      RelativeLayout rlCall = rootView.findViewById(id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new PopCallBinding((RelativeLayout) rootView, rlCall, tvCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
