/*
 * Binds the item_friend_request_message layout's five descendant views to fields: readFriendState,
 * the RelativeLayout rlWhole and three TextViews. inflate builds the tree and calls bind, which
 * finds each id in order. It constructs the binding only if none is absent; otherwise it throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemFriendRequestMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View readFriendState;

  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTitle;

  private ItemFriendRequestMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull View readFriendState, @NonNull RelativeLayout rlWhole, @NonNull TextView tvDate,
      @NonNull TextView tvSeeDetail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.readFriendState = readFriendState;
    this.rlWhole = rlWhole;
    this.tvDate = tvDate;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without a parent for the root's layout parameters.
   */
  @NonNull
  public static ItemFriendRequestMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_request_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // For example, if rl_whole is absent, read_friend_state has already been found, id holds
    // R.id.rl_whole, and the message ends with that id's resource name.
    missingId: {
      // readFriendState is held as a plain View, so any view type under this id passes; only its
      // absence stops the binding.
      id = R.id.read_friend_state;
      View readFriendState = rootView.findViewById(id);
      if (readFriendState == null) {
        break missingId;
      }

      id = R.id.rl_whole;
      RelativeLayout rlWhole = rootView.findViewById(id);
      if (rlWhole == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = rootView.findViewById(id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFriendRequestMessageBinding((RelativeLayout) rootView, readFriendState, rlWhole,
          tvDate, tvSeeDetail, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if id has no name in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
