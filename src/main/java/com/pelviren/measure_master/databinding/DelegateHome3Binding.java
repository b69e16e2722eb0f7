/*
 * Wraps the delegate_home_3 layout, whose RelativeLayout root holds, somewhere in its tree, a
 * CoordinatorLayout, an AppBarLayout, a CollapsingToolbarLayout, a MagicIndicator, a ViewPager and
 * many image, text and RelativeLayout children. inflate inflates without attaching, optionally
 * adds the root to the parent, and calls bind. bind looks up nineteen ids in field order and uses
 * the root itself as the twentieth field, llWhole, so that field needs no lookup. Any absent id
 * stops the sequence with a NullPointerException naming it; otherwise the constructor stores all
 * references.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelviren.measure_master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DelegateHome3Binding implements ViewBinding {
  /**
   * Same object as llWhole, because bind passes the one root view into both constructor
   * parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Declared as a TextView despite its iv prefix, so text setters apply and ImageView methods do
   * not. Because the ids differ, it is a different view from tvMessageNum.
   */
  @NonNull
  public final TextView ivMessageNum;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivSecretary;

  /**
   * Not found by id: bind assigns the root itself, so llWhole and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llWhole;

  /**
   * Held as the MagicIndicator widget only; no navigator or link to viewPagerHome is set up in
   * this class.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlLayout1;

  @NonNull
  public final RelativeLayout rlLayout2;

  @NonNull
  public final RelativeLayout rlLoopMessage;

  @NonNull
  public final RelativeLayout rlMendianInfo;

  @NonNull
  public final RelativeLayout rlTabTitle;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvMendianName;

  @NonNull
  public final TextView tvMessageNum;

  /**
   * This is the androidx ViewPager class; a different pager class at view_pager_home fails the
   * typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerHome;

  @NonNull
  public final View viewTop;

  /**
   * Receives the root twice, as rootView and as llWhole, and just stores each reference.
   */
  private DelegateHome3Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapse,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivIcon, @NonNull ImageView ivLogo,
      @NonNull TextView ivMessageNum, @NonNull ImageView ivNotice, @NonNull ImageView ivSecretary,
      @NonNull RelativeLayout llWhole, @NonNull MagicIndicator magicIndicator,
      @NonNull RelativeLayout rlLayout1, @NonNull RelativeLayout rlLayout2,
      @NonNull RelativeLayout rlLoopMessage, @NonNull RelativeLayout rlMendianInfo,
      @NonNull RelativeLayout rlTabTitle, @NonNull TextView tvLoginTip,
      @NonNull TextView tvMendianName, @NonNull TextView tvMessageNum,
      @NonNull ViewPager viewPagerHome, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.ivIcon = ivIcon;
    this.ivLogo = ivLogo;
    this.ivMessageNum = ivMessageNum;
    this.ivNotice = ivNotice;
    this.ivSecretary = ivSecretary;
    this.llWhole = llWhole;
    this.magicIndicator = magicIndicator;
    this.rlLayout1 = rlLayout1;
    this.rlLayout2 = rlLayout2;
    this.rlLoopMessage = rlLoopMessage;
    this.rlMendianInfo = rlMendianInfo;
    this.rlTabTitle = rlTabTitle;
    this.tvLoginTip = tvLoginTip;
    this.tvMendianName = tvMendianName;
    this.tvMessageNum = tvMessageNum;
    this.viewPagerHome = viewPagerHome;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateHome3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root bind needs; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.delegate_home_3, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateHome3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Each lookup searches the whole subtree under rootView, so views nested inside the
      // coordinator or app bar are found from the root.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = rootView.findViewById(id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_message_num;
      TextView ivMessageNum = rootView.findViewById(id);
      if (ivMessageNum == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = rootView.findViewById(id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_secretary;
      ImageView ivSecretary = rootView.findViewById(id);
      if (ivSecretary == null) {
        break missingId;
      }

      // Unlike the other fields, this one is the root cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here, before the lookups from magic_indicator
      // onward run.
      RelativeLayout llWhole = (RelativeLayout) rootView;

      // Lookups resume after llWhole, so llWhole never appears in the missing-id message. For
      // example, if only tv_login_tip were absent, the ids from appbar_layout through rl_tab_title
      // would pass and the message would name tv_login_tip.
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_layout1;
      RelativeLayout rlLayout1 = rootView.findViewById(id);
      if (rlLayout1 == null) {
        break missingId;
      }

      id = R.id.rl_layout2;
      RelativeLayout rlLayout2 = rootView.findViewById(id);
      if (rlLayout2 == null) {
        break missingId;
      }

      id = R.id.rl_loop_message;
      RelativeLayout rlLoopMessage = rootView.findViewById(id);
      if (rlLoopMessage == null) {
        break missingId;
      }

      id = R.id.rl_mendian_info;
      RelativeLayout rlMendianInfo = rootView.findViewById(id);
      if (rlMendianInfo == null) {
        break missingId;
      }

      id = R.id.rl_tab_title;
      RelativeLayout rlTabTitle = rootView.findViewById(id);
      if (rlTabTitle == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = rootView.findViewById(id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_mendian_name;
      TextView tvMendianName = rootView.findViewById(id);
      if (tvMendianName == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = rootView.findViewById(id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = rootView.findViewById(id);
      if (viewTop == null) {
        break missingId;
      }

      // The repeated RelativeLayout cast cannot fail here, since the same cast already succeeded
      // for llWhole.
      return new DelegateHome3Binding((RelativeLayout) rootView, appbarLayout, collapse,
          coordinator, ivIcon, ivLogo, ivMessageNum, ivNotice, ivSecretary, llWhole,
          magicIndicator, rlLayout1, rlLayout2, rlLoopMessage, rlMendianInfo, rlTabTitle,
          tvLoginTip, tvMendianName, tvMessageNum, viewPagerHome, viewTop);
    }
    // Converts the id captured at the failing step into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
