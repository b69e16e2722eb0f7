/*
 * Gives typed access to a Button and an ImageView under the LinearLayout root of the
 * pop_login_bind layout. inflate builds the layout and hands its root to bind. bind looks up both
 * views by ID and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException that names the first missing ID, checking btn_bind before iv_colse.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopLoginBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final ImageView ivColse;

  private PopLoginBindBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull ImageView ivColse) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.ivColse = ivColse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLoginBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is used for layout params only, and a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_login_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLoginBindBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id holds the last ID tried, which is the missing one when a break jumps out of the block.
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.iv_colse;
      ImageView ivColse = rootView.findViewById(id);
      if (ivColse == null) {
        break missingId;
      }

      // Casting the root without a check means a non-LinearLayout root throws ClassCastException
      // here.
      return new PopLoginBindBinding((LinearLayout) rootView, btnBind, ivColse);
    }
    // Maps the failed ID back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
