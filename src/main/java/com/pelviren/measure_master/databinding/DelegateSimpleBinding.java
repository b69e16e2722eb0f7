/*
 * Holds typed references to the views of the delegate_simple layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds seven child views by id, checks that each is present, casts it to its declared type
 * and wraps them all in one instance whose fields never change. bind can also be called directly
 * on a view tree that was inflated elsewhere. getRoot returns the top-level LinearLayout, which is
 * the view a caller places on screen.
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

public final class DelegateSimpleBinding implements ViewBinding {
  /**
   * Top-level view of the layout. It is kept private and reached only through getRoot, which
   * narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayoutviewpager;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewpagerBanner;

  /**
   * Private, so instances come only from bind, which passes arguments only after every lookup has
   * found its view.
   */
  private DelegateSimpleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayoutviewpager,
      @NonNull TextView tvEdit, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull ViewPager viewpagerBanner) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tabLayoutviewpager = tabLayoutviewpager;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewpagerBanner = viewpagerBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build the root's layout
    // params from the parent without adding it; the attach is done separately below. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.delegate_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view in field order. For example, if rl_title and tv_edit are both absent, only rl_title is
    // reported and the later lookups never run.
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

      id = R.id.tabLayoutviewpager;
      TabLayout tabLayoutviewpager = (TabLayout) rootView.findViewById(id);
      if (tabLayoutviewpager == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewpager_banner;
      ViewPager viewpagerBanner = (ViewPager) rootView.findViewById(id);
      if (viewpagerBanner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new DelegateSimpleBinding((LinearLayout) rootView, ivBack, rlTitle, tabLayoutviewpager,
          tvEdit, tvTitle, view, viewpagerBanner);
    }
    // getResourceName turns the int id into its full resource name, in the form package:id/name,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
