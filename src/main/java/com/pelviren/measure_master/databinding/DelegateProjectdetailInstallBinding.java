/*
 * Holds typed references to the views of the delegate_projectdetail_install layout, whose root
 * must be a RelativeLayout. Both inflate overloads end in bind, which looks up twelve required ids
 * one at a time, among them a SmartRefreshLayout, a NestedScrollView and two LinearLayouts. Once
 * all are found, bind passes them to the private constructor. A missing id ends bind with a
 * NullPointerException naming that id, so no binding is built with a null field. The fields are
 * final and set only in the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateProjectdetailInstallBinding implements ViewBinding {
  /**
   * Root view, stored as RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSaleList;

  /**
   * Declared with the SmartRefreshLayout library type, so the view under refresh_home must be of
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RelativeLayout rlEmptyInstallLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final View view;

  private DelegateProjectdetailInstallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llSaleList,
      @NonNull SmartRefreshLayout refreshHome, @NonNull RelativeLayout rlEmptyInstallLayout,
      @NonNull RelativeLayout rlTitle, @NonNull NestedScrollView scrollView, @NonNull TextView tvAdd,
      @NonNull TextView tvLog, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.llSaleList = llSaleList;
    this.refreshHome = refreshHome;
    this.rlEmptyInstallLayout = rlEmptyInstallLayout;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvLog = tvLog;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectdetailInstallBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload: the root comes back unattached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectdetailInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the inflater return the layout root rather than the parent.
    // parent is used only for layout params, and attachToParent is honoured by the explicit
    // addView that follows.
    View root = inflater.inflate(R.layout.delegate_projectdetail_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectdetailInstallBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes the id before the lookup, so a failed null check leaves id naming the
      // absent view. findViewById's generic return also means a wrong-class view throws
      // ClassCastException at the assignment.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_sale_list;
      LinearLayout llSaleList = rootView.findViewById(id);
      if (llSaleList == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SmartRefreshLayout refreshHome = rootView.findViewById(id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.rl_empty_install_layout;
      RelativeLayout rlEmptyInstallLayout = rootView.findViewById(id);
      if (rlEmptyInstallLayout == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = rootView.findViewById(id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires the layout root to be
      // a RelativeLayout.
      return new DelegateProjectdetailInstallBinding((RelativeLayout) rootView, ivBack, ivEmpty,
          ivShare, llBottom, llSaleList, refreshHome, rlEmptyInstallLayout, rlTitle, scrollView,
          tvAdd, tvLog, view);
    }
    // Converts the int id of the missing view to its resource name. For example, if ll_sale_list
    // is absent after the first four succeed, the message names ll_sale_list and the later lookups
    // are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
