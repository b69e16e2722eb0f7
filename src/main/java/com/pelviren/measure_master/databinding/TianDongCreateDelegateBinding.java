/*
 * Wraps one inflated layout and keeps a typed reference to each of its views, so callers reach the
 * form's fields, labels, containers and buttons without searching the tree themselves. Both
 * inflate overloads build the tree from R.layout.tian_dong_create_delegate and hand it to bind.
 * bind is the one place that looks views up and the only caller of the private constructor. It
 * resolves every id in a fixed order and throws before an instance exists if any id is absent, so
 * a returned object never holds a null view. Instances keep no other state and change nothing
 * after they are built.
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
 * Final, and built only through bind, so every instance comes from a complete, successful lookup.
 */
public final class TianDongCreateDelegateBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts the view it receives to LinearLayout, so the layout's
   * root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final EditText caiEdit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etIntroduce;

  @NonNull
  public final EditText etIntroducephone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNo;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final EditText etShop;

  @NonNull
  public final EditText etStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final LinearLayout lyNtroducephone;

  @NonNull
  public final RelativeLayout rlBasic1;

  @NonNull
  public final RelativeLayout rlBasic5;

  @NonNull
  public final RelativeLayout rlBasicIntroduce;

  @NonNull
  public final RelativeLayout rlBasicIntroducephone;

  @NonNull
  public final RelativeLayout rlBasicStatus;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout shopRl;

  @NonNull
  public final TextView tvAddressTag;

  @NonNull
  public final TextView tvGetAddress;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroducephone;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvProStatus;

  @NonNull
  public final TextView tvSelectCus;

  @NonNull
  public final TextView tvStarw1;

  @NonNull
  public final TextView tvStarw3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so bind accepts any widget under R.id.view, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View view;

  private TianDongCreateDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure,
      @NonNull EditText caiEdit, @NonNull EditText etAddress, @NonNull EditText etIntroduce,
      @NonNull EditText etIntroducephone, @NonNull EditText etName, @NonNull EditText etNo,
      @NonNull EditText etNote, @NonNull EditText etShop, @NonNull EditText etStatus,
      @NonNull ImageView ivBack, @NonNull ImageView ivNameConnect,
      @NonNull LinearLayout lyNtroducephone, @NonNull RelativeLayout rlBasic1,
      @NonNull RelativeLayout rlBasic5, @NonNull RelativeLayout rlBasicIntroduce,
      @NonNull RelativeLayout rlBasicIntroducephone, @NonNull RelativeLayout rlBasicStatus,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout shopRl, @NonNull TextView tvAddressTag,
      @NonNull TextView tvGetAddress, @NonNull TextView tvIntroduce,
      @NonNull TextView tvIntroducephone, @NonNull TextView tvNameTag, @NonNull TextView tvNote,
      @NonNull TextView tvProStatus, @NonNull TextView tvSelectCus, @NonNull TextView tvStarw1,
      @NonNull TextView tvStarw3, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.caiEdit = caiEdit;
    this.etAddress = etAddress;
    this.etIntroduce = etIntroduce;
    this.etIntroducephone = etIntroducephone;
    this.etName = etName;
    this.etNo = etNo;
    this.etNote = etNote;
    this.etShop = etShop;
    this.etStatus = etStatus;
    this.ivBack = ivBack;
    this.ivNameConnect = ivNameConnect;
    this.lyNtroducephone = lyNtroducephone;
    this.rlBasic1 = rlBasic1;
    this.rlBasic5 = rlBasic5;
    this.rlBasicIntroduce = rlBasicIntroduce;
    this.rlBasicIntroducephone = rlBasicIntroducephone;
    this.rlBasicStatus = rlBasicStatus;
    this.rlNote = rlNote;
    this.rlTitle = rlTitle;
    this.shopRl = shopRl;
    this.tvAddressTag = tvAddressTag;
    this.tvGetAddress = tvGetAddress;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroducephone = tvIntroducephone;
    this.tvNameTag = tvNameTag;
    this.tvNote = tvNote;
    this.tvProStatus = tvProStatus;
    this.tvSelectCus = tvSelectCus;
    this.tvStarw1 = tvStarw1;
    this.tvStarw3 = tvStarw3;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * Returns the stored root with the narrower LinearLayout type, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; the caller must add it somewhere, for example as an activity's or dialog's content
   * view.
   */
  @NonNull
  public static TianDongCreateDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TianDongCreateDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, lets the inflater use parent only to
    // build matching layout parameters. Attaching is done by hand below so that bind always gets
    // the layout's own root; with attaching on, inflate would return parent instead.
    View root = inflater.inflate(R.layout.tian_dong_create_delegate, parent, false);
    // When true, the root is appended as the last child of parent, and parent must then be
    // non-null even though the parameter allows null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws, the new tree is already inside parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it holds all the ids below. findViewById
   * searches rootView and its descendants, so views may sit at any depth, and when an id repeats,
   * whichever view the search finds first is taken.
   */
  @NonNull
  public static TianDongCreateDelegateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its id.
    int id;
    // The labeled block acts as the error path: any break jumps straight past the return to the
    // throw. id still holds the id that failed, because it is assigned just before each lookup.
    missingId: {
      // The lookups run in this order, which decides which id is reported when more than one is
      // missing. If both et_address and et_shop were absent, btn_sure and cai_edit would be found,
      // the break at et_address would fire, and only et_address would be named.
      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cai_edit;
      EditText caiEdit = rootView.findViewById(id);
      if (caiEdit == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_introduce;
      EditText etIntroduce = rootView.findViewById(id);
      if (etIntroduce == null) {
        break missingId;
      }

      id = R.id.et_introducephone;
      EditText etIntroducephone = rootView.findViewById(id);
      if (etIntroducephone == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_no;
      EditText etNo = rootView.findViewById(id);
      if (etNo == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.et_shop;
      EditText etShop = rootView.findViewById(id);
      if (etShop == null) {
        break missingId;
      }

      id = R.id.et_status;
      EditText etStatus = rootView.findViewById(id);
      if (etStatus == null) {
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

      id = R.id.ly_ntroducephone;
      LinearLayout lyNtroducephone = rootView.findViewById(id);
      if (lyNtroducephone == null) {
        break missingId;
      }

      id = R.id.rl_basic_1;
      RelativeLayout rlBasic1 = rootView.findViewById(id);
      if (rlBasic1 == null) {
        break missingId;
      }

      id = R.id.rl_basic_5;
      RelativeLayout rlBasic5 = rootView.findViewById(id);
      if (rlBasic5 == null) {
        break missingId;
      }

      id = R.id.rl_basic_introduce;
      RelativeLayout rlBasicIntroduce = rootView.findViewById(id);
      if (rlBasicIntroduce == null) {
        break missingId;
      }

      id = R.id.rl_basic_introducephone;
      RelativeLayout rlBasicIntroducephone = rootView.findViewById(id);
      if (rlBasicIntroducephone == null) {
        break missingId;
      }

      id = R.id.rl_basic_status;
      RelativeLayout rlBasicStatus = rootView.findViewById(id);
      if (rlBasicStatus == null) {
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

      id = R.id.shop_rl;
      RelativeLayout shopRl = rootView.findViewById(id);
      if (shopRl == null) {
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

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introducephone;
      TextView tvIntroducephone = rootView.findViewById(id);
      if (tvIntroducephone == null) {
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

      id = R.id.tv_pro_status;
      TextView tvProStatus = rootView.findViewById(id);
      if (tvProStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_cus;
      TextView tvSelectCus = rootView.findViewById(id);
      if (tvSelectCus == null) {
        break missingId;
      }

      id = R.id.tv_starw1;
      TextView tvStarw1 = rootView.findViewById(id);
      if (tvStarw1 == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 33 lookups have succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, and it runs after all the lookups.
      return new TianDongCreateDelegateBinding((LinearLayout) rootView, btnSure, caiEdit, etAddress,
          etIntroduce, etIntroducephone, etName, etNo, etNote, etShop, etStatus, ivBack,
          ivNameConnect, lyNtroducephone, rlBasic1, rlBasic5, rlBasicIntroduce,
          rlBasicIntroducephone, rlBasicStatus, rlNote, rlTitle, shopRl, tvAddressTag, tvGetAddress,
          tvIntroduce, tvIntroducephone, tvNameTag, tvNote, tvProStatus, tvSelectCus, tvStarw1,
          tvStarw3, tvTitle, view);
    }
    // Turns the failed id into its resource name, in package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a required view that was absent, so no instance is ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
