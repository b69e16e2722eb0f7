/*
 * Inflates the master_item layout and binds five required children, a LinearLayout, an ImageView
 * and three TextViews, to public final fields on a RelativeLayout root. inflate always reaches
 * bind. bind walks the IDs in a fixed order and constructs the object only once all five are
 * present, so callers never get a binding with a null field. A missing ID surfaces as a
 * NullPointerException carrying the resource name.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class MasterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addBtn;

  @NonNull
  public final ImageView masterImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView style;

  @NonNull
  public final TextView type;

  private MasterItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout addBtn,
      @NonNull ImageView masterImg, @NonNull TextView name, @NonNull TextView style,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.masterImg = masterImg;
    this.name = name;
    this.style = style;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MasterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, which leaves the root without
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the ID just looked up. With add_btn present but name and type
    // absent, the block stops at name, and that is the ID reported.
    missingId: {
      id = R.id.add_btn;
      LinearLayout addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.master_img;
      ImageView masterImg = rootView.findViewById(id);
      if (masterImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.style;
      TextView style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another class throws ClassCastException
      // instead of the missing-view exception.
      return new MasterItemBinding((RelativeLayout) rootView, addBtn, masterImg, name, style, type);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, for
    // example com.pelviren.measure_master:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
