/*
 * Binds the cloud_share_dialog layout, a RelativeLayout root with two LinearLayout share targets.
 * inflate creates the view tree and passes it to bind, which resolves both targets by id and
 * throws if either is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudShareDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareFriendCircle;

  private CloudShareDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llShareFriend, @NonNull LinearLayout llShareFriendCircle) {
    this.rootView = rootView;
    this.llShareFriend = llShareFriend;
    this.llShareFriendCircle = llShareFriendCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding to it is done below when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cloud_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudShareDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both targets are missing the error names this one.
      id = R.id.ll_share_friend;
      LinearLayout llShareFriend = rootView.findViewById(id);
      if (llShareFriend == null) {
        break missingId;
      }

      id = R.id.ll_share_friend_circle;
      LinearLayout llShareFriendCircle = rootView.findViewById(id);
      if (llShareFriendCircle == null) {
        break missingId;
      }

      // ClassCastException results if the root view is not a RelativeLayout.
      return new CloudShareDialogBinding((RelativeLayout) rootView, llShareFriend,
          llShareFriendCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example the name of
    // ll_share_friend_circle when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
