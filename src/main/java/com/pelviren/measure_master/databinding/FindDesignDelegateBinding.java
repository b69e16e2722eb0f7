/*
 * Binds the find_design_delegate layout, which holds a title container, a back image, a top view,
 * a SmartRefreshLayout and a RecyclerView. inflate creates the tree and delegates to bind. bind
 * looks up each of the five views by id in a fixed order. It then either builds the immutable
 * holder or throws, naming the first absent id.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class FindDesignDelegateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as a plain View, so bind accepts any view type carrying R.id.top_view.
   */
  @NonNull
  public final View topView;

  private FindDesignDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dataRc, @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull View topView) {
    this.rootView = rootView;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attach. It delegates to the three-argument overload.
   */
  @NonNull
  public static FindDesignDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindDesignDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.find_design_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindDesignDelegateBinding bind(@NonNull View rootView) {
    // id outlives the labelled block so the failure path can report which lookup failed. For
    // example, if smart_refresh_layout is missing, the first three lookups pass and id stays at
    // R.id.smart_refresh_layout.
    int id;
    missingId: {
      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a RelativeLayout.
      return new FindDesignDelegateBinding((RelativeLayout) rootView, dataRc, ivBack, rlTitle,
          smartRefreshLayout, topView);
    }
    // Reached only through a break; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
