/*
 * Gives typed access to the twenty-one child views of the item_project_simple layout, whose root
 * is a RelativeLayout holding several inner RelativeLayouts, two images and many text labels. The
 * inflate overloads inflate that layout and delegate to bind. bind resolves every child by ID in a
 * fixed order and throws on the first one not found, so a holder only exists when the whole set is
 * present. All fields are public and final, and they reference views inside the single tree
 * returned by getRoot.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemProjectSimpleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCall;

  /**
   * Declared as a TextView, and bind requests it as one, so the layout's iv_chaoqi_3 view must be
   * a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivChaoqi3;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final RelativeLayout rlConnect;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlEntity;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvConnet;

  @NonNull
  public final TextView tvConnettitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvPhonetitle;

  @NonNull
  public final TextView tvProjectName;

  /**
   * Private, so instances come only from bind after all twenty-one children were found. Many
   * parameters share a type, so a swapped pair in the call would still compile; argument order
   * must match the field list.
   */
  private ItemProjectSimpleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCall,
      @NonNull TextView ivChaoqi3, @NonNull ImageView ivMeasure, @NonNull RelativeLayout rlConnect,
      @NonNull RelativeLayout rlCreate, @NonNull RelativeLayout rlCreateTime,
      @NonNull RelativeLayout rlEntity, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlPhone, @NonNull TextView tvArea,
      @NonNull TextView tvConnet, @NonNull TextView tvConnettitle, @NonNull TextView tvCreate,
      @NonNull TextView tvCreateName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvCreateTitle, @NonNull TextView tvImage, @NonNull TextView tvOffline,
      @NonNull TextView tvPhonetitle, @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivChaoqi3 = ivChaoqi3;
    this.ivMeasure = ivMeasure;
    this.rlConnect = rlConnect;
    this.rlCreate = rlCreate;
    this.rlCreateTime = rlCreateTime;
    this.rlEntity = rlEntity;
    this.rlImage = rlImage;
    this.rlLeft = rlLeft;
    this.rlPhone = rlPhone;
    this.tvArea = tvArea;
    this.tvConnet = tvConnet;
    this.tvConnettitle = tvConnettitle;
    this.tvCreate = tvCreate;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTitle = tvCreateTitle;
    this.tvImage = tvImage;
    this.tvOffline = tvOffline;
    this.tvPhonetitle = tvPhonetitle;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, cast to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ItemProjectSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without parent-derived layout params; use the three-argument
    // form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root's layout_ attributes become params of the parent's
    // type; the inflater itself never attaches here.
    View root = inflater.inflate(R.layout.item_project_simple, parent, false);
    if (attachToParent) {
      // Runs after inflation and before bind, so the view is already in parent when bind runs; a
      // null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectSimpleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the ID whose lookup just returned null.
    missingId: {
      id = R.id.iv_call;
      ImageView ivCall = rootView.findViewById(id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chaoqi_3;
      // findViewById is generic, so a view under this ID that is not a TextView throws
      // ClassCastException at this assignment rather than yielding null.
      TextView ivChaoqi3 = rootView.findViewById(id);
      if (ivChaoqi3 == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.rl_connect;
      RelativeLayout rlConnect = rootView.findViewById(id);
      if (rlConnect == null) {
        break missingId;
      }

      id = R.id.rl_create;
      RelativeLayout rlCreate = rootView.findViewById(id);
      if (rlCreate == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_entity;
      RelativeLayout rlEntity = rootView.findViewById(id);
      if (rlEntity == null) {
        break missingId;
      }

      id = R.id.rl_image;
      RelativeLayout rlImage = rootView.findViewById(id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      // The lookups run in alphabetical ID order, which fixes which ID is reported when several
      // are absent. With both rl_phone and tv_area missing, the chain stops at rl_phone and
      // tv_area is never searched.
      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_connet;
      TextView tvConnet = rootView.findViewById(id);
      if (tvConnet == null) {
        break missingId;
      }

      id = R.id.tv_connettitle;
      TextView tvConnettitle = rootView.findViewById(id);
      if (tvConnettitle == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_create_title;
      TextView tvCreateTitle = rootView.findViewById(id);
      if (tvCreateTitle == null) {
        break missingId;
      }

      id = R.id.tv_image;
      TextView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      TextView tvOffline = rootView.findViewById(id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_phonetitle;
      TextView tvPhonetitle = rootView.findViewById(id);
      if (tvPhonetitle == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      // The root cast happens only after all twenty-one lookups succeed, so a root that is not a
      // RelativeLayout raises ClassCastException, not the missing-view error.
      return new ItemProjectSimpleBinding((RelativeLayout) rootView, ivCall, ivChaoqi3, ivMeasure,
          rlConnect, rlCreate, rlCreateTime, rlEntity, rlImage, rlLeft, rlPhone, tvArea, tvConnet,
          tvConnettitle, tvCreate, tvCreateName, tvCreateTime, tvCreateTitle, tvImage, tvOffline,
          tvPhonetitle, tvProjectName);
    }
    // getResourceName yields the full package:type/entry name of the failed ID for the message;
    // the view tree is left as it was.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
