/*
 * Binds the item_boss_board layout's ConstraintLayout root and eight of its child views to typed
 * fields. inflate builds the tree, attaches it by hand when asked, and hands the root to bind.
 * bind then looks the children up one at a time in a fixed order. The first ID not found stops the
 * search and is named in a NullPointerException, so a binding is only ever built with every field
 * non-null.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemBossBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root itself rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivMeasure;

  @NonNull
  public final LinearLayout llItemLayout;

  @NonNull
  public final TextView tvBoss1;

  @NonNull
  public final TextView tvBoss2;

  @NonNull
  public final TextView tvBoss3;

  @NonNull
  public final TextView tvBoss4;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemBossBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivMeasure,
      @NonNull LinearLayout llItemLayout, @NonNull TextView tvBoss1, @NonNull TextView tvBoss2,
      @NonNull TextView tvBoss3, @NonNull TextView tvBoss4, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivMeasure = ivMeasure;
    this.llItemLayout = llItemLayout;
    this.tvBoss1 = tvBoss1;
    this.tvBoss2 = tvBoss2;
    this.tvBoss3 = tvBoss3;
    this.tvBoss4 = tvBoss4;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBossBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBossBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, not the parent, which bind
    // needs; the manual addView keeps the attach option working.
    View root = inflater.inflate(R.layout.item_boss_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBossBoardBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup and no null check here: the root itself serves as clLayout, so only a root that
      // is not a ConstraintLayout can fail, with ClassCastException.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several IDs are absent the exception names only the
      // first, for example iv_measure before tv_title.
      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(id);
      if (ivMeasure == null) {
        break missingId;
      }

      id = R.id.ll_item_layout;
      LinearLayout llItemLayout = rootView.findViewById(id);
      if (llItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_boss_1;
      TextView tvBoss1 = rootView.findViewById(id);
      if (tvBoss1 == null) {
        break missingId;
      }

      id = R.id.tv_boss_2;
      TextView tvBoss2 = rootView.findViewById(id);
      if (tvBoss2 == null) {
        break missingId;
      }

      id = R.id.tv_boss_3;
      TextView tvBoss3 = rootView.findViewById(id);
      if (tvBoss3 == null) {
        break missingId;
      }

      id = R.id.tv_boss_4;
      TextView tvBoss4 = rootView.findViewById(id);
      if (tvBoss4 == null) {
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

      // rootView and clLayout are passed the same object, so changes made through either field
      // affect one view.
      return new ItemBossBoardBinding((ConstraintLayout) rootView, clLayout, ivMeasure,
          llItemLayout, tvBoss1, tvBoss2, tvBoss3, tvBoss4, tvTime, tvTitle);
    }
    // Reached only by a break, with id left at the failed ID. getResourceName itself throws
    // Resources.NotFoundException if that ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
