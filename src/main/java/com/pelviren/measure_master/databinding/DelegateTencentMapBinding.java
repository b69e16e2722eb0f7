/*
 * Binds the delegate_tencent_map layout, whose root is a LinearLayout, to eight typed child
 * fields, one of them the imported map SDK's MapView. inflate builds the tree and passes its root
 * to bind, or a caller binds an existing tree directly. bind looks up each id in a fixed order and
 * either returns a complete instance or throws, naming the first id not found.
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

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.pelviren.measure_master.R;

public final class DelegateTencentMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoiceTag;

  /**
   * Only located here, by the id mv_mapView; nothing in this class forwards lifecycle calls to the
   * map view.
   */
  @NonNull
  public final MapView mvMapView;

  @NonNull
  public final RelativeLayout rlChoice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvChoiceDate;

  @NonNull
  public final TextView tvTitle;

  private DelegateTencentMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivChoiceTag, @NonNull MapView mvMapView, @NonNull RelativeLayout rlChoice,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvAction, @NonNull TextView tvChoiceDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivChoiceTag = ivChoiceTag;
    this.mvMapView = mvMapView;
    this.rlChoice = rlChoice;
    this.rlTitle = rlTitle;
    this.tvAction = tvAction;
    this.tvChoiceDate = tvChoiceDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast from the tree's root.
    return rootView;
  }

  @NonNull
  public static DelegateTencentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTencentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root for bind, while parent still shapes the layout
    // params.
    View root = inflater.inflate(R.layout.delegate_tencent_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTencentMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and reaches the throw, with id holding the failed lookup.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choice_tag;
      ImageView ivChoiceTag = rootView.findViewById(id);
      if (ivChoiceTag == null) {
        break missingId;
      }

      id = R.id.mv_mapView;
      MapView mvMapView = rootView.findViewById(id);
      if (mvMapView == null) {
        break missingId;
      }

      id = R.id.rl_choice;
      RelativeLayout rlChoice = rootView.findViewById(id);
      if (rlChoice == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_choice_date;
      TextView tvChoiceDate = rootView.findViewById(id);
      if (tvChoiceDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DelegateTencentMapBinding((LinearLayout) rootView, ivBack, ivChoiceTag, mvMapView,
          rlChoice, rlTitle, tvAction, tvChoiceDate, tvTitle);
    }
    // The resource name gives the missing view's id by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
