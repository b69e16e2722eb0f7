/*
 * Inflates or wraps the view_detail_panater_guigui layout. It holds the RelativeLayout root with a
 * TextView all, a CircleImageView ivAvatar and a RelativeLayout outRl. Both inflate overloads
 * finish in bind, which verifies all three children before building the instance.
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

public final class ViewDetailPanaterGuiguiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Found by the id out_rl in bind, not taken from the root cast.
   */
  @NonNull
  public final RelativeLayout outRl;

  private ViewDetailPanaterGuiguiBinding(@NonNull RelativeLayout rootView, @NonNull TextView all,
      @NonNull CircleImageView ivAvatar, @NonNull RelativeLayout outRl) {
    this.rootView = rootView;
    this.all = all;
    this.ivAvatar = ivAvatar;
    this.outRl = outRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailPanaterGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDetailPanaterGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from it; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_detail_panater_guigui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailPanaterGuiguiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order all, iv_avatar, out_rl. If all and iv_avatar exist but out_rl does
      // not, id still holds out_rl when the block is left, and the message names it.
      id = R.id.all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.out_rl;
      RelativeLayout outRl = rootView.findViewById(id);
      if (outRl == null) {
        break missingId;
      }

      return new ViewDetailPanaterGuiguiBinding((RelativeLayout) rootView, all, ivAvatar, outRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
