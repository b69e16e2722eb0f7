/*
 * Binds the guigui_create_delegate layout, holding its root LinearLayout plus twenty-three child
 * views resolved by id. Callers get an instance only through inflate or bind. inflate builds the
 * view tree and passes its root to bind, which resolves every child in a fixed order and
 * constructs the binding only when all are found. Every field is final and set once in the private
 * constructor, so a binding always reflects the single tree it was built from. A missing child
 * stops the lookups at that point and raises an exception naming its id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout guigui_create_delegate.xml.
 */
public final class GuiguiCreateDelegateBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, matching the cast applied to the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Although named like a button, it is bound as a TextView, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etProject;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final RelativeLayout rlBasic1;

  @NonNull
  public final RelativeLayout rlBasic2;

  @NonNull
  public final RelativeLayout rlBasic5;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhoneTag;

  @NonNull
  public final TextView tvSelectCus;

  @NonNull
  public final TextView tvStarw2;

  @NonNull
  public final TextView tvStarw3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods such as visibility and click handling are reachable
   * without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private GuiguiCreateDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull EditText etAddress, @NonNull EditText etName, @NonNull EditText etNote,
      @NonNull EditText etPhone, @NonNull EditText etProject, @NonNull ImageView ivBack,
      @NonNull ImageView ivNameConnect, @NonNull RelativeLayout rlBasic1,
      @NonNull RelativeLayout rlBasic2, @NonNull RelativeLayout rlBasic5,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvAddressTag, @NonNull TextView tvGetAddress, @NonNull TextView tvNameTag,
      @NonNull TextView tvNote, @NonNull TextView tvPhoneTag, @NonNull TextView tvSelectCus,
      @NonNull TextView tvStarw2, @NonNull TextView tvStarw3, @NonNull TextView tvTitle,
      @NonNull View view) {
    // Each field is assigned exactly once from its matching parameter. Adding a view means
    // updating the field list, this constructor and the lookup sequence in bind together.
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etNote = etNote;
    this.etPhone = etPhone;
    this.etProject = etProject;
    this.ivBack = ivBack;
    this.ivNameConnect = ivNameConnect;
    this.rlBasic1 = rlBasic1;
    this.rlBasic2 = rlBasic2;
    this.rlBasic5 = rlBasic5;
    this.rlNote = rlNote;
    this.rlTitle = rlTitle;
    this.tvAddressTag = tvAddressTag;
    this.tvGetAddress = tvGetAddress;
    this.tvNameTag = tvNameTag;
    this.tvNote = tvNote;
    this.tvPhoneTag = tvPhoneTag;
    this.tvSelectCus = tvSelectCus;
    this.tvStarw2 = tvStarw2;
    this.tvStarw3 = tvStarw3;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: no layout params are taken from a container and the
   * root is left unattached.
   */
  @NonNull
  public static GuiguiCreateDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuiguiCreateDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, when given, only supplies layout params.
    // Attachment happens in the next step so that bind still receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.guigui_create_delegate, parent, false);
    // With attachToParent true, the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuiguiCreateDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor's parameters, and each assigns id before
    // searching. After a break, id holds the first missing child's id: if et_name and tv_title are
    // both absent, the message names et_name.
    missingId: {
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_project;
      EditText etProject = rootView.findViewById(id);
      if (etProject == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_name_connect;
      ImageView ivNameConnect = rootView.findViewById(id);
      if (ivNameConnect == null) {
        break missingId;
      }

      id = R.id.rl_basic_1;
      RelativeLayout rlBasic1 = rootView.findViewById(id);
      if (rlBasic1 == null) {
        break missingId;
      }

      id = R.id.rl_basic_2;
      RelativeLayout rlBasic2 = rootView.findViewById(id);
      if (rlBasic2 == null) {
        break missingId;
      }

      id = R.id.rl_basic_5;
      RelativeLayout rlBasic5 = rootView.findViewById(id);
      if (rlBasic5 == null) {
        break missingId;
      }

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_tag;
      TextView tvAddressTag = rootView.findViewById(id);
      if (tvAddressTag == null) {
        break missingId;
      }

      id = R.id.tv_get_address;
      TextView tvGetAddress = rootView.findViewById(id);
      if (tvGetAddress == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_phone_tag;
      TextView tvPhoneTag = rootView.findViewById(id);
      if (tvPhoneTag == null) {
        break missingId;
      }

      id = R.id.tv_select_cus;
      TextView tvSelectCus = rootView.findViewById(id);
      if (tvSelectCus == null) {
        break missingId;
      }

      id = R.id.tv_starw2;
      TextView tvStarw2 = rootView.findViewById(id);
      if (tvStarw2 == null) {
        break missingId;
      }

      id = R.id.tv_starw3;
      TextView tvStarw3 = rootView.findViewById(id);
      if (tvStarw3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The result is kept as View with no narrowing, so a widget of any type at this id satisfies
      // the lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException here rather than the missing-view exception.
      return new GuiguiCreateDelegateBinding((LinearLayout) rootView, btnSure, etAddress, etName,
          etNote, etPhone, etProject, ivBack, ivNameConnect, rlBasic1, rlBasic2, rlBasic5, rlNote,
          rlTitle, tvAddressTag, tvGetAddress, tvNameTag, tvNote, tvPhoneTag, tvSelectCus, tvStarw2,
          tvStarw3, tvTitle, view);
    }
    // Reached only via a break. getResourceName returns the full package:type/entry form of id,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
