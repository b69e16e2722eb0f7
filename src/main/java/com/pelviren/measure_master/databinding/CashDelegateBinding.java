/*
 * Holds typed references to the ten views of the cash_delegate layout under a LinearLayout root.
 * These include a RecyclerView, a SmartRefreshLayout, several money and time text views, a back
 * image and a plain View. Both inflate overloads end in bind, which resolves every ID against the
 * root and constructs the binding only once all ten are found. All fields are final, so the holder
 * never changes after construction.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class CashDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final TextView haveMoney;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lastMoney;

  @NonNull
  public final TextView lastTime;

  @NonNull
  public final TextView nowMoney;

  @NonNull
  public final TextView nowMoneyLeft;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from it, yet bind still requires
   * it like the rest.
   */
  @NonNull
  public final View view;

  private CashDelegateBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataRc,
      @NonNull TextView haveMoney, @NonNull ImageView ivBack, @NonNull TextView lastMoney,
      @NonNull TextView lastTime, @NonNull TextView nowMoney, @NonNull TextView nowMoneyLeft,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.dataRc = dataRc;
    this.haveMoney = haveMoney;
    this.ivBack = ivBack;
    this.lastMoney = lastMoney;
    this.lastTime = lastTime;
    this.nowMoney = nowMoney;
    this.nowMoneyLeft = nowMoneyLeft;
    this.srl = srl;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout params without attaching, so
    // root is the inflated layout itself. A null parent combined with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.cash_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashDelegateBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and id always holds the ID of the latest lookup, so a break
    // leaves it naming exactly the view that failed. Example: if data_rc and have_money resolve
    // but iv_back does not, id is R.id.iv_back, the views after it are never searched, and the
    // message ends with iv_back's resource name.
    int id;
    missingId: {
      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.have_money;
      TextView haveMoney = rootView.findViewById(id);
      if (haveMoney == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.last_money;
      TextView lastMoney = rootView.findViewById(id);
      if (lastMoney == null) {
        break missingId;
      }

      id = R.id.last_time;
      TextView lastTime = rootView.findViewById(id);
      if (lastTime == null) {
        break missingId;
      }

      id = R.id.now_money;
      TextView nowMoney = rootView.findViewById(id);
      if (nowMoney == null) {
        break missingId;
      }

      id = R.id.now_money_left;
      TextView nowMoneyLeft = rootView.findViewById(id);
      if (nowMoneyLeft == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Binding a root of another type throws
      // ClassCastException here, after every lookup has succeeded.
      return new CashDelegateBinding((LinearLayout) rootView, dataRc, haveMoney, ivBack, lastMoney,
          lastTime, nowMoney, nowMoneyLeft, srl, tvTitle, view);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
