/*
 * Gives typed access to the single RadioGroup under the LinearLayout root of the pop_customer_type
 * layout. inflate builds the layout and hands the root to bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming the group's ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopCustomerTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup rgCusType;

  private PopCustomerTypeBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup rgCusType) {
    this.rootView = rootView;
    this.rgCusType = rgCusType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only sets layout params, and attaching by hand requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.pop_customer_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomerTypeBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rg_cus_type;
      RadioGroup rgCusType = rootView.findViewById(id);
      if (rgCusType == null) {
        break missingId;
      }

      // The root is cast rather than checked, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new PopCustomerTypeBinding((LinearLayout) rootView, rgCusType);
    }
    // With only one lookup, id here is always rg_cus_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
