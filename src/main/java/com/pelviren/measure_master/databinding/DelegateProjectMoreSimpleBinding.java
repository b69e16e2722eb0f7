/*
 * Binds the delegate_project_more_simple layout to typed final fields, including a
 * SmartRefreshLayout from the scwang refresh library. Either inflate overload creates the tree and
 * hands it to bind. bind looks up eleven required children by id and returns a binding only when
 * every one is present. Otherwise it throws an exception that names the first missing id. getRoot
 * returns the LinearLayout at the top.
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
 * Instances are built only by bind, through the private constructor; each field is final and set
 * once.
 */
public final class DelegateProjectMoreSimpleBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a top element of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlConfirmMendian;

  @NonNull
  public final RelativeLayout rlProjectList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Filled from the id srl; the cast in bind requires a SmartRefreshLayout or a subclass there.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvMendianSure;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies the eleven children and the root into fields; bind has already checked all of them for
   * null.
   */
  private DelegateProjectMoreSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RelativeLayout rlConfirmMendian, @NonNull RelativeLayout rlProjectList,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvMendianSure,
      @NonNull TextView tvProjectCount, @NonNull TextView tvTipTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.rlConfirmMendian = rlConfirmMendian;
    this.rlProjectList = rlProjectList;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvMendianSure = tvMendianSure;
    this.tvProjectCount = tvProjectCount;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no container layout params and is not attached.
   */
  @NonNull
  public static DelegateProjectMoreSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectMoreSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root;
    // attaching waits for the branch below.
    View root = inflater.inflate(R.layout.delegate_project_more_simple, parent, false);
    // Requesting attachment with a null parent fails at this addView call, so a parent must be
    // given whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout; each lookup searches down from rootView.
   */
  @NonNull
  public static DelegateProjectMoreSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Only a break leaves this block for the throw below. Because lookups follow a fixed order, if
    // rl_confirm_mendian and tv_tip_title are both absent, the message names rl_confirm_mendian.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rl_confirm_mendian;
      RelativeLayout rlConfirmMendian = (RelativeLayout) rootView.findViewById(id);
      if (rlConfirmMendian == null) {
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
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_mendian_sure;
      TextView tvMendianSure = (TextView) rootView.findViewById(id);
      if (tvMendianSure == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = (TextView) rootView.findViewById(id);
      if (tvProjectCount == null) {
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

      // Reached only after all eleven lookups have returned views.
      return new DelegateProjectMoreSimpleBinding((LinearLayout) rootView, ivBack, ivSearch,
          rlConfirmMendian, rlProjectList, rlTitle, rvList, srl, tvMendianSure, tvProjectCount,
          tvTipTitle, tvTitle);
    }
    // getResourceName converts the numeric id that failed into a readable package:type/entry name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // As a NullPointerException, a layout missing a required view is caught by any handler for
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
