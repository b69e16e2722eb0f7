/*
 * Binds the cloud_class_item layout: each inflate overload builds the view tree and hands its root
 * to bind, which looks up the name_text, num_text and photo children and stores them in final
 * fields next to the RelativeLayout root. Callers then reach those views through the fields
 * instead of looking them up again.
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

public final class CloudClassItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final ImageView photo;

  private CloudClassItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView nameText,
      @NonNull TextView numText, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.numText = numText;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout root rather than the parent, and the
    // root is attached by hand below. This means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.cloud_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudClassItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.num_text;
      TextView numText = rootView.findViewById(id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // This line runs only when all three lookups succeed. rootView must be a RelativeLayout, or
      // the cast throws ClassCastException.
      return new CloudClassItemBinding((RelativeLayout) rootView, nameText, numText, photo);
    }
    // getResourceName turns the id that failed into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
