/*
 * Binds the delegate_detail_contract_add layout, whose root is a RelativeLayout, to eleven typed
 * child fields. The children are an EditText, a MyGridView, four ImageViews, a LinearLayout, two
 * RelativeLayouts, a TextView and a plain View. Both inflate overloads inflate the layout and pass
 * the root to bind, which can also be used on a tree inflated elsewhere. bind looks each child up
 * by id in field order and stops at the first one missing. It then throws a NullPointerException
 * naming that id, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyGridView;

public final class DelegateDetailContractAddBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the given view to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final MyGridView gridView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageView picDelete;

  @NonNull
  public final ImageView picIv;

  @NonNull
  public final RelativeLayout rlPdf;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View view;

  private DelegateDetailContractAddBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etName, @NonNull MyGridView gridView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llName, @NonNull ImageView picDelete,
      @NonNull ImageView picIv, @NonNull RelativeLayout rlPdf, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvSave, @NonNull View view) {
    this.rootView = rootView;
    this.etName = etName;
    this.gridView = gridView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llName = llName;
    this.picDelete = picDelete;
    this.picIv = picIv;
    this.rlPdf = rlPdf;
    this.rlTitle = rlTitle;
    this.tvSave = tvSave;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateDetailContractAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateDetailContractAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params built from that
    // parent; attaching is done by the addView below, which throws when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.delegate_detail_contract_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateDetailContractAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      // findViewById's result is cast to the variable's type on assignment, so a view with id
      // gridView that is not a MyGridView throws ClassCastException rather than being reported as
      // missing.
      id = R.id.gridView;
      MyGridView gridView = rootView.findViewById(R.id.gridView);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(R.id.iv_add);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(R.id.ll_name);
      if (llName == null) {
        break missingId;
      }

      id = R.id.pic_delete;
      ImageView picDelete = rootView.findViewById(R.id.pic_delete);
      if (picDelete == null) {
        break missingId;
      }

      id = R.id.pic_iv;
      ImageView picIv = rootView.findViewById(R.id.pic_iv);
      if (picIv == null) {
        break missingId;
      }

      id = R.id.rl_pdf;
      RelativeLayout rlPdf = rootView.findViewById(R.id.rl_pdf);
      if (rlPdf == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
      if (rlTitle == null) {
        break missingId;
      }

      // With eleven lookups in sequence, an early miss hides later ones; a tree lacking both
      // et_name and tv_save reports only et_name.
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      // A plain View bound by the id named view; only its presence is checked.
      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DelegateDetailContractAddBinding((RelativeLayout) rootView, etName, gridView,
          ivAdd, ivBack, llName, picDelete, picIv, rlPdf, rlTitle, tvSave, view);
    }
    // Resolves the last recorded id to its resource name; a tree lacking pic_iv gives a message
    // ending in :id/pic_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
