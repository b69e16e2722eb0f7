/*
 * Binds the item_friend_list layout's six descendant views to typed fields, among them a
 * CircleImageView from the circleimageview library and a RelativeLayout rlFriend. inflate hands
 * the new tree to bind. bind looks each id up in turn and creates the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first absent id. The root must be
 * a RelativeLayout.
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

public final class ItemFriendListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlFriend;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvLvItemTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemFriendListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlFriend,
      @NonNull TextView tvAccountType, @NonNull TextView tvLvItemTag, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlFriend = rlFriend;
    this.tvAccountType = tvAccountType;
    this.tvLvItemTag = tvLvItemTag;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, without a parent to supply the root's layout parameters.
   */
  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run from iv_avatar to tv_phone; for example, if only tv_lv_item_tag is absent, the
    // three ids before it are found and the message names tv_lv_item_tag.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_friend;
      // findViewById also matches the root itself, so this succeeds if the root carries the
      // rl_friend id; a view under that id that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rlFriend = rootView.findViewById(id);
      if (rlFriend == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_lv_item_tag;
      TextView tvLvItemTag = rootView.findViewById(id);
      if (tvLvItemTag == null) {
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

      return new ItemFriendListBinding((RelativeLayout) rootView, ivAvatar, rlFriend, tvAccountType,
          tvLvItemTag, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
