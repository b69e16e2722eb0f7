/*
 * Binds the delegate_introduce_add layout. inflate builds the view tree and hands it to bind,
 * which checks that every required child is present and stores each one in a public final field
 * beside the root LinearLayout. Lookups run in a fixed order and stop at the first absent id,
 * whose resource name goes into the thrown NullPointerException. srl is the one field not found by
 * id: it is the root view itself, so srl and getRoot return the same object.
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

public final class DelegateIntroduceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNameConnect;

  @NonNull
  public final RelativeLayout rlBasic0;

  @NonNull
  public final RelativeLayout rlBasic1;

  @NonNull
  public final RelativeLayout rlBasicCompany;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final LinearLayout srl;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvProjectTag;

  @NonNull
  public final TextView tvProjectTag1;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   * Parameters follow the same alphabetical order as the lookups, and srl and rootView receive the
   * same view. Many neighbouring parameters share a type, so swapping two of them, such as etName
   * and etPhone, would still compile.
   */
  private DelegateIntroduceAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull EditText etCompanyName, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivNameConnect, @NonNull RelativeLayout rlBasic0,
      @NonNull RelativeLayout rlBasic1, @NonNull RelativeLayout rlBasicCompany,
      @NonNull RelativeLayout rlTitle, @NonNull LinearLayout srl, @NonNull TextView tvCompany,
      @NonNull TextView tvProjectTag, @NonNull TextView tvProjectTag1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etCompanyName = etCompanyName;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.ivNameConnect = ivNameConnect;
    this.rlBasic0 = rlBasic0;
    this.rlBasic1 = rlBasic1;
    this.rlBasicCompany = rlBasicCompany;
    this.rlTitle = rlTitle;
    this.srl = srl;
    this.tvCompany = tvCompany;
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
  public static DelegateIntroduceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateIntroduceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the return value the new root. Setting
    // attachToParent to true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.delegate_introduce_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateIntroduceAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_company_name;
      EditText etCompanyName = rootView.findViewById(id);
      if (etCompanyName == null) {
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

      id = R.id.iv_name_connect;
      ImageView ivNameConnect = rootView.findViewById(id);
      if (ivNameConnect == null) {
        break missingId;
      }

      id = R.id.rl_basic_0;
      RelativeLayout rlBasic0 = rootView.findViewById(id);
      if (rlBasic0 == null) {
        break missingId;
      }

      id = R.id.rl_basic_1;
      RelativeLayout rlBasic1 = rootView.findViewById(id);
      if (rlBasic1 == null) {
        break missingId;
      }

      id = R.id.rl_basic_company;
      RelativeLayout rlBasicCompany = rootView.findViewById(id);
      if (rlBasicCompany == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the missing-id exit. The root is
      // reused as srl, and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout srl = (LinearLayout) rootView;

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_project_tag;
      TextView tvProjectTag = rootView.findViewById(id);
      if (tvProjectTag == null) {
        break missingId;
      }

      id = R.id.tv_project_tag1;
      TextView tvProjectTag1 = rootView.findViewById(id);
      if (tvProjectTag1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DelegateIntroduceAddBinding((LinearLayout) rootView, btnSure, etCompanyName, etName,
          etPhone, ivBack, ivNameConnect, rlBasic0, rlBasic1, rlBasicCompany, rlTitle, srl,
          tvCompany, tvProjectTag, tvProjectTag1, tvTitle);
    }
    // id holds whichever lookup failed. If every view up to rl_title is found but tv_company is
    // absent, the later ids are never searched and the message ends with tv_company's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
