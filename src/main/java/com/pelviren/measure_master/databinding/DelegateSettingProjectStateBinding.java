/*
 * Binds the delegate_setting_project_state layout: a LinearLayout root holding a DragGridView, two
 * ImageViews, an inner LinearLayout and two RelativeLayouts. inflate hands the new root to bind,
 * which finds the six children by id and throws on the first that is absent.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.templateitem.DragGridView;

public final class DelegateSettingProjectStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's DragGridView, so bind's cast fails with a ClassCastException if the
   * gridview_state id belongs to a view of another class.
   */
  @NonNull
  public final DragGridView gridviewState;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * Found by the ll_come id, so it is a child view distinct from the LinearLayout root.
   */
  @NonNull
  public final LinearLayout llCome;

  @NonNull
  public final RelativeLayout rlNotice;

  @NonNull
  public final RelativeLayout rlTitle;

  private DelegateSettingProjectStateBinding(@NonNull LinearLayout rootView,
      @NonNull DragGridView gridviewState, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCome, @NonNull RelativeLayout rlNotice,
      @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.gridviewState = gridviewState;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llCome = llCome;
    this.rlNotice = rlNotice;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSettingProjectStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSettingProjectStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, which bind expects. Attaching,
    // when asked for, is done by addView below.
    View root = inflater.inflate(R.layout.delegate_setting_project_state, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSettingProjectStateBinding bind(@NonNull View rootView) {
    int id;
    // A null from any of the six lookups leaves this block early, with id still set to that
    // lookup's id.
    missingId: {
      id = R.id.gridview_state;
      DragGridView gridviewState = (DragGridView) rootView.findViewById(id);
      if (gridviewState == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_come;
      LinearLayout llCome = (LinearLayout) rootView.findViewById(id);
      if (llCome == null) {
        break missingId;
      }

      id = R.id.rl_notice;
      RelativeLayout rlNotice = (RelativeLayout) rootView.findViewById(id);
      if (rlNotice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      return new DelegateSettingProjectStateBinding((LinearLayout) rootView, gridviewState, ivAdd,
          ivBack, llCome, rlNotice, rlTitle);
    }
    // The resource name, not the raw int, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
