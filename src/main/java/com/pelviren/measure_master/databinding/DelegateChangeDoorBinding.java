/*
 * Binds the views of the delegate_change_door layout, a LinearLayout-rooted tree holding
 * EditTexts, TextViews, image views, a GridView and several containers. inflate and bind follow
 * the same path as the other bindings. inflate creates the tree, bind resolves every id and hands
 * the views to the private constructor, and a missing id ends in a NullPointerException. One field
 * differs: llLinearlayout is not looked up by id but is the root itself, so it is always the same
 * object getRoot returns.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateChangeDoorBinding implements ViewBinding {
  /**
   * The same object as llLinearlayout, since both come from casting the one view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etLinkman;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSlogan;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final GridView gridViewColor;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivScreen;

  /**
   * Holds the root view, not a child found by id. It needs no null check and can never be the
   * cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout llLinearlayout;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLinkman;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectScreen;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvTest;

  /**
   * The view arguments follow bind's order. Two arguments of the same type swapped would still
   * compile but would put views into the wrong fields.
   */
  private DelegateChangeDoorBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull EditText etDesc, @NonNull EditText etIntro, @NonNull EditText etLinkman,
      @NonNull EditText etPhone, @NonNull EditText etSlogan, @NonNull EditText etValue,
      @NonNull GridView gridViewColor, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivScreen, @NonNull LinearLayout llLinearlayout,
      @NonNull LinearLayout llScreen, @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle, @NonNull TextView tvIntro,
      @NonNull TextView tvLength, @NonNull TextView tvLinkman, @NonNull TextView tvLogo,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvSave,
      @NonNull TextView tvSelectScreen, @NonNull TextView tvSlogan, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etDesc = etDesc;
    this.etIntro = etIntro;
    this.etLinkman = etLinkman;
    this.etPhone = etPhone;
    this.etSlogan = etSlogan;
    this.etValue = etValue;
    this.gridViewColor = gridViewColor;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivScreen = ivScreen;
    this.llLinearlayout = llLinearlayout;
    this.llScreen = llScreen;
    this.llTop = llTop;
    this.rlTitle = rlTitle;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvIntro = tvIntro;
    this.tvLength = tvLength;
    this.tvLinkman = tvLinkman;
    this.tvLogo = tvLogo;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvSelectScreen = tvSelectScreen;
    this.tvSlogan = tvSlogan;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, the same view exposed as the public llLinearlayout
    // field.
    return rootView;
  }

  @NonNull
  public static DelegateChangeDoorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps only the layout params the inflater can build on its own,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChangeDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies LayoutParams, and the inflated root
    // itself is what goes to bind.
    View root = inflater.inflate(R.layout.delegate_change_door, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly. The attach
    // happens before bind checks the ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChangeDoorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in field order, and the first failing one decides the reported id. If et_phone
      // and tv_save are both missing, only et_phone is named.
      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_intro;
      EditText etIntro = rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.et_linkman;
      EditText etLinkman = rootView.findViewById(id);
      if (etLinkman == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_slogan;
      EditText etSlogan = rootView.findViewById(id);
      if (etSlogan == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      // This id keeps its mixed case, so the error text would show gridView_color exactly as
      // declared.
      id = R.id.gridView_color;
      GridView gridViewColor = rootView.findViewById(id);
      if (gridViewColor == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      ImageView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      // This cast happens before the lookups that follow it. A root that is not a LinearLayout
      // throws ClassCastException here even if later ids are missing, and no missing-id message is
      // produced.
      LinearLayout llLinearlayout = (LinearLayout) rootView;

      id = R.id.ll_screen;
      LinearLayout llScreen = rootView.findViewById(id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_linkman;
      TextView tvLinkman = rootView.findViewById(id);
      if (tvLinkman == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      TextView tvLogo = rootView.findViewById(id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_screen;
      TextView tvSelectScreen = rootView.findViewById(id);
      if (tvSelectScreen == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here and is the same
      // object already stored as llLinearlayout.
      return new DelegateChangeDoorBinding((LinearLayout) rootView, etAddress, etDesc, etIntro,
          etLinkman, etPhone, etSlogan, etValue, gridViewColor, ivBack, ivLogo, ivScreen,
          llLinearlayout, llScreen, llTop, rlTitle, tvAddress, tvAddressTitle, tvIntro, tvLength,
          tvLinkman, tvLogo, tvName, tvPhone, tvSave, tvSelectScreen, tvSlogan, tvTest);
    }
    // id still holds the last lookup attempted, which after a break is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
