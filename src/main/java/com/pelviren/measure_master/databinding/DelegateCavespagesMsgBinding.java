/*
 * Binds the TextViews of the delegate_cavespages_msg layout, whose root is a LinearLayout, into
 * one object. inflate creates the tree and forwards to bind. bind checks each id in field order
 * and either builds the binding or throws a NullPointerException naming the first id not found.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateCavespagesMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaveArea;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvEditNum;

  @NonNull
  public final TextView tvEditTime;

  @NonNull
  public final TextView tvImgNum;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DelegateCavespagesMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaveArea,
      @NonNull TextView tvCreateName, @NonNull TextView tvCreateTime,
      @NonNull TextView tvEditName, @NonNull TextView tvEditNum, @NonNull TextView tvEditTime,
      @NonNull TextView tvImgNum) {
    this.rootView = rootView;
    this.tvCaveArea = tvCaveArea;
    this.tvCreateName = tvCreateName;
    this.tvCreateTime = tvCreateTime;
    this.tvEditName = tvEditName;
    this.tvEditNum = tvEditNum;
    this.tvEditTime = tvEditTime;
    this.tvImgNum = tvImgNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCavespagesMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCavespagesMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the root LayoutParams suited to that
    // parent, while the add itself is left to the step below.
    View root = inflater.inflate(R.layout.delegate_cavespages_msg, parent, false);
    // A null parent with attachToParent true fails here, before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCavespagesMsgBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With, say, tv_edit_name and tv_img_num both absent, the block stops at tv_edit_name and
      // the exception names only that id.
      id = R.id.tv_cave_area;
      TextView tvCaveArea = rootView.findViewById(id);
      if (tvCaveArea == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = rootView.findViewById(id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      TextView tvEditName = rootView.findViewById(id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_edit_num;
      TextView tvEditNum = rootView.findViewById(id);
      if (tvEditNum == null) {
        break missingId;
      }

      id = R.id.tv_edit_time;
      TextView tvEditTime = rootView.findViewById(id);
      if (tvEditTime == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      TextView tvImgNum = rootView.findViewById(id);
      if (tvImgNum == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a tree whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new DelegateCavespagesMsgBinding((LinearLayout) rootView, tvCaveArea, tvCreateName,
          tvCreateTime, tvEditName, tvEditNum, tvEditTime, tvImgNum);
    }
    // Reached only through a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
