/*
 * Wraps the views of the dialog_buy_way_choose layout in typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind resolves every listed ID under that root in a fixed order and passes the results to
 * the private constructor. An instance therefore exists only when all twenty child views were
 * found. getRoot returns the LinearLayout the whole tree hangs from, and the caller places or
 * shows it.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.delegate.buy.NumAddView;

public final class DialogBuyWayChooseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the passed view to LinearLayout, so a root of another type fails there.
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
   * Typed as the app's own NumAddView, so the element under this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NumAddView numRenewYear;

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
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvRenewDesc;

  @NonNull
  public final TextView tvRenewPrice;

  @NonNull
  public final TextView tvRenewTotalPrice;

  /**
   * Only bind calls this constructor, and only after checking that each argument is non-null, so
   * every public field is set once an instance exists.
   */
  private DialogBuyWayChooseBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull CheckBox cbWxPay, @NonNull CheckBox cbZfbPay, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDadian, @NonNull LinearLayout llMendian,
      @NonNull LinearLayout llRenew, @NonNull LinearLayout llSwitchVer,
      @NonNull LinearLayout llWxPay, @NonNull LinearLayout llZfbPay,
      @NonNull NumAddView numRenewYear, @NonNull TextView tvBuy, @NonNull TextView tvDadianDesc,
      @NonNull TextView tvDadianTitle, @NonNull TextView tvMendianDesc,
      @NonNull TextView tvMendianTitle, @NonNull TextView tvProtocol, @NonNull TextView tvRenewDesc,
      @NonNull TextView tvRenewPrice, @NonNull TextView tvRenewTotalPrice) {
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
    this.tvBuy = tvBuy;
    this.tvDadianDesc = tvDadianDesc;
    this.tvDadianTitle = tvDadianTitle;
    this.tvMendianDesc = tvMendianDesc;
    this.tvMendianTitle = tvMendianTitle;
    this.tvProtocol = tvProtocol;
    this.tvRenewDesc = tvRenewDesc;
    this.tvRenewPrice = tvRenewPrice;
    this.tvRenewTotalPrice = tvRenewTotalPrice;
  }

  /**
   * Satisfies ViewBinding by returning the stored root itself on every call, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must add it somewhere itself.
   */
  @NonNull
  public static DialogBuyWayChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyWayChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach. The parent then
    // only supplies layout parameters, and the returned View is the layout's own root rather than
    // the parent that bind would otherwise wrongly cast. Attaching is done explicitly below.
    View root = inflater.inflate(R.layout.dialog_buy_way_choose, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyWayChooseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // while id still holds the failing ID. The locals declared inside are out of scope there,
    // which is why only id is declared outside.
    missingId: {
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

      // The generic findViewById takes its result type from the variable, so a view of a
      // mismatched class shows up here as ClassCastException rather than as a missing ID.
      id = R.id.num_renew_year;
      NumAddView numRenewYear = rootView.findViewById(id);
      if (numRenewYear == null) {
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

      // Reached only when all twenty lookups succeeded; the cast also requires the bound root
      // itself to be a LinearLayout.
      return new DialogBuyWayChooseBinding((LinearLayout) rootView, cbProtocol, cbWxPay, cbZfbPay,
          ivClose, llDadian, llMendian, llRenew, llSwitchVer, llWxPay, llZfbPay, numRenewYear,
          tvBuy, tvDadianDesc, tvDadianTitle, tvMendianDesc, tvMendianTitle, tvProtocol,
          tvRenewDesc, tvRenewPrice, tvRenewTotalPrice);
    }
    // getResourceName turns the numeric ID into its qualified name; for example, a missing
    // cb_protocol yields a name ending in id/cb_protocol, so the message names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked exception rather than returning null, which keeps the @NonNull return
    // true; a layout lacking any listed ID fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
