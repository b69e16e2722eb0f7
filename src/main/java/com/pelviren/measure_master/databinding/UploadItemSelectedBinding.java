/*
 * Wraps R.layout.upload_item_selected, which has the same cloud_img ImageView as UploadItemBinding
 * plus a second ImageView, state_img. bind checks cloud_img and then state_img and throws on the
 * first one missing. When both are found, it returns an instance holding the RelativeLayout root
 * and both images.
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

public final class UploadItemSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cloudImg;

  @NonNull
  public final ImageView stateImg;

  private UploadItemSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cloudImg, @NonNull ImageView stateImg) {
    this.rootView = rootView;
    this.cloudImg = cloudImg;
    this.stateImg = stateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind starts from this item's root; when attachToParent is true,
    // the root is then added as parent's last child.
    View root = inflater.inflate(R.layout.upload_item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadItemSelectedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    missingId: {
      // cloud_img is checked first, so if both images are missing, only cloud_img is named in the
      // error.
      id = R.id.cloud_img;
      ImageView cloudImg = rootView.findViewById(id);
      if (cloudImg == null) {
        break missingId;
      }

      id = R.id.state_img;
      ImageView stateImg = rootView.findViewById(id);
      if (stateImg == null) {
        break missingId;
      }

      // Reached only after both images were found; the root cast fails with ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new UploadItemSelectedBinding((RelativeLayout) rootView, cloudImg, stateImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
