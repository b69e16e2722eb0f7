/*
 * Binds the item_task_to layout: a CheckBox, a CircleImageView, and the TextViews tv_account_type,
 * tv_name, tv_owner and tv_phone, all beneath a RelativeLayout root that also serves as rlAll.
 * inflate creates the tree and passes its root to bind. bind looks up the six children in order,
 * reuses the root for rlAll, and builds the binding or throws naming the first missing id.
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

public final class ItemTaskToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Same object as rootView: bind assigns the root to it instead of searching for a separate
   * child.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPhone;

  private ItemTaskToBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout rlAll,
      @NonNull TextView tvAccountType, @NonNull TextView tvName, @NonNull TextView tvOwner,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivAvatar = ivAvatar;
    this.rlAll = rlAll;
    this.tvAccountType = tvAccountType;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent below only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_task_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskToBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      // A view with id checkbox that is not a CheckBox makes this cast throw ClassCastException
      // rather than reaching the missing-id path.
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      // No null check is needed because rootView was already dereferenced by the lookups above;
      // the cast fails if the root is not a RelativeLayout.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.tv_account_type;
      TextView tvAccountType = (TextView) rootView.findViewById(id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = (TextView) rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ItemTaskToBinding((RelativeLayout) rootView, checkbox, ivAvatar, rlAll,
          tvAccountType, tvName, tvOwner, tvPhone);
    }
    // For example, if only tv_owner is absent, checkbox through tv_name were found first and the
    // message ends in id/tv_owner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
