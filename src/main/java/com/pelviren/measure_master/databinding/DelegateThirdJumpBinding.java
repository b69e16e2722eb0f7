/*
 * Binds the delegate_third_jump layout, rooted in a RelativeLayout, to eighteen typed child views:
 * input fields, image views, containers and text views, with a single Button. The inflate
 * overloads build the tree and hand its root to bind; bind can also be called on an existing tree.
 * bind resolves each id in a fixed order and returns an instance only when all are present;
 * otherwise it throws, naming the first missing id. The views are exposed as final public fields,
 * and the root through getRoot.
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

/**
 * The private constructor is reached only through bind, so every instance holds all eighteen
 * children.
 */
public final class DelegateThirdJumpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only field typed as Button; if the view with id btn_login is not a Button, its lookup in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnLogin;

  /**
   * Typed as TextView despite its prefix, so the btn_register lookup accepts a TextView or any
   * subclass, such as a Button.
   */
  @NonNull
  public final TextView btnRegister;

  /**
   * Also a TextView, so the same wider type check applies to btn_wechat.
   */
  @NonNull
  public final TextView btnWechat;

  /**
   * Bound as an EditText; nothing here sets input types or reads its text.
   */
  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPasswordTag;

  @NonNull
  public final ImageView ivPhoneTag;

  @NonNull
  public final LinearLayout llButtomAgree;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLoginType;

  @NonNull
  public final TextView tvSecret;

  @NonNull
  public final TextView tvSmsLogin;

  @NonNull
  public final TextView tvSwitchVersion;

  /**
   * Copies the arguments into the final fields with no checks, relying on bind to have rejected
   * nulls.
   */
  private DelegateThirdJumpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView btnRegister, @NonNull TextView btnWechat, @NonNull EditText etPassword,
      @NonNull EditText etPhone, @NonNull ImageView ivEye, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPasswordTag, @NonNull ImageView ivPhoneTag,
      @NonNull LinearLayout llButtomAgree, @NonNull RelativeLayout rlPassword,
      @NonNull RelativeLayout rlPhone, @NonNull TextView tvAgree,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLoginType, @NonNull TextView tvSecret,
      @NonNull TextView tvSmsLogin, @NonNull TextView tvSwitchVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnWechat = btnWechat;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivEye = ivEye;
    this.ivLogo = ivLogo;
    this.ivPasswordTag = ivPasswordTag;
    this.ivPhoneTag = ivPhoneTag;
    this.llButtomAgree = llButtomAgree;
    this.rlPassword = rlPassword;
    this.rlPhone = rlPhone;
    this.tvAgree = tvAgree;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginType = tvLoginType;
    this.tvSecret = tvSecret;
    this.tvSmsLogin = tvSmsLogin;
    this.tvSwitchVersion = tvSwitchVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind cast from the tree's root, ready to be placed in a container
    // or used as content.
    return rootView;
  }

  @NonNull
  public static DelegateThirdJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateThirdJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root, so bind casts and searches the right
    // view; attaching through the inflater would make it return parent instead.
    View root = inflater.inflate(R.layout.delegate_third_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateThirdJumpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and lands on the throw, with id still set to the lookup that
    // found nothing.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_password_tag;
      ImageView ivPasswordTag = rootView.findViewById(id);
      if (ivPasswordTag == null) {
        break missingId;
      }

      id = R.id.iv_phone_tag;
      ImageView ivPhoneTag = rootView.findViewById(id);
      if (ivPhoneTag == null) {
        break missingId;
      }

      id = R.id.ll_buttom_agree;
      LinearLayout llButtomAgree = rootView.findViewById(id);
      if (llButtomAgree == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = rootView.findViewById(id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView tvForgetPassword = rootView.findViewById(id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      TextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_secret;
      TextView tvSecret = rootView.findViewById(id);
      if (tvSecret == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = rootView.findViewById(id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      id = R.id.tv_switch_version;
      TextView tvSwitchVersion = rootView.findViewById(id);
      if (tvSwitchVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a RelativeLayout, even when every
      // child was found.
      return new DelegateThirdJumpBinding((RelativeLayout) rootView, btnLogin, btnRegister,
          btnWechat, etPassword, etPhone, ivEye, ivLogo, ivPasswordTag, ivPhoneTag, llButtomAgree,
          rlPassword, rlPhone, tvAgree, tvForgetPassword, tvLoginType, tvSecret, tvSmsLogin,
          tvSwitchVersion);
    }
    // getResourceName maps the numeric id to its package:type/name form, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means callers never get an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
