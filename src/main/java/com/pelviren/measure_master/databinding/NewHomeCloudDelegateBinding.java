/*
 * Wraps the new_home_cloud_delegate layout under a RelativeLayout root. The holder exposes three
 * RecyclerViews, two relative panels, two linear containers, four text views and three image
 * views. The inflate overloads inflate the layout and hand it to bind. Bind resolves all fourteen
 * children by id in one fixed order and passes them to the private constructor, so every public
 * field is set and non-null once an instance exists. Nothing is reassigned after construction, so
 * a binding stays tied to the view tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class NewHomeCloudDelegateBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; bind casts the passed view to this type instead
   * of finding it by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout caseRl;

  /**
   * dataRc, dataRcCase and noticeRc are separate RecyclerView ids, and each needs its own adapter
   * set by the caller.
   */
  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final RecyclerView dataRcCase;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView mainProduct;

  @NonNull
  public final RecyclerView noticeRc;

  @NonNull
  public final LinearLayout noticeRl;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final RelativeLayout shopRl;

  /**
   * Private, so bind is the only way to get an instance, and bind checks every argument for null
   * first.
   */
  private NewHomeCloudDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout caseRl, @NonNull RecyclerView dataRc,
      @NonNull RecyclerView dataRcCase, @NonNull ImageView editBtn, @NonNull ImageView iconImage,
      @NonNull ImageView ivBack, @NonNull LinearLayout llShare, @NonNull TextView locationText,
      @NonNull TextView mainProduct, @NonNull RecyclerView noticeRc,
      @NonNull LinearLayout noticeRl, @NonNull TextView phoneText, @NonNull TextView shopName,
      @NonNull RelativeLayout shopRl) {
    this.rootView = rootView;
    this.caseRl = caseRl;
    this.dataRc = dataRc;
    this.dataRcCase = dataRcCase;
    this.editBtn = editBtn;
    this.iconImage = iconImage;
    this.ivBack = ivBack;
    this.llShare = llShare;
    this.locationText = locationText;
    this.mainProduct = mainProduct;
    this.noticeRc = noticeRc;
    this.noticeRl = noticeRl;
    this.phoneText = phoneText;
    this.shopName = shopName;
    this.shopRl = shopRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeCloudDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's layout_ params have nothing to resolve against until
    // it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeCloudDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; the addView below attaches instead, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.new_home_cloud_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeCloudDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id names the missing view.
    int id;
    // The lookups run from case_rl through shop_rl. The first null result breaks out with id still
    // set, so later children are not checked and only that first missing view is named.
    missingId: {
      id = R.id.case_rl;
      RelativeLayout caseRl = rootView.findViewById(id);
      if (caseRl == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.data_rc_case;
      RecyclerView dataRcCase = rootView.findViewById(id);
      if (dataRcCase == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.main_product;
      TextView mainProduct = rootView.findViewById(id);
      if (mainProduct == null) {
        break missingId;
      }

      id = R.id.notice_rc;
      RecyclerView noticeRc = rootView.findViewById(id);
      if (noticeRc == null) {
        break missingId;
      }

      id = R.id.notice_rl;
      LinearLayout noticeRl = rootView.findViewById(id);
      if (noticeRl == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shop_rl;
      RelativeLayout shopRl = rootView.findViewById(id);
      if (shopRl == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds. A root that is not a
      // RelativeLayout then throws ClassCastException, not the missing-view error.
      return new NewHomeCloudDelegateBinding((RelativeLayout) rootView, caseRl, dataRc, dataRcCase,
          editBtn, iconImage, ivBack, llShare, locationText, mainProduct, noticeRc, noticeRl,
          phoneText, shopName, shopRl);
    }
    // getResourceName maps the int id back to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
