/*
 * Binds the nineteen child views of the delegate_project_localdetail layout to typed fields. They
 * include a CoordinatorLayout with an AppBarLayout and a CollapsingToolbarLayout, a
 * NestedScrollView, a SmartRefreshLayout, and a set of text and image views. inflate creates the
 * layout under an optional parent and passes its root to bind; bind can also be called on a tree
 * inflated elsewhere. bind looks up the ids in a fixed order and builds the binding only when all
 * are found; otherwise it throws with the resource name of the first one missing. The root must be
 * a LinearLayout, since bind casts it to one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class DelegateProjectLocaldetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNotic;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final RelativeLayout rlBusiness;

  /**
   * Typed LinearLayout, as is its lookup in bind, so the layout must declare rl_buttom with that
   * class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlButtom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A SmartRefreshLayout, whose class must match the layout's srl view for the cast in bind to
   * succeed.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDesign;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSync;

  @NonNull
  public final TextView tvSync1;

  /**
   * Called only from bind, with views already checked non-null, so all twenty fields are fixed
   * once construction ends.
   */
  private DelegateProjectLocaldetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapse,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivBack, @NonNull ImageView ivNotic,
      @NonNull LinearLayout llList, @NonNull RelativeLayout rlBusiness,
      @NonNull LinearLayout rlButtom, @NonNull RelativeLayout rlTitle,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout srl, @NonNull TextView tvAdd,
      @NonNull TextView tvDesign, @NonNull TextView tvDetail, @NonNull TextView tvEdit,
      @NonNull TextView tvInstall, @NonNull TextView tvSum, @NonNull TextView tvSync,
      @NonNull TextView tvSync1) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivNotic = ivNotic;
    this.llList = llList;
    this.rlBusiness = rlBusiness;
    this.rlButtom = rlButtom;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.srl = srl;
    this.tvAdd = tvAdd;
    this.tvDesign = tvDesign;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvInstall = tvInstall;
    this.tvSum = tvSum;
    this.tvSync = tvSync;
    this.tvSync1 = tvSync1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root of the tree in which bind found every field's view.
    return rootView;
  }

  @NonNull
  public static DelegateProjectLocaldetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectLocaldetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for the root's layout params; the attach, if requested, is a
    // separate addView that requires parent to be non-null.
    View root = inflater.inflate(R.layout.delegate_project_localdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectLocaldetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Nineteen checks follow; any miss breaks to the exception, and the return inside the block
    // runs only when all of them succeed.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_notic;
      ImageView ivNotic = rootView.findViewById(id);
      if (ivNotic == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = rootView.findViewById(id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rl_buttom;
      LinearLayout rlButtom = rootView.findViewById(id);
      if (rlButtom == null) {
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

      id = R.id.srl;
      // findViewById casts to SmartRefreshLayout on assignment, so the srl view in the layout must
      // be that class or a subclass of it.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_design;
      TextView tvDesign = rootView.findViewById(id);
      if (tvDesign == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_install;
      TextView tvInstall = rootView.findViewById(id);
      if (tvInstall == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = rootView.findViewById(id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      id = R.id.tv_sync1;
      TextView tvSync1 = rootView.findViewById(id);
      if (tvSync1 == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root class throws
      // ClassCastException, even when all views were found.
      return new DelegateProjectLocaldetailBinding((LinearLayout) rootView, appbarLayout, collapse,
          coordinator, ivBack, ivNotic, llList, rlBusiness, rlButtom, rlTitle, scrollView, srl,
          tvAdd, tvDesign, tvDetail, tvEdit, tvInstall, tvSum, tvSync, tvSync1);
    }
    // id is left at the failing lookup; for example, if every view up to tv_sum is found but
    // tv_sync is not, the message names tv_sync.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
