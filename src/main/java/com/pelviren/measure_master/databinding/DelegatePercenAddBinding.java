/*
 * Holds typed references to the views of the delegate_percen_add layout, whose root must be a
 * LinearLayout. Both inflate methods build the tree without attaching it through the inflater,
 * optionally add it to the parent, and then call bind. bind looks up each required child by id in
 * a fixed order. It passes the results to the private constructor, so any instance it returns has
 * every field non-null. If a view is missing, bind throws, naming the first id it could not find.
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

public final class DelegatePercenAddBinding implements ViewBinding {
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
  public final ImageView ivIntroduce;

  @NonNull
  public final ImageView ivIntroduce1;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final LinearLayout llDepartment;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Not looked up by id. bind assigns the root view itself, so srl and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout srl;

  @NonNull
  public final TextView tvBuyAccount;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvSelectManager;

  @NonNull
  public final TextView tvSelectRole;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. The references are stored unchanged
   * and never reassigned.
   */
  private DelegatePercenAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull ImageView ivIntroduce, @NonNull ImageView ivIntroduce1,
      @NonNull ImageView ivNameConnect, @NonNull LinearLayout llDepartment,
      @NonNull LinearLayout llRole, @NonNull RelativeLayout rlTitle, @NonNull LinearLayout srl,
      @NonNull TextView tvBuyAccount, @NonNull TextView tvCountryCode,
      @NonNull TextView tvSelectManager, @NonNull TextView tvSelectRole, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivIntroduce = ivIntroduce;
    this.ivIntroduce1 = ivIntroduce1;
    this.ivNameConnect = ivNameConnect;
    this.llDepartment = llDepartment;
    this.llRole = llRole;
    this.rlTitle = rlTitle;
    this.srl = srl;
    this.tvBuyAccount = tvBuyAccount;
    this.tvCountryCode = tvCountryCode;
    this.tvSelectManager = tvSelectManager;
    this.tvSelectRole = tvSelectRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePercenAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly. A
   * null parent with false inflates a detached tree, and its root gets no layout params from a
   * parent.
   */
  @NonNull
  public static DelegatePercenAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than the parent, which bind
    // depends on for its search and cast.
    View root = inflater.inflate(R.layout.delegate_percen_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePercenAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves the failed id in place
    // for the error message after the block. For example, if ll_role is missing, btn_sure through
    // ll_department are found, id stays R.id.ll_role, and nothing after it is searched.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_introduce;
      ImageView ivIntroduce = rootView.findViewById(id);
      if (ivIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_introduce1;
      ImageView ivIntroduce1 = rootView.findViewById(id);
      if (ivIntroduce1 == null) {
        break missingId;
      }

      id = R.id.iv_name_connect;
      ImageView ivNameConnect = rootView.findViewById(id);
      if (ivNameConnect == null) {
        break missingId;
      }

      id = R.id.ll_department;
      LinearLayout llDepartment = rootView.findViewById(id);
      if (llDepartment == null) {
        break missingId;
      }

      id = R.id.ll_role;
      LinearLayout llRole = rootView.findViewById(id);
      if (llRole == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Uses the root itself rather than searching for it. A root that is not a LinearLayout
      // throws ClassCastException here, and id still holds R.id.rl_title from the step before.
      LinearLayout srl = (LinearLayout) rootView;

      id = R.id.tv_buy_account;
      TextView tvBuyAccount = rootView.findViewById(id);
      if (tvBuyAccount == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tv_select_manager;
      TextView tvSelectManager = rootView.findViewById(id);
      if (tvSelectManager == null) {
        break missingId;
      }

      id = R.id.tv_select_role;
      TextView tvSelectRole = rootView.findViewById(id);
      if (tvSelectRole == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The root is cast again for the private
      // rootView field.
      return new DelegatePercenAddBinding((LinearLayout) rootView, btnSure, etName, etPhone, ivBack,
          ivIntroduce, ivIntroduce1, ivNameConnect, llDepartment, llRole, rlTitle, srl,
          tvBuyAccount, tvCountryCode, tvSelectManager, tvSelectRole, tvTitle);
    }
    // Maps the numeric id of the failed lookup to its resource name, so the exception names the
    // absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
