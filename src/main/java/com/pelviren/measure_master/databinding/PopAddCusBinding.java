/*
 * Binds the pop_add_cus layout: a LinearLayout root with three required text views, each reached
 * through a typed final field. inflate creates the tree, and bind verifies and wires the children,
 * throwing on the first one that is missing.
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

public final class PopAddCusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddConnect;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvAddFriend;

  private PopAddCusBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddConnect,
      @NonNull TextView tvAddCustomer, @NonNull TextView tvAddFriend) {
    this.rootView = rootView;
    this.tvAddConnect = tvAddConnect;
    this.tvAddCustomer = tvAddCustomer;
    this.tvAddFriend = tvAddFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddCusBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent, which stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflation means bind always gets the layout's root, never the parent
    // container.
    View root = inflater.inflate(R.layout.pop_add_cus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddCusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if several IDs are absent, the message names tv_add_connect
    // before the others.
    missingId: {
      id = R.id.tv_add_connect;
      TextView tvAddConnect = (TextView) rootView.findViewById(id);
      if (tvAddConnect == null) {
        break missingId;
      }

      id = R.id.tv_add_customer;
      TextView tvAddCustomer = (TextView) rootView.findViewById(id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tv_add_friend;
      TextView tvAddFriend = (TextView) rootView.findViewById(id);
      if (tvAddFriend == null) {
        break missingId;
      }

      // Reached only once all three lookups have returned non-null views.
      return new PopAddCusBinding((LinearLayout) rootView, tvAddConnect, tvAddCustomer, tvAddFriend);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
