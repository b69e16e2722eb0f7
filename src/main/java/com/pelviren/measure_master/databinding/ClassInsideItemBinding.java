/*
 * Holds the six views of the class_inside_item layout under a LinearLayout root: a large image,
 * three numbered images, and name and number text views. inflate optionally attaches to a parent
 * and then delegates to bind. bind requires all six IDs to resolve under the root.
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

public final class ClassInsideItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigImg;

  /**
   * img1, img2 and img3 are separate fields with no array behind them, so adding another image
   * means a new field, lookup and constructor parameter.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private ClassInsideItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bigImg,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.bigImg = bigImg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassInsideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassInsideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated item root is returned, and that is what bind receives.
    View root = inflater.inflate(R.layout.class_inside_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassInsideItemBinding bind(@NonNull View rootView) {
    // Example: if big_img, img1 and img2 resolve but img3 does not, the block is left with id
    // equal to R.id.img3. The message then names img3, and name and number are never looked up.
    int id;
    missingId: {
      id = R.id.big_img;
      ImageView bigImg = rootView.findViewById(id);
      if (bigImg == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Another root type throws
      // ClassCastException after all six lookups.
      return new ClassInsideItemBinding((LinearLayout) rootView, bigImg, img1, img2, img3, name,
          number);
    }
    // Only the break path reaches here, so id is always the ID of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
