/*
 * Binds a customer-record row: a LinearLayout root with four required text views for follower,
 * purpose, result and time. Both inflate overloads pass the new view to bind. bind checks the IDs
 * in that order and either constructs the binding or throws for the first one absent.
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

public final class ItemCustomerRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFollower;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance has passed bind's checks. All four views are TextViews, so a
   * swapped argument would compile and show text in the wrong place.
   */
  private ItemCustomerRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFollower,
      @NonNull TextView tvPurpose, @NonNull TextView tvResult, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvFollower = tvFollower;
    this.tvPurpose = tvPurpose;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root's layout params must be supplied when it is later
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off gives the root layout params while still returning the
    // row root. That root is the view bind searches.
    View root = inflater.inflate(R.layout.item_customer_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerRecordBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    // Each break leaves id on the ID that failed and skips straight to the throw after this block.
    missingId: {
      id = R.id.tv_follower;
      TextView tvFollower = rootView.findViewById(id);
      if (tvFollower == null) {
        break missingId;
      }

      id = R.id.tv_purpose;
      TextView tvPurpose = rootView.findViewById(id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ItemCustomerRecordBinding((LinearLayout) rootView, tvFollower, tvPurpose, tvResult,
          tvTime);
    }
    // For example, with tv_follower and tv_purpose found but tv_result absent, tv_time is never
    // checked and the message names tv_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
