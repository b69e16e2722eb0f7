/*
 * Binds the at_item layout, a RelativeLayout root with a delete icon and a name label, to final
 * fields. The two inflate overloads inflate the layout and pass it to bind. bind resolves both
 * children by ID in declaration order, so if both are absent the delete icon's ID is the one
 * reported.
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

public final class AtItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final TextView name;

  private AtItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeleteVideo,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.ivDeleteVideo = ivDeleteVideo;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that match that
    // parent. addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.at_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      ImageView ivDeleteVideo = rootView.findViewById(R.id.iv_delete_video);
      if (ivDeleteVideo == null) {
        id = R.id.iv_delete_video;
        break missingId;
      }

      // Checked only after ivDeleteVideo was found, so this ID is reported only when the first
      // lookup succeeded.
      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // The cast needs the bound view to be a RelativeLayout, otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new AtItemBinding((RelativeLayout) rootView, ivDeleteVideo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
