/*
 * Gives typed access to the item_cave_notice layout: a check box, a CircleImageView from the
 * circleimageview library, two text views and the RelativeLayout root. bind finds the views,
 * taking rlFriend from the root itself, and inflate builds the tree before delegating to bind.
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

public final class ItemCaveNoticeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Holds the same object as rootView; bind sets it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlFriend;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemCaveNoticeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlFriend,
      @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.rlFriend = rlFriend;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; when attachToParent is true the next step adds it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_cave_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaveNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // If the view with id checkbox is not a CheckBox, this cast throws ClassCastException before
      // the null check is reached.
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast and reused, so this field can
      // never be missing, and a root that is not a RelativeLayout fails with ClassCastException.
      RelativeLayout rlFriend = (RelativeLayout) rootView;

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

      return new ItemCaveNoticeBinding((RelativeLayout) rootView, checkbox, ivAvatar, rlFriend,
          tvName, tvPhone);
    }
    // Only checkbox, iv_avatar, tv_name or tv_phone can appear in this message, since rlFriend is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
