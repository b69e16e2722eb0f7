/*
 * Binds the delegate_contact_detail layout to typed fields: a title bar with back, manage and
 * title views, a header image, name and phone text, dial and add-record text, a TabLayout with its
 * ViewPager, and a plain view. inflate builds the view tree from the layout resource and passes
 * its root to bind. bind looks up twelve children by id and hands them, with the LinearLayout
 * root, to the private constructor. Lookups run in field order, and the first absent id ends
 * binding with a NullPointerException that names it, so a returned instance has no null fields.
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

public final class DelegateContactDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAddRecord;

  @NonNull
  public final TextView tvDial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DelegateContactDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHead, @NonNull ImageView ivManage, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvAddRecord, @NonNull TextView tvDial,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivManage = ivManage;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvAddRecord = tvAddRecord;
    this.tvDial = tvDial;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built with no parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delegate_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateContactDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break and
    // go to the error path below, leaving id set to that lookup's value.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = (ImageView) rootView.findViewById(id);
      if (ivManage == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_record;
      TextView tvAddRecord = (TextView) rootView.findViewById(id);
      if (tvAddRecord == null) {
        break missingId;
      }

      id = R.id.tv_dial;
      TextView tvDial = (TextView) rootView.findViewById(id);
      if (tvDial == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Found with no cast, so the view id matches any widget type. Every other lookup here casts
      // and would throw ClassCastException on a type mismatch.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new DelegateContactDetailBinding((LinearLayout) rootView, ivBack, ivHead, ivManage,
          rlTitle, tabLayout, tvAddRecord, tvDial, tvName, tvPhone, tvTitle, view, viewPager);
    }
    // For example, a layout that lacks tv_dial but has all the views before it yields a message
    // ending in the resource name of tv_dial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
