/*
 * Binds the cloud_class_item_select layout, a two-view form of the class item holding name_text
 * and photo under a RelativeLayout root. The inflate overloads pass the inflated root to bind,
 * which either returns a binding with every field set or throws.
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

public final class CloudClassItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photo;

  private CloudClassItemSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView nameText, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudClassItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudClassItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that inflate returns it rather than the parent, and it is
    // attached afterwards only on request. With attachToParent true and a null parent, addView
    // fails.
    View root = inflater.inflate(R.layout.cloud_class_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudClassItemSelectBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported in the exception.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // A break skips this line, so a binding is built only when both views exist. The cast
      // requires the layout root to be a RelativeLayout.
      return new CloudClassItemSelectBinding((RelativeLayout) rootView, nameText, photo);
    }
    // The message names the first id whose lookup returned null, checking name_text before photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
