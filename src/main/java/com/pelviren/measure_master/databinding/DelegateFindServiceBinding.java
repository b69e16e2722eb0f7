/*
 * Wraps the delegate_find_service layout so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. Control enters through either inflate overload, which
 * builds the view tree and passes its root to bind, or through bind directly on a tree inflated
 * elsewhere. bind looks up each id in a fixed order, stops at the first one not found and throws
 * with that id's resource name. A returned binding therefore never holds a null field, and every
 * field is final, so it keeps pointing at the same views for the life of the object.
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

public final class DelegateFindServiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the very same object as rlFindService.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView ivSubmit;

  @NonNull
  public final RelativeLayout rlBasicStatus;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot always
   * return one object.
   */
  @NonNull
  public final RelativeLayout rlFindService;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that every instance comes from bind, which has checked each argument before this
   * runs.
   */
  private DelegateFindServiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView etName,
      @NonNull ImageView ivBack, @NonNull ImageView ivRight, @NonNull TextView ivSubmit,
      @NonNull RelativeLayout rlBasicStatus, @NonNull RelativeLayout rlFindService,
      @NonNull RelativeLayout rlTitle, @NonNull TabLayout tabLayout, @NonNull TextView tvAddress,
      @NonNull View view, @NonNull View view1, @NonNull View view2, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.ivSubmit = ivSubmit;
    this.rlBasicStatus = rlBasicStatus;
    this.rlFindService = rlFindService;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvAddress = tvAddress;
    this.view = view;
    this.view1 = view1;
    this.view2 = view2;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateFindServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes are dropped and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateFindServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent; parent, when given, still decides the LayoutParams type the root receives.
    View root = inflater.inflate(R.layout.delegate_find_service, parent, false);
    if (attachToParent) {
      // Adding the root after inflation keeps that root, not parent, as bind's argument.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateFindServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // was absent, and no later id is checked.
    missingId: {
      id = R.id.et_name;
      // findViewById also matches the root itself and returns the first depth-first match, so if
      // two views share an id, the first one found is bound.
      TextView etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      TextView ivSubmit = rootView.findViewById(R.id.iv_submit);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.rl_basic_status;
      RelativeLayout rlBasicStatus = rootView.findViewById(R.id.rl_basic_status);
      if (rlBasicStatus == null) {
        break missingId;
      }

      // A cast, not a search: a root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-id message.
      RelativeLayout rlFindService = (RelativeLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(R.id.view2);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new DelegateFindServiceBinding((RelativeLayout) rootView, etName, ivBack, ivRight,
          ivSubmit, rlBasicStatus, rlFindService, rlTitle, tabLayout, tvAddress, view, view1, view2,
          viewpager);
    }
    // For example, an absent et_name gives "com.pelviren.measure_master:id/et_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type matches the @NonNull promise on every field, so a layout without one of
    // these ids cannot produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
