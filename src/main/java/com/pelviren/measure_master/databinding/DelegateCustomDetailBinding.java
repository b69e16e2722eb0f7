/*
 * Inflates the delegate_custom_detail layout and exposes its root LinearLayout plus sixteen
 * children as final typed fields, including a Material TabLayout and an AndroidX ViewPager.
 * inflate creates the tree and hands it to bind. bind finds each child by id in a fixed order and
 * calls the private constructor only when none is missing, so every field of a returned binding is
 * non-null. The binding holds no state beyond these references.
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

public final class DelegateCustomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout rlCall;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Held as the Material TabLayout class; bind's cast requires the layout's tab_layout view to be
   * that class or a subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * This is the last lookup in bind, so it is checked only after the fifteen views before it have
   * been found.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order matches the field order and the argument order at the single call in bind.
   * Swapping two arguments of the same type there, such as rlCall and rlDelete, would still
   * compile but would bind the wrong views.
   */
  private DelegateCustomDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llLabel,
      @NonNull RelativeLayout rlCall, @NonNull RelativeLayout rlDelete,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlTitle,
      @NonNull TabLayout tabLayout, @NonNull TextView tvGroup, @NonNull TextView tvImage,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llGroup = llGroup;
    this.llLabel = llLabel;
    this.rlCall = rlCall;
    this.rlDelete = rlDelete;
    this.rlEdit = rlEdit;
    this.rlTitle = rlTitle;
    this.tabLayout = tabLayout;
    this.tvGroup = tvGroup;
    this.tvImage = tvImage;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvTime = tvTime;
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
  public static DelegateCustomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root has no container
    // from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCustomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps attaching under this method's control. addView below runs only if
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.delegate_custom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCustomDetailBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    // Sixteen lookups run top to bottom, and the first null breaks out with id still set to that
    // lookup's id. For example, if tv_time and view are both missing, the message names tv_time.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = (LinearLayout) rootView.findViewById(id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_label;
      LinearLayout llLabel = (LinearLayout) rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rl_call;
      RelativeLayout rlCall = (RelativeLayout) rootView.findViewById(id);
      if (rlCall == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = (RelativeLayout) rootView.findViewById(id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      RelativeLayout rlEdit = (RelativeLayout) rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A view with id tab_layout that is not a TabLayout throws ClassCastException here instead
      // of the missing-view error.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = (TextView) rootView.findViewById(id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = (TextView) rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up without a cast, so its class is not checked.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // A view with id view_pager that is not a ViewPager fails this cast with ClassCastException.
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only now, after every child lookup has passed, so a root of another class
      // fails here last.
      return new DelegateCustomDetailBinding((LinearLayout) rootView, ivBack, llGroup, llLabel,
          rlCall, rlDelete, rlEdit, rlTitle, tabLayout, tvGroup, tvImage, tvLabel, tvName, tvTime,
          tvTitle, view, viewPager);
    }
    // id holds the id that failed; getResourceName expands it into the package-qualified name that
    // is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
