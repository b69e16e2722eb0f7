/*
 * Binds the tian_dong_cc_item layout's CheckBox and TextView to the fields caveCb and shopName.
 * inflate builds the layout and passes its root to bind, which finds both views by id. The binding
 * is returned only when both are present.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class TianDongCcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox caveCb;

  @NonNull
  public final TextView shopName;

  /**
   * Reached only from bind, after both lookups succeed.
   */
  private TianDongCcItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox caveCb,
      @NonNull TextView shopName) {
    this.rootView = rootView;
    this.caveCb = caveCb;
    this.shopName = shopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TianDongCcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TianDongCcItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching happens below. This way the
    // inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.tian_dong_cc_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TianDongCcItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.cave_cb;
      // The result is cast to CheckBox on assignment, so a different view class under cave_cb
      // throws ClassCastException here.
      CheckBox caveCb = rootView.findViewById(id);
      if (caveCb == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or the cast fails.
      return new TianDongCcItemBinding((RelativeLayout) rootView, caveCb, shopName);
    }
    // id is whichever of cave_cb or shop_name was missing first; cave_cb is checked first, so if
    // both are absent only cave_cb is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
