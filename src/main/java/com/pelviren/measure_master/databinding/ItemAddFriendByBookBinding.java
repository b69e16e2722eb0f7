/*
 * Holds typed references to the item_add_friend_by_book layout: a RelativeLayout root with a
 * nested RelativeLayout content area, a CircleImageView avatar, and add, name and phone text
 * views. inflate builds the tree, and bind finds the five children by ID in order before calling
 * the private constructor, throwing on the first one missing so that no field is null.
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
 * A view binding class for the layout {@code item_add_friend_by_book.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class ItemAddFriendByBookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Found by ID, and findViewById also checks the view it is called on, so this is the root itself
   * only if the root carries rl_content.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAddFriendByBookBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlContent, @NonNull TextView tvAdd,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlContent = rlContent;
    this.tvAdd = tvAdd;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendByBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendByBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_add_friend_by_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendByBookBinding bind(@NonNull View rootView) {
    int id;
    // With iv_avatar and rl_content present and tv_add absent, the break leaves id as R.id.tv_add,
    // and tv_name and tv_phone are never searched.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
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

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemAddFriendByBookBinding((RelativeLayout) rootView, ivAvatar, rlContent, tvAdd,
          tvName, tvPhone);
    }
    // Only a break reaches here, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
