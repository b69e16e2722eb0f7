/*
 * Binds one inflated row layout to typed references for its seventeen child views and its
 * RelativeLayout root. Either inflate overload loads R.layout.item_home_project_list_shouhou and
 * passes the result to bind. bind looks up each child by ID in a fixed order. It either returns a
 * fully populated instance or throws, naming the first ID it could not find. The constructor is
 * private, so every instance comes from bind, and each of its public fields is non-null and, being
 * final, never changes.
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

import com.pelviren.measure_master.R;

public final class ItemHomeProjectListShouhouBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to RelativeLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final RelativeLayout rlCreate;

  /**
   * Typed as LinearLayout, unlike the other rl fields in this class, so the view with this ID must
   * really be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlEntity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvPhonetitle;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Called only from bind, after every lookup has been checked for null, so no field needs
   * checking again here.
   */
  private ItemHomeProjectListShouhouBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCall, @NonNull ImageView ivMeasure, @NonNull RelativeLayout rlCreate,
      @NonNull LinearLayout rlEntity, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvArea, @NonNull TextView tvConnet,
      @NonNull TextView tvCreateName, @NonNull TextView tvCreateTitle, @NonNull TextView tvImage,
      @NonNull TextView tvOffline, @NonNull TextView tvOperator, @NonNull TextView tvPhonetitle,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivMeasure = ivMeasure;
    this.rlCreate = rlCreate;
    this.rlEntity = rlEntity;
    this.rlImage = rlImage;
    this.rlLeft = rlLeft;
    this.rlPhone = rlPhone;
    this.rlTop = rlTop;
    this.tvArea = tvArea;
    this.tvConnet = tvConnet;
    this.tvCreateName = tvCreateName;
    this.tvCreateTitle = tvCreateTitle;
    this.tvImage = tvImage;
    this.tvOffline = tvOffline;
    this.tvOperator = tvOperator;
    this.tvPhonetitle = tvPhonetitle;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProjectListShouhouBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, so the root's
    // own layout_ attributes are not applied until some parent later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProjectListShouhouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true. The parent only supplies layout parameters
    // here, and adding the view below makes inflate return the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_home_project_list_shouhou, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProjectListShouhouBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was missing.
    int id;
    // Any break skips the return and lands on the throw after the block; falling through to the
    // return means every lookup found its view.
    missingId: {
      id = R.id.iv_call;
      // findViewById searches rootView and its descendants. Lookups run in this order, so only the
      // first missing view is reported: if both tv_area and tv_offline are absent, the message
      // names tv_area.
      ImageView ivCall = rootView.findViewById(R.id.iv_call);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(R.id.iv_measure);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.rl_create;
      RelativeLayout rlCreate = rootView.findViewById(R.id.rl_create);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rl_entity;
      LinearLayout rlEntity = rootView.findViewById(R.id.rl_entity);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(R.id.rl_image);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(R.id.rl_phone);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = rootView.findViewById(R.id.tv_connet);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(R.id.tv_create_name);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = rootView.findViewById(R.id.tv_create_title);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(R.id.tv_image);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(R.id.tv_offline);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = rootView.findViewById(R.id.tv_operator);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_phonetitle;
      TextView tvPhonetitle = rootView.findViewById(R.id.tv_phonetitle);
      if (tvPhonetitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(R.id.tv_project_name);
      if (tvProjectName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout; it runs
      // only after all seventeen lookups have succeeded.
      return new ItemHomeProjectListShouhouBinding((RelativeLayout) rootView, ivCall, ivMeasure,
          rlCreate, rlEntity, rlImage, rlLeft, rlPhone, rlTop, tvArea, tvConnet, tvCreateName,
          tvCreateTitle, tvImage, tvOffline, tvOperator, tvPhonetitle, tvProjectName);
    }
    // The name has the form package:id/entry. For example, an absent tv_area gives "Missing
    // required view with ID: com.pelviren.measure_master:id/tv_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
