/*
 * Holds typed references to the views of the pop_project_design layout: a RecyclerView, two
 * RelativeLayouts, an ImageView and four TextViews under a LinearLayout root. inflate builds the
 * tree from the layout and passes it to bind, and bind can also wrap a tree the caller already
 * has. bind looks up eight children in a fixed order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. Nothing here sets adapters, text or
 * listeners; callers do that through the public fields.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PopProjectDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * ivBack and ivSubmit are TextViews, as the casts in bind require, so text and click handling go
   * through the TextView API.
   */
  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivSubmit;

  /**
   * The RecyclerView is only located here; the caller must give it an adapter and a layout manager
   * before it shows any items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlFriendAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private PopProjectDesignBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView ivBack, @NonNull TextView ivSubmit, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlFriendAdd, @NonNull RelativeLayout rlTitle, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivSubmit = ivSubmit;
    this.recyclerView = recyclerView;
    this.rlFriendAdd = rlFriendAdd;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProjectDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProjectDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so the optional addView below and bind run the same
    // way for both overloads.
    View root = inflater.inflate(R.layout.pop_project_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProjectDesignBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so the exception always names the earliest missing id in that
    // order, and any views found before it are discarded.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      TextView ivBack = (TextView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      TextView ivSubmit = (TextView) rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_friend_add;
      RelativeLayout rlFriendAdd = (RelativeLayout) rootView.findViewById(id);
      if (rlFriendAdd == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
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

      // All eight children are non-null at this point, which is what lets every field carry
      // @NonNull.
      return new PopProjectDesignBinding((LinearLayout) rootView, ivAvatar, ivBack, ivSubmit,
          recyclerView, rlFriendAdd, rlTitle, tvName, tvPhone);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
