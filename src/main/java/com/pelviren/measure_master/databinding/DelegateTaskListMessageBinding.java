/*
 * Holds direct references to the five views of the delegate_task_list_message layout, whose root
 * is a RelativeLayout. inflate creates the tree and passes it to bind. bind looks up each child by
 * id in a fixed order and returns a holder only when all are found; otherwise it throws with the
 * name of the first absent id.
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

public final class DelegateTaskListMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller, so every field it sets has already passed a null check.
   */
  private DelegateTaskListMessageBinding(@NonNull RelativeLayout rootView,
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
  public static DelegateTaskListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, no container is involved, so the root's layout_ attributes get
    // no params until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTaskListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_task_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskListMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null; id then names the view that failed, and only that one is
    // reported even if several are absent.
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

      // The root is cast, not looked up; a layout whose root is not a RelativeLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DelegateTaskListMessageBinding((RelativeLayout) rootView, rlTip, rvList, srl,
          tvAllRead, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
