/*
 * Binds the delegate_customer_record layout to typed fields. It exposes the same six child fields
 * as DelegateCustomerNewRecordBinding, found by the same ids, under a LinearLayout root. Each
 * inflate overload inflates the layout and passes its root to bind. bind resolves the children one
 * by one and throws a NullPointerException naming the first id it cannot find. A binding that is
 * returned therefore has all six children present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateCustomerRecordBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEmptyLayout;

  @NonNull
  public final TextView tvAddFollowup;

  @NonNull
  public final TextView tvEmptyAddFollowup;

  private DelegateCustomerRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmpty, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlEmptyLayout,
      @NonNull TextView tvAddFollowup, @NonNull TextView tvEmptyAddFollowup) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rlEmptyLayout = rlEmptyLayout;
    this.tvAddFollowup = tvAddFollowup;
    this.tvEmptyAddFollowup = tvEmptyAddFollowup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCustomerRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCustomerRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; when
    // attachToParent is true the root is added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.delegate_customer_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCustomerRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order; when iv_empty and recycler_view are both missing, only
      // iv_empty is reported because the block is left at the first null.
      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_empty_layout;
      RelativeLayout rlEmptyLayout = rootView.findViewById(R.id.rl_empty_layout);
      if (rlEmptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_followup;
      TextView tvAddFollowup = rootView.findViewById(R.id.tv_add_followup);
      if (tvAddFollowup == null) {
        break missingId;
      }

      id = R.id.tv_empty_add_followup;
      TextView tvEmptyAddFollowup = rootView.findViewById(R.id.tv_empty_add_followup);
      if (tvEmptyAddFollowup == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here
      // instead of the missing-view message.
      return new DelegateCustomerRecordBinding((LinearLayout) rootView, ivEmpty, recyclerView,
          refreshLayout, rlEmptyLayout, tvAddFollowup, tvEmptyAddFollowup);
    }
    // For example, a tree without rl_empty_layout throws with a message ending in
    // :id/rl_empty_layout, the name of the last id recorded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
