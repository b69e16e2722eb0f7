/*
 * Binds the delegate_share_bottom layout, whose LinearLayout root is also exposed as llShare,
 * together with four child LinearLayouts and a TextView. Both inflate overloads pass the new root
 * to bind. bind resolves the children by id and throws, naming the first one that cannot be found.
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

public final class DelegateShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  /**
   * Set by bind to the root view itself, so llShare and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareFriendCircle;

  @NonNull
  public final LinearLayout llSharePlaybill;

  @NonNull
  public final TextView tvAction3;

  private DelegateShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareFriend, @NonNull LinearLayout llShareFriendCircle,
      @NonNull LinearLayout llSharePlaybill, @NonNull TextView tvAction3) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llShare = llShare;
    this.llShareFriend = llShareFriend;
    this.llShareFriendCircle = llShareFriendCircle;
    this.llSharePlaybill = llSharePlaybill;
    this.tvAction3 = tvAction3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so root is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.delegate_share_bottom, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateShareBottomBinding bind(@NonNull View rootView) {
    int id;
    // Four of the five looked-up views are LinearLayouts. The first null among them breaks here
    // with id naming it.
    missingId: {
      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = (LinearLayout) rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check, so id still holds ll_copy_link at this
      // point.
      LinearLayout llShare = (LinearLayout) rootView;

      id = R.id.ll_share_friend;
      LinearLayout llShareFriend = (LinearLayout) rootView.findViewById(id);
      if (llShareFriend == null) {
        break missingId;
      }

      id = R.id.ll_share_friend_circle;
      LinearLayout llShareFriendCircle = (LinearLayout) rootView.findViewById(id);
      if (llShareFriendCircle == null) {
        break missingId;
      }

      id = R.id.ll_share_playbill;
      LinearLayout llSharePlaybill = (LinearLayout) rootView.findViewById(id);
      if (llSharePlaybill == null) {
        break missingId;
      }

      id = R.id.tv_action3;
      TextView tvAction3 = (TextView) rootView.findViewById(id);
      if (tvAction3 == null) {
        break missingId;
      }

      return new DelegateShareBottomBinding((LinearLayout) rootView, llCopyLink, llShare,
          llShareFriend, llShareFriendCircle, llSharePlaybill, tvAction3);
    }
    // Builds the exception message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
