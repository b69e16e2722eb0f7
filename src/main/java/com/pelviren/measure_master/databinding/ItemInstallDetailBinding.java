/*
 * Binds the item_install_detail layout: a RelativeLayout root containing two ImageViews, iv_play
 * and iv_show_video, and a RelativeLayout, rl_show_video. The inflate overloads load the layout
 * and call bind. bind resolves the three IDs in that order and returns an instance with all fields
 * non-null, or throws naming the first ID not found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemInstallDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShowVideo;

  @NonNull
  public final RelativeLayout rlShowVideo;

  /**
   * Private, so bind is the only caller, and it passes non-null views only.
   */
  private ItemInstallDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlay,
      @NonNull ImageView ivShowVideo, @NonNull RelativeLayout rlShowVideo) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.ivShowVideo = ivShowVideo;
    this.rlShowVideo = rlShowVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes do not become layout parameters until a parent
    // adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is the row itself; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_install_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the throw after this block can report which view was
    // missing.
    missingId: {
      id = R.id.iv_play;
      // Lookups stop at the first null: if iv_play and rl_show_video are both absent, only iv_play
      // is reported.
      ImageView ivPlay = rootView.findViewById(R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_show_video;
      ImageView ivShowVideo = rootView.findViewById(R.id.iv_show_video);
      if (ivShowVideo == null) {
        break missingId;
      }

      id = R.id.rl_show_video;
      RelativeLayout rlShowVideo = rootView.findViewById(R.id.rl_show_video);
      if (rlShowVideo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new ItemInstallDetailBinding((RelativeLayout) rootView, ivPlay, ivShowVideo,
          rlShowVideo);
    }
    // For example, an absent rl_show_video gives "Missing required view with ID:
    // com.pelviren.measure_master:id/rl_show_video".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null guarantees a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
