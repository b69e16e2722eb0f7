/*
 * Holds direct references to the child views of the delegate_business_index layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers that
 * already have an inflated root can call bind directly. bind looks up each required child by id in
 * a fixed order. It then either builds an instance holding all of them or throws an exception
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.widget.NoScrollViewPager;

/**
 * Instances come only from bind through the private constructor, so every public field refers to a
 * view that was found under the root.
 */
public final class DelegateBusinessIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlConfirmMendian;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvClickNew;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private so that no instance can exist with a missing view; bind calls it only after every
   * lookup has returned non-null.
   */
  private DelegateBusinessIndexBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlBusiness,
      @NonNull RelativeLayout rlConfirmMendian, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvClickNew, @NonNull TextView tvTipTitle, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.rlBusiness = rlBusiness;
    this.rlConfirmMendian = rlConfirmMendian;
    this.rlTitle = rlTitle;
    this.tvClickNew = tvClickNew;
    this.tvTipTitle = tvTipTitle;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewpager = viewpager;
  }

  /**
   * Returns the same view that was passed to bind, which is the top view of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the returned root is detached and the caller must
   * add it to a view hierarchy itself.
   */
  @NonNull
  public static DelegateBusinessIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateBusinessIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asks to attach. The parent is
    // used only for layout parameters, and the view is added explicitly below, so bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.delegate_business_index, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateBusinessIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed; reaching the return skips the throw below.
    missingId: {
      id = R.id.iv_add;
      // findViewById is generic, so the cast to the declared type happens on assignment: a view of
      // the wrong class throws ClassCastException instead of taking the missing-id path.
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_business;
      RelativeLayout rlBusiness = rootView.findViewById(id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rl_confirm_mendian;
      RelativeLayout rlConfirmMendian = rootView.findViewById(id);
      if (rlConfirmMendian == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_click_new;
      TextView tvClickNew = rootView.findViewById(id);
      if (tvClickNew == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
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

      id = R.id.viewpager;
      NoScrollViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new DelegateBusinessIndexBinding((LinearLayout) rootView, ivAdd, ivBack, rlBusiness,
          rlConfirmMendian, rlTitle, tvClickNew, tvTipTitle, tvTitle, view, viewpager);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing
    // R.id.viewpager is reported by that entry's name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
