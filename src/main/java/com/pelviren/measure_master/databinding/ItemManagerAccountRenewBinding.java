/*
 * Binds one item_manager_account_renew layout, a LinearLayout row with a checkbox, a type icon and
 * three labels. The root itself is also exposed as rlCheck. inflate reads the layout and passes
 * its root to bind, which finds each child by id. bind builds the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemManagerAccountRenewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id within this row, so the checkbox read through this field belongs to this item
   * only.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivType;

  /**
   * Same object as rootView and typed LinearLayout; bind assigns the root here instead of looking
   * up a child.
   */
  @NonNull
  public final LinearLayout rlCheck;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPhone;

  private ItemManagerAccountRenewBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ImageView ivType, @NonNull LinearLayout rlCheck,
      @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivType = ivType;
    this.rlCheck = rlCheck;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerAccountRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerAccountRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attachToParent true with a null parent fails at the
    // addView below.
    View root = inflater.inflate(R.layout.item_manager_account_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerAccountRenewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each id is stored before its search, so a null result leaves the failing id for the message
    // after the block.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      // No lookup and so no null check; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rlCheck = (LinearLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView and rlCheck are passed as the same object.
      return new ItemManagerAccountRenewBinding((LinearLayout) rootView, checkbox, ivType, rlCheck,
          tvDate, tvMoney, tvPhone);
    }
    // id is the lookup that returned null; its resource name completes the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
