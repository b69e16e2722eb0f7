/*
 * Wraps the delegate_project_case_map_tencent layout, which holds a MapView from the imported
 * com.tencent.tencentmap.mapsdk.maps library among LinearLayout, RelativeLayout, TextView and
 * plain View children. Both inflate overloads create the tree and hand it to bind. bind resolves
 * twelve required ids in a fixed order and constructs the binding once all are found. llWhole is
 * the root LinearLayout itself rather than a looked-up child. A missing id ends in
 * NullPointerException naming the first id that failed.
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

public final class DelegateProjectCaseMapTencentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llWhole.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the MapView imported from com.tencent.tencentmap.mapsdk.maps and is found under the
   * gaode_mapView id. The layout must declare that class there, or bind throws ClassCastException.
   */
  @NonNull
  public final MapView gaodeMapView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAllState;

  @NonNull
  public final LinearLayout llChangeCity;

  /**
   * Typed as RelativeLayout, unlike the other ll fields. The layout element under ll_content must
   * be that class.
   */
  @NonNull
  public final RelativeLayout llContent;

  @NonNull
  public final LinearLayout llLead;

  @NonNull
  public final LinearLayout llSearchState;

  @NonNull
  public final LinearLayout llWhole;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAllState;

  @NonNull
  public final TextView tvChangeCity;

  @NonNull
  public final TextView tvLead;

  /**
   * Typed as plain View, so any view class under the view id satisfies bind.
   */
  @NonNull
  public final View view;

  private DelegateProjectCaseMapTencentBinding(@NonNull LinearLayout rootView,
      @NonNull MapView gaodeMapView, @NonNull ImageView ivBack, @NonNull LinearLayout llAllState,
      @NonNull LinearLayout llChangeCity, @NonNull RelativeLayout llContent,
      @NonNull LinearLayout llLead, @NonNull LinearLayout llSearchState,
      @NonNull LinearLayout llWhole, @NonNull RelativeLayout rlTitle, @NonNull TextView tvAllState,
      @NonNull TextView tvChangeCity, @NonNull TextView tvLead, @NonNull View view) {
    this.rootView = rootView;
    this.gaodeMapView = gaodeMapView;
    this.ivBack = ivBack;
    this.llAllState = llAllState;
    this.llChangeCity = llChangeCity;
    this.llContent = llContent;
    this.llLead = llLead;
    this.llSearchState = llSearchState;
    this.llWhole = llWhole;
    this.rlTitle = rlTitle;
    this.tvAllState = tvAllState;
    this.tvChangeCity = tvChangeCity;
    this.tvLead = tvLead;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProjectCaseMapTencentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProjectCaseMapTencentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, not the parent. Any given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.delegate_project_case_map_tencent, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProjectCaseMapTencentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup stores its id first. A break out of this block therefore leaves id naming the
    // view that was not found.
    missingId: {
      // Lookups run in this order. For example, if both gaode_mapView and tv_lead are missing,
      // only gaode_mapView is reported.
      id = R.id.gaode_mapView;
      MapView gaodeMapView = rootView.findViewById(id);
      if (gaodeMapView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_all_state;
      LinearLayout llAllState = rootView.findViewById(id);
      if (llAllState == null) {
        break missingId;
      }

      id = R.id.ll_change_city;
      LinearLayout llChangeCity = rootView.findViewById(id);
      if (llChangeCity == null) {
        break missingId;
      }

      id = R.id.ll_content;
      RelativeLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_lead;
      LinearLayout llLead = rootView.findViewById(id);
      if (llLead == null) {
        break missingId;
      }

      id = R.id.ll_search_state;
      LinearLayout llSearchState = rootView.findViewById(id);
      if (llSearchState == null) {
        break missingId;
      }

      // Taken from the root, so this step cannot fail and does not change id.
      LinearLayout llWhole = (LinearLayout) rootView;

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_all_state;
      TextView tvAllState = rootView.findViewById(id);
      if (tvAllState == null) {
        break missingId;
      }

      id = R.id.tv_change_city;
      TextView tvChangeCity = rootView.findViewById(id);
      if (tvChangeCity == null) {
        break missingId;
      }

      id = R.id.tv_lead;
      TextView tvLead = rootView.findViewById(id);
      if (tvLead == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // rootView and llWhole get the same cast root object. A non-LinearLayout root throws
      // ClassCastException here.
      return new DelegateProjectCaseMapTencentBinding((LinearLayout) rootView, gaodeMapView, ivBack,
          llAllState, llChangeCity, llContent, llLead, llSearchState, llWhole, rlTitle, tvAllState,
          tvChangeCity, tvLead, view);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the layout entry, not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
