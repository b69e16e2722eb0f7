/*
 * Binds the views of the item_project_detail_install layout to typed final fields, so callers can
 * reach its fifteen child views without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or hands an already inflated
 * root straight to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Only when every lookup succeeds does
 * it build the object through the private constructor. An instance holds nothing beyond these view
 * references.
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

public final class ItemProjectDetailInstallBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and handed out only through getRoot, which
   * returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etRemark;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivInstallAdd;

  @NonNull
  public final ImageView ivInstallItem;

  @NonNull
  public final ImageView ivInstallItem1;

  @NonNull
  public final ImageView ivShowVideo;

  @NonNull
  public final ImageView ivShowVideo1;

  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final RelativeLayout rlContentExtra;

  @NonNull
  public final RelativeLayout rlPicItem;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RelativeLayout videoInstallItem;

  @NonNull
  public final RelativeLayout videoInstallItem1;

  /**
   * Declared as a plain View, so bind stores the found view without casting it to any widget type.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemProjectDetailInstallBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etRemark, @NonNull ImageView ivDel, @NonNull ImageView ivInstallAdd,
      @NonNull ImageView ivInstallItem, @NonNull ImageView ivInstallItem1,
      @NonNull ImageView ivShowVideo, @NonNull ImageView ivShowVideo1,
      @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlContentExtra,
      @NonNull RelativeLayout rlPicItem, @NonNull RelativeLayout rlTitle, @NonNull TextView tvName,
      @NonNull RelativeLayout videoInstallItem, @NonNull RelativeLayout videoInstallItem1,
      @NonNull View view) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivDel = ivDel;
    this.ivInstallAdd = ivInstallAdd;
    this.ivInstallItem = ivInstallItem;
    this.ivInstallItem1 = ivInstallItem1;
    this.ivShowVideo = ivShowVideo;
    this.ivShowVideo1 = ivShowVideo1;
    this.rlContent = rlContent;
    this.rlContentExtra = rlContentExtra;
    this.rlPicItem = rlPicItem;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
    this.videoInstallItem = videoInstallItem;
    this.videoInstallItem1 = videoInstallItem1;
    this.view = view;
  }

  /**
   * Returns the RelativeLayout root, narrowing the View return type declared by ViewBinding so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container; use the three-argument form when the item goes into a parent.
   */
  @NonNull
  public static ItemProjectDetailInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives parent to the inflater but always with attach set to false, so the parent only supplies
   * layout params; the root is attached here with addView when attachToParent is true, and parent
   * must then be non-null.
   */
  @NonNull
  public static ItemProjectDetailInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_project_detail_install, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that is already inflated, such as an existing item view; it must be this layout's
   * RelativeLayout root, because the final step casts rootView to RelativeLayout.
   */
  @NonNull
  public static ItemProjectDetailInstallBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Lookups run in the order written, and the first null result breaks out of the block, so
    // later ids are never checked and control skips to the throw below. For example, if iv_del is
    // absent, id equals R.id.iv_del at the break and the message names that id.
    missingId: {
      id = R.id.et_remark;
      TextView etRemark = (TextView) rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = (ImageView) rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_install_add;
      ImageView ivInstallAdd = (ImageView) rootView.findViewById(id);
      if (ivInstallAdd == null) {
        break missingId;
      }

      id = R.id.iv_install_item;
      ImageView ivInstallItem = (ImageView) rootView.findViewById(id);
      if (ivInstallItem == null) {
        break missingId;
      }

      id = R.id.iv_install_item1;
      ImageView ivInstallItem1 = (ImageView) rootView.findViewById(id);
      if (ivInstallItem1 == null) {
        break missingId;
      }

      id = R.id.iv_show_video;
      ImageView ivShowVideo = (ImageView) rootView.findViewById(id);
      if (ivShowVideo == null) {
        break missingId;
      }

      id = R.id.iv_show_video1;
      ImageView ivShowVideo1 = (ImageView) rootView.findViewById(id);
      if (ivShowVideo1 == null) {
        break missingId;
      }

      id = R.id.rl_content;
      LinearLayout rlContent = (LinearLayout) rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_content_extra;
      RelativeLayout rlContentExtra = (RelativeLayout) rootView.findViewById(id);
      if (rlContentExtra == null) {
        break missingId;
      }

      id = R.id.rl_pic_item;
      RelativeLayout rlPicItem = (RelativeLayout) rootView.findViewById(id);
      if (rlPicItem == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.video_install_item;
      RelativeLayout videoInstallItem = (RelativeLayout) rootView.findViewById(id);
      if (videoInstallItem == null) {
        break missingId;
      }

      id = R.id.video_install_item1;
      RelativeLayout videoInstallItem1 = (RelativeLayout) rootView.findViewById(id);
      if (videoInstallItem1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ItemProjectDetailInstallBinding((RelativeLayout) rootView, etRemark, ivDel,
          ivInstallAdd, ivInstallItem, ivInstallItem1, ivShowVideo, ivShowVideo1, rlContent,
          rlContentExtra, rlPicItem, rlTitle, tvName, videoInstallItem, videoInstallItem1, view);
    }
    // Turns the numeric id into its resource name in package:type/entry form, ending in id/iv_del
    // in the example above, so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException instead of returning null, so a caller
    // never gets a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
