/*
 * Turns the delegate_pay_index layout into a holder of typed references to its views, so callers
 * can skip repeated id lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind can also be given a tree that was inflated elsewhere. bind looks up each required
 * child in a fixed order and stops at the first one it cannot find. If every lookup succeeds, it
 * hands them all to the private constructor, so each field of a returned instance is non-null and
 * never changes. The root must be a RelativeLayout, because bind casts it to that type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DelegatePayIndexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object as llWhole, since bind
   * fills both from the view it was given.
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
  public final Guideline glLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutLirun;

  @NonNull
  public final ConstraintLayout layoutMoling;

  @NonNull
  public final ConstraintLayout layoutShou;

  @NonNull
  public final ConstraintLayout layoutShu;

  @NonNull
  public final ConstraintLayout layoutWei;

  @NonNull
  public final ConstraintLayout layoutZhi;

  @NonNull
  public final ConstraintLayout layoutZong;

  /**
   * bind never looks this view up by id. It is the root view itself, so llWhole and getRoot()
   * always return the same instance.
   */
  @NonNull
  public final RelativeLayout llWhole;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SmartRefreshLayout refreshHome;

  @NonNull
  public final RelativeLayout rlTabTitle;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvEditDetail;

  @NonNull
  public final TextView tvEditMoling;

  @NonNull
  public final TextView tvEditShou;

  @NonNull
  public final TextView tvEditZhi;

  @NonNull
  public final TextView tvEditZong;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvLirun;

  @NonNull
  public final TextView tvLirunNum;

  @NonNull
  public final TextView tvMoling;

  @NonNull
  public final TextView tvMolingNum;

  @NonNull
  public final TextView tvShou;

  @NonNull
  public final TextView tvShouNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWei;

  @NonNull
  public final TextView tvWeiNum;

  @NonNull
  public final TextView tvZhi;

  @NonNull
  public final TextView tvZhiNum;

  @NonNull
  public final TextView tvZong;

  @NonNull
  public final TextView tvZongNum;

  @NonNull
  public final ViewPager viewPagerHome;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is its only caller, and bind calls it only after every lookup has returned
   * non-null. The references are stored as given, with no further checks.
   */
  private DelegatePayIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collapse,
      @NonNull CoordinatorLayout coordinator, @NonNull Guideline glLine, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutLirun, @NonNull ConstraintLayout layoutMoling,
      @NonNull ConstraintLayout layoutShou, @NonNull ConstraintLayout layoutShu,
      @NonNull ConstraintLayout layoutWei, @NonNull ConstraintLayout layoutZhi,
      @NonNull ConstraintLayout layoutZong, @NonNull RelativeLayout llWhole,
      @NonNull MagicIndicator magicIndicator, @NonNull SmartRefreshLayout refreshHome,
      @NonNull RelativeLayout rlTabTitle, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvEditDetail, @NonNull TextView tvEditMoling, @NonNull TextView tvEditShou,
      @NonNull TextView tvEditZhi, @NonNull TextView tvEditZong, @NonNull TextView tvHeadTitle,
      @NonNull TextView tvLirun, @NonNull TextView tvLirunNum, @NonNull TextView tvMoling,
      @NonNull TextView tvMolingNum, @NonNull TextView tvShou, @NonNull TextView tvShouNum,
      @NonNull TextView tvTitle, @NonNull TextView tvWei, @NonNull TextView tvWeiNum,
      @NonNull TextView tvZhi, @NonNull TextView tvZhiNum, @NonNull TextView tvZong,
      @NonNull TextView tvZongNum, @NonNull ViewPager viewPagerHome, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.glLine = glLine;
    this.ivBack = ivBack;
    this.layoutLirun = layoutLirun;
    this.layoutMoling = layoutMoling;
    this.layoutShou = layoutShou;
    this.layoutShu = layoutShu;
    this.layoutWei = layoutWei;
    this.layoutZhi = layoutZhi;
    this.layoutZong = layoutZong;
    this.llWhole = llWhole;
    this.magicIndicator = magicIndicator;
    this.refreshHome = refreshHome;
    this.rlTabTitle = rlTabTitle;
    this.rlTitle = rlTitle;
    this.tvEditDetail = tvEditDetail;
    this.tvEditMoling = tvEditMoling;
    this.tvEditShou = tvEditShou;
    this.tvEditZhi = tvEditZhi;
    this.tvEditZong = tvEditZong;
    this.tvHeadTitle = tvHeadTitle;
    this.tvLirun = tvLirun;
    this.tvLirunNum = tvLirunNum;
    this.tvMoling = tvMoling;
    this.tvMolingNum = tvMolingNum;
    this.tvShou = tvShou;
    this.tvShouNum = tvShouNum;
    this.tvTitle = tvTitle;
    this.tvWei = tvWei;
    this.tvWeiNum = tvWeiNum;
    this.tvZhi = tvZhi;
    this.tvZhiNum = tvZhiNum;
    this.tvZong = tvZong;
    this.tvZongNum = tvZongNum;
    this.viewPagerHome = viewPagerHome;
    this.viewTop = viewTop;
  }

  /**
   * Returns the RelativeLayout that was passed into bind, which is the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent. No parent is available to build layout params
   * for the root, so the root's layout_ attributes from the XML are not turned into layout params.
   */
  @NonNull
  public static DelegatePayIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegatePayIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachToRoot is always false. With attachToRoot set to true, inflate would return the parent
    // instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.delegate_pay_index, parent, false);
    // Attaching is done here by hand instead of by the inflater. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and contains every required id.
   * findViewById searches the root and all of its descendants. The method returns a new holder or
   * throws; it never returns a partly filled one.
   */
  @NonNull
  public static DelegatePayIndexBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Each step stores its id before the lookup, so a break jumps past the return to the throw
    // while id still names the view that failed. For example, if only view_pager_home is missing,
    // every earlier lookup succeeds, id is left as R.id.view_pager_home, and the error message
    // names that view.
    missingId: {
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

      id = R.id.gl_line;
      Guideline glLine = rootView.findViewById(id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_lirun;
      ConstraintLayout layoutLirun = rootView.findViewById(id);
      if (layoutLirun == null) {
        break missingId;
      }

      id = R.id.layout_moling;
      ConstraintLayout layoutMoling = rootView.findViewById(id);
      if (layoutMoling == null) {
        break missingId;
      }

      id = R.id.layout_shou;
      ConstraintLayout layoutShou = rootView.findViewById(id);
      if (layoutShou == null) {
        break missingId;
      }

      id = R.id.layout_shu;
      ConstraintLayout layoutShu = rootView.findViewById(id);
      if (layoutShu == null) {
        break missingId;
      }

      id = R.id.layout_wei;
      ConstraintLayout layoutWei = rootView.findViewById(id);
      if (layoutWei == null) {
        break missingId;
      }

      id = R.id.layout_zhi;
      ConstraintLayout layoutZhi = rootView.findViewById(id);
      if (layoutZhi == null) {
        break missingId;
      }

      id = R.id.layout_zong;
      ConstraintLayout layoutZong = rootView.findViewById(id);
      if (layoutZong == null) {
        break missingId;
      }

      // Takes the root itself rather than searching for it. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error, and id is not updated
      // for this step.
      RelativeLayout llWhole = (RelativeLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_home;
      SmartRefreshLayout refreshHome = rootView.findViewById(id);
      if (refreshHome == null) {
        break missingId;
      }

      id = R.id.rl_tab_title;
      RelativeLayout rlTabTitle = rootView.findViewById(id);
      if (rlTabTitle == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_edit_detail;
      TextView tvEditDetail = rootView.findViewById(id);
      if (tvEditDetail == null) {
        break missingId;
      }

      id = R.id.tv_edit_moling;
      TextView tvEditMoling = rootView.findViewById(id);
      if (tvEditMoling == null) {
        break missingId;
      }

      id = R.id.tv_edit_shou;
      TextView tvEditShou = rootView.findViewById(id);
      if (tvEditShou == null) {
        break missingId;
      }

      id = R.id.tv_edit_zhi;
      TextView tvEditZhi = rootView.findViewById(id);
      if (tvEditZhi == null) {
        break missingId;
      }

      id = R.id.tv_edit_zong;
      TextView tvEditZong = rootView.findViewById(id);
      if (tvEditZong == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = rootView.findViewById(id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_lirun;
      TextView tvLirun = rootView.findViewById(id);
      if (tvLirun == null) {
        break missingId;
      }

      id = R.id.tv_lirun_num;
      TextView tvLirunNum = rootView.findViewById(id);
      if (tvLirunNum == null) {
        break missingId;
      }

      id = R.id.tv_moling;
      TextView tvMoling = rootView.findViewById(id);
      if (tvMoling == null) {
        break missingId;
      }

      id = R.id.tv_moling_num;
      TextView tvMolingNum = rootView.findViewById(id);
      if (tvMolingNum == null) {
        break missingId;
      }

      id = R.id.tv_shou;
      TextView tvShou = rootView.findViewById(id);
      if (tvShou == null) {
        break missingId;
      }

      id = R.id.tv_shou_num;
      TextView tvShouNum = rootView.findViewById(id);
      if (tvShouNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wei;
      TextView tvWei = rootView.findViewById(id);
      if (tvWei == null) {
        break missingId;
      }

      id = R.id.tv_wei_num;
      TextView tvWeiNum = rootView.findViewById(id);
      if (tvWeiNum == null) {
        break missingId;
      }

      id = R.id.tv_zhi;
      TextView tvZhi = rootView.findViewById(id);
      if (tvZhi == null) {
        break missingId;
      }

      id = R.id.tv_zhi_num;
      TextView tvZhiNum = rootView.findViewById(id);
      if (tvZhiNum == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      TextView tvZong = rootView.findViewById(id);
      if (tvZong == null) {
        break missingId;
      }

      id = R.id.tv_zong_num;
      TextView tvZongNum = rootView.findViewById(id);
      if (tvZongNum == null) {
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

      // Reached only when no lookup broke out of the block. The root is cast again to fill the
      // private rootView field.
      return new DelegatePayIndexBinding((RelativeLayout) rootView, appbarLayout, collapse,
          coordinator, glLine, ivBack, layoutLirun, layoutMoling, layoutShou, layoutShu, layoutWei,
          layoutZhi, layoutZong, llWhole, magicIndicator, refreshHome, rlTabTitle, rlTitle,
          tvEditDetail, tvEditMoling, tvEditShou, tvEditZhi, tvEditZong, tvHeadTitle, tvLirun,
          tvLirunNum, tvMoling, tvMolingNum, tvShou, tvShouNum, tvTitle, tvWei, tvWeiNum, tvZhi,
          tvZhiNum, tvZong, tvZongNum, viewPagerHome, viewTop);
    }
    // Converts the numeric id of the failed lookup into its full resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent, because the block
    // stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
