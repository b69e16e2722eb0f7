/*
 * Binds the delegate_shop_image layout, a tree rooted in a RelativeLayout, to eighteen typed child
 * references: TextViews, ImageViews, LinearLayouts, a RelativeLayout and one plain View. inflate
 * creates the tree and hands it to bind. bind resolves every child by id in a fixed order and
 * stops at the first one that is absent. The private constructor only copies the references into
 * final fields. An instance therefore exists only when all eighteen lookups succeeded, and its
 * fields cannot be reassigned afterwards.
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

public final class DelegateShopImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cashBuy;

  @NonNull
  public final TextView cashBuyOnly;

  @NonNull
  public final LinearLayout cashLy;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout ly;

  @NonNull
  public final TextView pointBuy;

  @NonNull
  public final LinearLayout pointLy;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointTextAfer;

  @NonNull
  public final LinearLayout priceItem;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast. bind accepts a view
   * of any class under top_view.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tx1;

  /**
   * Only bind calls this, passing the lookup results in parameter order. Many parameters share a
   * type, for example cashBuy and cashBuyOnly. Swapping two of them in a call or here would
   * compile, but it would cross-wire the fields without any error.
   */
  private DelegateShopImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView cashBuy,
      @NonNull TextView cashBuyOnly, @NonNull LinearLayout cashLy, @NonNull TextView goodPrice,
      @NonNull ImageView headImg, @NonNull ImageView infoImage, @NonNull ImageView ivBack,
      @NonNull LinearLayout ly, @NonNull TextView pointBuy, @NonNull LinearLayout pointLy,
      @NonNull TextView pointText, @NonNull TextView pointTextAfer, @NonNull LinearLayout priceItem,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView shopImage, @NonNull TextView shopName,
      @NonNull View topView, @NonNull TextView tx1) {
    this.rootView = rootView;
    this.cashBuy = cashBuy;
    this.cashBuyOnly = cashBuyOnly;
    this.cashLy = cashLy;
    this.goodPrice = goodPrice;
    this.headImg = headImg;
    this.infoImage = infoImage;
    this.ivBack = ivBack;
    this.ly = ly;
    this.pointBuy = pointBuy;
    this.pointLy = pointLy;
    this.pointText = pointText;
    this.pointTextAfer = pointTextAfer;
    this.priceItem = priceItem;
    this.rlTitle = rlTitle;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.topView = topView;
    this.tx1 = tx1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateShopImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root whose layout_* attributes had no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateShopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies LayoutParams for the root
    // and the attaching happens on the next lines. If parent is null and attachToParent is true,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_shop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateShopImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written below. For example, if both point_ly and shop_name were
    // absent, the block would be left at point_ly with id still holding that value. Only point_ly
    // would be named, and shop_name would never be looked up.
    missingId: {
      id = R.id.cash_buy;
      TextView cashBuy = rootView.findViewById(id);
      if (cashBuy == null) {
        break missingId;
      }

      id = R.id.cash_buy_only;
      TextView cashBuyOnly = rootView.findViewById(id);
      if (cashBuyOnly == null) {
        break missingId;
      }

      id = R.id.cash_ly;
      LinearLayout cashLy = rootView.findViewById(id);
      if (cashLy == null) {
        break missingId;
      }

      id = R.id.good_price;
      // findViewById is generic, so each result is cast to the declared type on assignment. A view
      // of another class under one of these ids throws ClassCastException rather than being
      // reported as missing.
      TextView goodPrice = rootView.findViewById(id);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = rootView.findViewById(id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ly;
      LinearLayout ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.point_buy;
      TextView pointBuy = rootView.findViewById(id);
      if (pointBuy == null) {
        break missingId;
      }

      id = R.id.point_ly;
      LinearLayout pointLy = rootView.findViewById(id);
      if (pointLy == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(id);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.point_text_afer;
      TextView pointTextAfer = rootView.findViewById(id);
      if (pointTextAfer == null) {
        break missingId;
      }

      id = R.id.price_item;
      LinearLayout priceItem = rootView.findViewById(id);
      if (priceItem == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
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

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tx1;
      TextView tx1 = rootView.findViewById(id);
      if (tx1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eighteen lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view exception.
      return new DelegateShopImageBinding((RelativeLayout) rootView, cashBuy, cashBuyOnly, cashLy,
          goodPrice, headImg, infoImage, ivBack, ly, pointBuy, pointLy, pointText, pointTextAfer,
          priceItem, rlTitle, shopImage, shopName, topView, tx1);
    }
    // getResourceName returns package:type/entry. A missing tx1, for instance, produces a message
    // ending in id/tx1. If the id is unknown to these resources, Resources.NotFoundException is
    // thrown instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
