/*
 * Binds the delegate_customer_info layout to typed fields. Its root is itself a
 * SmartRefreshLayout, exposed both through getRoot and as refreshLayout. It also holds one
 * ImageView and nine TextViews, each found by id. Both inflate overloads inflate the layout and
 * hand the root to bind. bind looks the children up in field order, stops at the first missing one
 * and throws a NullPointerException naming it. A binding is therefore returned only when every one
 * of the ten looked-up views exists.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivView;

  /**
   * The same object that getRoot returns, since bind takes it from the root cast rather than from
   * an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvAdvisory;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvCusGroup;

  @NonNull
  public final TextView tvFindMan;

  @NonNull
  public final TextView tvIntroMan;

  @NonNull
  public final TextView tvIntroPhone;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  private DelegateCustomerInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ImageView ivView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvAdvisory, @NonNull TextView tvComeFrom, @NonNull TextView tvCusGroup,
      @NonNull TextView tvFindMan, @NonNull TextView tvIntroMan, @NonNull TextView tvIntroPhone,
      @NonNull TextView tvLook, @NonNull TextView tvRemark, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.refreshLayout = refreshLayout;
    this.tvAdvisory = tvAdvisory;
    this.tvComeFrom = tvComeFrom;
    this.tvCusGroup = tvCusGroup;
    this.tvFindMan = tvFindMan;
    this.tvIntroMan = tvIntroMan;
    this.tvIntroPhone = tvIntroPhone;
    this.tvLook = tvLook;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater derive layout params for the root; attaching happens
    // through addView below, so attachToParent true with a null parent throws on that call.
    View root = inflater.inflate(R.layout.delegate_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCustomerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      // No id is looked up here, so id still holds iv_view; if the root is not a
      // SmartRefreshLayout this cast throws ClassCastException instead of reaching the
      // missing-view message.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_advisory;
      TextView tvAdvisory = rootView.findViewById(R.id.tv_advisory);
      if (tvAdvisory == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      TextView tvComeFrom = rootView.findViewById(R.id.tv_come_from);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_cus_group;
      TextView tvCusGroup = rootView.findViewById(R.id.tv_cus_group);
      if (tvCusGroup == null) {
        break missingId;
      }

      id = R.id.tv_find_man;
      TextView tvFindMan = rootView.findViewById(R.id.tv_find_man);
      if (tvFindMan == null) {
        break missingId;
      }

      id = R.id.tv_intro_man;
      TextView tvIntroMan = rootView.findViewById(R.id.tv_intro_man);
      if (tvIntroMan == null) {
        break missingId;
      }

      id = R.id.tv_intro_phone;
      TextView tvIntroPhone = rootView.findViewById(R.id.tv_intro_phone);
      if (tvIntroPhone == null) {
        break missingId;
      }

      // The break comes at the first null, so with both tv_look and tv_remark absent only tv_look
      // is reported and tv_remark is never looked up.
      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(R.id.tv_look);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; it is the same reference
      // already held in refreshLayout.
      return new DelegateCustomerInfoBinding((SmartRefreshLayout) rootView, ivView, refreshLayout,
          tvAdvisory, tvComeFrom, tvCusGroup, tvFindMan, tvIntroMan, tvIntroPhone, tvLook, tvRemark,
          tvTime);
    }
    // Turns the last recorded id into its resource name; for example, a tree lacking tv_time
    // yields a message ending in :id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
