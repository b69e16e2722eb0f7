/*
 * Gives typed access to the LinearLayout root and four Buttons of the dialog_manager_account_sub
 * layout. A caller inflates through either inflate overload or passes an existing tree to bind.
 * bind looks up btn_buy, btn_cancel, btn_change_phone and btn_renew in that order and returns the
 * binding only when each one is found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * Fields are public and final, and each is non-null once an instance exists, because bind rejects
 * any missing view before construction.
 */
public final class DialogManagerAccountSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangePhone;

  @NonNull
  public final Button btnRenew;

  private DialogManagerAccountSubBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCancel, @NonNull Button btnChangePhone, @NonNull Button btnRenew) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnChangePhone = btnChangePhone;
    this.btnRenew = btnRenew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerAccountSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerAccountSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters without attaching
    // it.
    View root = inflater.inflate(R.layout.dialog_manager_account_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerAccountSubBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // A layout lacking btn_buy fails at this first step, before any other view is checked.
      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_change_phone;
      Button btnChangePhone = rootView.findViewById(id);
      if (btnChangePhone == null) {
        break missingId;
      }

      id = R.id.btn_renew;
      Button btnRenew = rootView.findViewById(id);
      if (btnRenew == null) {
        break missingId;
      }

      return new DialogManagerAccountSubBinding((LinearLayout) rootView, btnBuy, btnCancel,
          btnChangePhone, btnRenew);
    }
    // Reached only from a break, with id holding the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
