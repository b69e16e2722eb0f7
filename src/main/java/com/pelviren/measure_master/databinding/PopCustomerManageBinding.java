/*
 * Gives typed access to the two TextViews under the LinearLayout root of the pop_customer_manage
 * layout. inflate builds the layout and passes the root to bind. bind searches the root for both
 * views by ID and builds the binding only when both exist; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopCustomerManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvAddFriend;

  private PopCustomerManageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddCustomer, @NonNull TextView tvAddFriend) {
    this.rootView = rootView;
    this.tvAddCustomer = tvAddCustomer;
    this.tvAddFriend = tvAddFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCustomerManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCustomerManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pop_customer_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCustomerManageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id keeps the last ID tried, so on a break it identifies the missing view. If both are
    // absent, tv_add_customer is named because it is looked up first.
    missingId: {
      id = R.id.tv_add_customer;
      TextView tvAddCustomer = rootView.findViewById(id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException
      // here.
      return new PopCustomerManageBinding((LinearLayout) rootView, tvAddCustomer, tvAddFriend);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
