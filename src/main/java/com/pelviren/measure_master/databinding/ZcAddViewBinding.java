/*
 * Binds the zc_add_view layout, whose root is a MyLinearLayout holding two ImageViews. The root is
 * exposed both by getRoot and as llChooseItem. bind finds the two images by ID and throws if
 * either is missing; the inflate overloads just produce a root for bind.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;
import com.pelviren.measure_master.activity.view.MyLinearLayout;

public final class ZcAddViewBinding implements ViewBinding {
  @NonNull
  private final MyLinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Same object as rootView, set by casting the root in bind.
   */
  @NonNull
  public final MyLinearLayout llChooseItem;

  private ZcAddViewBinding(@NonNull MyLinearLayout rootView, @NonNull ImageView ivPic,
      @NonNull ImageView ivVoice, @NonNull MyLinearLayout llChooseItem) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivVoice = ivVoice;
    this.llChooseItem = llChooseItem;
  }

  @Override
  @NonNull
  public MyLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZcAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZcAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.zc_add_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZcAddViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // iv_pic is checked before iv_voice; the first one missing is the one named in the exception.
    missingId: {
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        id = R.id.iv_pic;
        break missingId;
      }

      ImageView ivVoice = rootView.findViewById(R.id.iv_voice);
      if (ivVoice == null) {
        id = R.id.iv_voice;
        break missingId;
      }

      // The root must be a MyLinearLayout; any other type throws ClassCastException here.
      MyLinearLayout llChooseItem = (MyLinearLayout) rootView;

      return new ZcAddViewBinding((MyLinearLayout) rootView, ivPic, ivVoice, llChooseItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
