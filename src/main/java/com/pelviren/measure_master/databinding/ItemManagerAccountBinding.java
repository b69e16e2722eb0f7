/*
 * Binds one item_manager_account layout, a LinearLayout row with an operator button, a type icon
 * and three labels. inflate reads the layout and passes its root to bind. bind finds each child by
 * id in order and returns the binding only when all are present. Otherwise it throws a
 * NullPointerException that names the missing id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemManagerAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id within this row only, so another layout using btn_operator does not affect which
   * view is bound.
   */
  @NonNull
  public final Button btnOperator;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUse;

  private ItemManagerAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnOperator,
      @NonNull ImageView ivType, @NonNull TextView tvDate, @NonNull TextView tvPhone,
      @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.btnOperator = btnOperator;
    this.ivType = ivType;
    this.tvDate = tvDate;
    this.tvPhone = tvPhone;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_manager_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null result jumps to the throw, so only one
    // missing id is reported per call.
    missingId: {
      id = R.id.btn_operator;
      Button btnOperator = (Button) rootView.findViewById(id);
      if (btnOperator == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = (ImageView) rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = (TextView) rootView.findViewById(id);
      if (tvUse == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a LinearLayout.
      return new ItemManagerAccountBinding((LinearLayout) rootView, btnOperator, ivType, tvDate,
          tvPhone, tvUse);
    }
    // getResourceName converts the stored numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
