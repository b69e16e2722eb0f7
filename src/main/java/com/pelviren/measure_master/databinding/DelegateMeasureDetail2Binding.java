/*
 * Gives typed access to the views of the delegate_measure_detail2 layout, whose root must be a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * each child by id in a fixed order, then builds the instance through the private constructor. If
 * any lookup returns null, bind throws a NullPointerException naming that id instead of returning
 * a partial binding.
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

public final class DelegateMeasureDetail2Binding implements ViewBinding {
  /**
   * Private so that getRoot, narrowed to LinearLayout, is the only way to reach the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is the non-null descendant that bind found under the id with the same name,
   * for example R.id.iv_add here.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llMeasure;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final RecyclerView rvShortcut;

  @NonNull
  public final RecyclerView rvVideo;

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

  private DelegateMeasureDetail2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMeasure,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvMark,
      @NonNull RecyclerView rvShortcut, @NonNull RecyclerView rvVideo, @NonNull TextView tvSave,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.llMeasure = llMeasure;
    this.rlTitle = rlTitle;
    this.rvMark = rvMark;
    this.rvShortcut = rvShortcut;
    this.rvVideo = rvVideo;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateMeasureDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateMeasureDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout root rather than the parent; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.delegate_measure_detail2, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateMeasureDetail2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the throw with id set to the id that failed. Since the checks run
    // top to bottom, only the first missing id is reported.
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

      id = R.id.ll_measure;
      LinearLayout llMeasure = rootView.findViewById(id);
      if (llMeasure == null) {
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

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DelegateMeasureDetail2Binding((LinearLayout) rootView, ivAdd, ivBack, llMeasure,
          rlTitle, rvMark, rvShortcut, rvVideo, tvSave, tvTitle, tvTitle1, tvTitle2, tvTitle3);
    }
    // Converts the id to its resource name for the message, which fails with
    // Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
