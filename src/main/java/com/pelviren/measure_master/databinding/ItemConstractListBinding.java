/*
 * Binds a list item with a RelativeLayout root that holds an image, a LinearLayout group and three
 * text views. inflate creates the tree and passes it to bind. bind resolves each view by ID in the
 * order iv_src, rl_group, tv_person, tv_time, tv_title, and stops at the first absent one with an
 * exception naming it. A returned binding therefore has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemConstractListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSrc;

  @NonNull
  public final LinearLayout rlGroup;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemConstractListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSrc,
      @NonNull LinearLayout rlGroup, @NonNull TextView tvPerson, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSrc = ivSrc;
    this.rlGroup = rlGroup;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConstractListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied until the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConstractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout params; the item root is returned and attached afterwards
    // when requested. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_constract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConstractListBinding bind(@NonNull View rootView) {
    // Keeps the ID of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.iv_src;
      ImageView ivSrc = rootView.findViewById(id);
      if (ivSrc == null) {
        break missingId;
      }

      // rlGroup is assigned to a LinearLayout, so a view with this ID of an incompatible type
      // throws ClassCastException here.
      id = R.id.rl_group;
      LinearLayout rlGroup = rootView.findViewById(id);
      if (rlGroup == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemConstractListBinding((RelativeLayout) rootView, ivSrc, rlGroup, tvPerson,
          tvTime, tvTitle);
    }
    // Runs only after a break, so id is the first ID not found. For example, a missing tv_time
    // means tv_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
