/*
 * Binds the cloud_item_selected layout: the same four views as cloud_item plus a stateImg
 * ImageView, all under a RelativeLayout root. A binding is created only through bind, reached
 * directly or from either inflate overload. bind looks up the five IDs in a fixed order and throws
 * NullPointerException with the resource name of the first one not found, so a returned binding
 * has every field set.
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

public final class CloudItemSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cloudImg;

  @NonNull
  public final TextView cloudName;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  /**
   * The only view this layout adds over cloud_item; bind requires it, so cloud_item itself cannot
   * be bound with this class.
   */
  @NonNull
  public final ImageView stateImg;

  private CloudItemSelectedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cloudImg,
      @NonNull TextView cloudName, @NonNull ImageView likeIcon, @NonNull TextView likeText,
      @NonNull ImageView stateImg) {
    this.rootView = rootView;
    this.cloudImg = cloudImg;
    this.cloudName = cloudName;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.stateImg = stateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the inflater size the root for that
    // container without adding it yet.
    View root = inflater.inflate(R.layout.cloud_item_selected, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemSelectedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.cloud_img;
      ImageView cloudImg = rootView.findViewById(id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.cloud_name;
      TextView cloudName = rootView.findViewById(id);
      if (cloudName == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = rootView.findViewById(id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = rootView.findViewById(id);
      if (likeText == null) {
        break missingId;
      }

      // Looked up last, so a layout that has all other views but lacks state_img fails only after
      // four successful lookups, and the message names state_img.
      id = R.id.state_img;
      ImageView stateImg = rootView.findViewById(id);
      if (stateImg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the root to be a
      // RelativeLayout or it throws ClassCastException.
      return new CloudItemSelectedBinding((RelativeLayout) rootView, cloudImg, cloudName, likeIcon,
          likeText, stateImg);
    }
    // getResourceName throws Resources.NotFoundException instead if the recorded ID is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
