/*
 * Holds typed references to the views of the item_history_award layout: two LinearLayout
 * containers and five TextViews under a LinearLayout root. inflate builds the layout and calls
 * bind, and bind may also be called on a view inflated elsewhere. Either way, bind looks up each
 * child by id in a fixed order and builds an instance only once all seven are found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemHistoryAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvStatue;

  @NonNull
  public final TextView tvTime;

  private ItemHistoryAwardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLook,
      @NonNull LinearLayout llMoney, @NonNull TextView tvCashMoney, @NonNull TextView tvLook,
      @NonNull TextView tvMoney, @NonNull TextView tvStatue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llLook = llLook;
    this.llMoney = llMoney;
    this.tvCashMoney = tvCashMoney;
    this.tvLook = tvLook;
    this.tvMoney = tvMoney;
    this.tvStatue = tvStatue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand keeps one path for both cases. With
    // attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_history_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryAwardBinding bind(@NonNull View rootView) {
    int id;
    // If any lookup yields null, the break skips the return and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.ll_look;
      LinearLayout llLook = (LinearLayout) rootView.findViewById(id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_money;
      LinearLayout llMoney = (LinearLayout) rootView.findViewById(id);
      if (llMoney == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = (TextView) rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = (TextView) rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_statue;
      TextView tvStatue = (TextView) rootView.findViewById(id);
      if (tvStatue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // bind was given something other than a LinearLayout.
      return new ItemHistoryAwardBinding((LinearLayout) rootView, llLook, llMoney, tvCashMoney,
          tvLook, tvMoney, tvStatue, tvTime);
    }
    // getResourceName turns that numeric id into its full resource name for the message; if the
    // tv_look lookup failed, for example, the name ends in id/tv_look.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
