/*
 * Binds the delegate_home_simple2 layout, a LinearLayout root with thirteen required children: two
 * image views, four RelativeLayouts, a RecyclerView, a SmartRefreshLayout and five TextViews. Both
 * inflate methods end in bind, which can also wrap a tree inflated elsewhere. bind resolves the
 * ids in field order, leaves its labeled block at the first one findViewById cannot find, and
 * turns that id into a resource name for the thrown message. A binding is built only after every
 * lookup succeeds.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class DelegateHomeSimple2Binding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof library, so the view under iv_avatar
   * must be that class or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final RelativeLayout rlConfirmMendian;

  @NonNull
  public final RelativeLayout rlCreateProject;

  @NonNull
  public final RelativeLayout rlProjectList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A SmartRefreshLayout here, whereas DelegateHomeSimpleBinding types its srl as
   * SwipeRefreshLayout, so code that handles both bindings cannot share this field's type.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvMendianSure;

  @NonNull
  public final TextView tvProjectMore;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  private DelegateHomeSimple2Binding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCreate, @NonNull RelativeLayout rlConfirmMendian,
      @NonNull RelativeLayout rlCreateProject, @NonNull RelativeLayout rlProjectList,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvCreate, @NonNull TextView tvMendianSure,
      @NonNull TextView tvProjectMore, @NonNull TextView tvTipTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCreate = ivCreate;
    this.rlConfirmMendian = rlConfirmMendian;
    this.rlCreateProject = rlCreateProject;
    this.rlProjectList = rlProjectList;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvCreate = tvCreate;
    this.tvMendianSure = tvMendianSure;
    this.tvProjectMore = tvProjectMore;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHomeSimple2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so layout params on the layout's root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHomeSimple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to addView after inflation, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_home_simple2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHomeSimple2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // A view under iv_avatar that is not a CircleImageView fails this cast with
      // ClassCastException instead of taking the missing-view path.
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = (ImageView) rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.rl_confirm_mendian;
      RelativeLayout rlConfirmMendian = (RelativeLayout) rootView.findViewById(id);
      if (rlConfirmMendian == null) {
        break missingId;
      }

      id = R.id.rl_create_project;
      RelativeLayout rlCreateProject = (RelativeLayout) rootView.findViewById(id);
      if (rlCreateProject == null) {
        break missingId;
      }

      id = R.id.rl_project_list;
      RelativeLayout rlProjectList = (RelativeLayout) rootView.findViewById(id);
      if (rlProjectList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // findViewById searches the root and all its descendants, so the RecyclerView may sit at any
      // depth in the tree.
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = (TextView) rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_mendian_sure;
      TextView tvMendianSure = (TextView) rootView.findViewById(id);
      if (tvMendianSure == null) {
        break missingId;
      }

      id = R.id.tv_project_more;
      TextView tvProjectMore = (TextView) rootView.findViewById(id);
      if (tvProjectMore == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All thirteen lookups passed; the root itself is cast to LinearLayout only now, so a root
      // of another type fails here with ClassCastException.
      return new DelegateHomeSimple2Binding((LinearLayout) rootView, ivAvatar, ivCreate,
          rlConfirmMendian, rlCreateProject, rlProjectList, rlTitle, rvList, srl, tvCreate,
          tvMendianSure, tvProjectMore, tvTipTitle, tvTitle);
    }
    // For example, a missing title gives "Missing required view with ID:
    // com.pelviren.measure_master:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is named, in the order the lookups run: with both rl_title and
    // tv_title missing, the message names rl_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
