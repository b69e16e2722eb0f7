/*
 * Gives typed access to the fifteen child views of the distribution_delegate layout. It uses the
 * same ids, view types and lookup order as DistributionChildDelegateBinding but binds a different
 * layout resource. The inflate overloads build the tree and pass its LinearLayout root to bind,
 * which fetches each view by id. bind constructs the binding only after every lookup succeeds and
 * otherwise throws a NullPointerException with the first missing id's name. Nothing beyond the
 * view references is kept, so the object is only read after creation.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DistributionDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView alreadyAccount;

  @NonNull
  public final RelativeLayout cashBtn;

  /**
   * The RecyclerView type is enforced at the assignment in bind, so a data_rc view of another type
   * throws ClassCastException there.
   */
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final TextView failNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView revenue;

  @NonNull
  public final ImageView rlQrCode;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerStatus;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView succeedNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all fifteen views, which is what lets
   * each field be NonNull.
   */
  private DistributionDelegateBinding(@NonNull LinearLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView alreadyAccount, @NonNull RelativeLayout cashBtn,
      @NonNull RecyclerView dataRc, @NonNull TextView failNum, @NonNull ImageView ivBack,
      @NonNull TextView revenue, @NonNull ImageView rlQrCode, @NonNull RelativeLayout rlTitle,
      @NonNull EditText searchEdit, @NonNull Spinner spinner, @NonNull Spinner spinnerStatus,
      @NonNull SmartRefreshLayout srl, @NonNull TextView succeedNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.alreadyAccount = alreadyAccount;
    this.cashBtn = cashBtn;
    this.dataRc = dataRc;
    this.failNum = failNum;
    this.ivBack = ivBack;
    this.revenue = revenue;
    this.rlQrCode = rlQrCode;
    this.rlTitle = rlTitle;
    this.searchEdit = searchEdit;
    this.spinner = spinner;
    this.spinnerStatus = spinnerStatus;
    this.srl = srl;
    this.succeedNum = succeedNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DistributionDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false: no container-derived LayoutParams are
    // applied to the root, and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DistributionDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and the optional parent only informs the root's
    // LayoutParams. Attaching happens on the next lines, which throw if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.distribution_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DistributionDelegateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed check breaks to just after this block, where id still names the failed lookup.
    // Since the order is fixed, a layout missing both fail_num and tv_title reports fail_num.
    missingId: {
      id = R.id.add_btn;
      ImageView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.already_account;
      TextView alreadyAccount = rootView.findViewById(id);
      if (alreadyAccount == null) {
        break missingId;
      }

      id = R.id.cash_btn;
      RelativeLayout cashBtn = rootView.findViewById(id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.fail_num;
      TextView failNum = rootView.findViewById(id);
      if (failNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.revenue;
      TextView revenue = rootView.findViewById(id);
      if (revenue == null) {
        break missingId;
      }

      id = R.id.rl_qr_code;
      ImageView rlQrCode = rootView.findViewById(id);
      if (rlQrCode == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_status;
      Spinner spinnerStatus = rootView.findViewById(id);
      if (spinnerStatus == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.succeed_num;
      TextView succeedNum = rootView.findViewById(id);
      if (succeedNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DistributionDelegateBinding((LinearLayout) rootView, addBtn, alreadyAccount,
          cashBtn, dataRc, failNum, ivBack, revenue, rlQrCode, rlTitle, searchEdit, spinner,
          spinnerStatus, srl, succeedNum, tvTitle);
    }
    // The resource name, for instance com.pelviren.measure_master:id/fail_num, lets the exception
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
