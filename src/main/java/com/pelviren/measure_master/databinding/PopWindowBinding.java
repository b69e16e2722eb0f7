/*
 * Inflates or wraps the pop_window layout and keeps typed references to its three TextViews, two
 * LinearLayouts and three WheelView pickers. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It builds the binding only when every lookup succeeds, and
 * otherwise throws a NullPointerException naming the first absent id. The root must be a
 * LinearLayout, because bind casts it and also reuses it as lyMyinfoChangeaddress.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.wheelview.WheelView;

public final class PopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * Not looked up by id: bind passes the root view itself here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvAddressArea;

  @NonNull
  public final WheelView wvAddressCity;

  @NonNull
  public final WheelView wvAddressProvince;

  private PopWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout lyMyinfoChangeaddress,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull TextView tvTitle,
      @NonNull WheelView wvAddressArea, @NonNull WheelView wvAddressCity,
      @NonNull WheelView wvAddressProvince) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.tvTitle = tvTitle;
    this.wvAddressArea = wvAddressArea;
    this.wvAddressCity = wvAddressCity;
    this.wvAddressProvince = wvAddressProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, and parent only supplies layout params. When attachToParent is true, parent must
    // be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWindowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path below, with id still
    // holding the resource that was not found.
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = rootView.findViewById(id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_address_area;
      WheelView wvAddressArea = rootView.findViewById(id);
      if (wvAddressArea == null) {
        break missingId;
      }

      id = R.id.wv_address_city;
      WheelView wvAddressCity = rootView.findViewById(id);
      if (wvAddressCity == null) {
        break missingId;
      }

      id = R.id.wv_address_province;
      WheelView wvAddressProvince = rootView.findViewById(id);
      if (wvAddressProvince == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new PopWindowBinding((LinearLayout) rootView, btnCancel, btnSure,
          lyMyinfoChangeaddress, lyMyinfoChangeaddressChild, tvTitle, wvAddressArea, wvAddressCity,
          wvAddressProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
