/*
 * Wraps R.layout.upload_item, whose single referenced child is the ImageView with id cloud_img
 * under a RelativeLayout root. Inflation always ends in bind, so an instance exists only if
 * cloud_img is found; otherwise a NullPointerException names it.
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

public final class UploadItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cloudImg;

  private UploadItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cloudImg) {
    this.rootView = rootView;
    this.cloudImg = cloudImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the item's own root; when attachToParent is
    // true, the root is added to parent afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadItemBinding bind(@NonNull View rootView) {
    // Look up the required view; if it is missing, break out and report its id.
    int id;
    missingId: {
      id = R.id.cloud_img;
      ImageView cloudImg = rootView.findViewById(id);
      if (cloudImg == null) {
        break missingId;
      }

      // Only reached when cloud_img was found; the root must also be a RelativeLayout for the cast
      // to succeed.
      return new UploadItemBinding((RelativeLayout) rootView, cloudImg);
    }
    // There is only one lookup, so the name reported here is always cloud_img's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
