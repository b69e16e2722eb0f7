/*
 * Holds typed references into the item_projectdetail_join layout: a RelativeLayout root with a
 * circular avatar image, a call image, an inner RelativeLayout and three text labels. inflate
 * inflates the layout and hands the root to bind. bind resolves six children by ID and reuses the
 * root itself as rlAll. A missing child stops the chain and raises an exception naming its ID;
 * otherwise one immutable holder is returned whose fields all belong to that single tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemProjectdetailJoinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCall;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final TextView tvCreateManager;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemProjectdetailJoinBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCall, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlCall, @NonNull TextView tvCreateManager, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCall = ivCall;
    this.rlAll = rlAll;
    this.rlCall = rlCall;
    this.tvCreateManager = tvCreateManager;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectdetailJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectdetailJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, so parent only shapes the layout params and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_projectdetail_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectdetailJoinBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // CircleImageView comes from the hdodenhof circleimageview library; the typed lookup
      // requires the view under iv_avatar to be that class.
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      // No lookup here, so id still holds R.id.iv_call. The cast runs before rl_call and the later
      // IDs are checked, so a non-RelativeLayout root raises ClassCastException even if those IDs
      // are also missing.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_call;
      RelativeLayout rlCall = rootView.findViewById(id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.tv_create_manager;
      TextView tvCreateManager = rootView.findViewById(id);
      if (tvCreateManager == null) {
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

      return new ItemProjectdetailJoinBinding((RelativeLayout) rootView, ivAvatar, ivCall, rlAll,
          rlCall, tvCreateManager, tvName, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
