/*
 * Gives typed access to the views of the item_show_add_friend_request layout. The static inflate
 * methods build the view tree and hand its root to bind. bind finds each required child by id and
 * passes them all to the private constructor. The resulting object holds final references to those
 * views, so callers read fields such as tvName or tvAgree instead of searching the tree again. If
 * a required child is absent, bind stops at the first missing one in lookup order and throws with
 * that id's resource name.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one reference per required view; each field is set once in the constructor and never
 * reassigned.
 */
public final class ItemShowAddFriendRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlOperator;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlState;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private ItemShowAddFriendRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlOperator,
      @NonNull RelativeLayout rlRight, @NonNull RelativeLayout rlState,
      @NonNull RelativeLayout rlWhole, @NonNull TextView tvAgree, @NonNull TextView tvIgnore,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlOperator = rlOperator;
    this.rlRight = rlRight;
    this.rlState = rlState;
    this.rlWhole = rlWhole;
    this.tvAgree = tvAgree;
    this.tvIgnore = tvIgnore;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAddFriendRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout parameters; attaching is
    // done explicitly below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_show_add_friend_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAddFriendRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_operator;
      RelativeLayout rlOperator = (RelativeLayout) rootView.findViewById(id);
      if (rlOperator == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = (RelativeLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_state;
      RelativeLayout rlState = (RelativeLayout) rootView.findViewById(id);
      if (rlState == null) {
        break missingId;
      }

      // The root doubles as rl_whole, so no lookup or null check is needed; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

      id = R.id.tv_agree;
      TextView tvAgree = (TextView) rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_ignore;
      TextView tvIgnore = (TextView) rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemShowAddFriendRequestBinding((RelativeLayout) rootView, ivAvatar, rlOperator,
          rlRight, rlState, rlWhole, tvAgree, tvIgnore, tvName, tvPhone, tvState, tvTime);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into a package:type/entry string, so a missing tv_phone yields a message ending in
    // id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
