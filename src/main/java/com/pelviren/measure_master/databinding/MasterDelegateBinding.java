/*
 * Inflates the master_delegate layout and gathers six required views under its RelativeLayout
 * root: a RecyclerView, a SmartRefreshLayout, an ImageView, two RelativeLayouts and one plain
 * View. The three-argument inflate inflates without attaching, optionally adds the root to the
 * parent, then calls bind. bind checks each ID in turn and constructs the binding only after all
 * six resolve. The object holds no other state; getRoot and the public fields just return the
 * references taken during bind.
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

public final class MasterDelegateBinding implements ViewBinding {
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

  @NonNull
  public final RelativeLayout topBackground;

  @NonNull
  public final View topView;

  private MasterDelegateBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView dataRc,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout topBackground,
      @NonNull View topView) {
    this.rootView = rootView;
    this.dataRc = dataRc;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topBackground = topBackground;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was cast in bind, narrowed to RelativeLayout so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static MasterDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MasterDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.master_delegate, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException at this
      // call, after inflation has already happened.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MasterDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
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

      id = R.id.top_background;
      RelativeLayout topBackground = rootView.findViewById(id);
      if (topBackground == null) {
        break missingId;
      }

      id = R.id.top_view;
      // This lookup is typed as plain View, so a widget of any class carrying top_view satisfies
      // it; only an absent ID makes it fail.
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since rlTitle and
      // topBackground share the type RelativeLayout and swapping them would still compile.
      return new MasterDelegateBinding((RelativeLayout) rootView, dataRc, ivBack, rlTitle,
          smartRefreshLayout, topBackground, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
