/*
 * Binds the views of the delegate_bind_phone layout: phone and code inputs, their tag icons, a
 * warning icon, the country code and get-code texts, and the bind button. Either inflate overload
 * creates the tree and then calls bind. bind fetches every required view by id in a set order and
 * throws as soon as one is absent, so a binding never holds a null view. The private constructor
 * stores the views once in final fields, and getRoot returns the root LinearLayout passed to bind.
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

public final class DelegateBindPhoneBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; bind casts the view it receives to LinearLayout, so the layout
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCodeTag;

  @NonNull
  public final ImageView ivPhoneTag;

  @NonNull
  public final ImageView ivWarnTag;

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
   * A plain View, so any view type placed under R.id.view passes the lookup.
   */
  @NonNull
  public final View view;

  /**
   * Declared as TextView even though the field is named view1; the lookup under R.id.view1 casts
   * to TextView, so any other view type there throws ClassCastException.
   */
  @NonNull
  public final TextView view1;

  /**
   * Private, so that bind is the only way to create an instance, and every argument has passed its
   * null check first.
   */
  private DelegateBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivCodeTag, @NonNull ImageView ivPhoneTag, @NonNull ImageView ivWarnTag,
      @NonNull RelativeLayout rlCode, @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode, @NonNull View view,
      @NonNull TextView view1) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivCodeTag = ivCodeTag;
    this.ivPhoneTag = ivPhoneTag;
    this.ivWarnTag = ivWarnTag;
    this.rlCode = rlCode;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root's layout_ attributes have no
    // container to resolve against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its LayoutParams type here, because attach is always false; this keeps
    // the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.delegate_bind_phone, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is the single failure exit: break leaves id set to the lookup that
    // returned null, and the code after the block reports it.
    missingId: {
      id = R.id.btn_bind;
      // The lookup searches rootView and its children, and the result is cast to Button on
      // assignment; a wrong type under btn_bind throws ClassCastException instead of reaching the
      // missing-view path.
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.iv_code_tag;
      ImageView ivCodeTag = rootView.findViewById(id);
      if (ivCodeTag == null) {
        break missingId;
      }

      id = R.id.iv_phone_tag;
      ImageView ivPhoneTag = rootView.findViewById(id);
      if (ivPhoneTag == null) {
        break missingId;
      }

      id = R.id.iv_warn_tag;
      ImageView ivWarnTag = rootView.findViewById(id);
      if (ivWarnTag == null) {
        break missingId;
      }

      id = R.id.rl_code;
      RelativeLayout rlCode = rootView.findViewById(id);
      if (rlCode == null) {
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

      // Reached only after all fourteen lookups return non-null views.
      return new DelegateBindPhoneBinding((LinearLayout) rootView, btnBind, etCode, etPhone, ivBack,
          ivCodeTag, ivPhoneTag, ivWarnTag, rlCode, rlPhone, rlTitle, tvCountryCode, tvGetCode,
          view, view1);
    }
    // Example: with iv_warn_tag absent, lookups up to iv_phone_tag pass and id keeps
    // R.id.iv_warn_tag, so the NullPointerException message names that id. Later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
