/*
 * Holds typed references to the item_add_friend layout: a RelativeLayout root with a check box, a
 * CircleImageView avatar, and name and phone text views. inflate creates the tree, and bind
 * resolves the children in order. Unlike the other fields, rlWhole is not looked up by ID but
 * taken from the root itself, so rlWhole and getRoot return the same object.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout {@code item_add_friend.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class ItemAddFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Typed as CircleImageView, so bind throws a ClassCastException if iv_avatar belongs to another
   * image class.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * The root layout of the item itself.
   */
  @NonNull
  public final RelativeLayout rlWhole;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemAddFriendBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlWhole, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.rlWhole = rlWhole;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater hands back the new root, which bind needs, instead of
    // the parent.
    View root = inflater.inflate(R.layout.item_add_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the latest lookup; a tree missing only tv_phone reaches the break with id equal to
    // R.id.tv_phone.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No lookup and no change to id here: the root is cast directly, so this step can never
      // trigger the missing-view exception, though a root that is not a RelativeLayout throws a
      // ClassCastException.
      RelativeLayout rlWhole = (RelativeLayout) rootView;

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

      return new ItemAddFriendBinding((RelativeLayout) rootView, checkbox, ivAvatar, rlWhole, tvName,
          tvPhone);
    }
    // Reached only through a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
