/*
 * Binds the delegate_change_phone1 layout to typed, non-null view fields. Either inflate method
 * builds the view tree and passes its root to bind. bind finds each required view by id and calls
 * the private constructor only when all of them are present, so no partial binding is ever
 * returned.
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

public final class DelegateChangePhone1Binding implements ViewBinding {
  /**
   * The inflated top-level layout; getRoot returns it and bind searches under it for every id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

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
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVertify;

  @NonNull
  public final View view;

  private DelegateChangePhone1Binding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull EditText etPhone, @NonNull EditText etVertifyCdoe, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlVertifyCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvPhone, @NonNull TextView tvVertify, @NonNull View view) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etPhone = etPhone;
    this.etVertifyCdoe = etVertifyCdoe;
    this.ivBack = ivBack;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.rlVertifyCode = rlVertifyCode;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvVertify = tvVertify;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChangePhone1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChangePhone1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than the parent;
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.delegate_change_phone1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChangePhone1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception
    // below, with id still holding the id whose lookup just failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. For example, with btn_next
      // present and et_phone absent, id is R.id.et_phone when the break happens, and only that id
      // is reported.
      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // This cast is reached only after all lookups succeed, so a root that is not a LinearLayout
      // gives ClassCastException here instead of the missing-view exception.
      return new DelegateChangePhone1Binding((LinearLayout) rootView, btnNext, etPhone,
          etVertifyCdoe, ivBack, rlPhone, rlTitle, rlVertifyCode, tvGetCode, tvPhone, tvVertify,
          view);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
