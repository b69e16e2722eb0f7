/*
 * Binds the views of the delegate_door_open layout to typed final fields: eighteen required
 * children are looked up by id, and the root itself is bound as llAccountPop. Both inflate
 * overloads create the layout and pass its root to bind. bind checks the views in a fixed order
 * and throws for the first one it cannot find. The constructor is private, so every instance comes
 * from a complete bind and none of its public fields is null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateDoorOpenBinding implements ViewBinding {
  /**
   * Holds the same LinearLayout object as llAccountPop, since bind passes the root in for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button here, so the btn_sure element must be a Button or a subclass for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final ImageView ivBack;

  /**
   * Same object as getRoot() returns, so layout changes made through either reference affect the
   * single root view.
   */
  @NonNull
  public final LinearLayout llAccountPop;

  @NonNull
  public final LinearLayout llTryDay;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBrand;

  /**
   * tvConnect, tvMemberCount, tvName, tvPhone and tvTryDay are EditText despite their prefix.
   * Their layout elements must be EditText or subclasses, or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvConnect;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvDadian;

  @NonNull
  public final TextView tvLocal;

  @NonNull
  public final EditText tvMemberCount;

  @NonNull
  public final TextView tvMendian;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final TextView tvOpenFromal;

  @NonNull
  public final TextView tvOpenTry;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final EditText tvTryDay;

  /**
   * view is typed as a plain View, while view1 below must be a TextView.
   */
  @NonNull
  public final View view;

  @NonNull
  public final TextView view1;

  /**
   * Private, so instances come only from bind, after all eighteen lookups succeed and the root has
   * been cast.
   */
  private DelegateDoorOpenBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAccountPop, @NonNull LinearLayout llTryDay,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBrand, @NonNull EditText tvConnect,
      @NonNull TextView tvCountryCode, @NonNull TextView tvDadian, @NonNull TextView tvLocal,
      @NonNull EditText tvMemberCount, @NonNull TextView tvMendian, @NonNull EditText tvName,
      @NonNull TextView tvOpenFromal, @NonNull TextView tvOpenTry, @NonNull EditText tvPhone,
      @NonNull EditText tvTryDay, @NonNull View view, @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivBack = ivBack;
    this.llAccountPop = llAccountPop;
    this.llTryDay = llTryDay;
    this.rlTitle = rlTitle;
    this.tvBrand = tvBrand;
    this.tvConnect = tvConnect;
    this.tvCountryCode = tvCountryCode;
    this.tvDadian = tvDadian;
    this.tvLocal = tvLocal;
    this.tvMemberCount = tvMemberCount;
    this.tvMendian = tvMendian;
    this.tvName = tvName;
    this.tvOpenFromal = tvOpenFromal;
    this.tvOpenTry = tvOpenTry;
    this.tvPhone = tvPhone;
    this.tvTryDay = tvTryDay;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDoorOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDoorOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind needs because llAccountPop
    // is taken from it directly.
    View root = inflater.inflate(R.layout.delegate_door_open, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDoorOpenBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Before each lookup, id is set to the view about to be searched, so after a break it names
    // the failure. If tv_phone is absent while everything before it exists, id equals
    // R.id.tv_phone when the block is left.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // ll_account_pop is the root view itself
      LinearLayout llAccountPop = (LinearLayout) rootView;

      id = R.id.ll_try_day;
      LinearLayout llTryDay = rootView.findViewById(id);
      if (llTryDay == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = rootView.findViewById(id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      EditText tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_dadian;
      TextView tvDadian = rootView.findViewById(id);
      if (tvDadian == null) {
        break missingId;
      }

      id = R.id.tv_local;
      TextView tvLocal = rootView.findViewById(id);
      if (tvLocal == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      EditText tvMemberCount = rootView.findViewById(id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_mendian;
      TextView tvMendian = rootView.findViewById(id);
      if (tvMendian == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open_fromal;
      TextView tvOpenFromal = rootView.findViewById(id);
      if (tvOpenFromal == null) {
        break missingId;
      }

      id = R.id.tv_open_try;
      TextView tvOpenTry = rootView.findViewById(id);
      if (tvOpenTry == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_try_day;
      EditText tvTryDay = rootView.findViewById(id);
      if (tvTryDay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llAccountPop.
      return new DelegateDoorOpenBinding((LinearLayout) rootView, btnSure, ivBack, llAccountPop,
          llTryDay, rlTitle, tvBrand, tvConnect, tvCountryCode, tvDadian, tvLocal, tvMemberCount,
          tvMendian, tvName, tvOpenFromal, tvOpenTry, tvPhone, tvTryDay, view, view1);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
