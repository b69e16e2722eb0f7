/*
 * Binds the five text views of the cash_item layout, rooted at a RelativeLayout, into one final
 * holder. The inflate overloads inflate cash_item and pass the root to bind, and bind can also be
 * called directly on a view inflated elsewhere. In both cases all five IDs must exist under that
 * root, or a NullPointerException naming the first missing one is thrown.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class CashItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountTime;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView lookBtn;

  @NonNull
  public final TextView status;

  private CashItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountName,
      @NonNull TextView accountTime, @NonNull TextView cashText, @NonNull TextView lookBtn,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountTime = accountTime;
    this.cashText = cashText;
    this.lookBtn = lookBtn;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the item has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used with attachToRoot false, so its layout params apply but the returned view
    // is the item root itself, not the parent. This is the view bind expects.
    View root = inflater.inflate(R.layout.cash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashItemBinding bind(@NonNull View rootView) {
    // The first statement in the block assigns id, so the error path below always sees the ID of
    // the lookup that broke out.
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_time;
      TextView accountTime = rootView.findViewById(id);
      if (accountTime == null) {
        break missingId;
      }

      id = R.id.cash_text;
      TextView cashText = rootView.findViewById(id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.look_btn;
      TextView lookBtn = rootView.findViewById(id);
      if (lookBtn == null) {
        break missingId;
      }

      // status is the last check, so any earlier missing view is the one reported even if status
      // is also absent.
      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // The cast requires the cash_item root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new CashItemBinding((RelativeLayout) rootView, accountName, accountTime, cashText,
          lookBtn, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
