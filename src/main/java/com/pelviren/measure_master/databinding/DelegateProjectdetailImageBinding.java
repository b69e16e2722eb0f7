/*
 * Holds typed references to the views of the delegate_projectdetail_image layout, whose root must
 * be a RelativeLayout. The inflate overloads build the tree and pass its root to bind, which
 * checks twelve required ids one after another, including a SmartRefreshLayout and a
 * NestedScrollView, and then calls the private constructor. On the first absent id, bind throws a
 * NullPointerException naming it, so the constructor never sees a null view. The fields are final
 * and public and set once, so callers read the views directly for the life of the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateProjectdetailImageBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the given view to RelativeLayout, and getRoot returns it
   * with that type.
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

  /**
   * Typed as the SmartRefreshLayout library class, so the view under refresh_home in the layout
   * must be that class or a subclass of it.
   */
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RelativeLayout rlEmptyInstallLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final View view;

  private DelegateProjectdetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivShare,
      @NonNull LinearLayout llBottom, @NonNull SmartRefreshLayout refreshHome,
      @NonNull RelativeLayout rlEmptyInstallLayout, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull NestedScrollView scrollView, @NonNull TextView tvAdd,
      @NonNull TextView tvLog, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.refreshHome = refreshHome;
    this.rlEmptyInstallLayout = rlEmptyInstallLayout;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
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
  public static DelegateProjectdetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is built without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectdetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the inflater returns the layout root instead of the parent. parent
    // is still used for layout params, and the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.delegate_projectdetail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectdetailImageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById is generic, so each assignment below casts to the declared type; a view that
      // has the right id but the wrong class throws ClassCastException here, not the
      // NullPointerException below.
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

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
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

      // Reached only when all twelve lookups have found a view; the root itself must be a
      // RelativeLayout or the cast fails.
      return new DelegateProjectdetailImageBinding((RelativeLayout) rootView, ivBack, ivEmpty,
          ivShare, llBottom, refreshHome, rlEmptyInstallLayout, rlTitle, rvList, scrollView, tvAdd,
          tvLog, view);
    }
    // Turns the int id of the first missing view into its full resource name for the message. For
    // example, if refresh_home is absent, the lookups after it never run and id names
    // refresh_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
