/*
 * Binds the cloud_pay_item layout, a RelativeLayout holding description, hint, price and time text
 * views and an inner LinearLayout. Each inflate goes through bind, which resolves the views in a
 * fixed order and throws on the first one absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CloudPayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dec;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView time;

  private CloudPayItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView dec,
      @NonNull TextView hintText, @NonNull LinearLayout ly, @NonNull TextView price,
      @NonNull RelativeLayout rl, @NonNull TextView time) {
    this.rootView = rootView;
    this.dec = dec;
    this.hintText = hintText;
    this.ly = ly;
    this.price = price;
    this.rl = rl;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudPayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudPayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens after inflation when
    // requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.cloud_pay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudPayItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // On a miss, id holds the id just searched, which the code after the block turns into a
    // message.
    missingId: {
      id = R.id.dec;
      TextView dec = rootView.findViewById(id);
      if (dec == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      // rl is the root itself rather than a looked-up child, so it cannot be missing and no id is
      // checked for it. rl and getRoot return the same view.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new CloudPayItemBinding((RelativeLayout) rootView, dec, hintText, ly, price, rl, time);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name, and that exception
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
