/*
 * Binds the delegate_change_phone2 layout to typed view fields that are all checked non-null
 * before use. Both inflate overloads end in bind, which looks up each id in turn and builds the
 * binding only if none is missing. On the first absent id it throws, so a caller never receives a
 * binding with empty fields.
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

public final class DelegateChangePhone2Binding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot exposes it, and every lookup in bind searches from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVertifyCdoe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlVertifyCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVertify;

  @NonNull
  public final View view;

  @NonNull
  public final TextView view1;

  /**
   * Only bind reaches this constructor, and only with every argument already checked non-null.
   */
  private DelegateChangePhone2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etPhone, @NonNull EditText etVertifyCdoe, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVertifyCode, @NonNull TextView tvCountryCode,
      @NonNull TextView tvGetCode, @NonNull TextView tvPhone, @NonNull TextView tvVertify,
      @NonNull View view, @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPhone = etPhone;
    this.etVertifyCdoe = etVertifyCdoe;
    this.ivBack = ivBack;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.rlVertifyCode = rlVertifyCode;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvVertify = tvVertify;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChangePhone2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChangePhone2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the returned view is this layout's root; attaching, if
    // requested, is done by the next step.
    View root = inflater.inflate(R.layout.delegate_change_phone2, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChangePhone2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps past the constructor call to the exception, and id keeps
    // the value of the lookup that failed.
    missingId: {
      // The first id in this sequence that is missing is the one reported; later ids are not
      // checked after a miss.
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_vertify_cdoe;
      EditText etVertifyCdoe = rootView.findViewById(id);
      if (etVertifyCdoe == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_vertifyCode;
      RelativeLayout rlVertifyCode = rootView.findViewById(id);
      if (rlVertifyCode == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_vertify;
      TextView tvVertify = rootView.findViewById(id);
      if (tvVertify == null) {
        break missingId;
      }

      // Typed as plain View, so any widget type with this id is accepted.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Declared TextView, so a view with this id of another type makes this assignment throw
      // ClassCastException rather than being treated as missing.
      id = R.id.view1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed; a non-LinearLayout root fails here
      // with ClassCastException.
      return new DelegateChangePhone2Binding((LinearLayout) rootView, btnSure, etPhone,
          etVertifyCdoe, ivBack, rlPhone, rlTitle, rlVertifyCode, tvCountryCode, tvGetCode, tvPhone,
          tvVertify, view, view1);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
