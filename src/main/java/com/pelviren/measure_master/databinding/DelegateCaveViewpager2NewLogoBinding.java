/*
 * Binds the delegate_cave_viewpager2_new_logo layout's children to typed fields, with the same
 * inflate-then-bind flow as the non-logo holder. It also binds a Guideline, two logo images and
 * two plain views, and types the bottom download container as a ConstraintLayout. inflate always
 * creates the root detached, optionally adds it to the parent, and then hands it to bind. bind
 * checks each id in turn and constructs the holder only when all are present; otherwise it throws
 * for the first missing id. The root has to be a RelativeLayout, and it is also exposed as rlPage.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.ui.measure.MarkShowView;

public final class DelegateCaveViewpager2NewLogoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed back by getRoot and shared with rlPage.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerDesign;

  @NonNull
  public final TextView bannerMeasure;

  @NonNull
  public final TextView bannerPage;

  /**
   * A Guideline is bound like any other child here, so a missing gl_line id fails the whole bind
   * just as a missing text view would.
   */
  @NonNull
  public final Guideline glLine;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivLogoB;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final MarkShowView markView;

  /**
   * Typed as ConstraintLayout in this layout, unlike the RelativeLayout used under the same id in
   * the non-logo holder, so casts written for one layout do not carry over.
   */
  @NonNull
  public final ConstraintLayout rlBottomDownload;

  /**
   * Not looked up by id: bind sets it to the root, making it an alias of getRoot().
   */
  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCaveArea;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Only bind calls this, and only after all references have passed their null checks, so every
   * public field is non-null once an instance exists.
   */
  private DelegateCaveViewpager2NewLogoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerDesign, @NonNull TextView bannerMeasure, @NonNull TextView bannerPage,
      @NonNull Guideline glLine, @NonNull ImageView imgLogo, @NonNull ImageView ivLogoB,
      @NonNull ImageView ivSave, @NonNull ImageView ivShare, @NonNull ImageView ivView,
      @NonNull LinearLayout llName, @NonNull MarkShowView markView,
      @NonNull ConstraintLayout rlBottomDownload, @NonNull RelativeLayout rlPage,
      @NonNull TextView tvAdd, @NonNull TextView tvArea, @NonNull TextView tvCaveArea,
      @NonNull TextView tvEdit, @NonNull TextView tvProjectName, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvText, @NonNull TextView tvTime,
      @NonNull TextView tvTitleName, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.bannerDesign = bannerDesign;
    this.bannerMeasure = bannerMeasure;
    this.bannerPage = bannerPage;
    this.glLine = glLine;
    this.imgLogo = imgLogo;
    this.ivLogoB = ivLogoB;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llName = llName;
    this.markView = markView;
    this.rlBottomDownload = rlBottomDownload;
    this.rlPage = rlPage;
    this.tvAdd = tvAdd;
    this.tvArea = tvArea;
    this.tvCaveArea = tvCaveArea;
    this.tvEdit = tvEdit;
    this.tvProjectName = tvProjectName;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitleName = tvTitleName;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveViewpager2NewLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller owns placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCaveViewpager2NewLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while still returning the
    // layout's own root. If the inflater attached directly it would return the parent instead, and
    // bind would search the wrong view.
    View root = inflater.inflate(R.layout.delegate_cave_viewpager2_new_logo, parent, false);
    // A null parent with attachToParent true ends in a NullPointerException from addView, before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCaveViewpager2NewLogoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any null check leaves this block with id set to the view that was not found.
    // Only a complete pass returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.banner_design;
      TextView bannerDesign = rootView.findViewById(id);
      if (bannerDesign == null) {
        break missingId;
      }

      id = R.id.banner_measure;
      TextView bannerMeasure = rootView.findViewById(id);
      if (bannerMeasure == null) {
        break missingId;
      }

      id = R.id.banner_page;
      TextView bannerPage = rootView.findViewById(id);
      if (bannerPage == null) {
        break missingId;
      }

      id = R.id.gl_line;
      // The cast to Guideline is checked on assignment, so a view under gl_line of another class
      // throws ClassCastException here rather than being reported as missing.
      Guideline glLine = rootView.findViewById(id);
      if (glLine == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_b;
      ImageView ivLogoB = rootView.findViewById(id);
      if (ivLogoB == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.mark_view;
      MarkShowView markView = rootView.findViewById(id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.rl_bottom_download;
      ConstraintLayout rlBottomDownload = rootView.findViewById(id);
      if (rlBottomDownload == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException when the layout's root is another type. By
      // this point the lookups before it have already succeeded.
      RelativeLayout rlPage = (RelativeLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cave_area;
      TextView tvCaveArea = rootView.findViewById(id);
      if (tvCaveArea == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Every lookup above has returned a view. The root appears both as rootView and as rlPage in
      // this call.
      return new DelegateCaveViewpager2NewLogoBinding((RelativeLayout) rootView, bannerDesign,
          bannerMeasure, bannerPage, glLine, imgLogo, ivLogoB, ivSave, ivShare, ivView, llName,
          markView, rlBottomDownload, rlPage, tvAdd, tvArea, tvCaveArea, tvEdit, tvProjectName,
          tvSave, tvShare, tvText, tvTime, tvTitleName, view1, view2);
    }
    // id still holds the first failed lookup. For example, if every view up to tv_time is found
    // but tv_title_name is not, id is R.id.tv_title_name, and getResourceName yields its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. No holder is created, so the
    // caller gets no access to the views that were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
