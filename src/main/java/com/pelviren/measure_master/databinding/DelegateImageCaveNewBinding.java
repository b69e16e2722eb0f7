/*
 * Binds the delegate_image_cave_new layout: a LinearLayout root with an ImageView, a
 * RelativeLayout, a TabLayout, three TextViews and a ViewPager. The inflate methods create the
 * tree and hand it to bind, which can also wrap a tree inflated elsewhere. bind checks the seven
 * ids in field order and throws for the first that findViewById cannot find, so a returned binding
 * has every field non-null.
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

public final class DelegateImageCaveNewBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCaveNum;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewpager;

  private DelegateImageCaveNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tablayout, @NonNull TextView tvCaveNum,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tablayout = tablayout;
    this.tvCaveNum = tvCaveNum;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateImageCaveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no layout params from a parent and the tree
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateImageCaveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that only the addView below attaches the tree; attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.delegate_image_cave_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateImageCaveNewBinding bind(@NonNull View rootView) {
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

      id = R.id.tablayout;
      // The view under tablayout must be a Material Components TabLayout, or this cast throws
      // ClassCastException instead of taking the missing-view path.
      TabLayout tablayout = (TabLayout) rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_cave_num;
      TextView tvCaveNum = (TextView) rootView.findViewById(id);
      if (tvCaveNum == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = (TextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // The androidx.viewpager ViewPager is expected here; a view of another class under this id
      // fails the cast.
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // All seven lookups passed; the root is cast to LinearLayout only now, so a root of another
      // type fails here with ClassCastException.
      return new DelegateImageCaveNewBinding((LinearLayout) rootView, ivBack, rlTitle, tablayout,
          tvCaveNum, tvEdit, tvTitle, viewpager);
    }
    // A missing counter gives "Missing required view with ID:
    // com.pelviren.measure_master:id/tv_cave_num".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported: with tv_edit and tv_title both
    // missing, the message names tv_edit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
