/*
 * Holds the six Button views of the dialog_manager_account_panel layout plus its LinearLayout
 * root. Both inflate methods lead to bind. bind resolves btn_buy, btn_cancel, btn_distribute,
 * btn_renew, btn_try and btn_upgrade one by one and fails on the first gap, so a returned binding
 * always has all six set.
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

public final class DialogManagerAccountPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDistribute;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnTry;

  @NonNull
  public final Button btnUpgrade;

  /**
   * Receives views that bind has already checked; it does no lookups or null checks of its own.
   */
  private DialogManagerAccountPanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull Button btnCancel, @NonNull Button btnDistribute, @NonNull Button btnRenew,
      @NonNull Button btnTry, @NonNull Button btnUpgrade) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnDistribute = btnDistribute;
    this.btnRenew = btnRenew;
    this.btnTry = btnTry;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManagerAccountPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManagerAccountPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards makes the returned view the layout root whether
    // or not a parent is attached.
    View root = inflater.inflate(R.layout.dialog_manager_account_panel, parent, false);
    // If attachToParent is true, parent must not be null; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManagerAccountPanelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each of the six lookups stores its ID in id first, so a break reports the right view. For
      // example, a missing btn_renew yields a message naming btn_renew.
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

      id = R.id.btn_distribute;
      Button btnDistribute = rootView.findViewById(id);
      if (btnDistribute == null) {
        break missingId;
      }

      id = R.id.btn_renew;
      Button btnRenew = rootView.findViewById(id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btn_try;
      Button btnTry = rootView.findViewById(id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.btn_upgrade;
      Button btnUpgrade = rootView.findViewById(id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up as ClassCastException only when all
      // six children were found.
      return new DialogManagerAccountPanelBinding((LinearLayout) rootView, btnBuy, btnCancel,
          btnDistribute, btnRenew, btnTry, btnUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
