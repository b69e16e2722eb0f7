/*
 * Binds the item_friend_list_guigui layout's six descendants to typed fields: a RadioButton
 * checkBox, a CircleImageView, the RelativeLayout rlFriend and three TextViews. The inflate
 * overloads build the tree and pass it to bind, which looks each id up in a fixed order. It builds
 * the binding only when every lookup succeeds; otherwise it throws a NullPointerException naming
 * the first absent id. The root must be a RelativeLayout.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFriendListGuiguiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkBox;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlFriend;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemFriendListGuiguiBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton checkBox, @NonNull CircleImageView ivAvatar,
      @NonNull RelativeLayout rlFriend, @NonNull TextView tvAccountType, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.ivAvatar = ivAvatar;
    this.rlFriend = rlFriend;
    this.tvAccountType = tvAccountType;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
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
  public static ItemFriendListGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView does it afterwards and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_friend_list_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListGuiguiBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // check_box is looked up first, so if it and any later id are both absent, only check_box is
    // reported.
    missingId: {
      id = R.id.check_box;
      // The typed assignment from findViewById throws ClassCastException if the view under
      // check_box is not a RadioButton, instead of breaking out.
      RadioButton checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_friend;
      RelativeLayout rlFriend = rootView.findViewById(id);
      if (rlFriend == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a RelativeLayout,
      // even after all six lookups succeed.
      return new ItemFriendListGuiguiBinding((RelativeLayout) rootView, checkBox, ivAvatar,
          rlFriend, tvAccountType, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
