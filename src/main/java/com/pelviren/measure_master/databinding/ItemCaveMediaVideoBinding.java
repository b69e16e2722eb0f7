/*
 * Gives typed access to the video tile of the item_cave_media_video layout: three image views and
 * an inner RelativeLayout. Callers go through inflate, which builds the tree and calls bind, or
 * call bind directly on an existing tree; either way, a missing view stops construction with an
 * exception.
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

public final class ItemCaveMediaVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShowVideo;

  @NonNull
  public final RelativeLayout rlShowVideo;

  private ItemCaveMediaVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeleteVideo, @NonNull ImageView ivPlay, @NonNull ImageView ivShowVideo,
      @NonNull RelativeLayout rlShowVideo) {
    this.rootView = rootView;
    this.ivDeleteVideo = ivDeleteVideo;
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
  public static ItemCaveMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot apply the root's layout params from a container, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaveMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater and done below only on request, and in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_cave_media_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaveMediaVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The four lookups run in declaration order, and each sets id before searching. After a break,
    // id names the first absent view: for example, iv_play when ivDeleteVideo is found but ivPlay
    // is not.
    missingId: {
      id = R.id.iv_delete_video;
      ImageView ivDeleteVideo = (ImageView) rootView.findViewById(id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_show_video;
      ImageView ivShowVideo = (ImageView) rootView.findViewById(id);
      if (ivShowVideo == null) {
        break missingId;
      }

      id = R.id.rl_show_video;
      RelativeLayout rlShowVideo = (RelativeLayout) rootView.findViewById(id);
      if (rlShowVideo == null) {
        break missingId;
      }

      return new ItemCaveMediaVideoBinding((RelativeLayout) rootView, ivDeleteVideo, ivPlay,
          ivShowVideo, rlShowVideo);
    }
    // The id is converted to its resource name only on the failure path, so a successful bind
    // never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
