/*
 * Gives typed access to the views of the delegate_setting_guigui layout through final fields. Both
 * inflate overloads end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks each required child up by id in a fixed order and stops at the first one that is missing.
 * It then throws with that view's resource name, so any binding it returns has every field set to
 * a real view.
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
 * The constructor is private, so instances come only from bind, after every lookup has succeeded.
 */
public final class DelegateSettingGuiguiBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to LinearLayout, so a layout whose root is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBasic0;

  @NonNull
  public final RelativeLayout rlBasic1;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * bind fills this with the root view itself rather than a looked-up child, so srl and getRoot
   * return the same object.
   */
  @NonNull
  public final LinearLayout srl;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvProjectTag;

  @NonNull
  public final TextView tvProjectTag1;

  @NonNull
  public final TextView tvTitle;

  private DelegateSettingGuiguiBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlBasic0, @NonNull RelativeLayout rlBasic1,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout srl, @NonNull TextView tvGetCode,
      @NonNull TextView tvProjectTag, @NonNull TextView tvProjectTag1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.rlBasic0 = rlBasic0;
    this.rlBasic1 = rlBasic1;
    this.rlTitle = rlTitle;
    this.srl = srl;
    this.tvGetCode = tvGetCode;
    this.tvProjectTag = tvProjectTag;
    this.tvProjectTag1 = tvProjectTag1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingGuiguiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingGuiguiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root stays the layout's own root. With true,
    // the inflater would return parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.delegate_setting_guigui, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingGuiguiBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that came back
    // null.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below. Reaching the return
    // means all eleven lookups succeeded.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.rl_basic_0;
      RelativeLayout rlBasic0 = (RelativeLayout) rootView.findViewById(id);
      if (rlBasic0 == null) {
        break missingId;
      }

      id = R.id.rl_basic_1;
      RelativeLayout rlBasic1 = (RelativeLayout) rootView.findViewById(id);
      if (rlBasic1 == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value from the rl_title step.
      LinearLayout srl = (LinearLayout) rootView;

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_project_tag;
      TextView tvProjectTag = (TextView) rootView.findViewById(id);
      if (tvProjectTag == null) {
        break missingId;
      }

      id = R.id.tv_project_tag1;
      TextView tvProjectTag1 = (TextView) rootView.findViewById(id);
      if (tvProjectTag1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DelegateSettingGuiguiBinding((LinearLayout) rootView, btnSure, etName, etPhone,
          ivBack, rlBasic0, rlBasic1, rlTitle, srl, tvGetCode, tvProjectTag, tvProjectTag1,
          tvTitle);
    }
    // Converts the remembered int id to its resource name. For example, if tv_get_code was absent,
    // the message names that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
