/*
 * Gives typed access to the delegate_my_upload layout. Its RelativeLayout root contains nine
 * required children, among them several RelativeLayouts, a RecyclerView and a SmartRefreshLayout.
 * Both inflate methods create the tree and delegate to bind. bind finds the children in a fixed
 * order and stops at the first missing one, throwing with that ID's name instead of building a
 * partly filled object.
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

public final class DelegateMyUploadBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot; every other view is a public final field
   * set once in the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addImgBtn;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final RelativeLayout changeBtn;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final RelativeLayout deleteBen;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View topView;

  /**
   * bind passes the nine children in the same order they were found, and the parameter order here
   * must match that argument list.
   */
  private DelegateMyUploadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addImgBtn, @NonNull RelativeLayout bottomRl,
      @NonNull RelativeLayout changeBtn, @NonNull RecyclerView dataRc,
      @NonNull RelativeLayout deleteBen, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View topView) {
    this.rootView = rootView;
    this.addImgBtn = addImgBtn;
    this.bottomRl = bottomRl;
    this.changeBtn = changeBtn;
    this.dataRc = dataRc;
    this.deleteBen = deleteBen;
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

  @NonNull
  public static DelegateMyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters that fit the container, while attach set to
    // false keeps the returned view as the layout root that bind expects. Attaching happens by
    // hand afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.delegate_my_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMyUploadBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // With nine lookups, a missing top_view is found only after the first eight succeed; id then
    // holds R.id.top_view when the break reaches the throw.
    missingId: {
      id = R.id.add_img_btn;
      RelativeLayout addImgBtn = rootView.findViewById(id);
      if (addImgBtn == null) {
        break missingId;
      }

      id = R.id.bottom_rl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.change_btn;
      RelativeLayout changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.delete_ben;
      RelativeLayout deleteBen = rootView.findViewById(id);
      if (deleteBen == null) {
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

      // The cast requires the root to be a RelativeLayout, or it throws ClassCastException even
      // though every child was found.
      return new DelegateMyUploadBinding((RelativeLayout) rootView, addImgBtn, bottomRl, changeBtn,
          dataRc, deleteBen, ivBack, rlTitle, smartRefreshLayout, topView);
    }
    // Converts the ID left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
