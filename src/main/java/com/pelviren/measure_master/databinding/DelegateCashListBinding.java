/*
 * Gives typed access to the delegate_cash_list layout: bind finds an ImageView, a RecyclerView and
 * a RelativeLayout under a LinearLayout root and stores them in final fields. inflate builds the
 * tree before calling bind. A missing view makes bind throw instead of returning.
 */
package com.pelviren.measure_master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelviren.measure_master.R;

public final class DelegateCashListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds a RecyclerView bound from id rl_list; a view of another class under that id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final RecyclerView rlList;

  @NonNull
  public final RelativeLayout rlTitle;

  private DelegateCashListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rlList, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlList = rlList;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateCashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateCashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root, which bind casts to
    // LinearLayout; attaching to parent is a separate step.
    View root = inflater.inflate(R.layout.delegate_cash_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateCashListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null lookup exits this block early with id naming the absent view, so the return is
    // skipped and the throw below reports that id.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_list;
      RecyclerView rlList = (RecyclerView) rootView.findViewById(id);
      if (rlList == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      return new DelegateCashListBinding((LinearLayout) rootView, ivBack, rlList, rlTitle);
    }
    // Example: a layout with no rl_title gives a message ending in package:id/rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
