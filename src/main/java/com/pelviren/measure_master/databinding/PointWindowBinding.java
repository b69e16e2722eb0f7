/*
 * Gives typed references to the seven required views of the point_window layout: three check
 * boxes, two linear layouts and two text views under a RelativeLayout root. inflate builds the
 * tree and calls bind, which resolves every child or throws for the first one missing, so a
 * returned binding never holds a null field. The binding only holds references; state such as
 * which check box is ticked lives in the views themselves.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class PointWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final CheckBox cbWxPay;

  @NonNull
  public final CheckBox cbZfbPay;

  @NonNull
  public final LinearLayout llWxPay;

  @NonNull
  public final LinearLayout llZfbPay;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvProtocol;

  private PointWindowBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbProtocol,
      @NonNull CheckBox cbWxPay, @NonNull CheckBox cbZfbPay, @NonNull LinearLayout llWxPay,
      @NonNull LinearLayout llZfbPay, @NonNull TextView tvBuy, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.cbWxPay = cbWxPay;
    this.cbZfbPay = cbZfbPay;
    this.llWxPay = llWxPay;
    this.llZfbPay = llZfbPay;
    this.tvBuy = tvBuy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller adds getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true, the root is
    // added to parent afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.point_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the exception path after this block. The block itself never completes
    // normally, because it ends in a return.
    missingId: {
      id = R.id.cb_protocol;
      // Each cast throws ClassCastException when the view found under the ID has a different
      // widget type.
      CheckBox cbProtocol = (CheckBox) rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cb_wx_pay;
      CheckBox cbWxPay = (CheckBox) rootView.findViewById(id);
      if (cbWxPay == null) {
        break missingId;
      }

      id = R.id.cb_zfb_pay;
      CheckBox cbZfbPay = (CheckBox) rootView.findViewById(id);
      if (cbZfbPay == null) {
        break missingId;
      }

      id = R.id.ll_wx_pay;
      LinearLayout llWxPay = (LinearLayout) rootView.findViewById(id);
      if (llWxPay == null) {
        break missingId;
      }

      id = R.id.ll_zfb_pay;
      LinearLayout llZfbPay = (LinearLayout) rootView.findViewById(id);
      if (llZfbPay == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = (TextView) rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = (TextView) rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so any RelativeLayout root is accepted.
      return new PointWindowBinding((RelativeLayout) rootView, cbProtocol, cbWxPay, cbZfbPay,
          llWxPay, llZfbPay, tvBuy, tvProtocol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
