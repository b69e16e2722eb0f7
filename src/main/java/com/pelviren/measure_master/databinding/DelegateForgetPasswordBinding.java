/*
 * Binds the delegate_forget_password layout, a RelativeLayout root with three EditText inputs,
 * their tag images and rows, a code text view and a completion button, into sixteen typed final
 * fields. Either inflate overload inflates the layout and forwards its root to bind, which may
 * also be called on an existing tree. bind resolves one id per step in declaration order, records
 * each id before trying it and leaves the labeled block at the first failure. The only ways out
 * are a fully built binding or a NullPointerException carrying the missing id's resource name.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateForgetPasswordBinding implements ViewBinding {
  /**
   * Not exposed as a named field, only through getRoot; no child view is the root here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnComplete;

  /**
   * Typed EditText: a view under et_code of an incompatible type fails with ClassCastException
   * when bind assigns it.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeTag;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPasswordTag;

  @NonNull
  public final ImageView ivPhoneTag;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final View view;

  /**
   * Private, so callers can only obtain instances through bind and every argument has passed its
   * null check.
   */
  private DelegateForgetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnComplete, @NonNull EditText etCode, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivCodeTag,
      @NonNull ImageView ivEye, @NonNull ImageView ivLogo, @NonNull ImageView ivPasswordTag,
      @NonNull ImageView ivPhoneTag, @NonNull RelativeLayout rlCode,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvGetCode, @NonNull View view) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCodeTag = ivCodeTag;
    this.ivEye = ivEye;
    this.ivLogo = ivLogo;
    this.ivPasswordTag = ivPasswordTag;
    this.ivPhoneTag = ivPhoneTag;
    this.rlCode = rlCode;
    this.rlPassword = rlPassword;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.tvGetCode = tvGetCode;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root; parent only supplies the
    // LayoutParams for it.
    View root = inflater.inflate(R.layout.delegate_forget_password, parent, false);
    if (attachToParent) {
      // Attaching here rather than in inflate keeps bind working on the layout root, not on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateForgetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id naming the view
    // that was absent.
    missingId: {
      id = R.id.btn_complete;
      // Every lookup goes through rootView, so views in a tree other than the one passed in are
      // never matched.
      Button btnComplete = rootView.findViewById(R.id.btn_complete);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code_tag;
      ImageView ivCodeTag = rootView.findViewById(R.id.iv_code_tag);
      if (ivCodeTag == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      // Each ImageView lookup uses the generic findViewById, so the type check happens at
      // assignment and a mismatched view type throws ClassCastException, not the missing-id
      // message.
      ImageView ivEye = rootView.findViewById(R.id.iv_eye);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_password_tag;
      ImageView ivPasswordTag = rootView.findViewById(R.id.iv_password_tag);
      if (ivPasswordTag == null) {
        break missingId;
      }

      id = R.id.iv_phone_tag;
      ImageView ivPhoneTag = rootView.findViewById(R.id.iv_phone_tag);
      if (ivPhoneTag == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(R.id.rl_code);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(R.id.rl_password);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(R.id.rl_phone);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      // Only one TextView field in this layout, so a missing tv_get_code is reported right after
      // the four row checks pass.
      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root cast happens last, after all sixteen lookups, so a non-RelativeLayout root with
      // every id present fails here.
      return new DelegateForgetPasswordBinding((RelativeLayout) rootView, btnComplete, etCode,
          etPassword, etPhone, ivBack, ivCodeTag, ivEye, ivLogo, ivPasswordTag, ivPhoneTag, rlCode,
          rlPassword, rlPhone, rlTitle, tvGetCode, view);
    }
    // Only reached by a break, so id always names the view that was null. For example,
    // "com.pelviren.measure_master:id/tv_get_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any object is built, so no partially filled binding can escape.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
