/*
 * Binds the delegate_tencent_map_choose layout, rooted in a LinearLayout, to fourteen typed
 * children, among them a search EditText, a RecyclerView and the map SDK's MapView. A caller
 * either inflates through one of the two inflate overloads, which end in bind, or calls bind on a
 * tree it already holds. bind checks every id in a fixed order and either builds an instance
 * holding all of them or throws, naming the first id missing. The fields are final and public, so
 * callers read the views straight off the instance.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.pelviren.measure_master.R;

/**
 * Instances exist only through bind, which calls the private constructor after all fourteen
 * lookups succeed.
 */
public final class DelegateTencentMapChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearchTag;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as a plain View, so the line lookup accepts any widget type under that id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Found under the id map_view; this class only holds the reference and makes no map calls.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the arguments unchanged; null checks have already happened in bind.
   */
  private DelegateTencentMapChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearchTag,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull LinearLayout llContent,
      @NonNull MapView mapView, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvContent, @NonNull TextView tvDistance,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearchTag = ivSearchTag;
    this.ivSelect = ivSelect;
    this.line = line;
    this.llContent = llContent;
    this.mapView = mapView;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rvList = rvList;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root cast in bind, typed as LinearLayout for callers.
    return rootView;
  }

  @NonNull
  public static DelegateTencentMapChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment; the caller places getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateTencentMapChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's root rather than parent,
    // which bind must receive to cast correctly.
    View root = inflater.inflate(R.layout.delegate_tencent_map_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateTencentMapChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the throw, with id left at the failing lookup; with
    // et_search and tv_sure both absent, et_search is reported because it comes first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search_tag;
      ImageView ivSearchTag = rootView.findViewById(id);
      if (ivSearchTag == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the tree's root is not a LinearLayout.
      return new DelegateTencentMapChooseBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSearchTag, ivSelect, line, llContent, mapView, rlSearch, rlTitle, rvList, tvContent,
          tvDistance, tvSure, tvTitle);
    }
    // Converts the failed numeric id into its package:type/name resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never holds an instance with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
