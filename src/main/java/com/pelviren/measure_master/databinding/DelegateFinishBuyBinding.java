/*
 * Gives typed access to the seven views of the delegate_finish_buy layout, whose root is a
 * LinearLayout. Either inflate overload builds the tree and hands its root to bind. bind looks up
 * each id in a fixed order and throws on the first absent one, so callers receive either a fully
 * populated binding or an exception naming the missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateFinishBuyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinishBuy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCustomerPhone;

  @NonNull
  public final TextView tvProxyPhone;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final View view;

  /**
   * Private, so every instance comes from bind after all seven lookups succeeded.
   */
  private DelegateFinishBuyBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinishBuy,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCustomerPhone,
      @NonNull TextView tvProxyPhone, @NonNull TextView tvSuggest, @NonNull View view) {
    this.rootView = rootView;
    this.btnFinishBuy = btnFinishBuy;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvCustomerPhone = tvCustomerPhone;
    this.tvProxyPhone = tvProxyPhone;
    this.tvSuggest = tvSuggest;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFinishBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFinishBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; when attachToParent is true it is
    // added to parent right after.
    View root = inflater.inflate(R.layout.delegate_finish_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFinishBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed, so when several ids are absent, the message names only the
    // first of them.
    missingId: {
      id = R.id.btn_finish_buy;
      // findViewById searches rootView and its descendants; an id that exists only elsewhere in
      // the window is not found.
      Button btnFinishBuy = rootView.findViewById(R.id.btn_finish_buy);
      if (btnFinishBuy == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_customer_phone;
      TextView tvCustomerPhone = rootView.findViewById(R.id.tv_customer_phone);
      if (tvCustomerPhone == null) {
        break missingId;
      }

      id = R.id.tv_proxy_phone;
      TextView tvProxyPhone = rootView.findViewById(R.id.tv_proxy_phone);
      if (tvProxyPhone == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(R.id.tv_suggest);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a non-LinearLayout root with all ids present throws
      // ClassCastException here.
      return new DelegateFinishBuyBinding((LinearLayout) rootView, btnFinishBuy, ivBack, rlTitle,
          tvCustomerPhone, tvProxyPhone, tvSuggest, view);
    }
    // The message carries the full resource name, such as
    // "com.pelviren.measure_master:id/btn_finish_buy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
