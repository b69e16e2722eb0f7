/*
 * Binds the views of the delegate_link layout, a RelativeLayout root holding a search field, two
 * RecyclerViews inside a NestedScrollView, a SmartRefreshLayout, a SideBar, image views and text
 * views. inflate creates the tree from the layout and passes its root to bind. bind looks up each
 * of the eighteen child ids in turn and stops with an exception at the first one it cannot find. A
 * binding therefore exists only when every child is present. The references are final and assigned
 * once by the private constructor, so they never change after bind returns.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.SideBar;

public final class DelegateLinkBinding implements ViewBinding {
  /**
   * Private root kept for getRoot; unlike the children, it is not looked up by id but is the
   * object bind was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivAddCus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final ImageView ivTipTag;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchContent;

  @NonNull
  public final RelativeLayout rlTip;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvGroupList;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SideBar sidebar;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvTipNum;

  @NonNull
  public final View view;

  /**
   * Private, so the only path to an instance is bind, which guarantees every argument is non-null
   * before calling it.
   */
  private DelegateLinkBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivAdd, @NonNull ImageView ivAddCus, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearchTag, @NonNull ImageView ivTipTag, @NonNull RelativeLayout rlAdd,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSearchContent,
      @NonNull RelativeLayout rlTip, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvGroupList, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull SideBar sidebar,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvTipNum, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.ivAddCus = ivAddCus;
    this.ivBack = ivBack;
    this.ivSearchTag = ivSearchTag;
    this.ivTipTag = ivTipTag;
    this.rlAdd = rlAdd;
    this.rlSearch = rlSearch;
    this.rlSearchContent = rlSearchContent;
    this.rlTip = rlTip;
    this.rlTitle = rlTitle;
    this.rvGroupList = rvGroupList;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.sidebar = sidebar;
    this.srl = srl;
    this.tvTipNum = tvTipNum;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied and nothing is attached, so the caller is responsible for placing the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching stays false, so the inflater hands back
    // the RelativeLayout root itself, which bind requires.
    View root = inflater.inflate(R.layout.delegate_link, parent, false);
    // Attaching is done by hand after inflating. A null parent with attachToParent true fails with
    // a NullPointerException at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateLinkBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Each step records the id first and then searches the whole subtree under rootView, so
      // nesting depth inside the layout does not matter. Only a null result causes a break.
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_add_cus;
      ImageView ivAddCus = rootView.findViewById(id);
      if (ivAddCus == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.iv_tip_tag;
      ImageView ivTipTag = rootView.findViewById(id);
      if (ivTipTag == null) {
        break missingId;
      }

      id = R.id.rl_add;
      RelativeLayout rlAdd = rootView.findViewById(id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_content;
      RelativeLayout rlSearchContent = rootView.findViewById(id);
      if (rlSearchContent == null) {
        break missingId;
      }

      id = R.id.rl_tip;
      RelativeLayout rlTip = rootView.findViewById(id);
      if (rlTip == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      // Both RecyclerViews are required; the group list is looked up before the main list, so a
      // layout missing both reports rv_group_list.
      id = R.id.rv_group_list;
      RecyclerView rvGroupList = rootView.findViewById(id);
      if (rvGroupList == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sidebar;
      // findViewById is generic, and its result is cast to SideBar at this assignment. A view with
      // this id but of another class therefore throws ClassCastException here instead of reaching
      // the null check.
      SideBar sidebar = rootView.findViewById(id);
      if (sidebar == null) {
        break missingId;
      }

      id = R.id.srl;
      // The same typed assignment applies to SmartRefreshLayout: the id must belong to that class,
      // not only exist.
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_tip_num;
      TextView tvTipNum = rootView.findViewById(id);
      if (tvTipNum == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException even though all
      // eighteen children were found.
      return new DelegateLinkBinding((RelativeLayout) rootView, etSearch, ivAdd, ivAddCus, ivBack,
          ivSearchTag, ivTipTag, rlAdd, rlSearch, rlSearchContent, rlTip, rlTitle, rvGroupList,
          rvList, scrollView, sidebar, srl, tvTipNum, view);
    }
    // Only the labelled breaks lead here, so id is the first missing view in the order above,
    // turned into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
