/*
 * Holds typed references to the views of the pop_product layout: two TextView buttons, a title, an
 * inner LinearLayout and two WheelViews from the app's ui.wheelview package. inflate builds the
 * tree and hands it to bind, and bind may also be called on an existing tree. bind checks the
 * children in a fixed order and throws NullPointerException naming the first id it cannot find.
 * The LinearLayout root is also exposed as lyMyinfoChangeaddress.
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

public final class PopProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * bind sets this to the root itself rather than through a lookup, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  /**
   * Unlike its parent field above, this child LinearLayout is found by id and can be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final TextView tvTitle;

  /**
   * WheelView is the app's own class; the view under wv_address_city must be one for the cast in
   * bind to succeed.
   */
  @NonNull
  public final WheelView wvAddressCity;

  @NonNull
  public final WheelView wvAddressProvince;

  private PopProductBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout lyMyinfoChangeaddress,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull TextView tvTitle,
      @NonNull WheelView wvAddressCity, @NonNull WheelView wvAddressProvince) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
    this.tvTitle = tvTitle;
    this.wvAddressCity = wvAddressCity;
    this.wvAddressProvince = wvAddressProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are split so that an attaching caller still gets the binding back
    // from bind.
    View root = inflater.inflate(R.layout.pop_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopProductBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = (TextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = (TextView) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      // No id is set here, so a root that is not a LinearLayout throws ClassCastException from
      // this cast rather than taking the missing-view path, and only after both buttons were
      // found.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = (LinearLayout) rootView.findViewById(id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_address_city;
      WheelView wvAddressCity = (WheelView) rootView.findViewById(id);
      if (wvAddressCity == null) {
        break missingId;
      }

      id = R.id.wv_address_province;
      WheelView wvAddressProvince = (WheelView) rootView.findViewById(id);
      if (wvAddressProvince == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lyMyinfoChangeaddress.
      return new PopProductBinding((LinearLayout) rootView, btnCancel, btnSure,
          lyMyinfoChangeaddress, lyMyinfoChangeaddressChild, tvTitle, wvAddressCity,
          wvAddressProvince);
    }
    // For example, a layout lacking both wheels reports wv_address_city, because it is checked
    // before wv_address_province.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
