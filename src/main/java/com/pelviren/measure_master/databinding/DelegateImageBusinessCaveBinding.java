/*
 * Binds the delegate_image_business_cave layout: a LinearLayout root with an ImageView, two
 * RelativeLayouts, a TabLayout, a TextView and a ViewPager. The inflate methods create the tree
 * and pass it to bind, and bind may also be given a tree built elsewhere. bind looks the six ids
 * up in turn and throws for the first one absent, so every field of a returned binding is set.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;

public final class DelegateImageBusinessCaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * The Material Components TabLayout; the view under tablayout must be that class or a subclass.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The androidx.viewpager ViewPager, so the view under viewpager must be that class or a subclass
   * of it.
   */
  @NonNull
  public final ViewPager viewpager;

  private DelegateImageBusinessCaveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlView,
      @NonNull TabLayout tablayout, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.rlView = rlView;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateImageBusinessCaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params on the layout's root are not applied and the tree stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateImageBusinessCaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens in the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_image_business_cave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateImageBusinessCaveBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = (RelativeLayout) rootView.findViewById(id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // A view under this id of another class fails the cast with ClassCastException instead of
      // taking the missing-view path.
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all six lookups pass; the root is cast to LinearLayout only here, so a
      // root of another type throws ClassCastException.
      return new DelegateImageBusinessCaveBinding((LinearLayout) rootView, ivBack, rlTitle, rlView,
          tablayout, tvTitle, viewpager);
    }
    // For example, "Missing required view with ID: com.pelviren.measure_master:id/tablayout" when
    // the tabs are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups run in field order, so only the first absent view is named: with rl_view and
    // viewpager both missing, the message names rl_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
