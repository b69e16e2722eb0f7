/*
 * Wraps the other_item layout, a RelativeLayout root with a delete image and a content image. Both
 * inflate overloads inflate the layout and call bind. Bind checks delete first and then img, and
 * builds the holder only when both are present.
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

public final class OtherItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView found under the delete id; bind looks it up before img, so it is reported first
   * when both are absent.
   */
  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView img;

  private OtherItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root's layout params are not applied until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.other_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id names the missing view.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout.
      return new OtherItemBinding((RelativeLayout) rootView, delete, img);
    }
    // getResourceName maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
