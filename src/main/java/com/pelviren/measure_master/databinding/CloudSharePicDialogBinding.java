/*
 * Binds the cloud_share_pic_dialog layout. It has the same shape as the share dialog binding, a
 * RelativeLayout root with two LinearLayout targets, but inflates its own layout resource. bind
 * checks both children in turn and stops with an exception on the first one missing.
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

public final class CloudSharePicDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareFriendCircle;

  private CloudSharePicDialogBinding(@NonNull RelativeLayout rootView,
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
  public static CloudSharePicDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSharePicDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the layout params from the XML root, while the
    // next lines decide whether to attach.
    View root = inflater.inflate(R.layout.cloud_share_pic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSharePicDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each failed lookup leaves this block with id naming the view, skipping construction.
    missingId: {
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

      // Both children are known to be non-null here; only the root cast can still fail.
      return new CloudSharePicDialogBinding((RelativeLayout) rootView, llShareFriend,
          llShareFriendCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
