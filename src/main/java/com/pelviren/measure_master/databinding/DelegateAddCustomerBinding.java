/*
 * Holds references to the root LinearLayout and seventeen child views of the delegate_add_customer
 * layout: six text-entry fields, two image views, three RelativeLayout rows, five text views and
 * one plain View. inflate creates the tree and passes its root to bind. bind searches for every
 * required ID in a fixed order and returns a holder only when all seventeen exist. Otherwise it
 * throws, naming the first ID not found. The fields are final and filled once by the private
 * constructor, so they always point at the views found during that bind call.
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

public final class DelegateAddCustomerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot after bind casts the incoming view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etIntroMan;

  @NonNull
  public final EditText etIntroPhone;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final EditText etWexin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelectPhone;

  @NonNull
  public final RelativeLayout rlComeFrom;

  @NonNull
  public final RelativeLayout rlCusGroup;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvCusGroup;

  @NonNull
  public final TextView tvSamePhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Takes the seventeen children in the order bind looks them up. It is private, so each holder is
   * built from views that bind has already checked against null.
   */
  private DelegateAddCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIntroMan, @NonNull EditText etIntroPhone, @NonNull EditText etName,
      @NonNull EditText etPhone, @NonNull EditText etRemark, @NonNull EditText etWexin,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelectPhone,
      @NonNull RelativeLayout rlComeFrom, @NonNull RelativeLayout rlCusGroup,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvComeFrom, @NonNull TextView tvCusGroup,
      @NonNull TextView tvSamePhone, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.etIntroMan = etIntroMan;
    this.etIntroPhone = etIntroPhone;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etRemark = etRemark;
    this.etWexin = etWexin;
    this.ivBack = ivBack;
    this.ivSelectPhone = ivSelectPhone;
    this.rlComeFrom = rlComeFrom;
    this.rlCusGroup = rlCusGroup;
    this.rlTitle = rlTitle;
    this.tvComeFrom = tvComeFrom;
    this.tvCusGroup = tvCusGroup;
    this.tvSamePhone = tvSamePhone;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. The manual add below runs only for
    // attachToParent, and a null parent there ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.delegate_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAddCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that was just searched.
    // For example, if the first five EditTexts exist but et_wexin does not, id is R.id.et_wexin
    // and the eleven later lookups never happen.
    missingId: {
      id = R.id.et_intro_man;
      EditText etIntroMan = rootView.findViewById(id);
      if (etIntroMan == null) {
        break missingId;
      }

      id = R.id.et_intro_phone;
      EditText etIntroPhone = rootView.findViewById(id);
      if (etIntroPhone == null) {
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

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.et_wexin;
      EditText etWexin = rootView.findViewById(id);
      if (etWexin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_phone;
      ImageView ivSelectPhone = rootView.findViewById(id);
      if (ivSelectPhone == null) {
        break missingId;
      }

      id = R.id.rl_come_from;
      RelativeLayout rlComeFrom = rootView.findViewById(id);
      if (rlComeFrom == null) {
        break missingId;
      }

      id = R.id.rl_cus_group;
      RelativeLayout rlCusGroup = rootView.findViewById(id);
      if (rlCusGroup == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      TextView tvComeFrom = rootView.findViewById(id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_cus_group;
      TextView tvCusGroup = rootView.findViewById(id);
      if (tvCusGroup == null) {
        break missingId;
      }

      id = R.id.tv_same_phone;
      TextView tvSamePhone = rootView.findViewById(id);
      if (tvSamePhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The last lookup is a plain View, so any element with this ID satisfies it regardless of
      // its class.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The cast still throws
      // ClassCastException if the root given to bind is not a LinearLayout.
      return new DelegateAddCustomerBinding((LinearLayout) rootView, etIntroMan, etIntroPhone,
          etName, etPhone, etRemark, etWexin, ivBack, ivSelectPhone, rlComeFrom, rlCusGroup, rlTitle,
          tvComeFrom, tvCusGroup, tvSamePhone, tvSave, tvTitle, view);
    }
    // Turns the integer ID left in id into its resource name, so the exception message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
