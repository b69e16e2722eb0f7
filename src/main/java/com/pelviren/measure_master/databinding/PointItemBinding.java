/*
 * Gives typed, final references to the views of the point_item layout. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by ID and
 * fails fast if one is absent. bind also works on a tree that was inflated elsewhere. The root
 * must be a RelativeLayout, and each child must have the declared widget type.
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

public final class PointItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coinImg;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final TextView goodPoint;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final TextView pointBuy;

  @NonNull
  public final RelativeLayout priceRl;

  @NonNull
  public final TextView textBuy;

  private PointItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coinImg,
      @NonNull ImageView goodImg, @NonNull TextView goodName, @NonNull TextView goodPoint,
      @NonNull TextView goodPrice, @NonNull TextView pointBuy, @NonNull RelativeLayout priceRl,
      @NonNull TextView textBuy) {
    this.rootView = rootView;
    this.coinImg = coinImg;
    this.goodImg = goodImg;
    this.goodName = goodName;
    this.goodPoint = goodPoint;
    this.goodPrice = goodPrice;
    this.pointBuy = pointBuy;
    this.priceRl = priceRl;
    this.textBuy = textBuy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated detached, without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the root by hand keeps the returned view equal to the
    // layout's root rather than the parent. The parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.coin_img;
      // Throws ClassCastException if a view with this ID exists but is not an ImageView.
      ImageView coinImg = (ImageView) rootView.findViewById(id);
      if (coinImg == null) {
        break missingId;
      }

      id = R.id.good_img;
      ImageView goodImg = (ImageView) rootView.findViewById(id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.good_name;
      TextView goodName = (TextView) rootView.findViewById(id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.good_point;
      TextView goodPoint = (TextView) rootView.findViewById(id);
      if (goodPoint == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = (TextView) rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.point_buy;
      TextView pointBuy = (TextView) rootView.findViewById(id);
      if (pointBuy == null) {
        break missingId;
      }

      id = R.id.price_rl;
      RelativeLayout priceRl = (RelativeLayout) rootView.findViewById(id);
      if (priceRl == null) {
        break missingId;
      }

      id = R.id.text_buy;
      TextView textBuy = (TextView) rootView.findViewById(id);
      if (textBuy == null) {
        break missingId;
      }

      // Reached only when all eight lookups have succeeded. The root cast fails if the layout's
      // top view is not a RelativeLayout.
      return new PointItemBinding((RelativeLayout) rootView, coinImg, goodImg, goodName, goodPoint,
          goodPrice, pointBuy, priceRl, textBuy);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
