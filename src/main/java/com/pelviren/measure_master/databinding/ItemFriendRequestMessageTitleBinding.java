/*
 * Binds the item_friend_request_message_title layout's two TextViews, tvFriendRequestTitle and
 * tvFriendRequstTitleTip, to fields. inflate builds the tree and calls bind, which looks both ids
 * up, the title first, and throws a NullPointerException naming the first one absent; the root
 * must be a RelativeLayout.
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

public final class ItemFriendRequestMessageTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFriendRequestTitle;

  @NonNull
  public final TextView tvFriendRequstTitleTip;

  private ItemFriendRequestMessageTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFriendRequestTitle, @NonNull TextView tvFriendRequstTitleTip) {
    this.rootView = rootView;
    this.tvFriendRequestTitle = tvFriendRequestTitle;
    this.tvFriendRequstTitleTip = tvFriendRequstTitleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent supplying layout parameters.
   */
  @NonNull
  public static ItemFriendRequestMessageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendRequestMessageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches afterwards, so a true attachToParent with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_friend_request_message_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendRequestMessageTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // If both TextViews are absent, only tv_friend_request_title is reported, since its lookup
    // breaks first.
    missingId: {
      id = R.id.tv_friend_request_title;
      TextView tvFriendRequestTitle = rootView.findViewById(id);
      if (tvFriendRequestTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_requst_title_tip;
      TextView tvFriendRequstTitleTip = rootView.findViewById(id);
      if (tvFriendRequstTitleTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when both lookups
      // succeed.
      return new ItemFriendRequestMessageTitleBinding((RelativeLayout) rootView,
          tvFriendRequestTitle, tvFriendRequstTitleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
