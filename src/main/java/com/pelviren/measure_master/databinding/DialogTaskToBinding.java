/*
 * Binds the dialog_task_to layout, whose RelativeLayout root holds eleven required children, among
 * them an image, a list, two RelativeLayout containers and several text views. Callers either
 * inflate the layout through one of the inflate methods or pass an existing tree to bind. Both
 * routes end in bind, which checks every child in a fixed order. Construction happens only once
 * all eleven are found, so the public fields are never null. A missing child aborts with an
 * exception carrying that child's resource name.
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

public final class DialogTaskToBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field here, assigned once by the private constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlChoice;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which guarantees every argument is non-null before calling it.
   */
  private DialogTaskToBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTag,
      @NonNull View line, @NonNull LinearLayout llBottom, @NonNull RelativeLayout rlChoice,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.line = line;
    this.llBottom = llBottom;
    this.rlChoice = rlChoice;
    this.rlTime = rlTime;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskToBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.dialog_task_to, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskToBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and jumps straight to the
    // error path.
    missingId: {
      // Lookups run in a fixed order starting with iv_tag; if both iv_tag and tv_time were absent,
      // only iv_tag would be reported.
      id = R.id.iv_tag;
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rl_choice;
      RelativeLayout rlChoice = rootView.findViewById(id);
      if (rlChoice == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogTaskToBinding((RelativeLayout) rootView, ivTag, line, llBottom, rlChoice,
          rlTime, rvList, tvCancel, tvSure, tvTag, tvTime, tvTitle);
    }
    // At this point id still holds the ID of the failed lookup, and getResourceName gives its
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
