/*
 * Gives typed access to the small pay-for-mold layout: an ImageView, a RecyclerView and a
 * RelativeLayout under a LinearLayout root. Both inflate methods build the tree and pass it to
 * bind, which requires all three children and throws on the first one it cannot find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

/**
 * A view binding class for the 'delegate_pay_for_mold' layout resource.
 * This class provides direct access to the views defined in the XML file.
 */
public final class DelegatePayForMoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  private DelegatePayForMoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycleSelect, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recycleSelect = recycleSelect;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegatePayForMoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePayForMoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView separately means parent is used only
    // for layout parameters. It must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_pay_for_mold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegatePayForMoldBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each of the three lookups, so a break carries the failing ID to the
    // throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycle_select;
      RecyclerView recycleSelect = rootView.findViewById(id);
      if (recycleSelect == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      return new DelegatePayForMoldBinding((LinearLayout) rootView, ivBack, recycleSelect, rlTitle);
    }
    // For example, a layout without recycle_select but with iv_back gives a message ending in
    // id/recycle_select after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
