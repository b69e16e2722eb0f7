/*
 * Wraps the delegate_project_case_detail layout and exposes a Banner, two buttons, three images, a
 * RecyclerView and several containers and TextViews as typed fields. Both inflate overloads end in
 * bind. bind checks each required id in a fixed order and stops at the first missing one. The root
 * LinearLayout is held twice: privately as rootView for getRoot, and publicly as rlPage, which
 * bind takes from the root itself rather than by lookup. A missing id or a view of the wrong class
 * makes bind throw, so a binding that is returned has every field non-null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.youth.banner.Banner;

public final class DelegateProjectCaseDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rlPage field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the Banner class from the imported com.youth.banner library, so the layout must declare
   * that class under the banner id.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Typed as RelativeLayout. If the layout element under ll_banner changes class, this type must
   * change too, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBanner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Not a child view: bind fills it with the root itself, so it is never null and has no id lookup
   * of its own.
   */
  @NonNull
  public final LinearLayout rlPage;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvComeFrom;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvServiceShop;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private DelegateProjectCaseDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull ImageView ivBack,
      @NonNull ImageView ivCall, @NonNull ImageView ivPlay, @NonNull RelativeLayout llBanner,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llMessage,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout rlPage,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvComeFrom, @NonNull TextView tvCreateTime, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvProjectName,
      @NonNull TextView tvServiceShop, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivBack = ivBack;
    this.ivCall = ivCall;
    this.ivPlay = ivPlay;
    this.llBanner = llBanner;
    this.llBottom = llBottom;
    this.llMessage = llMessage;
    this.recycleView = recycleView;
    this.rlPage = rlPage;
    this.rlPhone = rlPhone;
    this.rlTitle = rlTitle;
    this.tvComeFrom = tvComeFrom;
    this.tvCreateTime = tvCreateTime;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvProjectName = tvProjectName;
    this.tvServiceShop = tvServiceShop;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectCaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectCaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent. The
    // parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.delegate_project_case_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectCaseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming exactly the
    // view that was not found.
    missingId: {
      // Lookups run in this order, and only the first missing id is reported. For example, if btn1
      // and tv_share are both absent, the message names btn1.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      RelativeLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Taken from the root instead of being found by id, so this step cannot fail and leaves id
      // unchanged.
      LinearLayout rlPage = (LinearLayout) rootView;

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_come_from;
      TextView tvComeFrom = rootView.findViewById(id);
      if (tvComeFrom == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = rootView.findViewById(id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_service_shop;
      TextView tvServiceShop = rootView.findViewById(id);
      if (tvServiceShop == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlPage receive the same cast root object. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new DelegateProjectCaseDetailBinding((LinearLayout) rootView, banner, btn1, btn2,
          ivBack, ivCall, ivPlay, llBanner, llBottom, llMessage, recycleView, rlPage, rlPhone,
          rlTitle, tvComeFrom, tvCreateTime, tvPhone, tvPhoneTitle, tvProjectName, tvServiceShop,
          tvShare, tvTitle);
    }
    // Only reached through a break. The numeric id is turned into a readable resource name so the
    // exception names the layout entry, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
