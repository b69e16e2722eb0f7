/*
 * Binds the shopping_item layout to nine child views, including two RelativeLayouts and a
 * LinearLayout alongside text and image views, under a RelativeLayout root. inflate builds the
 * tree from the layout and passes the root to bind. bind fetches each child by id and stops at the
 * first one not found. The fields are final and set once in the private constructor, so callers
 * read them directly after a successful bind or inflate.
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

public final class ShoppingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView orderNum;

  @NonNull
  public final RelativeLayout phoneBtn;

  @NonNull
  public final RelativeLayout queryBtn;

  @NonNull
  public final LinearLayout rightView;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeType;

  private ShoppingItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView line,
      @NonNull TextView orderNum, @NonNull RelativeLayout phoneBtn,
      @NonNull RelativeLayout queryBtn, @NonNull LinearLayout rightView,
      @NonNull ImageView shopImage, @NonNull TextView shopName, @NonNull TextView statusText,
      @NonNull TextView timeType) {
    this.rootView = rootView;
    this.line = line;
    this.orderNum = orderNum;
    this.phoneBtn = phoneBtn;
    this.queryBtn = queryBtn;
    this.rightView = rightView;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.statusText = statusText;
    this.timeType = timeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless call; the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root while still letting a non-null
    // parent shape its layout params. Attaching is done manually below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.shopping_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns null when no view has the
      // id, which is what each check below tests.
      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.order_num;
      TextView orderNum = rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      // The typed assignment casts the found view, so a view with this id that is not a
      // RelativeLayout throws ClassCastException here rather than breaking out.
      RelativeLayout phoneBtn = rootView.findViewById(id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.query_btn;
      RelativeLayout queryBtn = rootView.findViewById(id);
      if (queryBtn == null) {
        break missingId;
      }

      id = R.id.right_view;
      LinearLayout rightView = rootView.findViewById(id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView shopImage = rootView.findViewById(id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_type;
      TextView timeType = rootView.findViewById(id);
      if (timeType == null) {
        break missingId;
      }

      // All nine references are non-null here; the root cast still fails with ClassCastException
      // if the layout's top element is not a RelativeLayout.
      return new ShoppingItemBinding((RelativeLayout) rootView, line, orderNum, phoneBtn, queryBtn,
          rightView, shopImage, shopName, statusText, timeType);
    }
    // The message names only the first missing view in the order line, order_num, phone_btn, and
    // so on, because the block is left at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
