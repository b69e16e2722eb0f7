/*
 * Gives typed access to seven children of the delegate_account_department_add layout under a
 * LinearLayout root: two EditTexts, two ImageViews, a RelativeLayout and two TextViews. inflate
 * produces the tree and passes it to bind. bind resolves every ID and builds a holder whose
 * references are final; a missing ID aborts with a NullPointerException naming it.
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

public final class DelegateAccountDepartmentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The EditText fields give callers the live input widgets; the binding itself reads no text from
   * them.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSelectManager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIntroduce;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DelegateAccountDepartmentAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etName, @NonNull EditText etSelectManager, @NonNull ImageView ivBack,
      @NonNull ImageView ivIntroduce, @NonNull RelativeLayout rlTitle, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etName = etName;
    this.etSelectManager = etSelectManager;
    this.ivBack = ivBack;
    this.ivIntroduce = ivIntroduce;
    this.rlTitle = rlTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateAccountDepartmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateAccountDepartmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so root is the layout's own root view and
    // not the parent, which the LinearLayout cast in bind needs.
    View root = inflater.inflate(R.layout.delegate_account_department_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateAccountDepartmentAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and its ID is reported.
    int id;
    // Lookups stop at the first null; if et_select_manager is missing, iv_back and later IDs are
    // never searched.
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_select_manager;
      // Assigning the generic result to EditText casts it, so a view with this ID but another type
      // throws ClassCastException instead of reaching the missing-view path.
      EditText etSelectManager = rootView.findViewById(id);
      if (etSelectManager == null) {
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

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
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

      // Reached only when all seven lookups returned views; the root cast fails if the tree's root
      // is not a LinearLayout.
      return new DelegateAccountDepartmentAddBinding((LinearLayout) rootView, etName, etSelectManager,
          ivBack, ivIntroduce, rlTitle, tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
