/*
 * Wraps the delegate_friend_request_list_message layout, whose root is a RelativeLayout, and holds
 * five children found by id, including a SwipeRefreshLayout and a RecyclerView. Inflation always
 * goes through bind, which looks up the ids in field order. It either returns a fully populated
 * binding or throws a NullPointerException carrying the resource name of the first id that was not
 * found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateFriendRequestListMessageBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Only referenced here; refresh listeners and spinner state are left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvTip;

  private DelegateFriendRequestListMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srl, @NonNull TextView tvAllRead, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rlTip = rlTip;
    this.rvList = rvList;
    this.srl = srl;
    this.tvAllRead = tvAllRead;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFriendRequestListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFriendRequestListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is the layout root that bind expects.
    View root = inflater.inflate(R.layout.delegate_friend_request_list_message, parent, false);
    // A null parent together with a true attachToParent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFriendRequestListMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = rootView.findViewById(id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new DelegateFriendRequestListMessageBinding((RelativeLayout) rootView, rlTip, rvList,
          srl, tvAllRead, tvTip);
    }
    // getResourceName yields a package:id/entry string, for example naming srl when that was the
    // id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
