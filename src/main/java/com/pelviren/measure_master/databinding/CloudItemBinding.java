/*
 * Binds the cloud_item layout, exposing an image and name text plus a like icon and like text
 * under a RelativeLayout root. Both inflate overloads end in bind, which resolves the four child
 * IDs in order and either builds the instance or throws NullPointerException naming the first
 * absent ID. The fields are final, so a binding never changes after construction.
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

public final class CloudItemBinding implements ViewBinding {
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

  private CloudItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cloudImg,
      @NonNull TextView cloudName, @NonNull ImageView likeIcon, @NonNull TextView likeText) {
    this.rootView = rootView;
    this.cloudImg = cloudImg;
    this.cloudName = cloudName;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is decided by attachToParent on the
    // next lines.
    View root = inflater.inflate(R.layout.cloud_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudItemBinding bind(@NonNull View rootView) {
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

      // If cloud_img and like_text were both missing, this line is never reached and the message
      // names cloud_img, the first one looked up.
      return new CloudItemBinding((RelativeLayout) rootView, cloudImg, cloudName, likeIcon,
          likeText);
    }
    // Resolves the ID recorded by the last lookup into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
