/*
 * Binds the delegate_cave_viewpager2_new layout's child views to typed, non-null fields, so
 * callers reach each child without doing their own lookups. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or pass an already inflated
 * root straight to bind. bind looks up each required child by id in a fixed order and builds the
 * holder only when every lookup succeeds. The first absent view stops the process with an
 * exception naming its id. The root must be a RelativeLayout, and getRoot and the rlPage field
 * expose that same root object.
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
import com.pelviren.measure_master.ui.measure.MarkShowView;

public final class DelegateCaveViewpager2NewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same instance that bind stores in rlPage.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bannerDesign;

  @NonNull
  public final TextView bannerMeasure;

  @NonNull
  public final TextView bannerPage;

  @NonNull
  public final RecyclerView dataRc;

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
   * Bound as a RelativeLayout here, while the logo variant binds the same id as a
   * ConstraintLayout. Code shared between the two layouts must not assume either type.
   */
  @NonNull
  public final RelativeLayout rlBottomDownload;

  /**
   * Not found by id: bind assigns the root view itself, so rlPage and getRoot() refer to one
   * object.
   */
  @NonNull
  public final RelativeLayout rlPage;

  @NonNull
  public final TextView tvAddPerson;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvArea1;

  @NonNull
  public final TextView tvCaveArea;

  @NonNull
  public final TextView tvCaveName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvProjectNameDownload;

  @NonNull
  public final TextView tvRulerTime;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null before calling here.
   */
  private DelegateCaveViewpager2NewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bannerDesign, @NonNull TextView bannerMeasure, @NonNull TextView bannerPage,
      @NonNull RecyclerView dataRc, @NonNull ImageView ivSave, @NonNull ImageView ivShare,
      @NonNull ImageView ivView, @NonNull LinearLayout llName, @NonNull MarkShowView markView,
      @NonNull RelativeLayout rlBottomDownload, @NonNull RelativeLayout rlPage,
      @NonNull TextView tvAddPerson, @NonNull TextView tvArea, @NonNull TextView tvArea1,
      @NonNull TextView tvCaveArea, @NonNull TextView tvCaveName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvProjectNameDownload,
      @NonNull TextView tvRulerTime, @NonNull TextView tvSave, @NonNull TextView tvShare,
      @NonNull View view) {
    this.rootView = rootView;
    this.bannerDesign = bannerDesign;
    this.bannerMeasure = bannerMeasure;
    this.bannerPage = bannerPage;
    this.dataRc = dataRc;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.llName = llName;
    this.markView = markView;
    this.rlBottomDownload = rlBottomDownload;
    this.rlPage = rlPage;
    this.tvAddPerson = tvAddPerson;
    this.tvArea = tvArea;
    this.tvArea1 = tvArea1;
    this.tvCaveArea = tvCaveArea;
    this.tvCaveName = tvCaveName;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvProjectNameDownload = tvProjectNameDownload;
    this.tvRulerTime = tvRulerTime;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCaveViewpager2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and the caller must add it
    // to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCaveViewpager2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build layout params that match the parent's
    // type. Attaching is always left to the next step, so bind receives the same root object
    // either way.
    View root = inflater.inflate(R.layout.delegate_cave_viewpager2_new, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCaveViewpager2NewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block stands in for nested ifs. Each null result breaks out with id still
    // holding the failed lookup, and only a full pass reaches the return inside the block. Lookups
    // run in this fixed order, so when several views are absent only the first is reported.
    missingId: {
      id = R.id.banner_design;
      // findViewById searches the root and its descendants. The result is cast to the declared
      // type, so a view with this id but of another class fails with ClassCastException instead of
      // the missing-view exception.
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

      id = R.id.data_rc;
      RecyclerView dataRc = rootView.findViewById(id);
      if (dataRc == null) {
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
      RelativeLayout rlBottomDownload = rootView.findViewById(id);
      if (rlBottomDownload == null) {
        break missingId;
      }

      // This cast, and the one in the constructor call, throw ClassCastException if the layout's
      // root is not a RelativeLayout. That failure comes after the earlier lookups have passed and
      // before the remaining ones run.
      RelativeLayout rlPage = (RelativeLayout) rootView;

      id = R.id.tv_add_person;
      TextView tvAddPerson = rootView.findViewById(id);
      if (tvAddPerson == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area1;
      TextView tvArea1 = rootView.findViewById(id);
      if (tvArea1 == null) {
        break missingId;
      }

      id = R.id.tv_cave_area;
      TextView tvCaveArea = rootView.findViewById(id);
      if (tvCaveArea == null) {
        break missingId;
      }

      id = R.id.tv_cave_name;
      TextView tvCaveName = rootView.findViewById(id);
      if (tvCaveName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_project_name_download;
      TextView tvProjectNameDownload = rootView.findViewById(id);
      if (tvProjectNameDownload == null) {
        break missingId;
      }

      id = R.id.tv_ruler_time;
      TextView tvRulerTime = rootView.findViewById(id);
      if (tvRulerTime == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is passed twice, once as
      // rootView and once as rlPage.
      return new DelegateCaveViewpager2NewBinding((RelativeLayout) rootView, bannerDesign,
          bannerMeasure, bannerPage, dataRc, ivSave, ivShare, ivView, llName, markView,
          rlBottomDownload, rlPage, tvAddPerson, tvArea, tvArea1, tvCaveArea, tvCaveName,
          tvCreateTime, tvDelete, tvEdit, tvProjectNameDownload, tvRulerTime, tvSave, tvShare,
          view);
    }
    // Reached only through a break, so id names the first absent view, and getResourceName expands
    // it to its full package:type/entry name. For example, if banner_design and banner_measure are
    // found but banner_page is not, id holds R.id.banner_page and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, and no partial binding is returned. A caller
    // that wants to handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
