/*
 * Holds typed references to the twenty-one views of the delegate_point_order layout, so callers
 * can fill in and react to them directly. inflate produces the tree and optionally adds it to a
 * parent. bind then resolves every required id in a fixed sequence. The private constructor runs
 * only once every view has been found, which keeps all public fields non-null for the life of the
 * object. The first absent id stops bind with a NullPointerException that names that resource. A
 * non-RelativeLayout root fails the cast with a ClassCastException.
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

public final class DelegatePointOrderBinding implements ViewBinding {
  /**
   * Exposed through getRoot, whose return type is narrowed to RelativeLayout to match the cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addText;

  /**
   * addressLy and payTypeLy are LinearLayouts, so listeners or visibility changes on them apply to
   * their whole group of children.
   */
  @NonNull
  public final LinearLayout addressLy;

  @NonNull
  public final TextView bigPrice;

  @NonNull
  public final TextView buyBtn;

  @NonNull
  public final ImageView downImage;

  @NonNull
  public final TextView goodPrice;

  @NonNull
  public final ImageView headImg;

  @NonNull
  public final ImageView ivBack;

  /**
   * A RelativeLayout here, while the same ly id is a LinearLayout in the point info and mine
   * shopping bindings; the field type follows this layout.
   */
  @NonNull
  public final RelativeLayout ly;

  @NonNull
  public final TextView namePhone;

  @NonNull
  public final TextView payType;

  @NonNull
  public final LinearLayout payTypeLy;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointUse;

  /**
   * rl, rl1 and rlTitle are three separate RelativeLayouts with distinct ids, each found
   * independently in bind.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView shopImage;

  @NonNull
  public final TextView shopName;

  /**
   * Typed only as View, so only View-level operations are available without a cast.
   */
  @NonNull
  public final View titelView;

  @NonNull
  public final TextView tvAddress;

  /**
   * Private and called only from bind, after each of the twenty-one views passed its null check.
   */
  private DelegatePointOrderBinding(@NonNull RelativeLayout rootView, @NonNull TextView addText,
      @NonNull LinearLayout addressLy, @NonNull TextView bigPrice, @NonNull TextView buyBtn,
      @NonNull ImageView downImage, @NonNull TextView goodPrice, @NonNull ImageView headImg,
      @NonNull ImageView ivBack, @NonNull RelativeLayout ly, @NonNull TextView namePhone,
      @NonNull TextView payType, @NonNull LinearLayout payTypeLy, @NonNull TextView pointText,
      @NonNull TextView pointUse, @NonNull RelativeLayout rl, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlTitle, @NonNull ImageView shopImage, @NonNull TextView shopName,
      @NonNull View titelView, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.addText = addText;
    this.addressLy = addressLy;
    this.bigPrice = bigPrice;
    this.buyBtn = buyBtn;
    this.downImage = downImage;
    this.goodPrice = goodPrice;
    this.headImg = headImg;
    this.ivBack = ivBack;
    this.ly = ly;
    this.namePhone = namePhone;
    this.payType = payType;
    this.payTypeLy = payTypeLy;
    this.pointText = pointText;
    this.pointUse = pointUse;
    this.rl = rl;
    this.rl1 = rl1;
    this.rlTitle = rlTitle;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.titelView = titelView;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePointOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the XML root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePointOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, not the parent. bind
    // needs exactly that view for its lookups and cast.
    View root = inflater.inflate(R.layout.delegate_point_order, parent, false);
    // True needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePointOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several are absent. If
      // add_text and tv_address are both missing, only add_text is named.
      id = R.id.add_text;
      TextView addText = rootView.findViewById(R.id.add_text);
      if (addText == null) {
        break missingId;
      }

      id = R.id.address_ly;
      LinearLayout addressLy = rootView.findViewById(R.id.address_ly);
      if (addressLy == null) {
        break missingId;
      }

      id = R.id.big_price;
      TextView bigPrice = rootView.findViewById(R.id.big_price);
      if (bigPrice == null) {
        break missingId;
      }

      id = R.id.buy_btn;
      TextView buyBtn = rootView.findViewById(R.id.buy_btn);
      if (buyBtn == null) {
        break missingId;
      }

      id = R.id.down_image;
      ImageView downImage = rootView.findViewById(R.id.down_image);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.good_price;
      TextView goodPrice = rootView.findViewById(R.id.good_price);
      if (goodPrice == null) {
        break missingId;
      }

      id = R.id.head_img;
      ImageView headImg = rootView.findViewById(R.id.head_img);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ly;
      RelativeLayout ly = rootView.findViewById(R.id.ly);
      if (ly == null) {
        break missingId;
      }

      id = R.id.name_phone;
      TextView namePhone = rootView.findViewById(R.id.name_phone);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = rootView.findViewById(R.id.pay_type);
      if (payType == null) {
        break missingId;
      }

      id = R.id.pay_type_ly;
      LinearLayout payTypeLy = rootView.findViewById(R.id.pay_type_ly);
      if (payTypeLy == null) {
        break missingId;
      }

      id = R.id.point_text;
      TextView pointText = rootView.findViewById(R.id.point_text);
      if (pointText == null) {
        break missingId;
      }

      id = R.id.point_use;
      TextView pointUse = rootView.findViewById(R.id.point_use);
      if (pointUse == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(R.id.rl);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(R.id.rl1);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.shop_image;
      ImageView shopImage = rootView.findViewById(R.id.shop_image);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(R.id.shop_name);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.titel_view;
      View titelView = rootView.findViewById(R.id.titel_view);
      if (titelView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast requires the layout's top element to
      // be a RelativeLayout.
      return new DelegatePointOrderBinding((RelativeLayout) rootView, addText, addressLy, bigPrice,
          buyBtn, downImage, goodPrice, headImg, ivBack, ly, namePhone, payType, payTypeLy,
          pointText, pointUse, rl, rl1, rlTitle, shopImage, shopName, titelView, tvAddress);
    }
    // The id still holds the value assigned just before the failed lookup. getResourceName renders
    // it as package:type/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
