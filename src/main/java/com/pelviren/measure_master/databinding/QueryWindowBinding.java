/*
 * Binds the query_window layout, a RelativeLayout root with three TextViews, an ImageView and two
 * nested RelativeLayouts. Both inflate overloads end in bind, which resolves the six ids in order.
 * It builds the binding only if all are found, and otherwise throws a NullPointerException for the
 * first missing id. The fields are final and assigned once, so a binding's views never change
 * after creation.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class QueryWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView logisticsNum;

  /**
   * A RelativeLayout rather than a button class. bind throws ClassCastException if the view with
   * id logistics_num_btn is not one.
   */
  @NonNull
  public final RelativeLayout logisticsNumBtn;

  @NonNull
  public final TextView namePhone;

  @NonNull
  public final RelativeLayout topRl;

  private QueryWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull ImageView closeBtn, @NonNull TextView logisticsNum,
      @NonNull RelativeLayout logisticsNumBtn, @NonNull TextView namePhone,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.address = address;
    this.closeBtn = closeBtn;
    this.logisticsNum = logisticsNum;
    this.logisticsNumBtn = logisticsNumBtn;
    this.namePhone = namePhone;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueryWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueryWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.query_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueryWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order address, close_btn, logistics_num, logistics_num_btn, name_phone,
    // top_rl. When two views are absent, the message names whichever comes earlier in this order.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.logistics_num;
      TextView logisticsNum = rootView.findViewById(id);
      if (logisticsNum == null) {
        break missingId;
      }

      id = R.id.logistics_num_btn;
      RelativeLayout logisticsNumBtn = rootView.findViewById(id);
      if (logisticsNumBtn == null) {
        break missingId;
      }

      id = R.id.name_phone;
      TextView namePhone = rootView.findViewById(id);
      if (namePhone == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      return new QueryWindowBinding((RelativeLayout) rootView, address, closeBtn, logisticsNum,
          logisticsNumBtn, namePhone, topRl);
    }
    // e.g. com.pelviren.measure_master:id/close_btn if the ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
