/*
 * Binds the delegate_project_manager3 layout to typed final fields, so callers reach its views
 * without doing their own lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each required child by id and calls the private constructor only when every one is
 * present. If one is absent, it throws an exception that names the first id that failed. getRoot
 * returns the RelativeLayout at the top of the tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;

/**
 * Instances come only from bind, because the constructor is private; every field is final and set
 * once, there.
 */
public final class DelegateProjectManager3Binding implements ViewBinding {
  /**
   * This is the top of the tree; bind casts it to RelativeLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChoiceTag;

  @NonNull
  public final ImageView ivCreate;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final RelativeLayout rlChoice;

  /**
   * Holds the same object as rootView rather than a separate child, since bind assigns the root to
   * it directly.
   */
  @NonNull
  public final RelativeLayout rlCreateNew;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTool;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvChoiceDate;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTypeSize;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores references; bind has already checked each argument for null before calling this.
   */
  private DelegateProjectManager3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChoiceTag, @NonNull ImageView ivCreate, @NonNull ImageView ivSearchTag,
      @NonNull RelativeLayout rlChoice, @NonNull RelativeLayout rlCreateNew,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTool, @NonNull TabLayout tabLayout, @NonNull TextView tvChoiceDate,
      @NonNull TextView tvPerson, @NonNull TextView tvSearch, @NonNull TextView tvTypeSize,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivChoiceTag = ivChoiceTag;
    this.ivCreate = ivCreate;
    this.ivSearchTag = ivSearchTag;
    this.rlChoice = rlChoice;
    this.rlCreateNew = rlCreateNew;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rlTool = rlTool;
    this.tabLayout = tabLayout;
    this.tvChoiceDate = tvChoiceDate;
    this.tvPerson = tvPerson;
    this.tvSearch = tvSearch;
    this.tvTypeSize = tvTypeSize;
    this.viewpager = viewpager;
  }

  /**
   * The whole tree hangs from this view, so this is what a caller attaches or shows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no layout params from a container.
   */
  @NonNull
  public static DelegateProjectManager3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectManager3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from that
    // parent, while attaching waits for the next step.
    View root = inflater.inflate(R.layout.delegate_project_manager3, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches from rootView downward, so it works on any tree already inflated from this layout,
   * not only one built by inflate.
   */
  @NonNull
  public static DelegateProjectManager3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labelled block is the only way to reach the throw below; the normal path
    // returns from inside it. Lookups run in a fixed order, so if both iv_search_tag and tv_person
    // are absent, the message reports iv_search_tag.
    missingId: {
      id = R.id.iv_choice_tag;
      ImageView ivChoiceTag = (ImageView) rootView.findViewById(id);
      if (ivChoiceTag == null) {
        break missingId;
      }

      id = R.id.iv_create;
      ImageView ivCreate = (ImageView) rootView.findViewById(id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = (ImageView) rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.rl_choice;
      RelativeLayout rlChoice = (RelativeLayout) rootView.findViewById(id);
      if (rlChoice == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps the value rl_choice; this step has no null branch, so
      // that value is never reported from here.
      RelativeLayout rlCreateNew = (RelativeLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = (RelativeLayout) rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_tool;
      RelativeLayout rlTool = (RelativeLayout) rootView.findViewById(id);
      if (rlTool == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_choice_date;
      TextView tvChoiceDate = (TextView) rootView.findViewById(id);
      if (tvChoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = (TextView) rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_type_size;
      TextView tvTypeSize = (TextView) rootView.findViewById(id);
      if (tvTypeSize == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups have returned non-null views.
      return new DelegateProjectManager3Binding((RelativeLayout) rootView, ivChoiceTag, ivCreate,
          ivSearchTag, rlChoice, rlCreateNew, rlSearch, rlTitle, rlTool, tabLayout, tvChoiceDate,
          tvPerson, tvSearch, tvTypeSize, viewpager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.pelviren.measure_master:id/tv_person, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this is a NullPointerException, a caller that catches that type also catches a
    // layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
