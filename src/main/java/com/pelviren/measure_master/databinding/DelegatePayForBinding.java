/*
 * Gives typed access to the views of the pay-for layout: two ImageViews, a RecyclerView, a
 * SmartRefreshLayout, two RelativeLayouts and four TextViews under a LinearLayout root. Callers
 * obtain an instance from either inflate method or from bind on an existing tree. The inflate
 * methods create the tree and delegate to bind, which resolves all ten children by ID in a fixed
 * order and constructs the binding only when none is missing. Beyond these final references the
 * class keeps no state.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

/**
 * A view binding class for the 'delegate_pay_for' layout resource.
 * This class provides direct access to the views defined in the XML file.
 */
public final class DelegatePayForBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAllpay;

  @NonNull
  public final TextView tvMonthPay;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvTime;

  private DelegatePayForBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvAllpay, @NonNull TextView tvMonthPay,
      @NonNull TextView tvPerson, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rlTop = rlTop;
    this.tvAllpay = tvAllpay;
    this.tvMonthPay = tvMonthPay;
    this.tvPerson = tvPerson;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePayForBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePayForBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true the code adds root
    // itself, which requires parent to be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.delegate_pay_for, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePayForBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches rootView and its descendants. Each miss breaks out of this block with
    // id already set to that view's ID, so only the first missing view in the listed order is
    // reported.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The refresh container is looked up like the plain widgets; a layout lacking refreshLayout
      // fails here even if the later views exist.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_allpay;
      TextView tvAllpay = rootView.findViewById(id);
      if (tvAllpay == null) {
        break missingId;
      }

      id = R.id.tv_month_pay;
      TextView tvMonthPay = rootView.findViewById(id);
      if (tvMonthPay == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new DelegatePayForBinding((LinearLayout) rootView, ivAdd, ivBack, recycleView,
          refreshLayout, rlTitle, rlTop, tvAllpay, tvMonthPay, tvPerson, tvTime);
    }
    // For example, with iv_add present and iv_back absent, id equals R.id.iv_back and the
    // exception message ends in id/iv_back after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
