/*
 * Binds the pop_address layout, whose LinearLayout root contains two text-view buttons, a child
 * LinearLayout and three WheelView widgets from the app's ui.wheelview package. inflate produces
 * the tree, and bind resolves each required child. The exception is the lyMyinfoChangeaddress
 * field, which is the root itself and needs no lookup. A missing child makes bind throw with that
 * child's resource name.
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

public final class PopAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  /**
   * Points to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout lyMyinfoChangeaddress;

  @NonNull
  public final LinearLayout lyMyinfoChangeaddressChild;

  @NonNull
  public final WheelView wvAddressArea;

  @NonNull
  public final WheelView wvAddressCity;

  @NonNull
  public final WheelView wvAddressProvince;

  private PopAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull LinearLayout lyMyinfoChangeaddress,
      @NonNull LinearLayout lyMyinfoChangeaddressChild, @NonNull WheelView wvAddressArea,
      @NonNull WheelView wvAddressCity, @NonNull WheelView wvAddressProvince) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.lyMyinfoChangeaddress = lyMyinfoChangeaddress;
    this.lyMyinfoChangeaddressChild = lyMyinfoChangeaddressChild;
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
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps the root, not the parent, as the view
    // given to bind.
    View root = inflater.inflate(R.layout.pop_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddressBinding bind(@NonNull View rootView) {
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

      // The root is reused directly rather than searched for, so this step has no null check. id
      // is left at btn_sure here, which affects nothing because no break follows before the next
      // assignment.
      LinearLayout lyMyinfoChangeaddress = (LinearLayout) rootView;

      id = R.id.ly_myinfo_changeaddress_child;
      LinearLayout lyMyinfoChangeaddressChild = (LinearLayout) rootView.findViewById(id);
      if (lyMyinfoChangeaddressChild == null) {
        break missingId;
      }

      id = R.id.wv_address_area;
      // The view at this ID must be a WheelView or a subclass of it, or the cast throws
      // ClassCastException.
      WheelView wvAddressArea = (WheelView) rootView.findViewById(id);
      if (wvAddressArea == null) {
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

      // The root appears twice in the arguments: once as rootView and once as
      // lyMyinfoChangeaddress.
      return new PopAddressBinding((LinearLayout) rootView, btnCancel, btnSure, lyMyinfoChangeaddress,
          lyMyinfoChangeaddressChild, wvAddressArea, wvAddressCity, wvAddressProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
