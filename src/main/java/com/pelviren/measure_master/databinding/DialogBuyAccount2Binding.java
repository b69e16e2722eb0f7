/*
 * Holds typed references to the 22 views of the dialog_buy_account2 layout under a LinearLayout
 * root: three CheckBoxes, a close ImageView, six LinearLayouts, a NumAddView, a RelativeLayout and
 * ten TextViews. inflate builds the tree and passes it to bind. bind checks every id in field
 * order and constructs the binding only when all are present. The fields are public and final, so
 * callers reach them directly after inflate or bind, and no state is kept beyond these references
 * and the root view.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.buy.NumAddView;

public final class DialogBuyAccount2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final CheckBox cbWxPay;

  @NonNull
  public final CheckBox cbZfbPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDadian;

  @NonNull
  public final LinearLayout llMendian;

  @NonNull
  public final LinearLayout llRenew;

  @NonNull
  public final LinearLayout llSwitchVer;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final LinearLayout llZfbPay;

  /**
   * numRenewYear's class comes from the app's delegate.buy package. bind assigns the lookup to
   * this type, so the view at num_renew_year must be a NumAddView or a subclass, or a
   * ClassCastException follows.
   */
  @NonNull
  public final NumAddView numRenewYear;

  @NonNull
  public final RelativeLayout rlIntroduce;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvDadianDesc;

  @NonNull
  public final TextView tvDadianTitle;

  @NonNull
  public final TextView tvMendianDesc;

  @NonNull
  public final TextView tvMendianTitle;

  @NonNull
  public final TextView tvNumLabel;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRenewDesc;

  @NonNull
  public final TextView tvRenewPrice;

  @NonNull
  public final TextView tvRenewTotalPrice;

  /**
   * Only bind calls this constructor, after each of the 22 lookups returned non-null, so no
   * instance can hold a null field.
   */
  private DialogBuyAccount2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull CheckBox cbWxPay, @NonNull CheckBox cbZfbPay, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDadian, @NonNull LinearLayout llMendian, @NonNull LinearLayout llRenew,
      @NonNull LinearLayout llSwitchVer, @NonNull LinearLayout llWxPay,
      @NonNull LinearLayout llZfbPay, @NonNull NumAddView numRenewYear,
      @NonNull RelativeLayout rlIntroduce, @NonNull TextView tvBuy, @NonNull TextView tvDadianDesc,
      @NonNull TextView tvDadianTitle, @NonNull TextView tvMendianDesc,
      @NonNull TextView tvMendianTitle, @NonNull TextView tvNumLabel, @NonNull TextView tvProtocol,
      @NonNull TextView tvRenewDesc, @NonNull TextView tvRenewPrice,
      @NonNull TextView tvRenewTotalPrice) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.cbWxPay = cbWxPay;
    this.cbZfbPay = cbZfbPay;
    this.ivClose = ivClose;
    this.llDadian = llDadian;
    this.llMendian = llMendian;
    this.llRenew = llRenew;
    this.llSwitchVer = llSwitchVer;
    this.llWxPay = llWxPay;
    this.llZfbPay = llZfbPay;
    this.numRenewYear = numRenewYear;
    this.rlIntroduce = rlIntroduce;
    this.tvBuy = tvBuy;
    this.tvDadianDesc = tvDadianDesc;
    this.tvDadianTitle = tvDadianTitle;
    this.tvMendianDesc = tvMendianDesc;
    this.tvMendianTitle = tvMendianTitle;
    this.tvNumLabel = tvNumLabel;
    this.tvProtocol = tvProtocol;
    this.tvRenewDesc = tvRenewDesc;
    this.tvRenewPrice = tvRenewPrice;
    this.tvRenewTotalPrice = tvRenewTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyAccount2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: layout parameters on the layout's root element are not applied, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyAccount2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching would make it return parent instead of the
    // inflated root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_buy_account2, parent, false);
    // Manual attach for the true case. A null parent with attachToParent true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view, as long as it is a LinearLayout containing all 22 ids. On
   * the first missing id it throws NullPointerException and returns nothing.
   */
  @NonNull
  public static DialogBuyAccount2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception reports the
      // earliest one. For example, with cb_wx_pay and tv_buy both missing, it names cb_wx_pay.
      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cb_wx_pay;
      CheckBox cbWxPay = rootView.findViewById(id);
      if (cbWxPay == null) {
        break missingId;
      }

      id = R.id.cb_zfb_pay;
      CheckBox cbZfbPay = rootView.findViewById(id);
      if (cbZfbPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_dadian;
      LinearLayout llDadian = rootView.findViewById(id);
      if (llDadian == null) {
        break missingId;
      }

      id = R.id.ll_mendian;
      LinearLayout llMendian = rootView.findViewById(id);
      if (llMendian == null) {
        break missingId;
      }

      id = R.id.ll_renew;
      LinearLayout llRenew = rootView.findViewById(id);
      if (llRenew == null) {
        break missingId;
      }

      id = R.id.ll_switch_ver;
      LinearLayout llSwitchVer = rootView.findViewById(id);
      if (llSwitchVer == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = rootView.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay;
      LinearLayout llZfbPay = rootView.findViewById(id);
      if (llZfbPay == null) {
        break missingId;
      }

      id = R.id.num_renew_year;
      NumAddView numRenewYear = rootView.findViewById(id);
      if (numRenewYear == null) {
        break missingId;
      }

      id = R.id.rl_introduce;
      // rl_introduce must be a RelativeLayout even though the root is a LinearLayout, because each
      // lookup's declared type is checked on its own.
      RelativeLayout rlIntroduce = rootView.findViewById(id);
      if (rlIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_dadian_desc;
      TextView tvDadianDesc = rootView.findViewById(id);
      if (tvDadianDesc == null) {
        break missingId;
      }

      id = R.id.tv_dadian_title;
      TextView tvDadianTitle = rootView.findViewById(id);
      if (tvDadianTitle == null) {
        break missingId;
      }

      id = R.id.tv_mendian_desc;
      TextView tvMendianDesc = rootView.findViewById(id);
      if (tvMendianDesc == null) {
        break missingId;
      }

      id = R.id.tv_mendian_title;
      TextView tvMendianTitle = rootView.findViewById(id);
      if (tvMendianTitle == null) {
        break missingId;
      }

      id = R.id.tv_num_label;
      TextView tvNumLabel = rootView.findViewById(id);
      if (tvNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_renew_desc;
      TextView tvRenewDesc = rootView.findViewById(id);
      if (tvRenewDesc == null) {
        break missingId;
      }

      id = R.id.tv_renew_price;
      TextView tvRenewPrice = rootView.findViewById(id);
      if (tvRenewPrice == null) {
        break missingId;
      }

      id = R.id.tv_renew_total_price;
      TextView tvRenewTotalPrice = rootView.findViewById(id);
      if (tvRenewTotalPrice == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Since many parameters share a
      // type, swapping two of the same kind would still compile but bind the wrong views to the
      // fields.
      return new DialogBuyAccount2Binding((LinearLayout) rootView, cbProtocol, cbWxPay, cbZfbPay,
          ivClose, llDadian, llMendian, llRenew, llSwitchVer, llWxPay, llZfbPay, numRenewYear,
          rlIntroduce, tvBuy, tvDadianDesc, tvDadianTitle, tvMendianDesc, tvMendianTitle,
          tvNumLabel, tvProtocol, tvRenewDesc, tvRenewPrice, tvRenewTotalPrice);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "com.pelviren.measure_master:id/tv_buy", so the message names the exact absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
