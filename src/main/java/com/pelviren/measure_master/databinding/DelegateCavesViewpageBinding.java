/*
 * Gives typed access to the views of the delegate_caves_viewpage layout, whose root is a
 * CoordinatorLayout. Callers either inflate the layout through one of the two inflate methods or
 * hand an already inflated tree to bind. Both paths end in bind, which resolves every id with
 * findViewById and passes the results to the private constructor. The object holds only final
 * references set once, so it reflects the tree as it was at bind time. A missing view stops
 * binding with a NullPointerException naming that id, and no partial binding is returned.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelviren.measure_master.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DelegateCavesViewpageBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout. It is what getRoot hands back and, through
   * inflate, what gets added to a parent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final TextView bannerPage;

  /**
   * Found by id like the other fields rather than taken from rootView, so it refers to whichever
   * view in the tree carries the coordinator id; findViewById also checks the root itself.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ScrollView llBottomCaves;

  @NonNull
  public final ScrollView llBottomMsg;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llMsg;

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
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPicNum;

  @NonNull
  public final TextView tvRulerTime;

  @NonNull
  public final TextView tvVoiceNum;

  @NonNull
  public final ViewPager viewPagerHome;

  /**
   * Private so that instances come only from bind, which has already found each argument non-null
   * in the same tree.
   */
  private DelegateCavesViewpageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull TextView bannerPage,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivPic, @NonNull ImageView ivVideo,
      @NonNull ImageView ivView, @NonNull ImageView ivVoice, @NonNull ScrollView llBottomCaves,
      @NonNull ScrollView llBottomMsg, @NonNull LinearLayout llList, @NonNull LinearLayout llMsg,
      @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlPic,
      @NonNull RelativeLayout rlTabTitle, @NonNull RelativeLayout rlVideo,
      @NonNull RelativeLayout rlVoice, @NonNull RecyclerView rvListView,
      @NonNull TextView tvAddPerson, @NonNull TextView tvArea, @NonNull TextView tvCreateTime,
      @NonNull TextView tvPicNum, @NonNull TextView tvRulerTime, @NonNull TextView tvVoiceNum,
      @NonNull ViewPager viewPagerHome) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bannerPage = bannerPage;
    this.coordinator = coordinator;
    this.ivPic = ivPic;
    this.ivVideo = ivVideo;
    this.ivView = ivView;
    this.ivVoice = ivVoice;
    this.llBottomCaves = llBottomCaves;
    this.llBottomMsg = llBottomMsg;
    this.llList = llList;
    this.llMsg = llMsg;
    this.magicIndicator = magicIndicator;
    this.rlPic = rlPic;
    this.rlTabTitle = rlTabTitle;
    this.rlVideo = rlVideo;
    this.rlVoice = rlVoice;
    this.rvListView = rvListView;
    this.tvAddPerson = tvAddPerson;
    this.tvArea = tvArea;
    this.tvCreateTime = tvCreateTime;
    this.tvPicNum = tvPicNum;
    this.tvRulerTime = tvRulerTime;
    this.tvVoiceNum = tvVoiceNum;
    this.viewPagerHome = viewPagerHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCavesViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCavesViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // left false here and done below, so the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.delegate_caves_viewpage, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DelegateCavesViewpageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each found view lives in a local declared inside this block, so all of them are in scope for
    // the constructor call only when every lookup has succeeded.
    missingId: {
      // The lookups run in field order, which is also the order in which a missing id is reported.
      // With both tv_area and tv_pic_num absent, only tv_area appears in the message.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.banner_page;
      TextView bannerPage = rootView.findViewById(id);
      if (bannerPage == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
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

      id = R.id.iv_voice;
      ImageView ivVoice = rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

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

      id = R.id.ll_msg;
      LinearLayout llMsg = rootView.findViewById(id);
      if (llMsg == null) {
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

      id = R.id.rv_list_view;
      RecyclerView rvListView = rootView.findViewById(id);
      if (rvListView == null) {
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

      id = R.id.tv_voice_num;
      TextView tvVoiceNum = rootView.findViewById(id);
      if (tvVoiceNum == null) {
        break missingId;
      }

      id = R.id.view_pager_home;
      ViewPager viewPagerHome = rootView.findViewById(id);
      if (viewPagerHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view of the given tree is not a
      // CoordinatorLayout, even when every id was found.
      return new DelegateCavesViewpageBinding((CoordinatorLayout) rootView, appbarLayout,
          bannerPage, coordinator, ivPic, ivVideo, ivView, ivVoice, llBottomCaves, llBottomMsg,
          llList, llMsg, magicIndicator, rlPic, rlTabTitle, rlVideo, rlVoice, rvListView,
          tvAddPerson, tvArea, tvCreateTime, tvPicNum, tvRulerTime, tvVoiceNum, viewPagerHome);
    }
    // Reached only by a break, with id still holding the failing lookup. getResourceName turns it
    // into the package:type/entry form, for example
    // com.pelviren.measure_master:id/view_pager_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
