/*
 * Gives typed access to the delegate_cash_award layout: from its LinearLayout root, bind resolves
 * an EditText, an ImageView, a RelativeLayout and five TextViews by id. inflate creates the tree
 * and hands it to bind, which returns an instance only when all eight views are found and
 * otherwise throws, naming the first missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateCashAwardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText is a TextView subclass; bind's cast fails with ClassCastException if et_money is on a
   * plain TextView.
   */
  @NonNull
  public final EditText etMoney;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCashHistory;

  @NonNull
  public final TextView tvCashMoney;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private and reached only from bind after every view has passed its null check, so no field can
   * end up null.
   */
  private DelegateCashAwardBinding(@NonNull LinearLayout rootView, @NonNull EditText etMoney,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvCashHistory,
      @NonNull TextView tvCashMoney, @NonNull TextView tvInvite, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.etMoney = etMoney;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvCashHistory = tvCashHistory;
    this.tvCashMoney = tvCashMoney;
    this.tvInvite = tvInvite;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCashAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCashAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the layout root; the parent, if any, only
    // provides layout params before the manual add below.
    View root = inflater.inflate(R.layout.delegate_cash_award, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCashAwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing view breaks to the throw after this block with id still set to it; the ids are
    // checked in alphabetical order, starting with et_money.
    missingId: {
      id = R.id.et_money;
      EditText etMoney = (EditText) rootView.findViewById(id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cash_history;
      TextView tvCashHistory = (TextView) rootView.findViewById(id);
      if (tvCashHistory == null) {
        break missingId;
      }

      id = R.id.tv_cash_money;
      TextView tvCashMoney = (TextView) rootView.findViewById(id);
      if (tvCashMoney == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = (TextView) rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      return new DelegateCashAwardBinding((LinearLayout) rootView, etMoney, ivBack, rlTitle,
          tvCashHistory, tvCashMoney, tvInvite, tvTitle, tvTitle2);
    }
    // Example: if only tv_invite is missing, the first five checks pass and the message ends with
    // package:id/tv_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
