/*
 * Binds the cloud_hot_item layout: a RelativeLayout root plus six children (two ImageViews, three
 * TextViews and one RelativeLayout) fetched by ID in a fixed order. Either inflate overload leads
 * into bind, which returns a fully populated instance or throws NullPointerException naming the
 * first ID not found, so every public field is non-null once construction succeeds. The field set
 * matches CloudItemBinding's, with topRl and topText added.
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

public final class CloudHotItemBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView topText;

  private CloudHotItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cloudImg,
      @NonNull TextView cloudName, @NonNull ImageView likeIcon, @NonNull TextView likeText,
      @NonNull RelativeLayout topRl, @NonNull TextView topText) {
    this.rootView = rootView;
    this.cloudImg = cloudImg;
    this.cloudName = cloudName;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.topRl = topRl;
    this.topText = topText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given layout params from a container, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives one path for both
    // cases while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.cloud_hot_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudHotItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view is the one reported.
    int id;
    missingId: {
      id = R.id.cloud_img;
      // findViewById is generic, so if the view with this ID is not an ImageView the assignment
      // throws ClassCastException rather than breaking out.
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

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the unchecked cast still needs the root itself
      // to be a RelativeLayout.
      return new CloudHotItemBinding((RelativeLayout) rootView, cloudImg, cloudName, likeIcon,
          likeText, topRl, topText);
    }
    // getResourceName turns the int ID into its full name, such as package:id/top_text, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
