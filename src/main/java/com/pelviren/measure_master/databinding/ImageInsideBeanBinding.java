/*
 * Binds the four child views of the image_inside_bean layout to typed fields. inflate or bind
 * reaches them in the same way as the other bindings, and binding fails with an exception naming
 * the first missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ImageInsideBeanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivDeleteVideo;

  @NonNull
  public final TextView time;

  private ImageInsideBeanBinding(@NonNull LinearLayout rootView, @NonNull TextView edit,
      @NonNull ImageView image, @NonNull ImageView ivDeleteVideo, @NonNull TextView time) {
    this.rootView = rootView;
    this.edit = edit;
    this.image = image;
    this.ivDeleteVideo = ivDeleteVideo;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageInsideBeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageInsideBeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_inside_bean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageInsideBeanBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in this order, and a break skips the return, so the id held by id at
    // that point is the one reported.
    missingId: {
      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_delete_video;
      ImageView ivDeleteVideo = rootView.findViewById(id);
      if (ivDeleteVideo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; all four views must already have been
      // found for this line to run.
      return new ImageInsideBeanBinding((LinearLayout) rootView, edit, image, ivDeleteVideo, time);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.pelviren.measure_master:id/time" when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
