/*
 * Provides typed references to the views of the delegate_link_connect layout: a LinearLayout root
 * with name and phone edit fields, three image views, two relative layouts and four text views.
 * inflate builds the tree and hands its root to bind, which checks each of the eleven child ids in
 * a fixed order. bind throws on the first id that is absent, so any binding it returns has every
 * field non-null. Fields are final and set once in the private constructor.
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

public final class DelegateLinkConnectBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final RelativeLayout rlSelectGroup;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private DelegateLinkConnectBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull ImageView ivBack, @NonNull ImageView ivNameConnect,
      @NonNull ImageView ivSource, @NonNull RelativeLayout rlSelectGroup,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCountryCode, @NonNull TextView tvGroup,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivNameConnect = ivNameConnect;
    this.ivSource = ivSource;
    this.rlSelectGroup = rlSelectGroup;
    this.rlTitle = rlTitle;
    this.tvCountryCode = tvCountryCode;
    this.tvGroup = tvGroup;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLinkConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLinkConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false in this call so the inflater returns the layout's root;
    // attaching, if requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.delegate_link_connect, parent, false);
    // A null parent combined with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLinkConnectBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id is updated before every lookup so the code after the block can name the missing view.
      // For example, if et_name and et_phone exist but iv_back does not, the message names
      // iv_back.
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

      id = R.id.iv_source;
      ImageView ivSource = rootView.findViewById(id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.rl_select_group;
      RelativeLayout rlSelectGroup = rootView.findViewById(id);
      if (rlSelectGroup == null) {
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

      id = R.id.tv_group;
      TextView tvGroup = rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DelegateLinkConnectBinding((LinearLayout) rootView, etName, etPhone, ivBack,
          ivNameConnect, ivSource, rlSelectGroup, rlTitle, tvCountryCode, tvGroup, tvSure, tvTitle);
    }
    // Reached only after a break, so id is the first missing view; its resource name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
