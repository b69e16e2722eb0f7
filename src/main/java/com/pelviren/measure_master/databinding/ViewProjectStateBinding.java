/*
 * Binds the view_project_state layout, whose LinearLayout root holds an ImageView, a
 * RelativeLayout and a TextView reached by ID. Callers either inflate through one of the two
 * inflate methods or pass an existing root to bind; in both cases bind checks the three children
 * in order and throws if any is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ViewProjectStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RelativeLayout rlCome;

  @NonNull
  public final TextView tvTab;

  private ViewProjectStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull RelativeLayout rlCome, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.rlCome = rlCome;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProjectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, which needs
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_project_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProjectStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for the error: iv_state, then rl_come, then tv_tab, and only the first missing
    // ID reaches the message.
    missingId: {
      ImageView ivState = rootView.findViewById(R.id.iv_state);
      if (ivState == null) {
        id = R.id.iv_state;
        break missingId;
      }

      RelativeLayout rlCome = rootView.findViewById(R.id.rl_come);
      if (rlCome == null) {
        id = R.id.rl_come;
        break missingId;
      }

      TextView tvTab = rootView.findViewById(R.id.tv_tab);
      if (tvTab == null) {
        id = R.id.tv_tab;
        break missingId;
      }

      return new ViewProjectStateBinding((LinearLayout) rootView, ivState, rlCome, tvTab);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
