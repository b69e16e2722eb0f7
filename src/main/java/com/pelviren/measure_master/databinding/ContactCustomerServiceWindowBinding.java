/*
 * Exposes the contact_customer_service_window layout's RelativeLayout root and four named children
 * as final fields: one ImageView, two RelativeLayouts and one LinearLayout. Inflation goes through
 * the three-argument inflate into bind. bind must find every child under the root before it builds
 * the object, so callers can use the fields without null checks.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ContactCustomerServiceWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other fields, this is set once in the constructor from the tree passed to bind and
   * never reassigned, so it refers to a view found under rootView.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout phoneBtn;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final LinearLayout wxBtn;

  private ContactCustomerServiceWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout phoneBtn, @NonNull RelativeLayout topRl,
      @NonNull LinearLayout wxBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.phoneBtn = phoneBtn;
    this.topRl = topRl;
    this.wxBtn = wxBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCustomerServiceWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static ContactCustomerServiceWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_customer_service_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerServiceWindowBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      // findViewById's generic result is cast to RelativeLayout at this assignment, so a view with
      // this ID but another class throws ClassCastException rather than breaking out.
      RelativeLayout phoneBtn = rootView.findViewById(id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.wx_btn;
      LinearLayout wxBtn = rootView.findViewById(id);
      if (wxBtn == null) {
        break missingId;
      }

      return new ContactCustomerServiceWindowBinding((RelativeLayout) rootView, closeBtn, phoneBtn,
          topRl, wxBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
