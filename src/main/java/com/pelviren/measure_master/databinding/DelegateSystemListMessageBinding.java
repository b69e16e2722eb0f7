/*
 * Holds the views of the delegate_system_list_message layout: a tip container, a list, a
 * swipe-to-refresh wrapper and two text views, under a RelativeLayout root. Callers create it
 * through inflate, or through bind on an existing tree. bind verifies all five children by id, in
 * field order, before building the holder. A missing child raises a NullPointerException naming
 * its resource id, so a constructed instance always has every field set.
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

public final class DelegateSystemListMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RecyclerView rvList;

  /**
   * An androidx SwipeRefreshLayout found under id srl. The cast in bind requires the layout
   * element to be of this type.
   */
  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvAllRead;

  @NonNull
  public final TextView tvTip;

  private DelegateSystemListMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTip, @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srl,
      @NonNull TextView tvAllRead, @NonNull TextView tvTip) {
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
  public static DelegateSystemListMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot to a container and the root's layout
    // params come from that later addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSystemListMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView separately means the parent shapes
    // the layout params either way. Attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_system_list_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSystemListMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. A null result breaks out of this block, and id then
    // identifies the failing view for the message below.
    missingId: {
      id = R.id.rl_tip;
      RelativeLayout rlTip = (RelativeLayout) rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = (TextView) rootView.findViewById(id);
      if (tvAllRead == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Runs only once all five lookups succeeded; the root must be a RelativeLayout for this cast
      // to pass.
      return new DelegateSystemListMessageBinding((RelativeLayout) rootView, rlTip, rvList, srl,
          tvAllRead, tvTip);
    }
    // Converts the failing id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
