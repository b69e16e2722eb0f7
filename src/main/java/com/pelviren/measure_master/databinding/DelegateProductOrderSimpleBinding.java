/*
 * Wraps the delegate_product_order_simple layout and exposes seven of its child views as typed
 * public fields. Either inflate overload creates the view tree and passes it to bind. bind can
 * also be called directly on a tree that was inflated elsewhere. It looks up each child by id and
 * builds the instance through the private constructor. Every field is final and set once, so a
 * binding always refers to the tree it was built from.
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

public final class DelegateProductOrderSimpleBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts it rather than looking it up, so
   * the root needs no id of its own.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView. If the layout puts another view class under iv_record, the assignment in
   * bind throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final TextView ivRecord;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTitle;

  private DelegateProductOrderSimpleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView ivRecord, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvCompleteInfo,
      @NonNull TextView tvOrder, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivRecord = ivRecord;
    this.recycleView = recycleView;
    this.rlTitle = rlTitle;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvOrder = tvOrder;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelegateProductOrderSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelegateProductOrderSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // is done by hand below, so bind always receives the inflated root itself, not the parent.
    View root = inflater.inflate(R.layout.delegate_product_order_simple, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelegateProductOrderSimpleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed, so the
    // constructor is never reached.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_record;
      TextView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete_info;
      TextView tvCompleteInfo = rootView.findViewById(id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException, not the missing-view error.
      return new DelegateProductOrderSimpleBinding((LinearLayout) rootView, ivBack, ivRecord,
          recycleView, rlTitle, tvCompleteInfo, tvOrder, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing tv_order gives a message ending in id/tv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
