/*
 * Binds the project_list_delegate layout: a LinearLayout root with a TextView, an ImageView, a
 * SmartRefreshLayout, a RelativeLayout, a RecyclerView and a plain View, each found by id. inflate
 * builds the tree and calls bind, which checks the six ids in order. A missing view makes it throw
 * a NullPointerException naming the first absent id, so a binding exists only when every view is
 * present.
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

public final class ProjectListDelegateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView ivBack;

  /**
   * If the view with id refresh_home is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Typed as plain View, so a view of any class with id top_view satisfies bind.
   */
  @NonNull
  public final View topView;

  private ProjectListDelegateBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView ivBack, @NonNull SmartRefreshLayout refreshHome,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList, @NonNull View topView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.ivBack = ivBack;
    this.refreshHome = refreshHome;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectListDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the layout root comes back for bind. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.project_list_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectListDelegateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.add_btn;
      TextView addBtn = rootView.findViewById(id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SmartRefreshLayout refreshHome = rootView.findViewById(id);
      if (refreshHome == null) {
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

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ProjectListDelegateBinding((LinearLayout) rootView, addBtn, ivBack, refreshHome,
          rlTitle, rvList, topView);
    }
    // e.g. com.pelviren.measure_master:id/rv_list if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
