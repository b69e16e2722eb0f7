/*
 * Binds the delegate_change_phone_by_father layout, which holds four edit fields and several
 * labels, to typed non-null fields. The inflate overloads create the view tree and delegate to
 * bind. bind resolves every id before constructing anything, so a binding exists only when the
 * whole set of views is present. A missing id stops construction with an exception naming that id.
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

public final class DelegateChangePhoneByFatherBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, returned by getRoot and used as the search root for all
   * lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etImgCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCodeImg;

  @NonNull
  public final TextView tvCodeTag;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View view;

  @NonNull
  public final TextView view1;

  /**
   * Reachable only through bind, which passes a reference only after checking that it is non-null.
   */
  private DelegateChangePhoneByFatherBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etImgCode, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCancel, @NonNull TextView tvCodeImg,
      @NonNull TextView tvCodeTag, @NonNull TextView tvCountryCode, @NonNull TextView tvGetCode,
      @NonNull TextView tvSure, @NonNull TextView tvTip, @NonNull View view,
      @NonNull TextView view1) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etImgCode = etImgCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvCancel = tvCancel;
    this.tvCodeImg = tvCodeImg;
    this.tvCodeTag = tvCodeTag;
    this.tvCountryCode = tvCountryCode;
    this.tvGetCode = tvGetCode;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChangePhoneByFatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChangePhoneByFatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout root itself; parent, when given,
    // only shapes the root's layout params here.
    View root = inflater.inflate(R.layout.delegate_change_phone_by_father, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must pair the two.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChangePhoneByFatherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves this block early, skipping the constructor, and lands on the exception with
    // id set to the missing view's id.
    missingId: {
      // Checked in this order, so if both et_code and et_name were absent, only et_code would be
      // reported because the break happens on the first miss.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_imgCode;
      EditText etImgCode = rootView.findViewById(id);
      if (etImgCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_code_img;
      TextView tvCodeImg = rootView.findViewById(id);
      if (tvCodeImg == null) {
        break missingId;
      }

      id = R.id.tv_code_tag;
      TextView tvCodeTag = rootView.findViewById(id);
      if (tvCodeTag == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Plain View type, so this lookup matches any widget carrying the id.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Bound as TextView; a view with this id of a different type makes this assignment throw
      // ClassCastException.
      id = R.id.view1;
      TextView view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup passed; a non-LinearLayout root throws
      // ClassCastException rather than the missing-view exception.
      return new DelegateChangePhoneByFatherBinding((LinearLayout) rootView, etCode, etImgCode,
          etName, etPhone, ivArrow, ivBack, rlTitle, tvCancel, tvCodeImg, tvCodeTag, tvCountryCode,
          tvGetCode, tvSure, tvTip, view, view1);
    }
    // Produces the id's package:type/entry name so the thrown message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
