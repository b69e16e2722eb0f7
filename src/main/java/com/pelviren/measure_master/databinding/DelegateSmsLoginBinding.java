/*
 * Gathers the thirteen views of the delegate_sms_login layout into one holder whose fields never
 * change: a button, two edit texts, four images, three containers and three text views. inflate
 * creates the layout from a LayoutInflater and hands the root to bind. bind looks up each child by
 * id under that root and throws as soon as one is absent, so an instance exists only when every
 * view was found. A holder stays tied to the single view tree it was bound from, and getRoot
 * returns that tree's LinearLayout root.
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

public final class DelegateSmsLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeTag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhoneTag;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Typed as TextView because bind casts the element with id view to TextView. That element must
   * therefore be a TextView or a subclass.
   */
  @NonNull
  public final TextView view;

  /**
   * Private; only bind calls it, and only after all thirteen lookups succeeded, so no field is
   * ever null.
   */
  private DelegateSmsLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivCodeTag, @NonNull ImageView ivLogo, @NonNull ImageView ivPhoneTag,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCodeTag = ivCodeTag;
    this.ivLogo = ivLogo;
    this.ivPhoneTag = ivPhoneTag;
    this.rlCode = rlCode;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container. The
    // caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params here. The attach happens in the
    // next step, and a null parent with attachToParent set to true fails in addView.
    View root = inflater.inflate(R.layout.delegate_sms_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSmsLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is set before each one so the exception can name the
    // failing view. For example, if et_code and iv_logo are both missing, btn_login passes,
    // et_code breaks out, and iv_logo is never searched.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = (Button) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_code_tag;
      ImageView ivCodeTag = (ImageView) rootView.findViewById(id);
      if (ivCodeTag == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_phone_tag;
      ImageView ivPhoneTag = (ImageView) rootView.findViewById(id);
      if (ivPhoneTag == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = (RelativeLayout) rootView.findViewById(id);
      if (rlCode == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = (RelativeLayout) rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = (TextView) rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.view;
      // If the element with this id exists but is not a TextView, this cast throws
      // ClassCastException instead of the missing-view exception below.
      TextView view = (TextView) rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root itself to be a LinearLayout.
      return new DelegateSmsLoginBinding((LinearLayout) rootView, btnLogin, etCode, etPhone, ivBack,
          ivCodeTag, ivLogo, ivPhoneTag, rlCode, rlPhone, rlTitle, tvCountryCode, tvGetCode, view);
    }
    // Converts the id of the first missing view into its package:id/name form, so the
    // NullPointerException message identifies which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
