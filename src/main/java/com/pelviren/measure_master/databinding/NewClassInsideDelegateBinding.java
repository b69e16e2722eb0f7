/*
 * Wraps the new_class_inside_delegate layout under a RelativeLayout root: three relative panels,
 * two linear button containers, three text views, three images, a RecyclerView and a
 * SmartRefreshLayout. Each inflate overload inflates the layout and then calls bind, and bind
 * resolves all thirteen children by id in a fixed order. The private constructor only stores those
 * results, so an instance exists only after every child was found. Callers read the public final
 * fields and getRoot; nothing here changes after construction.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelviren.measure_master.R;

public final class NewClassInsideDelegateBinding implements ViewBinding {
  /**
   * The layout's outer view, which getRoot returns; bind gets it by casting rather than by an id
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView count;

  @NonNull
  public final RecyclerView dataRc;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout nextBtn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView shopName;

  /**
   * A refresh container from the SmartRefreshLayout library; bind fails on it like any other child
   * if its id is absent.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final LinearLayout upBtn;

  private NewClassInsideDelegateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRl, @NonNull TextView className, @NonNull TextView count,
      @NonNull RecyclerView dataRc, @NonNull ImageView iconImage,
      @NonNull ImageView imageBackground, @NonNull ImageView ivBack,
      @NonNull LinearLayout nextBtn, @NonNull RelativeLayout rlTitle, @NonNull TextView shopName,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout topRl,
      @NonNull LinearLayout upBtn) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.className = className;
    this.count = count;
    this.dataRc = dataRc;
    this.iconImage = iconImage;
    this.imageBackground = imageBackground;
    this.ivBack = ivBack;
    this.nextBtn = nextBtn;
    this.rlTitle = rlTitle;
    this.shopName = shopName;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topRl = topRl;
    this.upBtn = upBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewClassInsideDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any parent, so its layout_
    // attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewClassInsideDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as attaching
    // during inflate. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.new_class_inside_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewClassInsideDelegateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the last tried id names the missing view.
    int id;
    // The lookups run from bottom_rl to up_btn. If both count and shop_name are missing, the break
    // at count fires first and only count is named in the exception.
    missingId: {
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.image_background;
      ImageView imageBackground = rootView.findViewById(id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next_btn;
      LinearLayout nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.shop_name;
      TextView shopName = rootView.findViewById(id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.up_btn;
      LinearLayout upBtn = rootView.findViewById(id);
      if (upBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new NewClassInsideDelegateBinding((RelativeLayout) rootView, bottomRl, className,
          count, dataRc, iconImage, imageBackground, ivBack, nextBtn, rlTitle, shopName,
          smartRefreshLayout, topRl, upBtn);
    }
    // getResourceName turns the int id back into its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
