/*
 * Holds typed references to the views of the in_room_delegate layout, whose LinearLayout root
 * contains a title bar with a back image, two button containers, two text views and a plain View.
 * The inflate overloads build the tree and pass it to bind, which resolves the seven child IDs in
 * order and constructs the binding only if all of them are found, so no field is ever null.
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

/**
 * A view binding class for the layout {@code in_room_delegate.xml}.
 * 
 * <p>Provides direct references to the views in the layout.
 */
public final class InRoomDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout signBtn;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so its lookup accepts any widget class carrying the view ID.
   */
  @NonNull
  public final View view;

  private InRoomDelegateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editBtn,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull LinearLayout signBtn,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.signBtn = signBtn;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InRoomDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InRoomDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.in_room_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InRoomDelegateBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the most recent lookup, so a break reports exactly the first view
    // not found; a tree that has edit_btn and iv_back but lacks rl_title throws naming rl_title.
    missingId: {
      id = R.id.edit_btn;
      LinearLayout editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      LinearLayout signBtn = rootView.findViewById(id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new InRoomDelegateBinding((LinearLayout) rootView, editBtn, ivBack, rlTitle, signBtn,
          tvEdit, tvTitle, view);
    }
    // Only reached through a break, with id still set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
