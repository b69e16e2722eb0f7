/*
 * Binds the item_select layout: a RelativeLayout root with a CheckBox, an image, an inner
 * RelativeLayout and three text labels. Both inflate overloads end in bind. bind looks up six
 * child IDs in alphabetical order, takes the root itself as rlAll in the middle of the chain, and
 * throws naming the first ID found missing. A returned holder therefore carries every one of these
 * views, all from one inflated tree.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class ItemSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivMeasure;

  /**
   * Refers to the same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final TextView tvCreateData;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvName;

  private ItemSelectBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView ivMeasure, @NonNull RelativeLayout rlAll,
      @NonNull RelativeLayout rlCreateTime, @NonNull TextView tvCreateData,
      @NonNull TextView tvCreateTime, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivMeasure = ivMeasure;
    this.rlAll = rlAll;
    this.rlCreateTime = rlCreateTime;
    this.tvCreateData = tvCreateData;
    this.tvCreateTime = tvCreateTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_measure;
      ImageView ivMeasure = rootView.findViewById(id);
      if (ivMeasure == null) {
        break missingId;
      }

      // rlAll is not looked up, so id still holds R.id.iv_measure here. A root of another class
      // throws ClassCastException at this cast before rl_create_time and the text labels are
      // searched.
      RelativeLayout rlAll = (RelativeLayout) rootView;

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      // tv_create_data and tv_create_time are distinct IDs; if tv_create_data is absent the
      // message names it and tv_create_time is not checked.
      id = R.id.tv_create_data;
      TextView tvCreateData = rootView.findViewById(id);
      if (tvCreateData == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rlAll, so the two fields reference one view.
      return new ItemSelectBinding((RelativeLayout) rootView, checkbox, ivMeasure, rlAll,
          rlCreateTime, tvCreateData, tvCreateTime, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
