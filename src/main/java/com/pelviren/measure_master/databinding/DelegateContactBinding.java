/*
 * Binds the delegate_contact layout, which pairs an add image with a TabLayout and a ViewPager
 * under a LinearLayout root, to typed fields. Both inflate overloads inflate the layout resource
 * and pass its root to bind. bind finds the three children by id and constructs the instance, or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelviren.measure_master.R;

public final class DelegateContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddCus;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DelegateContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAddCus,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAddCus = ivAddCus;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_contact, parent, false);
    // attachToParent true requires a non-null parent. The inflater was told not to attach, so the
    // view is added here exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_cus;
      ImageView ivAddCus = (ImageView) rootView.findViewById(id);
      if (ivAddCus == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Looked up last, so it is reported as missing only when iv_add_cus and tab_layout were both
      // found.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DelegateContactBinding((LinearLayout) rootView, ivAddCus, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
