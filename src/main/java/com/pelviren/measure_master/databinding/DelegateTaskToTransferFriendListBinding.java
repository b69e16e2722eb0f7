/*
 * Holds typed references to the root and the fifteen child views of the
 * delegate_task_to_transfer_friend_list layout, so callers can reach them without their own
 * lookups. A caller either calls an inflate overload, which builds the view tree and passes its
 * root to bind, or calls bind directly on a tree it already has. bind resolves each child id in a
 * fixed order and builds an instance only when every lookup succeeds; otherwise it throws, naming
 * the first id it could not find. All references are final, so an instance always reflects the one
 * tree it was bound to.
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

import com.pelviren.measure_master.R;

/**
 * The constructor is private and bind is its only caller here, so every instance has passed the
 * full set of lookups.
 */
public final class DelegateTaskToTransferFriendListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the
   * tree's root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llLayout1;

  @NonNull
  public final LinearLayout llLayout2;

  @NonNull
  public final RecyclerView recycleDepartment;

  @NonNull
  public final RelativeLayout rlAddRead;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDepartmentTitle;

  @NonNull
  public final TextView tvFriendTitle;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget carrying the view id satisfies the lookup without a
   * narrower cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the arguments as given with no checks of its own; bind has already rejected a missing
   * child before calling it.
   */
  private DelegateTaskToTransferFriendListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llLayout1, @NonNull LinearLayout llLayout2,
      @NonNull RecyclerView recycleDepartment, @NonNull RelativeLayout rlAddRead,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvDepartmentTitle,
      @NonNull TextView tvFriendTitle, @NonNull TextView tvSelect, @NonNull TextView tvSelectTitle,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.recycleDepartment = recycleDepartment;
    this.rlAddRead = rlAddRead;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvDepartmentTitle = tvDepartmentTitle;
    this.tvFriendTitle = tvFriendTitle;
    this.tvSelect = tvSelect;
    this.tvSelectTitle = tvSelectTitle;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateTaskToTransferFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTaskToTransferFriendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching separately lets the inflater use parent only to build layout
    // params, and keeps root as the layout's own root; with true, LayoutInflater would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.delegate_task_to_transfer_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTaskToTransferFriendListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // value that failed; the return inside is the only normal exit.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_layout1;
      LinearLayout llLayout1 = rootView.findViewById(id);
      if (llLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_layout2;
      LinearLayout llLayout2 = rootView.findViewById(id);
      if (llLayout2 == null) {
        break missingId;
      }

      id = R.id.recycle_department;
      RecyclerView recycleDepartment = rootView.findViewById(id);
      if (recycleDepartment == null) {
        break missingId;
      }

      id = R.id.rl_add_read;
      RelativeLayout rlAddRead = rootView.findViewById(id);
      if (rlAddRead == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_department_title;
      TextView tvDepartmentTitle = rootView.findViewById(id);
      if (tvDepartmentTitle == null) {
        break missingId;
      }

      id = R.id.tv_friend_title;
      TextView tvFriendTitle = rootView.findViewById(id);
      if (tvFriendTitle == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_title;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // If the tree's root is not a RelativeLayout, this cast throws ClassCastException even after
      // all children were found.
      return new DelegateTaskToTransferFriendListBinding((RelativeLayout) rootView, ivBack,
          llLayout1, llLayout2, recycleDepartment, rlAddRead, rlTitle, rvList, scrollView,
          tvDepartmentTitle, tvFriendTitle, tvSelect, tvSelectTitle, tvSure, tvTitle, view);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound instance with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
