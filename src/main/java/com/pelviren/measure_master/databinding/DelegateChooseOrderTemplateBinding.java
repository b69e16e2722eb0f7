/*
 * Binds the delegate_choose_order_template layout to typed fields. Both inflate overloads build
 * the view tree from the layout resource and hand its root to bind. bind looks up five child views
 * by id and passes them, with the LinearLayout root, to the private constructor, so an instance
 * never holds a null view. A missing id ends binding with a NullPointerException that names that
 * id.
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

public final class DelegateChooseOrderTemplateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivRecord;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Looked up without a cast, so any widget carrying the view id is accepted.
   */
  @NonNull
  public final View view;

  private DelegateChooseOrderTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView ivRecord, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout rlTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.recycleView = recycleView;
    this.rlTitle = rlTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateChooseOrderTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateChooseOrderTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delegate_choose_order_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateChooseOrderTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the first missing view
    // in lookup order. If both iv_back and view are absent, iv_back is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      TextView ivRecord = (TextView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = (RelativeLayout) rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new DelegateChooseOrderTemplateBinding((LinearLayout) rootView, ivBack, ivRecord,
          recycleView, rlTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
