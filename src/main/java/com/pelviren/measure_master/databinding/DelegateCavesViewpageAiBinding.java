/*
 * Builds an object whose final fields point at every child view of one inflated layout, so callers
 * reach each view through a typed field instead of repeated lookups. Callers get an instance
 * through either inflate overload, which inflates the layout and hands its root to bind, or by
 * calling bind on a view they already inflated. bind finds each child by id in a fixed order and
 * stops at the first one that is missing. Only bind calls the private constructor, so a binding
 * never exists with any field null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelviren.measure_master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds no state beyond the view references, which are all set at construction and never
 * reassigned, so one instance stays tied to one inflated view tree for its whole life.
 */
public final class DelegateCavesViewpageAiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is RelativeLayout because bind casts
   * the view it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView bannerPage;

  @NonNull
  public final ConstraintLayout clFuchiDesign;

  @NonNull
  public final ConstraintLayout clFuchiFuchi;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDesign;

  @NonNull
  public final ImageView ivFuchi;

  @NonNull
  public final ImageView ivMenuDesign;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final ImageView ivView2;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ScrollView llBottomCaves;

  @NonNull
  public final ScrollView llBottomMsg;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final LinearLayout llMeasure2;

  @NonNull
  public final LinearLayout llMeasure3;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llOther;

  /**
   * Comes from a third-party indicator library rather than the Android framework; bind finds it by
   * id like any other child.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlTabTitle;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final RecyclerView rvListView;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNull2;

  @NonNull
  public final TextView tvNull3;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvRulerTime;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvVoiceNum;

  @NonNull
  public final ViewPager viewPagerHome;

  /**
   * Private, so bind is the only way to get an instance, and bind passes the constructor only
   * views it has already checked for null.
   */
  private DelegateCavesViewpageAiBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView bannerPage,
      @NonNull ConstraintLayout clFuchiDesign, @NonNull ConstraintLayout clFuchiFuchi,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivDel, @NonNull ImageView ivDesign,
      @NonNull ImageView ivFuchi, @NonNull ImageView ivMenuDesign, @NonNull ImageView ivPic,
      @NonNull ImageView ivVideo, @NonNull ImageView ivView, @NonNull ImageView ivView1,
      @NonNull ImageView ivView2, @NonNull ImageView ivVoice, @NonNull ScrollView llBottomCaves,
      @NonNull ScrollView llBottomMsg, @NonNull LinearLayout llList,
      @NonNull LinearLayout llMeasure, @NonNull LinearLayout llMeasure2,
      @NonNull LinearLayout llMeasure3, @NonNull LinearLayout llMsg, @NonNull LinearLayout llOther,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlTabTitle, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rvListView, @NonNull TextView tv01,
      @NonNull TextView tv02, @NonNull TextView tv03, @NonNull TextView tvAddPerson,
      @NonNull TextView tvArea, @NonNull TextView tvCreateTime, @NonNull TextView tvNote,
      @NonNull TextView tvNull2, @NonNull TextView tvNull3, @NonNull TextView tvPicNum,
      @NonNull TextView tvRulerTime, @NonNull TextView tvSure, @NonNull TextView tvVoiceNum,
      @NonNull ViewPager viewPagerHome) {
    // The parameters and these assignments pair up by position, and many parameters share a type
    // (TextView, ImageView, LinearLayout), so swapping two arguments in the call inside bind would
    // still compile and quietly wire the wrong view to a field.
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerPage = bannerPage;
    this.clFuchiDesign = clFuchiDesign;
    this.clFuchiFuchi = clFuchiFuchi;
    this.coordinator = coordinator;
    this.ivDel = ivDel;
    this.ivDesign = ivDesign;
    this.ivFuchi = ivFuchi;
    this.ivMenuDesign = ivMenuDesign;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.ivView = ivView;
    this.ivView1 = ivView1;
    this.ivView2 = ivView2;
    this.ivVoice = ivVoice;
    this.llBottomCaves = llBottomCaves;
    this.llBottomMsg = llBottomMsg;
    this.llList = llList;
    this.llMeasure = llMeasure;
    this.llMeasure2 = llMeasure2;
    this.llMeasure3 = llMeasure3;
    this.llMsg = llMsg;
    this.llOther = llOther;
    this.magicIndicator = magicIndicator;
    this.rlPic = rlPic;
    this.rlTabTitle = rlTabTitle;
    this.rlVideo = rlVideo;
    this.rlVoice = rlVoice;
    this.rvListView = rvListView;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tvAddPerson = tvAddPerson;
    this.tvArea = tvArea;
    this.tvCreateTime = tvCreateTime;
    this.tvNote = tvNote;
    this.tvNull2 = tvNull2;
    this.tvNull3 = tvNull3;
    this.tvPicNum = tvPicNum;
    this.tvRulerTime = tvRulerTime;
    this.tvSure = tvSure;
    this.tvVoiceNum = tvVoiceNum;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view that was passed to bind, which meets the ViewBinding contract that
    // callers use to set the content view or return a fragment's view.
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root is created
   * detached and its layout params are not resolved against any container.
   */
  @NonNull
  public static DelegateCavesViewpageAiBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is allowed here only because attachToParent is false, so the addView branch in
    // the other overload never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCavesViewpageAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asks to attach. With true the
    // inflater would return the parent rather than the layout's root, and bind must receive the
    // root. The parent, when present, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.delegate_caves_viewpage_ai, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; calling it with null here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains all the required ids, whether it came from inflate or
   * from another source such as a fragment's view. The view itself must be a RelativeLayout.
   */
  @NonNull
  public static DelegateCavesViewpageAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup leaves the labelled block with break, which skips the return and falls
    // through to the code that builds the exception. The first missing view in this order is the
    // one reported; for example, if both tv_note and tv_sure are absent, the message names
    // tv_note.
    missingId: {
      id = R.id.appbar_layout;
      // findViewById is generic, so each assignment like this one casts the found view to the
      // field's type. If the layout puts a different view class under one of these ids, bind fails
      // with ClassCastException rather than the missing-view message.
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_page;
      TextView bannerPage = rootView.findViewById(id);
      if (bannerPage == null) {
        break missingId;
      }

      id = R.id.cl_fuchi_design;
      ConstraintLayout clFuchiDesign = rootView.findViewById(id);
      if (clFuchiDesign == null) {
        break missingId;
      }

      id = R.id.cl_fuchi_fuchi;
      ConstraintLayout clFuchiFuchi = rootView.findViewById(id);
      if (clFuchiFuchi == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_design;
      ImageView ivDesign = rootView.findViewById(id);
      if (ivDesign == null) {
        break missingId;
      }

      id = R.id.iv_fuchi;
      ImageView ivFuchi = rootView.findViewById(id);
      if (ivFuchi == null) {
        break missingId;
      }

      id = R.id.iv_menu_design;
      ImageView ivMenuDesign = rootView.findViewById(id);
      if (ivMenuDesign == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.iv_view1;
      ImageView ivView1 = rootView.findViewById(id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = rootView.findViewById(id);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      // Typed as ScrollView, as is ll_bottom_msg below it, so the layout must use that class for
      // both ids for the implicit cast to succeed.
      id = R.id.ll_bottom_caves;
      ScrollView llBottomCaves = rootView.findViewById(id);
      if (llBottomCaves == null) {
        break missingId;
      }

      id = R.id.ll_bottom_msg;
      ScrollView llBottomMsg = rootView.findViewById(id);
      if (llBottomMsg == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_measure;
      LinearLayout llMeasure = rootView.findViewById(id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.ll_measure2;
      LinearLayout llMeasure2 = rootView.findViewById(id);
      if (llMeasure2 == null) {
        break missingId;
      }

      id = R.id.ll_measure3;
      LinearLayout llMeasure3 = rootView.findViewById(id);
      if (llMeasure3 == null) {
        break missingId;
      }

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_tab_title;
      RelativeLayout rlTabTitle = rootView.findViewById(id);
      if (rlTabTitle == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      // The RecyclerView is only found here; it still needs its adapter and layout manager set by
      // whoever uses the binding.
      id = R.id.rv_list_view;
      RecyclerView rvListView = rootView.findViewById(id);
      if (rvListView == null) {
        break missingId;
      }

      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv_02;
      TextView tv02 = rootView.findViewById(id);
      if (tv02 == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_add_person;
      TextView tvAddPerson = rootView.findViewById(id);
      if (tvAddPerson == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_null2;
      TextView tvNull2 = rootView.findViewById(id);
      if (tvNull2 == null) {
        break missingId;
      }

      id = R.id.tv_null3;
      TextView tvNull3 = rootView.findViewById(id);
      if (tvNull3 == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      TextView tvPicNum = rootView.findViewById(id);
      if (tvPicNum == null) {
        break missingId;
      }

      id = R.id.tv_ruler_time;
      TextView tvRulerTime = rootView.findViewById(id);
      if (tvRulerTime == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_voice_num;
      TextView tvVoiceNum = rootView.findViewById(id);
      if (tvVoiceNum == null) {
        break missingId;
      }

      // The last required view; getting past this check means every lookup returned a non-null
      // view.
      id = R.id.view_pager_home;
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every lookup has succeeded, so a root of
      // another class passes all the id checks and then throws ClassCastException here.
      return new DelegateCavesViewpageAiBinding((RelativeLayout) rootView, appbarLayout, bannerPage,
          clFuchiDesign, clFuchiFuchi, coordinator, ivDel, ivDesign, ivFuchi, ivMenuDesign, ivPic,
          ivVideo, ivView, ivView1, ivView2, ivVoice, llBottomCaves, llBottomMsg, llList,
          llMeasure, llMeasure2, llMeasure3, llMsg, llOther, magicIndicator, rlPic, rlTabTitle,
          rlVideo, rlVoice, rvListView, tv01, tv02, tv03, tvAddPerson, tvArea, tvCreateTime,
          tvNote, tvNull2, tvNull3, tvPicNum, tvRulerTime, tvSure, tvVoiceNum, viewPagerHome);
    }
    // This turns the numeric id back into its full resource name. For example, a missing
    // banner_page is reported as "com.pelviren.measure_master:id/banner_page" rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through one of the breaks above. The exception is unchecked, so it reaches
    // callers of both inflate overloads and bind without any throws clause, usually while a screen
    // is being created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
