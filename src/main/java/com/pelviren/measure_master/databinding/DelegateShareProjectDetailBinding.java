/*
 * Holds typed references to the views of the delegate_share_project_detail layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes it to bind. bind can also
 * be called directly on a tree that already exists; it looks up each required child by id and
 * fails on the first one that is absent. The root is stored twice, so getRoot and llShare return
 * the same object.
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

public final class DelegateShareProjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopyLink;

  /**
   * bind does not look this up by id. It stores the root view itself here, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareFriend;

  @NonNull
  public final LinearLayout llShareFriendCircle;

  @NonNull
  public final TextView llSharePlaybill;

  @NonNull
  public final TextView tvName;

  private DelegateShareProjectDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareFriend, @NonNull LinearLayout llShareFriendCircle,
      @NonNull TextView llSharePlaybill, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llCopyLink = llCopyLink;
    this.llShare = llShare;
    this.llShareFriend = llShareFriend;
    this.llShareFriendCircle = llShareFriendCircle;
    this.llSharePlaybill = llSharePlaybill;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's own layout_* attributes
   * against, and the returned root is not attached anywhere.
   */
  @NonNull
  public static DelegateShareProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params and the
   * attachment is done by hand below. If attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static DelegateShareProjectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_share_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateShareProjectDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding that lookup's value. Only the first
    // absent view is reported, and later ones are never checked.
    missingId: {
      id = R.id.ll_copy_link;
      LinearLayout llCopyLink = rootView.findViewById(id);
      if (llCopyLink == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up. The cast throws ClassCastException if
      // bind is given a view that is not a LinearLayout.
      LinearLayout llShare = (LinearLayout) rootView;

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

      id = R.id.ll_share_playbill;
      TextView llSharePlaybill = rootView.findViewById(id);
      if (llSharePlaybill == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DelegateShareProjectDetailBinding((LinearLayout) rootView, llCopyLink, llShare,
          llShareFriend, llShareFriendCircle, llSharePlaybill, tvName);
    }
    // getResourceName returns the package:type/entry form. For example, a missing tv_name produces
    // a message ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
