/*
 * Wraps the delegate_gaode_map layout: a LinearLayout root plus eight children, among them a
 * com.baidu.mapapi MapView, two ImageViews, two RelativeLayouts and three TextViews. inflate
 * inflates without attaching, optionally adds the root to the parent, and hands it to bind. bind
 * fetches the ids in field order and builds the binding only when all eight are found. Otherwise
 * it throws a NullPointerException with the first missing id's resource name.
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

import com.baidu.mapapi.map.MapView;
import com.pelviren.measure_master.R;

public final class DelegateGaodeMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChoiceTag;

  /**
   * The field only references the map widget; none of the map's own lifecycle calls are made
   * anywhere in this class.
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

  private DelegateGaodeMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
    return rootView;
  }

  @NonNull
  public static DelegateGaodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateGaodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.delegate_gaode_map, parent, false);
    // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateGaodeMapBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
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

      // A view under mv_mapView that is not this MapView class makes the typed assignment throw
      // ClassCastException before the null check is reached.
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

      // The root cast happens only after all eight lookups pass; a root that is not a LinearLayout
      // throws ClassCastException.
      return new DelegateGaodeMapBinding((LinearLayout) rootView, ivBack, ivChoiceTag, mvMapView,
          rlChoice, rlTitle, tvAction, tvChoiceDate, tvTitle);
    }
    // Maps the int id to its package:id/entry name so that the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
