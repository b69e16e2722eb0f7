/*
 * Binds the delegate_login_new layout, whose root is a RelativeLayout, to twenty-three public view
 * fields. inflate builds the tree from the layout and passes the root to bind; bind resolves each
 * child by id in the order the fields are declared and stops at the first one that is absent,
 * throwing a NullPointerException that names it. A successful bind therefore guarantees every
 * field is non-null. The class adds no listeners or state of its own, so callers wire all
 * behaviour through the fields and reach the whole tree through getRoot.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateLoginNewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed RelativeLayout to match the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Named like a button but held as a TextView, which is all bind requires of the view with this
   * id; the same holds for btnWechat.
   */
  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnWechat;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogo1;

  @NonNull
  public final ImageView ivPasswordTag;

  @NonNull
  public final ImageView ivPhoneTag;

  @NonNull
  public final LinearLayout llButtomAgree;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDes;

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
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private DelegateLoginNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView btnRegister, @NonNull TextView btnWechat, @NonNull CheckBox checkbox,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivEye, @NonNull ImageView ivLogo, @NonNull ImageView ivLogo1,
      @NonNull ImageView ivPasswordTag, @NonNull ImageView ivPhoneTag,
      @NonNull LinearLayout llButtomAgree, @NonNull LinearLayout llCheck,
      @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPhone,
      @NonNull TextView tvAgree, @NonNull TextView tvDes, @NonNull TextView tvForgetPassword,
      @NonNull TextView tvLoginType, @NonNull TextView tvSecret, @NonNull TextView tvSmsLogin,
      @NonNull TextView tvSwitchVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.btnWechat = btnWechat;
    this.checkbox = checkbox;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.ivLogo = ivLogo;
    this.ivLogo1 = ivLogo1;
    this.ivPasswordTag = ivPasswordTag;
    this.ivPhoneTag = ivPhoneTag;
    this.llButtomAgree = llButtomAgree;
    this.llCheck = llCheck;
    this.rlPassword = rlPassword;
    this.rlPhone = rlPhone;
    this.tvAgree = tvAgree;
    this.tvDes = tvDes;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginType = tvLoginType;
    this.tvSecret = tvSecret;
    this.tvSmsLogin = tvSmsLogin;
    this.tvSwitchVersion = tvSwitchVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so it is the view to add to a window or container
    // when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static DelegateLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by hand below so that
    // bind always receives the inflated root rather than the parent, which the inflater returns
    // when it attaches.
    View root = inflater.inflate(R.layout.delegate_login_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, so a parent is
      // required whenever attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLoginNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_login;
      // Assigning to a Button local makes the call throw ClassCastException if the layout's view
      // with this id is not a Button, so each lookup checks both presence and type.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      // Looked up as TextView; a Button in the layout would also pass, since Button extends
      // TextView.
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      TextView btnWechat = rootView.findViewById(id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.iv_logo1;
      ImageView ivLogo1 = rootView.findViewById(id);
      if (ivLogo1 == null) {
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

      id = R.id.ll_check;
      LinearLayout llCheck = rootView.findViewById(id);
      if (llCheck == null) {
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

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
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

      // Reaching this return means all twenty-three lookups succeeded; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DelegateLoginNewBinding((RelativeLayout) rootView, btnLogin, btnRegister, btnWechat,
          checkbox, etPassword, etPhone, ivBack, ivEye, ivLogo, ivLogo1, ivPasswordTag, ivPhoneTag,
          llButtomAgree, llCheck, rlPassword, rlPhone, tvAgree, tvDes, tvForgetPassword,
          tvLoginType, tvSecret, tvSmsLogin, tvSwitchVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view in lookup order is named; later absent ones surface one at a time
    // on subsequent binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
