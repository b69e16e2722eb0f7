/*
 * Gives typed access to the views of the delegate_measure_detail layout, whose root must be a
 * LinearLayout. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves every child id with findViewById, one after another in a fixed order, and only then
 * calls the private constructor. Because the constructor runs only after all lookups succeed,
 * every public field is non-null for the life of the instance. The first id that resolves to null
 * stops binding with a NullPointerException that names it.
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

public final class DelegateMeasureDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a LinearLayout instead of a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the descendant found under the id with the matching name, for example
   * R.id.iv_add here. These are final, so a rebind needs a new instance from bind.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCustomize;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llListProduct;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final LinearLayout llProductSelect;

  @NonNull
  public final LinearLayout llProductTypeList;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final RecyclerView rvShortcut;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  /**
   * Called only from bind once all lookups have passed; it stores the references as given.
   */
  private DelegateMeasureDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCustomize, @NonNull LinearLayout llList,
      @NonNull LinearLayout llListProduct, @NonNull LinearLayout llMeasure,
      @NonNull LinearLayout llProductSelect, @NonNull LinearLayout llProductTypeList,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMark,
      @NonNull RecyclerView rvShortcut, @NonNull RecyclerView rvVideo, @NonNull TextView tvProduct,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvTitle5) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llCustomize = llCustomize;
    this.llList = llList;
    this.llListProduct = llListProduct;
    this.llMeasure = llMeasure;
    this.llProductSelect = llProductSelect;
    this.llProductTypeList = llProductTypeList;
    this.rlTitle = rlTitle;
    this.rvMark = rvMark;
    this.rvShortcut = rvShortcut;
    this.rvVideo = rvVideo;
    this.tvProduct = tvProduct;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind needs. With
    // true, inflate would return the parent instead. The parent argument still lets the root get
    // layout params from that parent.
    View root = inflater.inflate(R.layout.delegate_measure_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMeasureDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null result breaks out of this block to the throw, leaving id at the failing id.
    // Lookups run in order, so if both ll_list and tv_save were missing, the message would name
    // ll_list.
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_customize;
      LinearLayout llCustomize = rootView.findViewById(id);
      if (llCustomize == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = rootView.findViewById(id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_list_product;
      LinearLayout llListProduct = rootView.findViewById(id);
      if (llListProduct == null) {
        break missingId;
      }

      id = R.id.ll_measure;
      LinearLayout llMeasure = rootView.findViewById(id);
      if (llMeasure == null) {
        break missingId;
      }

      id = R.id.ll_product_select;
      LinearLayout llProductSelect = rootView.findViewById(id);
      if (llProductSelect == null) {
        break missingId;
      }

      id = R.id.ll_product_type_list;
      LinearLayout llProductTypeList = rootView.findViewById(id);
      if (llProductTypeList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = rootView.findViewById(id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.rv_shortcut;
      RecyclerView rvShortcut = rootView.findViewById(id);
      if (rvShortcut == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      // findViewById casts to the declared type when the value is assigned. A view under this id
      // that is not a TextView therefore raises ClassCastException rather than returning null.
      id = R.id.tv_product;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = rootView.findViewById(id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_title5;
      TextView tvTitle5 = rootView.findViewById(id);
      if (tvTitle5 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind was given a view of another
      // type, even when all ids were found.
      return new DelegateMeasureDetailBinding((LinearLayout) rootView, ivAdd, ivBack, llCustomize,
          llList, llListProduct, llMeasure, llProductSelect, llProductTypeList, rlTitle, rvMark,
          rvShortcut, rvVideo, tvProduct, tvSave, tvTitle, tvTitle1, tvTitle2, tvTitle3, tvTitle4,
          tvTitle5);
    }
    // getResourceName gives the package:type/name form of the failing id for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
