/*
 * Inflates the delegate_customer layout and keeps typed references to its root LinearLayout and
 * eleven children: a SmartRefreshLayout, five RelativeLayouts and five TextViews. inflate builds
 * the view tree, optionally adds it to a parent, and passes it to bind. bind finds every child by
 * id before calling the private constructor. If any child is missing, bind throws and no binding
 * is returned.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refresh container from the SmartRefresh library, found here as a child of the root, unlike the
   * detail-info binding, where the root itself is the refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlBigCus;

  @NonNull
  public final RelativeLayout rlCus;

  @NonNull
  public final RelativeLayout rlRunOff;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final RelativeLayout rlTacking;

  @NonNull
  public final TextView tvBigCus;

  @NonNull
  public final TextView tvCus;

  @NonNull
  public final TextView tvRunoff;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTacking;

  /**
   * Called only from bind, with views it has already checked for null; each field is assigned
   * once.
   */
  private DelegateCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlBigCus,
      @NonNull RelativeLayout rlCus, @NonNull RelativeLayout rlRunOff,
      @NonNull RelativeLayout rlSign, @NonNull RelativeLayout rlTacking,
      @NonNull TextView tvBigCus, @NonNull TextView tvCus, @NonNull TextView tvRunoff,
      @NonNull TextView tvSign, @NonNull TextView tvTacking) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rlBigCus = rlBigCus;
    this.rlCus = rlCus;
    this.rlRunOff = rlRunOff;
    this.rlSign = rlSign;
    this.rlTacking = rlTacking;
    this.tvBigCus = tvBigCus;
    this.tvCus = tvCus;
    this.tvRunoff = tvRunoff;
    this.tvSign = tvSign;
    this.tvTacking = tvTacking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers get the root without casting.
    return rootView;
  }

  @NonNull
  public static DelegateCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means the root is attached at most
    // once, and only when attachToParent is true; a null parent with true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.delegate_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCustomerBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups follow the order below; the first missing one ends the block with id still pointing
    // at it, so that view is the one named in the exception.
    missingId: {
      id = R.id.refresh_layout;
      // If a view with id refresh_layout exists but is of another class, this cast throws
      // ClassCastException instead.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_big_cus;
      RelativeLayout rlBigCus = (RelativeLayout) rootView.findViewById(id);
      if (rlBigCus == null) {
        break missingId;
      }

      id = R.id.rl_cus;
      RelativeLayout rlCus = (RelativeLayout) rootView.findViewById(id);
      if (rlCus == null) {
        break missingId;
      }

      // The id is rl_runOff with a capital O, while the text view below uses tv_runoff. Resource
      // ids are case-sensitive, so the layout must use exactly these spellings.
      id = R.id.rl_runOff;
      RelativeLayout rlRunOff = (RelativeLayout) rootView.findViewById(id);
      if (rlRunOff == null) {
        break missingId;
      }

      id = R.id.rl_sign;
      RelativeLayout rlSign = (RelativeLayout) rootView.findViewById(id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.rl_tacking;
      RelativeLayout rlTacking = (RelativeLayout) rootView.findViewById(id);
      if (rlTacking == null) {
        break missingId;
      }

      id = R.id.tv_big_cus;
      TextView tvBigCus = (TextView) rootView.findViewById(id);
      if (tvBigCus == null) {
        break missingId;
      }

      id = R.id.tv_cus;
      TextView tvCus = (TextView) rootView.findViewById(id);
      if (tvCus == null) {
        break missingId;
      }

      id = R.id.tv_runoff;
      TextView tvRunoff = (TextView) rootView.findViewById(id);
      if (tvRunoff == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tacking;
      TextView tvTacking = (TextView) rootView.findViewById(id);
      if (tvTacking == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; a root that is not a LinearLayout
      // fails this cast.
      return new DelegateCustomerBinding((LinearLayout) rootView, refreshLayout, rlBigCus, rlCus,
          rlRunOff, rlSign, rlTacking, tvBigCus, tvCus, tvRunoff, tvSign, tvTacking);
    }
    // getResourceName gives the full resource name of the failing id, which is added to the
    // message; the exception thrown is a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
